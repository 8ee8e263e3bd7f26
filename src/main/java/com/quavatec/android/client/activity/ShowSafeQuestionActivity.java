package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityShowSafeQuestionBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the signed-in user's security questions with their answers (after the password check).
 */
public class ShowSafeQuestionActivity extends BaseActivity {

    /** getOwnQuestionList's type asking for the answers too. */
    private static final int TYPE_WITH_ANSWERS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityShowSafeQuestionBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_show_safe_question);
        initActionBar(getString(R.string.words_safe_question), getResources().getColor(R.color.white));
        ScienerApi.getMyQuestionList(TYPE_WITH_ANSWERS).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                JSONObject jo = new JSONObject(response.body().string());
                if (jo.optInt("errorCode", 0) != 0) {
                    ErrorUtil.showErrorMsg(jo);
                    return;
                }
                JSONArray list = jo.getJSONArray("list");
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    text.append(item.getString("question")).append('\n').append(item.optString("answer")).append("\n\n");
                }
                binding.questions.setText(text.toString().trim());
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }
        });
    }
}
