package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.api.LockSimulator;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.util.DigitUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** MyApplication runs the operation a screen staged once its lock connects, and only once. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationLockTest {

    public static class Events {
        public final List<MyEvent> list = new ArrayList<>();

        public void onEventMainThread(MyEvent event) {
            list.add(event);
        }
    }

    private final Events events = new Events();
    private VirtualKey key;

    @Before
    public void setUp() {
        LockSimulator.reset();
        EventBus.getDefault().register(events);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MyApplication.appCache.setUserId("7");
        key = VirtualKey.newInstance(new ExtendedBluetoothDevice("L1", "AA:BB:CC:00:00:01", 80),
                "{\"protocolType\":5,\"protocolVersion\":3,\"scene\":2,\"groupId\":1,\"orgId\":1}", "admin");
        key.setUid(7);
        key.setUserType("110301");
        key.setUnLockKey("key");
        key.setAesKeyStr("aes");
        key.save();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOperationStagedWithoutConnectingRunsOnceWhenTheScannedLockIsTouched() {
        LockSimulator.Lock lock = LockSimulator.placeInRange(key.convert2LockData());
        MyApplication.mTTLockAPI.startBTDeviceScan();
        MyApplication.bleSession.setOperation(Operation.SET_DELETE_PASSWORD);
        MyApplication.bleSession.setLockmac(key.getLockMac());
        MyApplication.bleSession.setPassword("7654321");
        idle();
        LockSimulator.placeInRange(key.getLockMac());
        idle();
        LockSimulator.placeInRange(key.getLockMac());
        idle();
        assertEquals(1, events.list.size());
        assertEquals(EventOperator.SET_DELETE_KEYBOARD_PASSWORD_SUCCESSED, events.list.get(0).getOperator());
        assertEquals("7654321", lock.erasePasscode);
        // the new erase code is kept with the key
        assertEquals("7654321", DigitUtil.decodeLockData(DBService.getInstance(MyApplication.getInstance())
                .getCurrentKeyByUidAndKeyId("7", key.getKeyId()).getDeletePs()));
    }

    @Test
    public void aLockOutOfRangeIsReportedAndItsOperationDropped() {
        LockSimulator.placeInRange(key.convert2LockData());
        LockSimulator.takeOutOfRange(key.getLockMac());
        MyApplication.mTTLockAPI.startBTDeviceScan();
        MyApplication.getInstance().doActionAndConnect(Operation.GET_ADMIN_CODE, key.getLockMac());
        idle();
        List<Intent> sent = shadowOf(MyApplication.getInstance()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(ACTION.ACTION_BLE_DISCONNECTED, last.getAction());
        assertEquals(key.getLockMac(), ((ExtendedBluetoothDevice) last.getParcelableExtra("ExtendedBluetoothDevice")).getAddress());
        LockSimulator.placeInRange(key.getLockMac());
        idle();
        assertTrue(events.list.isEmpty());

        MyApplication.getInstance().doActionAndConnect(Operation.GET_ADMIN_CODE, key.getLockMac());
        idle();
        assertEquals(EventOperator.GET_ADMIN_CODE, events.list.get(0).getOperator());
        assertEquals(Error.SUCCESS, events.list.get(0).getError());
    }
}
