package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Changes the nickname (extra "nickname" is the current one) on the server and in the local user,
 * then tells the profile with a MyEvent of flag 2 carrying the new nickname.
 */
public class ModifyNickNameActivity extends BaseActivity {

    private EditText nicknameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nickname);
        initActionBar(getString(R.string.words_modify_nickname), getResources().getColor(R.color.white));
        nicknameEdit = getView(R.id.nickname);
        nicknameEdit.setText(getIntent().getStringExtra("nickname"));
        getView(R.id.save).setOnClickListener(v -> save(nicknameEdit.getText().toString().trim()));
    }

    private void save(final String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_input_nickname));
            return;
        }
        final String uid = MyApplication.appCache.getUserId();
        pd.show();
        new ScienerApi(mContext, OkHttpUtils.getInstance()).updateUserInfo(uid, nickname).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject jo = new JSONObject(response.body().string());
                if (jo.optInt("errorCode", 0) != 0) {
                    ErrorUtil.showErrorMsg(jo);
                    return;
                }
                User user = DBService.getInstance(mContext).getUserByUid(uid);
                if (user != null) {
                    user.setNickname(nickname);
                    DBService.getInstance(mContext).updateUser(user);
                }
                MyEvent event = new MyEvent();
                event.setOperator(EventOperator.REFRESH_UI);
                event.setSuccess(true);
                event.setFlag(2);
                event.setMsg(nickname);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }
        });
    }
}
