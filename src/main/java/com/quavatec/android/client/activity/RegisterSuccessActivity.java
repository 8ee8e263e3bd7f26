/*
 * Loads the server's security questions into a spinner and stores each question's id in
 * questionIds at the same index as its text. On submit, the chosen position looks up that id and
 * sends it with the trimmed answer. Before the list has loaded the spinner has no selection, so
 * submit only shows a prompt. After the server accepts, the "has_safe_answer" preference is set, a
 * message shows and the screen closes.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityRegisterSuccessBinding;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the account's security question and its answer (after registering, or from the profile
 * when none is set); once saved, the profile asks for the password before showing it.
 */
public class RegisterSuccessActivity extends BaseActivity {

    /**
     * Kept as a field because answer() reads the answer box and the spinner long after onCreate.
     */
    private ActivityRegisterSuccessBinding binding;
    /**
     * Runs parallel to the spinner items: index i holds the id of the question shown at position
     * i.
     */
    private final List<Integer> questionIds = new ArrayList<>();

    public static void launch(Activity activity, boolean isRegister) {
        Intent intent = new Intent(activity, RegisterSuccessActivity.class);
        intent.putExtra("isRegister", isRegister);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_success);
        // A missing extra counts as false, which gives the security-question title.
        initActionBar(getString(getIntent().getBooleanExtra("isRegister", false) ? R.string.words_register_success
                : R.string.words_safe_question), getResources().getColor(R.color.white));
        binding.submit.setOnClickListener(v -> answer());
        post(ScienerApi.getQuestionList(), jo -> {
            JSONArray list = jo.getJSONArray("list");
            List<String> questions = new ArrayList<>();
            for (int i = 0; i < list.length(); i++) {
                // Ids and texts are appended in the same loop, so their indices always match.
                questionIds.add(list.getJSONObject(i).getInt("questionId"));
                questions.add(list.getJSONObject(i).getString("question"));
            }
            binding.question.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, questions));
        });
    }

    private void answer() {
        String answer = binding.answer.getText().toString().trim();
        int position = binding.question.getSelectedItemPosition();
        // Stops on an answer that is empty after trimming, or when nothing is selected (position
        // -1, as before the list loads).
        if (TextUtils.isEmpty(answer) || position < 0) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_answer));
            return;
        }
        JSONArray list = new JSONArray();
        try {
            // The body is an array with one object, such as [{"questionId":3,"answer":"blue"}].
            list.put(new JSONObject().put("questionId", questionIds.get(position)).put("answer", answer));
        } catch (JSONException e) {
            // put declares JSONException, which is rethrown unchecked here instead of being
            // handled.
            throw new IllegalStateException(e);
        }
        post(ScienerApi.answer(list.toString()), jo -> {
            // The flag is written only inside the success callback, after the server has stored
            // the answer.
            SPUtils.put(mContext, "has_safe_answer", true);
            CommonUtils.showLongMessage(R.string.words_operator_success);
            finish();
        });
    }
}
