package com.quavatec.android.client.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.anthonycr.grant.PermissionsManager;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.VirtualKey;

import butterknife.ButterKnife;

/**
 * The base of the app's screens: a progress dialog, the title bar (the layouts include
 * R.layout.toolbar under the id toolbar, a Toolbar that holds a progressBar), ButterKnife binding
 * after setContentView, start helpers and an empty view.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected String TAG = getClass().getSimpleName();
    protected boolean DBG = true;
    protected Context mContext;
    protected ProgressDialog pd;
    protected Handler mHandler;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
    }

    /**
     * DataBindingUtil.setContentView comes through here too, so the @Bind fields of every screen
     * are bound once its layout is set.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    public Toolbar getToolBar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    public void initActionBar(int titleRes) {
        initActionBar(getString(titleRes));
    }

    /**
     * The toolbar becomes the action bar (menus go on it) with a back arrow that acts as the back
     * key.
     */
    public void initActionBar(String title) {
        setSupportActionBar(getToolBar());
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void initActionBar(String title, int color) {
        initActionBar(title);
        getToolBar().setTitleTextColor(color);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        win.setAttributes(winParams);
    }

    public void start_activity(Class<?> cls) {
        start_activity(new Intent(this, cls));
    }

    public void start_activity(Intent intent) {
        startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(View parent, int id) {
        return (T) parent.findViewById(id);
    }

    /**
     * The name shown for a key: its key name, else the lock alias, else the lock name.
     */
    public String getKeyName(VirtualKey key) {
        if (!TextUtils.isEmpty(key.getKeyName()))
            return key.getKeyName();
        if (!TextUtils.isEmpty(key.getLockAlias()))
            return key.getLockAlias();
        return key.getLockName();
    }

    public void showEmptyView(ViewGroup root) {
        showEmptyView(root, 0, R.string.words_no_data);
    }

    /**
     * Puts a picture and a text in root below the toolbar, filling the rest of the screen.
     */
    public void showEmptyView(ViewGroup root, int drawableRes, int textRes) {
        removeEmptyView();
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(textRes);
        text.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        emptyView = text;
        root.addView(emptyView, root.indexOfChild(getToolBar()) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeEmptyView() {
        if (emptyView != null && emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        emptyView = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
