/*
 * Loads the user's gateways into a checkbox list, with each Plug's checked flag holding the
 * selection. Transfer makes two chained calls. transferPlugConfirm resolves the typed receiver to
 * a uid. Only on its success does transferPlug send that uid, the checked ids and the typed code.
 * getCode sends the code to the user's own account.
 */
package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.hxd.rvmvvmlib.CommomRvAdapter;
import com.hxd.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityTransferGatewayBinding;
import com.quavatec.android.client.databinding.ItemTransferGatewayBinding;
import com.quavatec.android.client.model.Plug;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Transfers the account's gateways, picked in the list, to another account, as TransferLockActivity
 * does for locks: the transfer is confirmed with a verification code sent to the user's own account.
 */
public class TransferGatewayActivity extends BaseActivity {

    /**
     * Only page 1 is requested, so at most 100 gateways are listed.
     */
    private static final int PAGE_SIZE = 100;
    private ActivityTransferGatewayBinding binding;
    /**
     * One list is shared: the adapter reads it and postList fills it.
     */
    private final ObservableArrayList<Plug> plugs = new ObservableArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_gateway);
        initActionBar(getString(R.string.words_transfer_gateway), getResources().getColor(R.color.white));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.getCode.setOnClickListener(v -> post(ScienerApi.getVerifyCode(MyApplication.appCache.getUserAccount(),
                BindMoblileActivity.CODE_TYPE_BIND), jo -> CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend))));
        // The code field is read only when the second call starts, after the receiver check has
        // returned.
        binding.transfer.setOnClickListener(v -> post(ScienerApi.transferPlugConfirm(binding.receiver.getText().toString().trim(), TransferLockActivity.TYPE_USER),
                jo -> post(ScienerApi.transferPlug(jo.getString("receiverUid"), getPlugIdList(), binding.code.getText().toString().trim()), done -> {
                    CommonUtils.showLongMessage(R.string.words_operator_success);
                    finish();
                })));
        binding.recyclerView.setAdapter(new CommomRvAdapter<Plug>(plugs, R.layout.item_transfer_gateway) {
            @Override
            public void onBind(CommomViewHolder holder, Plug plug, int position) {
                ItemTransferGatewayBinding row = (ItemTransferGatewayBinding) holder.getItemBinding();
                row.checkbox.setText(plug.getPlugName());
                // The selection lives on the Plug, not the row, because rows are reused. Each bind
                // restores its box from its plug.
                row.checkbox.setChecked(plug.checked);
                row.checkbox.setOnClickListener(box -> {
                    plug.checked = row.checkbox.isChecked();
                    // getPlugIdList returns "[]" when nothing is checked, so clearing the last box
                    // disables transfer.
                    binding.transfer.setEnabled(!getPlugIdList().equals("[]"));
                });
            }
        });
        postList(ScienerApi.getPlugList(MyApplication.appCache.getUserId(), 1, PAGE_SIZE), plugs, new TypeToken<List<Plug>>() {});
    }

    /** The checked gateways' ids as a bracketed list, such as "[12,34]". */
    private String getPlugIdList() {
        // Checked ids are collected in list order.
        List<Integer> ids = new ArrayList<>();
        for (Plug plug : plugs) {
            if (plug.checked) {
                ids.add(plug.getPlugId());
            }
        }
        // List.toString gives "[12, 34]", and removing spaces yields "[12,34]". With none checked
        // it gives "[]".
        return ids.toString().replace(" ", "");
    }
}
