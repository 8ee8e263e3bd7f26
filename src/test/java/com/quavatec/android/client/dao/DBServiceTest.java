/*
 * Exercises DBService, the app's local store, through its singleton for keys with their lock
 * versions, key groups, users and messages. Each test writes rows, reads them back through the
 * lookup methods, then updates or deletes them and checks counts and existence flags after each
 * step. The StartAppTest.Phone rule wraps every test, and the exact counts asserted assume the
 * store holds no other rows for uids 7 and 9 when a test starts.
 */
package com.quavatec.android.client.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.StartAppTest;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.model.Message;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.scanner.ExtendedBluetoothDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBServiceTest {

    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone();

    private final DBService db = DBService.getInstance(MyApplication.getInstance());

    /**
     * Builds a key for uid 7 from a scanned device named L plus the key id, with the given battery
     * and a lock-data JSON; the JSON's protocolType 5 is what getLockVersionByKeyId returns later,
     * and "admin" is the admin password checked after an update.
     */
    private VirtualKey key(int keyId, String name, int battery) {
        VirtualKey key = VirtualKey.newInstance(new ExtendedBluetoothDevice("L" + keyId, "AA:BB:" + keyId, battery),
                "{\"protocolType\":5,\"protocolVersion\":3,\"scene\":7,\"groupId\":1,\"orgId\":1}", "admin");
        key.setUid(7);
        key.setKeyId(keyId);
        key.setKeyName(name);
        return key;
    }

    @Test
    public void keysAreSavedFoundUpdatedAndDeletedWithTheirLockVersion() {
        // One key goes in alone and one through the list call, so both save paths are covered and
        // both show up in the same uid query.
        db.saveKey(key(2, "b", 80));
        db.saveKeyList(Arrays.asList(key(1, "a", 77)));
        List<VirtualKey> keys = db.getKeyListByUid("7");
        assertEquals("a", keys.get(0).getKeyName());
        // 77 was passed to the scanned device yet 75 comes back, so the saved battery is not
        // simply the device's reading.
        assertEquals(75, keys.get(0).getBattery());
        // both keys share one stored LockVersion, and the lock type comes from it
        assertEquals(keys.get(0).getLockVersionId(), keys.get(1).getLockVersionId());
        assertEquals(8, keys.get(1).getLockType());
        assertEquals(5, db.getLockVersionByKeyId("2"));

        VirtualKey changed = db.getCurrentKeyByUidAndKeyId("7", 2);
        changed.setKeyName("c");
        changed.setBattery(0);
        // The update is matched by key id and uid; battery 0 is checked so a zero value is written
        // and not skipped, and the admin password set at creation must survive the update.
        db.updateVirtualKeyByKeyIdAndUid(changed, "7");
        VirtualKey stored = db.getCurrentKeyByUidAndKeyId("7", 2);
        assertEquals("c", stored.getKeyName());
        assertEquals(0, stored.getBattery());
        assertEquals("admin", stored.getAdminPs());

        // Once key 2 is deleted, the existence check and the lookup both see it gone, while key 1
        // remains and the count is 1.
        db.deleteKeyByKeyIdAndUid("7", 2);
        assertFalse(db.isExistCurrentKey("7", 2));
        assertNull(db.getCurrentKeyByUidAndKeyId("7", 2));
        assertEquals(1, db.getKeyCount("7"));
    }

    @Test
    public void aGroupIsUpdatedByItsServerGroupId() {
        KeyGroup home = group(2, "home");
        db.saveGroup(home);
        db.saveGroup(group(1, "office"));
        home.setGroupName("flat");
        // updateGroupInfo must pick the row by the server group id (2); the second assertion
        // proves the other group, saved after it, keeps its name.
        db.updateGroupInfo(home);
        assertEquals("flat", db.getKeyGroupNameByGroupIdAndUid(2, "7"));
        assertEquals("office", db.getKeyGroupNameByGroupIdAndUid(1, "7"));
    }

    private KeyGroup group(int groupId, String name) {
        KeyGroup group = new KeyGroup();
        group.setGroupId(groupId);
        group.setGroupName(name);
        group.setUid("7");
        return group;
    }

    @Test
    public void usersAreSavedFoundUpdatedAndDeleted() {
        User user = new User();
        user.setUid("9");
        user.setNickname("ann");
        db.saveUser(user);
        assertTrue(db.isExistCurrentUser("9"));

        User rename = new User();
        rename.setUid("9");
        rename.setNickname("bob");
        // updateUser gets a User holding only the uid and a new nickname; the sync time goes
        // through its own call keyed by uid.
        db.updateUser(rename);
        db.updateAsyncDataByUserId("9", 1234L);
        User stored = db.getUserByUid("9");
        assertEquals("bob", stored.getNickname());
        assertEquals(1234L, db.getAsyncDataTime("9"));

        // deleteAllUser returns the number of rows removed, here the one user saved above.
        assertEquals(1, db.deleteAllUser());
        assertNull(db.getUserByUid("9"));
    }

    @Test
    public void messagesAreSavedReadAndCleared() {
        // Two messages for key 3 dated 1000 and 2000, so the newest is message 2 and
        // getMessageTime reports 2000.
        for (int i = 1; i <= 2; i++) {
            Message message = new Message();
            message.setOperator("7");
            message.setMessageId(i);
            message.setKeyId(3);
            message.setDate(1000L * i);
            db.saveMessage(message);
        }
        assertEquals(2, db.getUnReadMessageCount("7"));
        Message newest = db.getCurrentMessageByUidAndKeyId("7", 3);
        assertEquals(2, newest.getMessageId());
        assertEquals(2000L, db.getMessageTime("7"));

        newest.setReaded(true);
        // Marking message 2 read leaves only message 1 unread, so the count drops from 2 to 1.
        db.updateisRead(newest);
        assertEquals(1, db.getUnReadMessageCount("7"));
        assertTrue(db.isExistCurrentMessage("7", 1));

        db.clearMessage("7");
        assertFalse(db.isExistMessageByUid("7"));
    }
}
