/*
 * Saves a key for a simulated lock, takes the lock out of reach and asks MyApplication to fetch
 * the admin code over Bluetooth. The last broadcast must then be ACTION_BLE_DISCONNECTED carrying
 * that lock's device. Bringing the lock back must deliver no MyEvent, so the first request was not
 * kept for later. A second request, made with the lock in range, must end in a GET_ADMIN_CODE
 * event with Error.SUCCESS.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.quavatec.android.client.constant.ACTION;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.api.LockSimulator;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** MyApplication reports a lock that is out of reach and drops the operation staged for it. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationLockTest {

    /**
     * Collects every MyEvent posted on the default EventBus; main-thread delivery means the list
     * fills only while the main looper is idled.
     */
    public static class Events {
        public final List<MyEvent> list = new ArrayList<>();

        public void onEventMainThread(MyEvent event) {
            list.add(event);
        }
    }

    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone();

    @Test
    public void aLockOutOfRangeIsReportedAndItsOperationDropped() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The same 7 as the key's uid set below.
        MyApplication.appCache.setUserId("7");
        VirtualKey key = VirtualKey.newInstance(new ExtendedBluetoothDevice("L1", "AA:BB:CC:00:00:01", 80),
                "{\"protocolType\":5,\"protocolVersion\":3,\"scene\":2,\"groupId\":1,\"orgId\":1}", "admin");
        key.setUid(7);
        key.setUserType("110301");
        key.setUnLockKey("key");
        key.setAesKeyStr("aes");
        key.save();

        // The lock is first placed in range from its full data, so that later calls can name it by
        // MAC alone, and is then taken out of reach before the scan starts.
        LockSimulator.placeInRange(key.convert2LockData());
        LockSimulator.takeOutOfRange(key.getLockMac());
        MyApplication.mTTLockAPI.startBTDeviceScan();
        MyApplication.getInstance().doActionAndConnect(Operation.GET_ADMIN_CODE, key.getLockMac());
        ShadowLooper.idleMainLooper();
        List<Intent> sent = shadowOf(MyApplication.getInstance()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(ACTION.ACTION_BLE_DISCONNECTED, last.getAction());
        assertEquals(key.getLockMac(), ((ExtendedBluetoothDevice) last.getParcelableExtra("ExtendedBluetoothDevice")).getAddress());
        // Nothing may arrive once the lock is reachable again, which shows the first
        // GET_ADMIN_CODE was not kept for later.
        LockSimulator.placeInRange(key.getLockMac());
        ShadowLooper.idleMainLooper();
        assertTrue(events.list.isEmpty());

        MyApplication.getInstance().doActionAndConnect(Operation.GET_ADMIN_CODE, key.getLockMac());
        ShadowLooper.idleMainLooper();
        assertEquals(EventOperator.GET_ADMIN_CODE, events.list.get(0).getOperator());
        assertEquals(Error.SUCCESS, events.list.get(0).getError());
    }
}
