/*
 * Makes one request and renders its "list" array into a single text view. Each entry is written as
 * its question on one line, its answer on the next, and a blank line after it.
 */
package com.quavatec.android.client.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityShowSafeQuestionBinding;
import com.quavatec.android.client.network.ScienerApi;

import org.json.JSONArray;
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
        post(ScienerApi.getMyQuestionList(TYPE_WITH_ANSWERS), jo -> {
            JSONArray list = jo.getJSONArray("list");
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                // optString gives "" when an entry has no answer, so the question still shows. Two
                // entries build "Q1\nA1\n\nQ2\nA2\n\n".
                text.append(item.getString("question")).append('\n').append(item.optString("answer")).append("\n\n");
            }
            // trim drops the trailing blank lines. An empty list shows empty text.
            binding.questions.setText(text.toString().trim());
        });
    }
}
