/*
 * The save button passes the trimmed text to save, which stops on an empty value. Nothing local
 * changes and no event is posted until the server's reply arrives, and the screen closes right
 * after posting.
 */
package com.quavatec.android.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;

import de.greenrobot.event.EventBus;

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
        // TextUtils.isEmpty is true for both null and empty; a name of only spaces arrives here
        // empty because of the trim.
        if (TextUtils.isEmpty(nickname)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_input_nickname));
            return;
        }
        final String uid = MyApplication.appCache.getUserId();
        // The request uses its own ScienerApi instance built on the shared OkHttpUtils client.
        post(new ScienerApi(mContext, OkHttpUtils.getInstance()).updateUserInfo(uid, nickname), jo -> {
            User user = DBService.getInstance(mContext).getUserByUid(uid);
            // When there is no stored row for this uid, the local update is skipped, yet the event
            // is still posted and the screen still closes.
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
        });
    }
}
