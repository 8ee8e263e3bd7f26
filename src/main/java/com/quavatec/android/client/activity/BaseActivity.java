package com.quavatec.android.client.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.request.BaseRequest;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.Error;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;
import java.util.List;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of the app's screens: a progress dialog, the title bar (the layouts include
 * R.layout.toolbar under the id toolbar, a Toolbar that holds a progressBar), ButterKnife binding
 * after setContentView, start helpers, an empty view and requests whose replies it reports.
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
    public static String getKeyName(VirtualKey key) {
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

    /** What a screen does with a reply whose errorCode is 0 (or absent). */
    protected interface Success {
        void onSuccess(JSONObject jo) throws JSONException;
    }

    /**
     * Runs the request under the progress dialog: a reply with errorCode 0 (or none) goes to
     * success, another shows its message, and no reply asks to check the network.
     */
    protected void post(BaseRequest request, final Success success) {
        pd.show();
        request.execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                JSONObject jo = new JSONObject(response.body().string());
                if (jo.optInt("errorCode", 0) != 0) {
                    ErrorUtil.showErrorMsg(jo);
                } else {
                    success.onSuccess(jo);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            }
        });
    }

    /** Runs the request as post does and puts the reply's list, read as the type, in place of the items. */
    protected <T> void postList(BaseRequest request, final List<T> items, final TypeToken<List<T>> type) {
        post(request, jo -> {
            items.clear();
            items.addAll(GsonUtil.toObject(jo.getJSONArray("list").toString(), type));
        });
    }

    /**
     * Asks to confirm a delete, then runs the request as post does; true, so that a long press
     * that asks is consumed.
     */
    protected boolean confirmDelete(final BaseRequest request, final Success success) {
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(value -> {
            dialog.cancel();
            post(request, success);
        });
        return true;
    }

    /** What a screen does with a Retrofit reply whose errorCode is 0. */
    protected interface Reply<T> {
        void onReply(T body);
    }

    /**
     * Runs a Retrofit call under the progress dialog: a reply (an Error or a ServerError) with
     * errorCode 0 goes to reply, another shows its alert, and no reply asks to try again.
     */
    protected <T> void enqueue(retrofit2.Call<T> call, final Reply<T> reply) {
        pd.show();
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
                pd.cancel();
                T body = response.body();
                if (body instanceof Error && ((Error) body).errorCode == 0
                        || body instanceof ServerError && ((ServerError) body).errorCode == 0) {
                    reply.onReply(body);
                } else if (body != null) {
                    CommonUtils.showLongMessage(body instanceof Error ? ((Error) body).alert : ((ServerError) body).alert);
                } else {
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<T> call, Throwable t) {
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
