/*
 * Shows a list of rent bills for a key's company. onCreateView inflates the list and starts an
 * asynchronous request. The callback then parses the reply into a Bill and either shows the
 * server's error message or fills the list with one bound item_bill row per entry.
 */
package com.quavatec.android.client.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ItemBillBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.Bill;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The apartment assistant's bill tab: the rent bills of the key's company, one item_bill row each.
 */
public class BillFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill, container, false);
        final ListView listView = (ListView) view.findViewById(R.id.list_view);
        // The arguments must hold a VirtualKey under "mDoorkey"; otherwise key is null and the
        // next line throws.
        VirtualKey key = (VirtualKey) getArguments().getSerializable("mDoorkey");
        ScienerApi.getRentBillList(key.getCompanyId(), 1, 20).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException {
                // The body can be read only once, so the raw string is kept both for parsing and
                // for ErrorUtil.
                String json = response.body().string();
                Bill bill = GsonUtil.toObject(json, Bill.class);
                // A nonzero errorCode means failure, and the server's own message is shown instead
                // of a list.
                if (bill.errorCode != 0)
                    ErrorUtil.showErrorMsg(json);
                else if (getActivity() != null)
                    listView.setAdapter(new ArrayAdapter<Bill.ListBean>(getActivity(), 0, bill.getList()) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            // A recycled row already carries its binding, so only new rows are
                            // inflated.
                            ItemBillBinding row = convertView == null
                                    ? ItemBillBinding.inflate(getLayoutInflater(), parent, false)
                                    : DataBindingUtil.<ItemBillBinding>getBinding(convertView);
                            row.setBill(getItem(position));
                            // Applies the bill now instead of on the next frame, so the row has
                            // its values before the list measures it.
                            row.executePendingBindings();
                            return row.getRoot();
                        }
                    });
            }
        });
        // The view is returned at once; the list stays empty until the reply arrives.
        return view;
    }
}
