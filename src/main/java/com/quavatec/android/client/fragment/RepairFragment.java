/*
 * Lists the descriptions of the user's repair requests for a key's company. onCreateView inflates
 * the list and starts an asynchronous request. The callback parses the reply as JSON and shows
 * either the server's error message or one text row per request.
 */
package com.quavatec.android.client.fragment;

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
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The apartment assistant's repair tab: the descriptions of the user's repair requests to the
 * key's company.
 */
public class RepairFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repair, container, false);
        final ListView listView = (ListView) view.findViewById(R.id.list_view);
        // Requires a VirtualKey under "mDoorkey" in the arguments; without it, key is null and the
        // call below throws.
        VirtualKey key = (VirtualKey) getArguments().getSerializable("mDoorkey");
        ScienerApi.getRepairList(key.getCompanyId(), 1, 20).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                // A body that is not valid JSON throws JSONException out of the callback.
                JSONObject json = new JSONObject(response.body().string());
                // optInt yields 0 when errorCode is absent, so a reply without it is treated as
                // success.
                if (json.optInt("errorCode") != 0) {
                    ErrorUtil.showErrorMsg(json);
                    return;
                }
                // getJSONArray throws if "list" is missing, unlike optString below, which gives an
                // empty string for a missing description.
                JSONArray list = json.getJSONArray("list");
                List<String> descriptions = new ArrayList<>();
                for (int i = 0; i < list.length(); i++)
                    descriptions.add(list.getJSONObject(i).optString("description"));
                // A null activity means the fragment is detached, so the list is not filled.
                if (getActivity() != null)
                    listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, descriptions));
            }
        });
        return view;
    }
}
