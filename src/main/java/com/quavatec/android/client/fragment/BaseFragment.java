package com.quavatec.android.client.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.quavatec.android.client.activity.BaseActivity;
import com.quavatec.android.client.activity.BaseKeyActivity;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.VirtualKey;

/**
 * Base of the fragments that work on one key: the progress dialog, the key, the Bluetooth
 * operation waiting for the lock (opStatus 2 while it runs, 1 done, 0 failed) and a receiver, to
 * be registered by the fragment with getIntentFilter(), that reports a lost connection while an
 * operation runs.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public static boolean DBG = true;

    protected ProgressDialog pd;
    protected Activity mContext;
    protected VirtualKey mDoorkey;
    public Operation operation;
    protected int opStatus;

    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BaseKeyActivity.endsOperation(intent, opStatus, mDoorkey, pd)) opStatus = 0;
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        pd = new ProgressDialog(activity);
        pd.setCanceledOnTouchOutside(false);
    }

    protected IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION.ACTION_BLE_DEVICE);
        filter.addAction(ACTION.ACTION_BLE_CONNECTED);
        filter.addAction(ACTION.ACTION_BLE_DISCONNECTED);
        return filter;
    }

    public void start_activity(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    /** The name shown for a key, as BaseActivity gives it. */
    public String getKeyName(VirtualKey key) {
        return BaseActivity.getKeyName(key);
    }

    /**
     * {name, number} of the phone number picked from the contacts (a ContactsContract Phone row).
     */
    public String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        Cursor cursor = mContext.getContentResolver().query(uri, new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contact[0] = cursor.getString(0);
                contact[1] = cursor.getString(1);
            }
            cursor.close();
        }
        return contact;
    }

    /** Dims the window behind a popup (1.0f opaque). */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
    }
}
