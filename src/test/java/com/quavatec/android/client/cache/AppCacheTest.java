/*
 * Checks that AppCache keeps the user info, login flag and account beyond the instance that wrote
 * them: a second AppCache on the same application reads what the first stored, and a user cleared
 * through one instance reads as null from a third.
 */
package com.quavatec.android.client.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppCacheTest {

    @Test
    public void valuesSurviveANewInstance() {
        AppCache first = new AppCache(MyApplication.getInstance());
        User user = new User();
        user.setNickname("ann");
        first.setUserInfo(user);
        first.setLogin(true);
        first.setUserAccount("ann@example.com");

        AppCache second = new AppCache(MyApplication.getInstance());
        assertEquals("ann", second.getUserInfo().getNickname());
        assertTrue(second.isLogin());
        assertEquals("ann@example.com", second.getUserAccount());

        second.setUserInfo(null);
        // A fresh instance again, so setting the user to null must be written through and not only
        // held by the second object.
        assertNull(new AppCache(MyApplication.getInstance()).getUserInfo());
    }
}
