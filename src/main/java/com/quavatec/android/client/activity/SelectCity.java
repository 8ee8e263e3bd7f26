package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.CityAreaCode;

/**
 * Picks a country and its calling code and hands it back, as the Parcelable extra named by
 * CityAreaCode's class, to the screen class that launched the picker.
 */
public class SelectCity extends BaseActivity {

    private static final String EXTRA_CLASS = "class";

    public static void launch(Activity activity, Class<?> clazz) {
        Intent intent = new Intent(activity, SelectCity.class);
        intent.putExtra(EXTRA_CLASS, clazz);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        initActionBar(R.string.words_select_country);
        final Class<?> clazz = (Class<?>) getIntent().getSerializableExtra(EXTRA_CLASS);
        ListView listView = getView(R.id.list_view);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // each entry is "<name> <code>", such as "China +86"
            String entry = (String) parent.getItemAtPosition(position);
            int space = entry.lastIndexOf(' ');
            Intent intent = new Intent(this, clazz);
            intent.putExtra(CityAreaCode.class.getName(), new CityAreaCode(entry.substring(0, space), entry.substring(space + 1)));
            start_activity(intent);
            finish();
        });
    }
}
