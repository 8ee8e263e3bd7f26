/*
 * Shows the control panel for one virtual key: a ControlVirtualKeyFragment with the lock actions,
 * plus a column of module cells chosen by the key's user type, feature bits and flags. The key is
 * held in a static field, so an intent without the extra reuses the last key shown. onResume and
 * pull-to-refresh reload the key from the local database and pass it to sendMessage. sendMessage
 * updates the title, the fragment and the modules in turn. The fragment gets its key through
 * arguments at creation and receives later keys through updateKey.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityDoorkeyControllerBinding;
import com.quavatec.android.client.fragment.ControlVirtualKeyFragment;
import com.quavatec.android.client.model.ModuleItem;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.ttlock.bl.sdk.constant.Feature;
import com.ttlock.bl.sdk.util.SpecialValueUtil;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The control panel of one key: the lock's buttons (ControlVirtualKeyFragment) and the modules
 * that open the key's screens. The key comes as the "mDoorkey" extra, or stays the last one shown.
 */
public class DoorkeyControlPanelActivity extends BaseActivity implements ControlVirtualKeyFragment.MyCallback {

    /**
     * Static, so it outlives this instance; it must have been set by an extra at least once,
     * because onCreate, initModules and reloadKey all dereference it.
     */
    public static VirtualKey mDoorkey;

    private ActivityDoorkeyControllerBinding binding;
    private ControlVirtualKeyFragment fragment;
    /**
     * Set when initModules adds the send-key cell.
     */
    private View sendKeyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the key from the previous panel is kept as it is.
        if (getIntent().hasExtra("mDoorkey"))
            mDoorkey = (VirtualKey) getIntent().getSerializableExtra("mDoorkey");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_doorkey_controller);
        initActionBar(getKeyName(mDoorkey));
        Bundle args = new Bundle();
        // The fragment reads this key from its arguments; later changes reach it only through
        // updateKey in sendMessage.
        args.putSerializable("mDoorkey", mDoorkey);
        fragment = new ControlVirtualKeyFragment();
        fragment.setArguments(args);
        // replace rather than add, so a fragment restored by super.onCreate after recreation is
        // swapped out instead of being stacked under the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        initModules();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadKey();
                // The spinner is stopped right away because reloadKey reads the local database
                // synchronously.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the key is re-read on first show and on every
        // return from a key or settings screen.
        reloadKey();
        fragment.showGuide();
    }

    /** The key again as stored, e.g. after a settings screen changed it. */
    private void reloadKey() {
        VirtualKey key = DBService.getInstance(mContext).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), mDoorkey.getKeyId());
        // A key missing from the local database leaves the panel as it was.
        if (key != null) sendMessage(key);
    }

    /** The modules this key may use, each opening its screen. */
    private void initModules() {
        // The loop walks module ids from MODULE_SEND_KEY to MODULE_APART_ASSISTANT in numeric
        // order, so the cells appear in id order; ids without a case reach default and are
        // skipped.
        boolean admin = "110301".equals(mDoorkey.getUserType());
        // Cleared first because sendMessage rebuilds the modules on every reload; otherwise the
        // cells would be duplicated.
        binding.modules.removeAllViews();
        for (int i = ModuleItem.MODULE_SEND_KEY; i <= ModuleItem.MODULE_APART_ASSISTANT; i++) {
            final ModuleItem item = new ModuleItem(i);
            switch (i) {
                case ModuleItem.MODULE_SEND_KEY:
                case ModuleItem.MODULE_KEY_MANAGE:
                    // For user type "110302" the send, key, passcode, IC and fingerprint modules
                    // are all skipped.
                    if ("110302".equals(mDoorkey.getUserType())) continue;
                    break;
                case ModuleItem.MODULE_SEND_PASSCODE:
                    // isSupportFeature tests the key's feature value for one capability; a lock
                    // without passcode support gets no passcode module, whatever the user type.
                    if ("110302".equals(mDoorkey.getUserType()) || !SpecialValueUtil.isSupportFeature(mDoorkey.getFeature(), Feature.PASSCODE)) continue;
                    break;
                case ModuleItem.MODULE_IC_MANAGE:
                    if ("110302".equals(mDoorkey.getUserType()) || !SpecialValueUtil.isSupportFeature(mDoorkey.getFeature(), Feature.IC)) continue;
                    break;
                case ModuleItem.MODULE_FR_MANAGE:
                    if ("110302".equals(mDoorkey.getUserType()) || !SpecialValueUtil.isSupportFeature(mDoorkey.getFeature(), Feature.FINGER_PRINT)) continue;
                    break;
                case ModuleItem.MODULE_WRIST_MANAGE:
                    // The wristband module needs both the "110301" user type and the wristband
                    // feature.
                    if (!admin || !SpecialValueUtil.isSupportFeature(mDoorkey.getFeature(), Feature.WRIST_BAND)) continue;
                    break;
                case ModuleItem.MODULE_ATTENDANCE:
                    // Attendance shows only when the flag is exactly 1; the apartment assistant
                    // only when the key's companyId is non-zero.
                    if (mDoorkey.getIsAttendance() != 1) continue;
                    break;
                case ModuleItem.MODULE_APART_ASSISTANT:
                    if (mDoorkey.getCompanyId() == 0) continue;
                    break;
                case ModuleItem.MODULE_SETTING:
                    break;
                default:
                    continue;
            }
            View cell = getLayoutInflater().inflate(R.layout.item_module, binding.modules, false);
            ((TextView) cell.findViewById(R.id.module_icon)).setText(item.get_img_Id());
            ((TextView) cell.findViewById(R.id.module_name)).setText(item.getString_Id());
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is captured per iteration, so each cell opens its own module.
                    openModule(item.getCategory_Id());
                }
            });
            if (i == ModuleItem.MODULE_SEND_KEY) sendKeyView = cell;
            binding.modules.addView(cell);
        }
        // The admin and erase passcode rows follow the same "110301" test as the wristband module.
        binding.adminPasscode.setVisibility(admin ? View.VISIBLE : View.GONE);
        binding.erasePasscode.setVisibility(admin ? View.VISIBLE : View.GONE);
    }

    private void openModule(int module) {
        switch (module) {
            case ModuleItem.MODULE_SEND_KEY:
                SendEkeyActivity.launch(this, mDoorkey);
                break;
            case ModuleItem.MODULE_SEND_PASSCODE:
                PasswordManagerActivity.launch(this, mDoorkey);
                break;
            case ModuleItem.MODULE_KEY_MANAGE:
                EkeyManageActivity.launch(this, mDoorkey);
                break;
            case ModuleItem.MODULE_IC_MANAGE:
                UserManagerManagementActivity.launch(this, mDoorkey, AddICCardOrFingerPrintActivity.ADD_CARD);
                break;
            case ModuleItem.MODULE_FR_MANAGE:
                UserManagerManagementActivity.launch(this, mDoorkey, AddICCardOrFingerPrintActivity.ADD_FR);
                break;
            case ModuleItem.MODULE_WRIST_MANAGE:
                start_activity(new Intent(this, WristbandManageActivity.class).putExtra("mDoorkey", mDoorkey));
                break;
            case ModuleItem.MODULE_SETTING:
                DoorKeySettingActivity.launch(this, mDoorkey, null);
                break;
            case ModuleItem.MODULE_ATTENDANCE:
                // The key's companyId is its apartment company; the lock's attendance company is
                // the server's.
                ScienerApi.isExistenceCompany(mDoorkey.getLockId()).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                        AttendanceSetting.launch(DoorkeyControlPanelActivity.this, new JSONObject(response.body().string()).optInt("companyIdForSciener"));
                    }
                });
                break;
            case ModuleItem.MODULE_APART_ASSISTANT:
                ApartRepairActivity.launch(this, mDoorkey);
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.admin_passcode:
                start_activity(new Intent(this, SetAdminPasswordActivity.class).putExtra("mDoorkey", mDoorkey));
                break;
            case R.id.erase_passcode:
                start_activity(new Intent(this, SetClearPasswordActivity.class).putExtra("mDoorkey", mDoorkey));
                break;
        }
    }

    /** The send e-key module, where the first-time guide points; null while it is not shown. */
    public View getGuideView() {
        return sendKeyView;
    }

    public SwipeRefreshLayout getSwipeView() {
        return binding.swipeRefresh;
    }

    /** The key changed (renamed, reloaded). */
    @Override
    public void sendMessage(VirtualKey key) {
        mDoorkey = key;
        getSupportActionBar().setTitle(getKeyName(key));
        // fragment is created in onCreate, so this callback is only valid once onCreate has run.
        fragment.updateKey(key);
        initModules();
    }

    /** Bluetooth was asked for by the panel's fragment, through this activity. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the fragment also sees results delivered to the activity, which would
        // otherwise never reach it.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
