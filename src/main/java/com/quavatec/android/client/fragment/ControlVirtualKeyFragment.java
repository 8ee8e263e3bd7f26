/*
 * Runs the control screen for one virtual key: from the key's lock type and version it picks a
 * parking-space layout, a four-button remote-control layout or the tap-to-open layout, and wires
 * the listeners for that layout. Taps and presses send Bluetooth commands through
 * MyApplication.mTTLockAPI, either at once when the lock's MAC is already connected, or by storing
 * the operation and MAC on MyApplication.bleSession and calling connect. Results come back later
 * as MyEvent objects in onEventMainThread and as connect or disconnect broadcasts in mReceiver;
 * these update opStatus, stop the arc animations and show the result dialogs. Keys of key type 4
 * are first checked on the server by checkValid, which continues into clickUnlock on success. The
 * host Activity must implement MyCallback, and the arguments must carry the key under "mDoorkey".
 */
package com.quavatec.android.client.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blog.www.guideview.Guide;
import com.blog.www.guideview.GuideBuilder;
import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.component.CommonGuideComponent;
import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.customview.MyArcView;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.DoorkeyNewkeyItemBinding;
import com.quavatec.android.client.databinding.DoorkeycarItemBinding;
import com.quavatec.android.client.databinding.FragmentRemoteControlDeviceBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.PlugName;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.dialog.UnlockDialog;
import com.quavatec.android.client.widgets.dialog.UnlockPointNewDialog;
import com.ttlock.bl.sdk.callback.OnStartBleServiceListener;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.service.BluetoothLeService;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/*
 * 通过虚拟钥匙在BLE状态下控制门锁的Fragment
 */
public class ControlVirtualKeyFragment extends BaseFragment {

    /**
     * Tag string for this fragment; nothing in this class reads it.
     */
    public static final String TAG = "ControlVirtualKeyFragment";
    /**
     * Raise and lower buttons of the parking-space layout; initView sets them only for lock types
     * 6 and 8, and setEnable uses them being non-null to pick its car branch.
     */
    private ImageView car_up;
    private ImageView car_down;
    /**
     * Binding for the parking-space layout; it stays null for every other layout, so
     * stopPadAnimation checks it before use.
     */
    private DoorkeycarItemBinding doorkeycarItemBinding;
    /**
     * Binding for the tap-to-open layout (lock types 2, 3, 4 and 5 when not a remote-control
     * device); cancelAnimation and the event handler check it for null, but startAnim,
     * startRemoteAnim, lockByBle and failureTask use it directly.
     */
    private DoorkeyNewkeyItemBinding binding;
    //蓝牙开门或锁门的钥匙对象
    public VirtualKey mDoorkey;
    /**
     * Set in onAttach; a RENAME_DOORKEYNAME event passes the renamed key back to the Activity
     * through it.
     */
    private MyCallback mCallback;

    /**
     * Result dialog opened by showUnlockAnim and cleared to null by its own 3 second dismissal.
     */
    private UnlockDialog unlockDialog;
    /**
     * Point dialog from showPointAnim; while it is non-null, showUnlockAnim's dismissal leaves the
     * window dimmed so that this dialog's own dismissal can restore the alpha.
     */
    private UnlockPointNewDialog unlockPointNewDialog;

    private boolean flag;
    /**
     * Guide overlay created and shown by showSendEKeyGuideView.
     */
    private Guide guide;
    /**
     * Loaded in onCreateView from DBService; while it is null, initView wires no listeners and
     * isRemoteControlDevice returns false.
     */
    private LockVersion lockVersion;
    /**
     * Created in onCreate; every delayed task in the class is posted here, which lets onDestroy
     * drop all of them with one call.
     */
    Handler handler;

    /**
     * Binding for the four-button remote-control layout, set only when isRemoteControlDevice is
     * true; the remote-control helpers return early while it is null.
     */
    private FragmentRemoteControlDeviceBinding fragmentRemoteControlDeviceBinding;
    /**
     * Adapter captured by restartBle so that bluetoothState can switch Bluetooth back on after it
     * goes off.
     */
    private BluetoothAdapter bluetoothAdapter;
    /** bluetoothState is registered, from restartBle until Bluetooth is on again. */
    private boolean restartingBle;
    /**
     * Counts lock_bg taps for key types other than 4, and is reset to 0 by a successful OPENDOOR
     * event. On a failed connect, mReceiver offers the restart-Bluetooth dialog only when the
     * count is even and above zero: the first failed tap (1) shows a toast, the second (2) shows
     * the dialog.
     */
    private int clickCnt = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for greenrobot EventBus so that onEventMainThread receives lock results;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Arguments are required; the key under "mDoorkey" drives every command in this class.
        mDoorkey = (VirtualKey) getArguments().getSerializable("mDoorkey");
        // The public field here hides the base class field of the same name, so both are set;
        // updateKey does the same.
        super.mDoorkey = mDoorkey;
        // Created during onCreate, so it is bound to the main thread's looper and its posted tasks
        // may touch views.
        handler = new Handler();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast when the Activity lacks MyCallback, so a later rename event cannot find
        // mCallback null.
        if (activity instanceof MyCallback) {
            mCallback = (ControlVirtualKeyFragment.MyCallback) activity;
        } else {
            throw new IllegalStateException(
                    "fragment所在的Activity必须实现Callbacks接口");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen re-enables the remote-control buttons and stops every arc animation,
        // so no spinner is left running when the user comes back.
        pd.cancel();
        recoveryView();
        cancelAnimation();
        stopPadAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mReceiver is registered in onCreateView and removed here; bluetoothState is removed only
        // while restartingBle is true, because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(mReceiver);
            if (restartingBle) {
                getActivity().unregisterReceiver(bluetoothState);
            }
        }
        if (handler != null) {
            // Drops every pending task: dialog dismissals, the hold-to-repeat command, the 10
            // second timeout and the delayed log read, so none of them runs against a destroyed
            // fragment.
            handler.removeCallbacksAndMessages(null);
        }
        if (binding != null) {
            // Also removes clickEnableRunnable from the handler.
            cancelAnimation();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Swaps the key used by later commands without rebuilding the views that initView set up from
     * the old key.
     */
    public void updateKey(VirtualKey key) {
        mDoorkey = key;
        super.mDoorkey = key;

    }

    /**
     * Contract the host Activity must meet; sendMessage receives the key carried by a rename
     * event.
     */
    public interface MyCallback {
        void sendMessage(VirtualKey key);
    }

    /**
     * Remote-control button code set by genKey (up 1, down 2, pause 4, locking 8, anything else
     * 0); it is sent as is by operateRemoteControl and stored through bleSession.setNo when a
     * connect is needed.
     */
    private int key;
    /**
     * Lock type read from the key's lock version; set in onCreateView, initView and setEnable, it
     * picks the layout, and lock_bg taps are refused unless it is 5.
     */
    private int keyType;
    /**
     * Counts disconnects while an operation is pending: at 1, a lock type other than 6 or 8
     * retries through startServiceAgain; at the next one the attempt is abandoned. It is reset to
     * 0 on give-up and on OPENDOOR events.
     */
    private int tryUnlockCnt = 0;
    /**
     * False from ACTION_DOWN on a remote-control button until ACTION_UP or ACTION_CANCEL; it
     * decides whether a failure restores the buttons and whether an operation log may be read.
     */
    private boolean isActionUp = true;
    /**
     * Timeout posted for 10 seconds by lockByBle; cancelAnimation removes it when a result arrives
     * first.
     */
    private UnLockViewRunnable clickEnableRunnable = new UnLockViewRunnable();

    /**
     * Timeout task: runs failureTask when a lock attempt got no result in time.
     */
    private class UnLockViewRunnable implements Runnable {

        @Override
        public void run() {
            failureTask();
        }
    }

    private void failureTask() {
        // A disabled lock_bg means no result event has re-enabled it yet; when it is enabled again
        // the timeout is stale and does nothing.
        if (!binding.lockBg.isEnabled()) {
            binding.lockBg.setEnabled(true);
            binding.arcView.setVisibility(View.GONE);
            binding.arcView.cancelAnimate();
            LogUtil.e("opStatus:" + opStatus, DBG);
            // 请重试
            CommonUtils.showLongMessage(R.string.words_operate_failed_lock_is_nearby);
        }
    }

    /**
     * One-time retry after an unexpected disconnect: stops the SDK's BLE service, waits 200 ms,
     * starts it again and reruns the same path the user took (a server check for key type 4,
     * otherwise clickUnlock).
     */
    private void startServiceAgain() {
        MyApplication.mTTLockAPI.stopBleService(getActivity());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached during the 200 ms wait, and the service
                // needs an Activity context.
                if (getActivity() != null)
                    MyApplication.mTTLockAPI.startBleService(getActivity(), new OnStartBleServiceListener() {
                        @Override
                        public void onStart() {
                            if (mDoorkey.getKeyType() == 4) {
                                checkValid(mDoorkey);
                            } else {
                                clickUnlock();
                            }
                        }
                    });
            }
        }, 200);
    }

    /**
     * Shows the send-ekey guide only while the stored "send_ekey" preference is true (default
     * true), then writes false, so the guide appears one time; keys whose user type is "110302"
     * never see it.
     */
    public void showGuide() {
        if (getActivity() == null) {
            return;
        }
        // Local that shadows the field of the same name; only the stored preference matters here.
        boolean flag = (boolean) SPUtils.get(getActivity(), "send_ekey", true);
        if (flag && !mDoorkey.getUserType().equals("110302")) {
            showSendEKeyGuideView();
            SPUtils.put(getActivity(), "send_ekey", false);
        }
    }

    /**
     * Requires the host to be DoorkeyControlPanelActivity, because the cast throws otherwise.
     */
    private void showSendEKeyGuideView() {
        if (getActivity() == null) {
            return;
        }
        final View targetView = ((DoorkeyControlPanelActivity) getActivity()).getGuideView();

        // When the target view is not ready, the method reschedules itself every 500 ms until the
        // Activity returns one.
        if (targetView != null) {

            // Posting to the view runs the builder after the view has been laid out, so the guide
            // has a position to highlight.
            targetView.post(new Runnable() {

                @Override
                public void run() {
                    GuideBuilder builder = new GuideBuilder();
                    builder.setTargetView(targetView)
                            .setAlpha(150)
                            .setHighTargetGraphStyle(1)
                            .setHighTargetPaddingBottom(5).setRadiusLarge(false).setOverlayTarget(false)
                            .setOutsideTouchable(false);
                    builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

                        @Override
                        public void onShown() {

                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    CommonGuideComponent component = new CommonGuideComponent(R.layout.guide_send_ekey);
                    // 设置相对于目标View的位置
                    component.setAnchor(2);
                    // 设置显示自己在目标View的位置
                    component.setFitPosition(16);
                    builder.addComponent(component);
                    // Checked again because the posted task runs later, by which time the fragment
                    // may be detached.
                    if (getActivity() != null) {
                        guide = builder.createGuide();
                        guide.setShouldCheckLocInWindow(true);
                        guide.show(getActivity());
                    }
                }
            });

        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSendEKeyGuideView();
                }
            }, 500);
        }
    }


    /**
     * 弹出提示窗口动画
     */
    private void showPointAnim(boolean isAnimTrue, final int flag, final int point) {
        // Opens a point dialog showing event.getPoint(), which closes itself after 3000 ms and
        // then restores full window alpha.
        unlockPointNewDialog = new UnlockPointNewDialog(getActivity());
        unlockPointNewDialog.setCenter(false);
        // When a result dialog is already up, the point dialog is told setDim0(true), since that
        // dialog has already dimmed the window.
        if (unlockDialog != null && unlockDialog.isShowing()) {
            unlockPointNewDialog.setDim0(true);

        }
        unlockPointNewDialog.show();
        unlockPointNewDialog.setPoint(point);

        // Setting the field back to null after closing is what allows showUnlockAnim's dismissal
        // to restore the alpha when it runs later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (unlockPointNewDialog != null && unlockPointNewDialog.isShowing() && isAdded()) {
                    unlockPointNewDialog.cancel();
                    setBackground(1.0f);
                    unlockPointNewDialog = null;
                }
            }
        }, 3000);

    }


    /**
     * Dims the window to 0.7 and shows a timestamped result dialog for 3000 ms. The message is
     * chosen in this order: remote unlock; then lock types 6 and 8 (flag 1 means lowering,
     * anything else raising); then all other types (flag 1 means opened, anything else locked).
     * For example, keyType 8 with flag 1 shows the lowering message.
     */
    private void showUnlockAnim(boolean isRemoteUnlock, final int flag) {
        if (getActivity() == null) {
            return;
        }
        // Alpha 0.7 is left in place until either this dialog's dismissal or the point dialog's
        // dismissal sets it back to 1.0.
        setBackground(0.7f);
        unlockDialog = new UnlockDialog(getActivity());
        unlockDialog.show();
        unlockDialog.setTime(DateUtil.getMMddHHmm(System.currentTimeMillis()));
        if (isRemoteUnlock) {
            unlockDialog.setContent(R.string.remote_unlock_successed);
        } else {
            if (keyType == 6 || keyType == 8) {
                // The format string has a placeholder that is filled with an empty string, so only
                // the fixed text is shown.
                unlockDialog.setContent(String.format(Locale.ENGLISH,
                        getResources().getString(flag == 1 ? R.string.words_car_lowering : R.string.words_car_raising), ""));
            } else {
                unlockDialog.setContent(String.format(Locale.ENGLISH,
                        getResources().getString(flag == 1 ? R.string.words_opendoor_successs : R.string.words_lock_locked), ""));
            }
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (unlockDialog != null && unlockDialog.isShowing() && isAdded()) {
                    unlockDialog.cancel();
                    unlockDialog = null;
                }

                // Alpha is restored here only when no point dialog is pending; otherwise that
                // dialog restores it when it closes.
                if (unlockPointNewDialog == null) {
                    setBackground(1.0f);
                }
                // A key whose end time equals 1 is deleted from the local LitePal table after use,
                // and the user is sent to MainActivity.
                if (mDoorkey.getEndTime() == 1) {
                    DataSupport.delete(VirtualKey.class, mDoorkey.getId());
                    start_activity(MainActivity.class);
                }
            }
        }, 3000);
    }

    /**
     * Changes the opacity of the whole Activity window; the changed params must be passed back
     * through setAttributes to take effect.
     */
    public void setBackground(float alpha) {
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // 0.0f为完全透明，1.0f为完全不透明
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    /**
     * Called on the main thread by greenrobot EventBus because of its name. Most branches compare
     * the session's lock MAC with this key's MAC and ignore results that belong to another lock.
     */
    public void onEventMainThread(MyEvent event) {
        EventOperator operator = event.getOperator();
        // The pending operation and the retry count are cleared before the MAC check, so an event
        // for any lock resets them.
        if (operator == EventOperator.OPERATOR_OPENDOOR) {
            operation = null;
            tryUnlockCnt = 0;
            stopPadAnimation();
            // Unlike the branches below, this branch also treats a null session MAC as another
            // lock.
            if (MyApplication.bleSession.getLockmac() == null ||
                    !MyApplication.bleSession.getLockmac().equals(mDoorkey.getLockMac())) {
                //不是同一把锁,不处理
                return;
            }
            if(binding!=null){
                cancelAnimation();
            }
            // On success, clickCnt starts over, the result dialog opens, and the icon switches to
            // unlocked for 3000 ms before lock_bg is enabled again.
            if (event.isSuccess()) {
                // Starting the count again means the next failed tap shows a toast before any
                // restart dialog.
                clickCnt = 0;
                opStatus = 1;
                this.showUnlockAnim(false, event.getFlag());
                if (binding != null) {
                    binding.icLock.setText(getString(R.string.icon_lock_unlock));
                    // isAdded guards against the fragment having been detached during the 3 second
                    // wait.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) {
                                return;
                            }
                            binding.icLock.setText(getString(R.string.icon_lock_lock));
                            binding.lockBg.setEnabled(true);
                        }
                    }, 3000);
                }
            } else {
                // Failure sets opStatus to 0 and stops the animations without showing a message
                // here.
                opStatus = 0;
                cancelAnimation();
            }

        } else if (operator == EventOperator.RENAME_DOORKEYNAME) {
            // Adopts the renamed key and passes it to the Activity.
            mDoorkey = (VirtualKey) event.getObject();
            mCallback.sendMessage(mDoorkey);
        } else if (operator == EventOperator.LOCK) {
            // Handled like OPENDOOR, except that lock_bg is enabled again right away whether or
            // not the lock succeeded.
            operation = null;
            stopPadAnimation();
            if (!MyApplication.bleSession.getLockmac().equals(mDoorkey.getLockMac())) {//不是同一把锁，不处理
                return;
            }
            if (event.isSuccess()) {
                showUnlockAnim(false, event.getFlag());
                opStatus = 1;
            } else {
                opStatus = 0;
            }
            if (binding == null) {
                return;
            }
            cancelAnimation();
            binding.lockBg.setEnabled(true);
        } else if (operator == EventOperator.NEED_UPDATE_KEY_DATA) {
            // Ends the pending attempt and stops every animation.
            opStatus = 0;
            cancelAnimation();
        } else if (operator == EventOperator.POINT) {
            // Opens the point dialog only for this key's lock.
            if (!MyApplication.bleSession.getLockmac().equals(mDoorkey.getLockMac())) {//不是同一把锁，不处理
                return;
            }
            this.showPointAnim(false, event.getFlag(), event.getPoint());
        } else if (operator == EventOperator.REMOTE_CONTROL_DEVICE) {
            operation = null;
            // Success needs no handling here; only a failure is reported.
            if (!event.isSuccess()) {
                // While a button is still held the repeat runnable keeps trying, so the buttons
                // are restored only after release or on a CRC check error.
                if (isActionUp || event.getError() == com.ttlock.bl.sdk.entity.Error.LOCK_CRC_CHECK_ERROR) {
                    recoveryView();
                    pd.cancel();
                }
                opStatus = 0;
                CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
            }
        } else if (operator == EventOperator.SET_LOCK_TIME) {
            if (!MyApplication.bleSession.getLockmac().equals(mDoorkey.getLockMac())) {//不是同一把锁，不处理
                return;
            }
            LogUtil.d("校准时间回调", DBG);
            // The time set sent for a pause or locking press has answered, so the remote-control
            // buttons are enabled again.
            recoveryView();
            pd.cancel();
        } else if (operator == EventOperator.GET_OPERATE_LOG) {
            if (!MyApplication.bleSession.getLockmac().equals(mDoorkey.getLockMac())) {//不是同一把锁，不处理
                return;
            }
            // For up or down, the log read that follows release ends the press, so the buttons are
            // restored; for other keys this branch changes nothing.
            if ((key == 1 || key == 2) && isActionUp) {
                recoveryView();
                pd.cancel();
                return;
            }
        }
    }

    /**
     * Stops both arcs on the tap-to-open layout, enables lock_bg again and removes the 10 second
     * timeout, so failureTask cannot report a failure after a result has arrived.
     */
    private void cancelAnimation() {
        if (binding != null) {
            binding.arcView.setVisibility(View.GONE);
            binding.arcView.cancelAnimate();
            binding.arcView2.setVisibility(View.GONE);
            binding.arcView2.cancelAnimate();
            binding.lockBg.setEnabled(true);
            handler.removeCallbacks(clickEnableRunnable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stays null when the lock type matches none of the layouts below.
        View mContent = null;
        lockVersion = DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey);
        int lockType = mDoorkey.getLockTypeFromLockVersion(lockVersion);
        // keyType has to be set before isRemoteControlDevice runs, because that check reads it
        // together with lockVersion.
        keyType = lockType;
        // Checked in this order: 6 or 8 gives the parking-space layout; type 5 with scene 10 gives
        // the remote-control layout; 2, 3, 4 or 5 give the tap-to-open layout. For example, type 5
        // with scene 3 takes the tap-to-open layout.
        if (lockType == 6 || lockType == 8) {//车位
            mContent = inflater.inflate(R.layout.doorkeycar_item, null);
            doorkeycarItemBinding = DataBindingUtil.bind(mContent);
        } else {
            if (isRemoteControlDevice()) {
                mContent = inflater.inflate(R.layout.fragment_remote_control_device, null);
                fragmentRemoteControlDeviceBinding = DataBindingUtil.bind(mContent);
            } else {
                if (lockType == 5 || lockType == 2 || lockType == 4 || lockType == 3) {
                    mContent = inflater.inflate(R.layout.doorkey_newkey_item, null);
                    binding = DataBindingUtil.bind(mContent);
                }
            }
        }
        // initView expects the binding that matches the layout chosen above.
        initView(mDoorkey, mContent);
        // Registered each time the view is created and removed in onDestroy; the filter comes from
        // getIntentFilter.
        getActivity().registerReceiver(mReceiver, getIntentFilter());
        return mContent;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * BLE connect and disconnect broadcasts; they are acted on only while
     * DoorkeyControlPanelActivity is the top Activity.
     */
    protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = MyApplication.getInstance().getTopActivity();
            if (activity == null || !(activity instanceof DoorkeyControlPanelActivity)) {
                return;
            }
            String action = intent.getAction();
            // A disconnect counts only when an operation is pending (opStatus 2) and the device
            // MAC equals this key's lock MAC.
            if (ACTION.ACTION_BLE_DISCONNECTED.equals(action)) {
                pd.cancel();
                //获取设备对象
                Bundle b = intent.getExtras();
                ExtendedBluetoothDevice extendedBluetoothDevice = b.getParcelable("ExtendedBluetoothDevice");
                LogUtil.d("mDoorkey:" + mDoorkey, DBG);
                if (extendedBluetoothDevice == null) {
                    return;
                }
                // Setting opStatus to -1 stops later disconnects from counting until a new command
                // sets opStatus back to 2.
                if (opStatus == 2 && mDoorkey != null
                        && mDoorkey.getLockMac().equals(extendedBluetoothDevice.getAddress())) {
                    tryUnlockCnt++;
                    opStatus = -1;
                    operation = null;
                    LogUtil.w("tryUnlockCnt:" + tryUnlockCnt, DBG);
                    LogUtil.d("extendedBluetoothDevice.disconnectStatus:" + extendedBluetoothDevice.disconnectStatus, DBG);
                    // This case gives up at once without any retry: a toast on odd or first taps,
                    // the restart-Bluetooth dialog on even ones.
                    if (extendedBluetoothDevice.disconnectStatus == 1) {//扫描到但连接不上
                        if(clickCnt > 0 && clickCnt % 2 == 0){
                            showRestartBleDialog();
                        }else{
                            CommonUtils.showLongMessage(R.string.words_operate_failed_lock_is_nearby);
                        }
                        tryUnlockCnt = 0;
                        cancelAnimation();
                        stopPadAnimation();
                        if (isRemoteControlDevice() && isActionUp) {
                            recoveryView();
                            pd.cancel();
                        }
                        return;
                    }
                    // Worked case for lock type 5: the first disconnect (tryUnlockCnt 1) restarts
                    // the service and retries, which sets opStatus back to 2; a second disconnect
                    // (tryUnlockCnt 2) lands in the else branch and gives up. Lock types 6 and 8
                    // give up on the first disconnect.
                    if (tryUnlockCnt == 1 && keyType != 8 && keyType != 6) {
                        startServiceAgain();
                    } else {
                        // Same toast-or-dialog choice as above, with a different toast message.
                        if(clickCnt > 0 && clickCnt % 2 == 0){
                            showRestartBleDialog();
                        }else{
                            CommonUtils.showLongMessage(R.string.words_operator_fail);
                        }
                        tryUnlockCnt = 0;
                        cancelAnimation();
                        stopPadAnimation();
                        if (isRemoteControlDevice() && isActionUp) {
                            recoveryView();
                            pd.cancel();
                        }
                    }
                }
            } else if (ACTION.ACTION_BLE_CONNECTED.equals(action)) {
                // A connect matters only for the remote-control layout, where it enables reading
                // the operation log.
                Bundle b = intent.getExtras();
                ExtendedBluetoothDevice extendedBluetoothDevice = b.getParcelable("ExtendedBluetoothDevice");
                if (extendedBluetoothDevice == null) {
                    return;
                }
                if(mDoorkey!=null&&mDoorkey.getLockMac().equals(extendedBluetoothDevice.getAddress())){
                    if(isRemoteControlDevice()){
                        // opStatus 3 is the only state in which readOperateLog does anything; the
                        // read is sent 1000 ms after connecting.
                        opStatus = 3;
                        readOperateLog(1000);
                    }
                }
        }


        }
    };


    /**
     * Enables or greys out the controls of whichever layout is bound. The work is always posted;
     * it is delayed 500 ms while binding, car_up and car_down are all null, which also covers the
     * remote-control layout because that check ignores its binding.
     */
    public void setEnable(final boolean enable) {
        long delayMillis = 0;
        if ((binding == null && car_up == null && car_down == null)) {
            delayMillis = 500;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                if (binding != null) {
                    if (mDoorkey != null) {
                        // Lock type is read again from DBService here, so a key replaced through
                        // updateKey is handled by its own type.
                        int lockType = mDoorkey.getLockTypeFromLockVersion(DBService.getInstance(mContext).getLockTypeByVersionId(mDoorkey));
                        keyType = lockType;
                        if (lockType == 5) {
                            binding.icLock.setTextColor(enable ? getResources().getColor(R.color.scienerblue) : getResources().getColor(R.color.unable_color));
                            binding.lockBg.setEnabled(enable);
                            // The remote unlock button is shown when the feature flags support
                            // remote unlock and the user type is "110301" or the key has
                            // isRemoteUnlock set to 1.
                            boolean support = DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeature())
                                    && ("110301".equals(mDoorkey.getUserType()) || mDoorkey.getIsRemoteUnlock() == 1);
                            binding.remoteUnlock.setVisibility(support ? View.VISIBLE : View.GONE);
                            binding.remoteUnlock.setEnabled(enable);
                            binding.icLock2.setTextColor(enable ? getResources().getColor(R.color.scienerblue) : getResources().getColor(R.color.unable_color));
                        } else {
                            binding.remoteUnlock.setVisibility(View.GONE);
                        }
                    }
                } else if (car_up != null && car_down != null) {
                    car_down.setEnabled(enable);
                    car_up.setEnabled(enable);
                    doorkeycarItemBinding.ftvUp.setTextColor(enable ? getResources().getColor(R.color.scienerblue) : getResources().getColor(R.color.unable_color));
                    doorkeycarItemBinding.ftvDown.setTextColor(enable ? getResources().getColor(R.color.scienerblue) : getResources().getColor(R.color.unable_color));
                } else if (fragmentRemoteControlDeviceBinding != null) {
                    remoteControlDeviceEnableView(enable);
                }
            }
        }, delayMillis);

    }

    /**
     * Undoes the pressed colour set by setClickView 300 ms after release; views that are not one
     * of the four buttons are ignored.
     */
    private void delayRecoveryViewColor(View v) {
        if (v == null) {
            return;
        }
        final FontTextView ftv = getFontTextView(v);
        if (ftv == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ftv != null) {
                    ftv.setTextColor(mContext.getResources().getColor(R.color.scienerblue));
                }
            }
        }, 300);
    }

    /**
     * Turns the host's swipe layout off while a remote-control button is held and back on at
     * release, so a finger moving on a button is not also handled by the swipe layout; it requires
     * DoorkeyControlPanelActivity.
     */
    private void setSwipeEnable(boolean enable) {
        SwipeRefreshLayout swipeView = ((DoorkeyControlPanelActivity) getActivity()).getSwipeView();
        if (swipeView != null) {
            swipeView.setEnabled(enable);
        }
    }

    /**
     * Enables or disables the four button containers and colours their labels to match.
     */
    private void remoteControlDeviceEnableView(boolean enable) {
        if (fragmentRemoteControlDeviceBinding == null) {
            return;
        }
        fragmentRemoteControlDeviceBinding.llUp.setEnabled(enable);
        fragmentRemoteControlDeviceBinding.llDown.setEnabled(enable);
        fragmentRemoteControlDeviceBinding.llLocking.setEnabled(enable);
        fragmentRemoteControlDeviceBinding.llPause.setEnabled(enable);

        fragmentRemoteControlDeviceBinding.ftvUp.setTextColor(mContext.getResources().getColor(enable ? R.color.scienerblue : R.color.unable_color));
        fragmentRemoteControlDeviceBinding.ftvDown.setTextColor(mContext.getResources().getColor(enable ? R.color.scienerblue : R.color.unable_color));
        fragmentRemoteControlDeviceBinding.ftvLocking.setTextColor(mContext.getResources().getColor(enable ? R.color.scienerblue : R.color.unable_color));
        fragmentRemoteControlDeviceBinding.ftvPause.setTextColor(mContext.getResources().getColor(enable ? R.color.scienerblue : R.color.unable_color));
    }

    /**
     * Enables all four labels again after setClickView left only one of them enabled.
     */
    private void recoveryView() {
        if (fragmentRemoteControlDeviceBinding == null) {
            return;
        }
        fragmentRemoteControlDeviceBinding.ftvUp.setEnabled(true);
        fragmentRemoteControlDeviceBinding.ftvDown.setEnabled(true);
        fragmentRemoteControlDeviceBinding.ftvLocking.setEnabled(true);
        fragmentRemoteControlDeviceBinding.ftvPause.setEnabled(true);
    }

    /**
     * Maps a button container to its label; any other id returns null, and callers stop there.
     */
    private FontTextView getFontTextView(View v) {
        FontTextView ftv = null;
        switch (v.getId()) {
            case R.id.ll_up:
                ftv = fragmentRemoteControlDeviceBinding.ftvUp;
                break;
            case R.id.ll_down:
                ftv = fragmentRemoteControlDeviceBinding.ftvDown;
                break;
            case R.id.ll_locking:
                ftv = fragmentRemoteControlDeviceBinding.ftvLocking;
                break;
            case R.id.ll_pause:
                ftv = fragmentRemoteControlDeviceBinding.ftvPause;
                break;
        }
        return ftv;
    }

    /**
     * Gives the pressed label the click colour and leaves only that label enabled; pressing
     * ll_down, for example, leaves ftvDown enabled and the other three disabled.
     */
    private void setClickView(View v) {
        if (fragmentRemoteControlDeviceBinding == null) {
            return;
        }
        FontTextView ftv = getFontTextView(v);
        if (ftv == null) {
            return;
        }
        ftv.setTextColor(mContext.getResources().getColor(R.color.remote_control_click_color));
        // Each comparison is true for exactly one label, the pressed one.
        fragmentRemoteControlDeviceBinding.ftvUp.setEnabled(R.id.ftv_up == ftv.getId());
        fragmentRemoteControlDeviceBinding.ftvDown.setEnabled(R.id.ftv_down == ftv.getId());
        fragmentRemoteControlDeviceBinding.ftvLocking.setEnabled(R.id.ftv_locking == ftv.getId());
        fragmentRemoteControlDeviceBinding.ftvPause.setEnabled(R.id.ftv_pause == ftv.getId());
    }

    /**
     * Turns a container id into the command code the lock receives; an unknown id gives 0, which
     * remoteControlCommand never sends through a connect.
     */
    private void genKey(int id) {
        switch (id) {
            case R.id.ll_up:
                key = 1;
                break;
            case R.id.ll_down:
                key = 2;
                break;
            case R.id.ll_locking:
                key = 8;
                break;
            case R.id.ll_pause:
                key = 4;
                break;
            default:
                key = 0;
                break;
        }
    }

    /**
     * Requests the lock's operation log after a delay, but only when a connection was made for a
     * remote-control device (opStatus 3).
     */
    private void readOperateLog(long delay) {
        LogUtil.d("delay:" + delay, DBG);
        if (opStatus != 3) {
            return;
        }
        // Up and down repeat while held, so the log is read only after release; the ACTION_UP
        // handler calls this again 500 ms later.
        if ((key == 1 || key == 2) && !isActionUp) {//拉动中不读取记录
            return;
        }
        // Pause and locking are single presses, so MyApplication is also told to post a set-time
        // event.
        if (key == 4 || key == 8) {
            MyApplication.getInstance().setPostSetTimeEvent(true);
        }
        // The flag is set just before the request is sent to the SDK, when the delayed task runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyApplication.getInstance().setPostGetOperateLogEvent(true);
                MyApplication.mTTLockAPI.getOperateLog(null, mDoorkey.getLockVersionJson(), mDoorkey.getAesKeyStr(), mDoorkey.getTimezoneRawOffSet());
            }
        }, delay);
    }

    /**
     * Touch handling for the four remote-control buttons. ACTION_DOWN marks the press as held,
     * picks and highlights the key and sends the first command. For up or down it also starts
     * repeats: holding up for 2.5 s sends at 0 s, then 1.2 s, 1.7 s and 2.2 s.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // key is set only on ACTION_DOWN; the up and cancel branches below reuse the key
                // from the last press.
                case MotionEvent.ACTION_DOWN:
                    switch (v.getId()) {
                        case R.id.ll_down:
                        case R.id.ll_locking:
                        case R.id.ll_pause:
                        case R.id.ll_up:
                            isActionUp = false;
                            setSwipeEnable(false);
                            genKey(v.getId());
                            setClickView(v);
                            if (mDoorkey.getKeyType() == 4) {
                                checkValid(mDoorkey);
                            } else {
                                remoteControlCommand();
                            }
                            // Repeats are scheduled only for up and down; pause and locking send
                            // once.
                            if(key ==1||key==2){
                                handler.postDelayed(remoteControlRunnable, 1200);
                            }
                            break;
                    }

                    LogUtil.d(key + ":down", DBG);
                    break;
                // Release stops the repeats and, for up or down, reads the operation log 500 ms
                // later.
                case MotionEvent.ACTION_UP:
                    delayRecoveryViewColor(v);
                    isActionUp = true;
                    setSwipeEnable(true);
                    // Has to run on every release, because remoteControlRunnable reposts itself
                    // until removed.
                    handler.removeCallbacks(remoteControlRunnable);
                    if (key == 1 || key == 2) {
                        readOperateLog(500);
                    }
                    LogUtil.d(key + ":up", DBG);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setSwipeEnable(true);
                    // a cancelled press ends as a lifted finger does: no more repeats
                    delayRecoveryViewColor(v);
                    isActionUp = true;
                    handler.removeCallbacks(remoteControlRunnable);
                    if (key == 1 || key == 2) {
                        readOperateLog(500);
                    }
                    LogUtil.d("ACTION_CANCEL", DBG);
                    break;
            }

            // Returning false leaves the touch unconsumed, so other handlers and the view's own
            // pressed state still see it.
            return false;
        }
    };

    /**
     * Sends the current key and reposts itself every 500 ms until removeCallbacks removes it on
     * release, cancel or onDestroy.
     */
    private Runnable remoteControlRunnable = new Runnable() {
        @Override
        public void run() {
            remoteControlCommand();
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Click handling for lock_bg, the remote unlock button and the parking-space raise and lower
     * buttons. The intent and bundle fields are not read in this listener.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        private Intent intent = null;
        private Bundle bundle = null;

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // lock_bg sends a Bluetooth open for lock type 5; keys with a blocked status get a
                // message, and status "110410" is ignored without one.
                case R.id.lock_bg:
                    String keyStatus2 = mDoorkey.getKeyStatus();
                    // On types 2, 3 and 4 the button is wired but only shows the not-supported
                    // message.
                    if (keyType != 5) {
                        CommonUtils.showLongMessage(R.string.words_operation_not_supported);
                        return;
                    }
                    if (keyStatus2.equals("110404")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
                        return;
                    } else if (keyStatus2.equals("110405")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
                        return;
                    } else if (keyStatus2.equals("110410")) {
                        return;
                    }
                    // With Bluetooth off, CLICK_UNLOCK is recorded so that onActivityResult can
                    // resume it through doBleAction once the enable request returns RESULT_OK.
                    if (!MyApplication.mTTLockAPI.isBLEEnabled(getActivity())) {
                        operation = Operation.CLICK_UNLOCK;
                    }
                    // Key type 4 goes through the server check first, which calls clickUnlock on
                    // success; those taps are not counted in clickCnt.
                    if (mDoorkey.getKeyType() == 4) {
                        checkValid(mDoorkey);
                    } else {
                        clickCnt++;
                        clickUnlock();
                    }
                    break;
                case R.id.remote_unlock:
                    remoteUnlockDialog();
                    break;
                // Raise button: blocked statuses stop here; key type 4 records LOCKCAR_UP for the
                // server check, then clickUnlock hands it to doBleAction.
                case R.id.carey_item_btn_up:
                    String keyStatus = mDoorkey.getKeyStatus();
                    if (keyStatus.equals("110404")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
                        return;
                    } else if (keyStatus.equals("110405")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
                        return;
                    } else if (keyStatus.equals("110410")) {
                        return;
                    }

                    // operation must be set before checkValid, because the car branch of
                    // clickUnlock reads it.
                    if (mDoorkey.getKeyType() == 4) {
                        operation = Operation.LOCKCAR_UP;
                        checkValid(mDoorkey);
                        return;
                    }

                    // With Bluetooth off, the operation is recorded and resumed by
                    // onActivityResult after enabling.
                    if (!MyApplication.mTTLockAPI.isBLEEnabled(getActivity())) {
                        operation = Operation.LOCKCAR_UP;
                        MyApplication.mTTLockAPI.requestBleEnable(getActivity());
                        return;
                    }

                    // Only keys with status "110401" or "110411" send a command; any other status
                    // does nothing and shows nothing.
                    if (mDoorkey.getKeyStatus().equals("110401") || mDoorkey.getKeyStatus().equals("110411")) {
                        //有效或管理员可以开门
                        if (MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac())) {
                            // Raising uses the lockBy methods; "110301" user types use the
                            // administrator variant with the admin password.
                            startClickAnimation(doorkeycarItemBinding.arcViewUp);
                            if ("110301".equals(mDoorkey.getUserType())) {
                                MyApplication.mTTLockAPI.lockByAdministrator(
                                        null,
                                        mDoorkey.getUid(),
                                        mDoorkey.getLockVersionJson(),
                                        new String(mDoorkey.getAdminPs()),
                                        mDoorkey.getUnLockKey(),
                                        mDoorkey.getLockFlagPos(),
                                        mDoorkey.getAesKeyStr());
                            } else {
                                MyApplication.mTTLockAPI.lockByUser(
                                        null,
                                        mDoorkey.getUid(),
                                        mDoorkey.getLockVersionJson(),
                                        mDoorkey.getStartTime(),
                                        mDoorkey.getEndTime(),
                                        mDoorkey.getUnLockKey(),
                                        mDoorkey.getLockFlagPos(),
                                        mDoorkey.getAesKeyStr(),
                                        mDoorkey.getTimezoneRawOffSet());
                            }
                        } else {
                            // When not connected, the operation and MAC are stored on bleSession
                            // before connect, so the command can be sent once the connection is
                            // up; opStatus 2 lets mReceiver count a failed connect.
                            startClickAnimation(doorkeycarItemBinding.arcViewUp);

                            opStatus = 2;
                            MyApplication.bleSession.setOperation(Operation.LOCKCAR_UP);
                            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                        }
                    }
                    break;
                // Lower button: the same gates as raise, plus two extra statuses ("11420",
                // "11421") that show their own messages, and the unlockBy methods in place of
                // lockBy.
                case R.id.carey_item_btn_down:
                    String keyStatus1 = mDoorkey.getKeyStatus();
                    if (keyStatus1.equals("110404")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
                        return;
                    } else if (keyStatus1.equals("110405")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_blocked));
                        return;
                    } else if (keyStatus1.equals("110410")) {
                        return;
                    }
                    // These extra checks exist only on the lower path; the raise path does not
                    // test them.
                    if (keyStatus1.equals("11420")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_wait_shengxiao));

                        return;
                    } else if (keyStatus1.equals("11421")) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_state_expried));
                        return;
                    }

                    if (mDoorkey.getKeyType() == 4) {
                        operation = Operation.LOCKCAR_DOWN;
                        checkValid(mDoorkey);
                        return;
                    }

                    if (!MyApplication.mTTLockAPI.isBLEEnabled(getActivity())) {
                        operation = Operation.LOCKCAR_DOWN;
                        MyApplication.mTTLockAPI.requestBleEnable(getActivity());
                        return;
                    }
                    if (mDoorkey.getKeyStatus().equals("110401") || mDoorkey.getKeyStatus().equals("110411")) {
                        //有效或管理员可以开门
                        if (MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac())) {
                            startClickAnimation(doorkeycarItemBinding.arcViewDown);
                            if ("110301".equals(mDoorkey.getUserType())) {
                                MyApplication.mTTLockAPI.unlockByAdministrator(
                                        null,
                                        mDoorkey.getUid(),
                                        mDoorkey.getLockVersionJson(),
                                        new String(mDoorkey.getAdminPs()),
                                        mDoorkey.getUnLockKey(),
                                        mDoorkey.getLockFlagPos(),
                                        System.currentTimeMillis(),
                                        mDoorkey.getAesKeyStr(),
                                        mDoorkey.getTimezoneRawOffSet());
                            } else {
                                MyApplication.mTTLockAPI.unlockByUser(
                                        null,
                                        mDoorkey.getUid(),
                                        mDoorkey.getLockVersionJson(),
                                        mDoorkey.getStartTime(),
                                        mDoorkey.getEndTime(),
                                        mDoorkey.getUnLockKey(),
                                        mDoorkey.getLockFlagPos(),
                                        mDoorkey.getAesKeyStr(),
                                        mDoorkey.getTimezoneRawOffSet());
                            }
                        } else {
                            // Same connect-first path as raise, with LOCKCAR_DOWN stored on the
                            // session.
                            opStatus = 2;
                            startClickAnimation(doorkeycarItemBinding.arcViewDown);

                            MyApplication.bleSession.setOperation(Operation.LOCKCAR_DOWN);
                            MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                            MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Wires listeners for the layout onCreateView chose; nothing is wired when lockVersion is
     * null, so the screen stays inert.
     */
    private void initView(VirtualKey key, View mContent) {
        keyType = mDoorkey.getLockTypeFromLockVersion(DBService.getInstance(mContext).getLockTypeByVersionId(key));
        int lockType = keyType;
        if (lockVersion == null) {
            return;
        }

        // The remote-control layout gets touch listeners only, and no click listeners.
        if (isRemoteControlDevice()) {
            fragmentRemoteControlDeviceBinding.llUp.setOnTouchListener(onTouchListener);
            fragmentRemoteControlDeviceBinding.llDown.setOnTouchListener(onTouchListener);
            fragmentRemoteControlDeviceBinding.llLocking.setOnTouchListener(onTouchListener);
            fragmentRemoteControlDeviceBinding.llPause.setOnTouchListener(onTouchListener);
            return;
        }

        // The icon font comes from the "sciener.ttf" asset and is applied to both icon labels.
        if (lockType == 2 || lockType == 3 || lockType == 4 || lockType == 5) {
            Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "sciener.ttf");
            binding.icLock.setTypeface(iconfont);
            binding.icLock2.setTypeface(iconfont);
            // Types 3 and 4 show a fixed background image with the arc and icon hidden and the
            // background colour cleared.
            if (lockType == 3) {
                binding.lockBg.setBackgroundResource(R.mipmap.ic_touch_to_unlock);
                binding.arcView.setVisibility(View.GONE);
                binding.icLock.setVisibility(View.GONE);
                binding.fragment.setBackgroundColor(0);

            } else if (lockType == 4) {

                binding.lockBg.setBackgroundResource(R.mipmap.ic_touch_to_unlock);
                binding.arcView.setVisibility(View.GONE);
                binding.icLock.setVisibility(View.GONE);
                binding.fragment.setBackgroundColor(0);

            } else if (lockType == 5) {
                binding.remoteUnlock.setOnClickListener(onClickListener);
                if (DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeature()) &&
                        ("110301".equals(mDoorkey.getUserType()) ||
                                mDoorkey.getIsRemoteUnlock() == 1)) {
                    binding.remoteUnlock.setVisibility(View.VISIBLE);
                }
            }
            binding.lockBg.setOnClickListener(onClickListener);
            // A long press on lock_bg tries a remote lock through plugLock, only when the feature
            // value is not -1 and supports manual lock.
            if(mDoorkey.getFeature()!=-1&&DigitUtil.isSupportManualLock(mDoorkey.getFeature())){
                binding.lockBg.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        plugLock();
                        return true;
                    }
                });
            }
        } else if (lockType == 6 || lockType == 8) {//车位锁

            // Parking-space buttons are found by id in the inflated view, and both share
            // onClickListener.
            car_up = (ImageView) mContent.findViewById(R.id.carey_item_btn_up);
            car_down = (ImageView) mContent.findViewById(R.id.carey_item_btn_down);
            car_up.setOnClickListener(onClickListener);
            car_down.setOnClickListener(onClickListener);
        }

    }

    /**
     * Bluetooth lock entry point: key type 4 records LOCK and goes through the server check, whose
     * clickUnlock turns the recorded LOCK into lockByBle; other key types lock directly.
     */
    private void checkLockValidity() {
        if (mDoorkey.getKeyType() == 4) {
            operation = Operation.LOCK;
            checkValid(mDoorkey);
        } else {
            lockByBle();
        }
    }

    /**
     * Locks over Bluetooth: the user gets a toast and a 150 ms vibration, lock_bg is disabled, the
     * 10 second timeout starts and the arc spins; the session then gets LOCK and the MAC before
     * connect.
     */
    private void lockByBle() {
        if (!MyApplication.mTTLockAPI.isBLEEnabled(getActivity())) {
            operation = Operation.LOCK;
            MyApplication.mTTLockAPI.requestBleEnable(getActivity());
            return;
        }
        // Bluetooth off: LOCK is recorded and enabling is requested; onActivityResult resumes it
        // through doBleAction.
        CommonUtils.showLongMessage(R.string.words_trying_to_lock);
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(150);
        // lock_bg stays disabled until a LOCK event or cancelAnimation enables it, or failureTask
        // does after 10 s.
        binding.lockBg.setEnabled(false);
        handler.postDelayed(clickEnableRunnable, 10 * 1000);
        binding.arcView.setVisibility(View.VISIBLE);
        binding.arcView.runAnimate();
        // Operation and MAC must be on the session before connect, so the lock command can follow
        // the connection.
        MyApplication.bleSession.setOperation(Operation.LOCK);
        MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
        MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
    }

    /**
     * Remote unlock through the server; with no network nothing happens and no message is shown.
     */
    private void plugUnlock() {
        if (NetworkUtil.isNetConnected()) {
            startRemoteAnim();
            // The spinning arc is arcView2, which cancelAnimation also stops on both reply paths.
            ScienerApi.remoteUnlock(mDoorkey.getLockId(), mDoorkey.getKeyId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object result, Request request, @Nullable Response response) throws IOException, JSONException {
                    cancelAnimation();
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    // optInt returns 0 when "errorCode" is missing, so a reply without it counts
                    // as success and shows the remote unlock dialog.
                    int errorCode = jsonObject.optInt("errorCode");
                    if (errorCode != 0) {
                        ErrorUtil.showErrorMsg(jsonObject);
                    } else {
                        showUnlockAnim(true, 1);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    cancelAnimation();
                    // A 504 status or an exception whose text contains "timeout" is reported as a
                    // timeout; everything else as a network error.
                    if ((response != null && response.code() == 504) || (e!=null && e.toString().contains("timeout"))) {
                        CommonUtils.showLongMessage(R.string.common_time_out);
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }
            });
        }
    }

    /**
     * Tries a remote lock through the server first; a non-zero errorCode, a request error, or no
     * network all fall back to a Bluetooth lock through checkLockValidity.
     */
    private void plugLock() {
        if (com.ttlock.bl.sdk.util.NetworkUtil.isNetConnected(getActivity())) {
            startAnim();
            // The fragment itself is passed along with the lock and key ids.
            ScienerApi.remoteLock(mDoorkey.getLockId(), mDoorkey.getKeyId(),this).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object result, Request request, @Nullable Response response) throws IOException, JSONException {
                    cancelAnimation();
                    pd.cancel();
                    String body = response.body().string();
                    JSONObject jsonObject = new JSONObject(body);
                    int errorCode = jsonObject.optInt("errorCode");
                    // A failed remote lock goes straight to the Bluetooth path without showing the
                    // server's message.
                    if (errorCode != 0) {
                        checkLockValidity();
                    } else {
                        CommonUtils.showLongMessage(R.string.words_locked_remotely);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    checkLockValidity();
                }
            });
        } else {
            // Offline skips the server and locks over Bluetooth.
            checkLockValidity();
        }
    }

    /**
     * Asks for the app password before a remote unlock; the MD5 of the input must equal the stored
     * "md5_password" value.
     */
    private void remoteUnlockDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(getActivity(), true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_remote_unlock);
        dialog.setEditInputHint(R.string.words_input_app_password);

        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String str) {
                // A wrong password keeps the dialog open and shows an error, so the user can type
                // again.
                String pwd = DigitUtil.getMD5(str);
                String password = (String) SPUtils.get(mContext, "md5_password", "");
                if (password.equals(pwd)) {
                    dialog.cancel();
                    plugUnlock();
                } else {
                    CommonUtils.showLongMessage(R.string.password_error);
                }
            }
        });
    }

    /**
     * Asks the server which plugs are bound to the lock: one or more open the remote lock dialog;
     * an empty list or a request error locks over Bluetooth.
     */
    private void hasPlug() {
        pd.show();
        ScienerApi.lockBindPlugList(mDoorkey.getLockId()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object result, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String body = response.body().string();
                JSONObject jsonObject = new JSONObject(body);
                JSONArray array = jsonObject.getJSONArray("list");
                List<PlugName> plugNameList = GsonUtil.toObject(array.toString(), new TypeToken<List<PlugName>>() {
                });
                // size() > 0 is the only test; the plug details are not read.
                if (plugNameList.size() > 0) {
                    remoteLockDialog();
                } else {
                    lockByBle();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                // The Bluetooth fallback runs on request errors as well.
                lockByBle();
            }
        });

    }

    /**
     * Confirms a remote lock; the positive button closes the dialog and calls plugLock.
     */
    private void remoteLockDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(getActivity(), false);
        dialog.show();
        dialog.setContentText(R.string.words_is_lock_remotely);
        dialog.setRightBtnText(R.string.words_lock_remotely);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String str) {
                dialog.cancel();
                plugLock();
            }
        });

    }


    /**
     * Spinner for Bluetooth lock and open on the tap-to-open layout; requires binding.
     */
    private void startAnim() {
        binding.arcView.setVisibility(View.VISIBLE);
        binding.arcView.runAnimate();
    }

    /**
     * Separate spinner for server remote unlock, so the two kinds of attempt look different.
     */
    private void startRemoteAnim() {
        binding.arcView2.setVisibility(View.VISIBLE);
        binding.arcView2.runAnimate();
    }


    /**
     * Resumes a recorded operation after Bluetooth was enabled, or after the server check for
     * parking-space keys: it starts the matching animation, sets opStatus to 2, stores the
     * operation and MAC on the session and connects.
     */
    private void doBleAction(Operation operation) {
        if (operation == null) {
            return;
        }
        // Bluetooth still off asks again and keeps nothing, because onActivityResult clears
        // operation afterwards.
        if (!MyApplication.mTTLockAPI.isBLEEnabled(getActivity())) {
            MyApplication.mTTLockAPI.requestBleEnable(getActivity());
            return;
        }
        // Any exception from the animation step, for example the binding of a layout that is not
        // in use being null, is caught, so the connect below still runs.
        try {
            switch (operation) {
                case LOCK:
                case CLICK_UNLOCK:
                    startAnim();
                    break;
                case LOCKCAR_UP:
                    startClickAnimation(doorkeycarItemBinding.arcViewUp);
                    break;
                case LOCKCAR_DOWN:
                    startClickAnimation(doorkeycarItemBinding.arcViewDown);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Enum values not listed in the switch start no animation but still connect.
        opStatus = 2;
        MyApplication.bleSession.setOperation(operation);
        MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
        MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
    }

    /**
     * Shows the arc if hidden and starts it; a null arc is ignored.
     */
    private void startClickAnimation(MyArcView arcView){
        if(arcView==null) return;
        if(arcView.getVisibility() != View.VISIBLE){
            arcView.setVisibility(View.VISIBLE);
        }
        arcView.runAnimate();
    }

    /**
     * Hides the arc with INVISIBLE, unlike cancelAnimation's GONE, so the parking-space layout
     * keeps its space.
     */
    private void stopClickAnimation(MyArcView arcView){
        if(arcView==null) return;
        arcView.cancelAnimate();
        arcView.setVisibility(View.INVISIBLE);
    }

    /**
     * Parking-space layout only; calling it on other layouts does nothing.
     */
    private void stopPadAnimation() {
        if(doorkeycarItemBinding!=null){
            stopClickAnimation(doorkeycarItemBinding.arcViewUp);
            stopClickAnimation(doorkeycarItemBinding.arcViewDown);
        }
    }

    /**
     * Shared step after taps and server checks. It checks in this order: Bluetooth off asks for
     * enabling; a recorded LOCK locks; a remote-control device sends a command; lock types 6 and 8
     * resume the recorded operation; every other type opens.
     */
    private void clickUnlock(){
        if(!isAdded()){
            return;
        }
        if (!MyApplication.mTTLockAPI.isBLEEnabled(getActivity())) {
            MyApplication.mTTLockAPI.requestBleEnable(getActivity());
            return;
        }
        // checkLockValidity records LOCK for key type 4 so that the server check ends here as a
        // lock, not an open; operation is cleared so the next tap opens.
        if(operation==Operation.LOCK){
            lockByBle();
            operation=null;
            return;
        }
        // This path is reached through startServiceAgain; direct presses on the remote-control
        // layout call remoteControlCommand themselves.
        if(isRemoteControlDevice()){
            remoteControlCommand();
            return;
        }
        // For parking-space keys the recorded operation is what gets sent; with none recorded,
        // doBleAction does nothing.
        if (keyType == 8 || keyType == 6) {
            doBleAction(operation);
        } else {
            if (keyType == 5) {
                binding.arcView.setVisibility(View.VISIBLE);
                binding.arcView.runAnimate();
            }
            // Only keys with status "110401" or "110411" send a command; for type 5 the arc
            // started above keeps spinning otherwise.
            if (mDoorkey.getKeyStatus().equals("110401") || mDoorkey.getKeyStatus().equals("110411")) {
                //有效或管理员可以开门
                binding.lockBg.setEnabled(false);
                // Connected: the open command goes out at once; opStatus 2 marks it as pending for
                // the disconnect handling in mReceiver.
                if (MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac())){
                    LogUtil.e("----------------------------直接发指令------------------------------------------:", true);
                    opStatus = 2;
                    if ("110301".equals(mDoorkey.getUserType())) {
                        MyApplication.mTTLockAPI.unlockByAdministrator(
                                null,
                                mDoorkey.getUid(),
                                mDoorkey.getLockVersionJson(),
                                mDoorkey.getAdminPs(),
                                mDoorkey.getUnLockKey(),
                                mDoorkey.getLockFlagPos(),
                                System.currentTimeMillis(),
                                mDoorkey.getAesKeyStr(),
                                mDoorkey.getTimezoneRawOffSet());
                    } else {
                        // Key type 4 sends start and end dates of 0 in place of the key's own
                        // dates.
                        long startDate = mDoorkey.getStartTime();
                        long endDate = mDoorkey.getEndTime();
                        if(mDoorkey.getKeyType()==4){
                            startDate = 0;
                            endDate = 0;
                        }
                        MyApplication.mTTLockAPI.unlockByUser(
                                null,
                                mDoorkey.getUid(),
                                mDoorkey.getLockVersionJson(),
                                startDate,
                                endDate,
                                mDoorkey.getUnLockKey(),
                                mDoorkey.getLockFlagPos(),
                                mDoorkey.getAesKeyStr(),
                                mDoorkey.getTimezoneRawOffSet());
                    }
                } else {
                    // Not connected: CLICK_UNLOCK and the MAC go to the session, and the command
                    // is sent after the connection is up.
                    LogUtil.e("----------------------------连接------------------------------------------:", true);

                    opStatus = 2;
                    MyApplication.bleSession.setOperation(Operation.CLICK_UNLOCK);
                    MyApplication.bleSession.setLockmac(mDoorkey.getLockMac());
                    MyApplication.mTTLockAPI.connect(mDoorkey.getLockMac());
                }
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Checks the key on the server and continues into clickUnlock when errorCode is 0; a non-zero
     * code shows the server's alert text. With no network nothing happens and no message is shown.
     */
    private void checkValid(final VirtualKey virtualKey) {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.checkValid(virtualKey.getKeyId()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object result, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String body = response.body().string();
                    com.quavatec.android.client.model.Error error = GsonUtil.toObject(body, com.quavatec.android.client.model.Error.class);
                    // The body is parsed into the model Error class; only errorCode and alert are
                    // read.
                    if (error.errorCode == 0) {
                        clickUnlock();
                    } else {
                        CommonUtils.showLongMessage(error.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

    /**
     * True only for lock type 5 with lock version scene 10; for example type 5 with scene 10 is
     * true, type 5 with scene 2 is false, and a null lockVersion is false.
     */
    private boolean isRemoteControlDevice(){
        return lockVersion!=null&&keyType==5&&lockVersion.getScene()==10;
    }

    /**
     * Offered after repeated connect failures; confirming calls restartBle.
     */
    private void showRestartBleDialog(){
        if(getActivity()==null){
            return;
        }
        final MultiButtonDialog dialog = new MultiButtonDialog(getActivity(), false);
        dialog.show();
        dialog.setContentText(R.string.words_start_ble_info);
        dialog.setRightBtnText(R.string.words_start_ble);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String str) {
                dialog.cancel();
                restartBle();
            }
        });
    }

    /**
     * Switches Bluetooth off so that bluetoothState can switch it on again; the steps from
     * registration to disable must stay in this order.
     */
    private void restartBle(){
        if(getActivity()==null){
            return;
        }
        BluetoothManager mBluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        if(mBluetoothManager==null){
            return;
        }
        bluetoothAdapter = mBluetoothManager.getAdapter();
        if(bluetoothAdapter!=null){
            // Registered before disable, so the STATE_OFF broadcast cannot be missed;
            // restartingBle tells onDestroy that this receiver needs removal.
            getActivity().registerReceiver(bluetoothState, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
            restartingBle = true;
            boolean flag_ble = bluetoothAdapter.disable();
            // When disable returns false no state change will arrive, so the receiver is removed
            // right away and the flag is cleared.
            if(!flag_ble){
                CommonUtils.showLongMessage(R.string.words_start_ble_failed);
                getActivity().unregisterReceiver(bluetoothState);
                restartingBle = false;
            }
        }
    }

    /**
     * Sends the current key to a remote-control device. Key type 4 sends dates of 0. Connected:
     * the command goes out now, and pause or locking also asks for the log 500 ms later. Not
     * connected: the key and dates are stored on the session and a connect is started.
     */
    private void remoteControlCommand(){
        long startDate = mDoorkey.getStartTime();
        long endDate = mDoorkey.getEndTime();
        if(mDoorkey.getKeyType()==4){
            startDate = 0;
            endDate = 0;
        }
        // operateRemoteControl receives lockVersion as JSON, plus the admin flag for user type
        // "110301".
        if (MyApplication.mTTLockAPI.isConnected(mDoorkey.getLockMac())) {
            pd.show();
            boolean isAdmin = "110301".equals(mDoorkey.getUserType());
            MyApplication.mTTLockAPI.operateRemoteControl(null,2,key,
                    mDoorkey.getUid(),GsonUtil.toJson(lockVersion),isAdmin,mDoorkey.getAdminPs(),startDate,endDate,
                    mDoorkey.getUnLockKey(),mDoorkey.getLockFlagPos(),mDoorkey.getAesKeyStr());
            // readOperateLog still returns early unless opStatus is 3, which mReceiver sets on
            // connect.
            if (key == 4 || key == 8) {
                readOperateLog(500);
            }
        } else if (key != 0) {
            // The connect is started only when mConnectionState is 0; otherwise this call does
            // nothing, including for repeats sent while held.
            if (BluetoothLeService.mConnectionState == 0) {
                pd.show();
                opStatus = 2;
                MyApplication.bleSession.setNo(key);
                MyApplication.bleSession.setStartDate(startDate);
                MyApplication.bleSession.setEndDate(endDate);
                MyApplication.getInstance().doActionAndConnect(Operation.REMOTE_CONTROL_KEY, mDoorkey.getLockMac());
            }
        }
    }

    /**
     * Resumes the operation recorded before the Bluetooth enable request when request code 1
     * returns RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && operation != null) {
            doBleAction(operation);
        }
        // Cleared in every case, so a declined or unrelated result drops the recorded operation.
        operation = null;
    }

    //重启蓝牙时监听蓝牙状态,关闭后重新打开
    BroadcastReceiver bluetoothState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to STATE_OFF, which triggers the enable call. TURNING_OFF
            // and other states are ignored.
            switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)) {
                // The off state reached through restartBle is when Bluetooth is switched back on.
                case BluetoothAdapter.STATE_OFF:
                    if(bluetoothAdapter!=null){
                        bluetoothAdapter.enable();//打开蓝牙
                    }
                    break;
                // pd is shown while the adapter starts and cancelled once STATE_ON arrives.
                case BluetoothAdapter.STATE_TURNING_ON:
                    pd.show();
                    break;
                // Restart complete: the receiver removes itself and clears restartingBle, so
                // onDestroy does not unregister it a second time.
                case BluetoothAdapter.STATE_ON://蓝牙已打开
                    if(getActivity()!=null){
                        getActivity().unregisterReceiver(bluetoothState);
                        restartingBle = false;
                        pd.cancel();
                    }

                    break;
            }
        }
    };
}
