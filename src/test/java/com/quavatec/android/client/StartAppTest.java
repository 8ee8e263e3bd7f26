package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavatec.android.client.activity.LoadingActivity;
import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.activity.WelcomeActivity;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import lockcloud.LockCloudServer;

/**
 * The README's start: the lock cloud stand-in with stubs/lockcloud/seed.json, lockcloud.url pointed
 * at it, then the app from LoadingActivity as a phone runs it, printing each screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    private LockCloudServer server;
    private JsonObject user;

    @Before
    public void startServer() throws Exception {
        server = LockCloudServer.start(0);
        server.seed(new FileReader("stubs/lockcloud/seed.json"));
        System.setProperty("lockcloud.url", server.baseUrl());
        // ScienerApi keeps the Application it first saw; each test runs in a new one.
        Field context = ScienerApi.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, MyApplication.getContext());
        user = JsonParser.parseReader(new FileReader("stubs/lockcloud/seed.json")).getAsJsonObject()
                .getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @After
    public void stopServer() {
        System.clearProperty("lockcloud.url");
        server.stop();
    }

    @Test
    public void start() throws Exception {
        LoginActivity login = startToLogin();
        type(login, R.id.account, user.get("account").getAsString());
        type(login, R.id.password, user.get("password").getAsString());
        login.findViewById(R.id.login).performClick();
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) open(login);
        ExpandableListView list = main.findViewById(R.id.key_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        await(() -> adapter.getGroupCount() > 0 && adapter.getChildrenCount(0) == 2);
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < adapter.getChildrenCount(0); i++) {
            keys.append(i == 0 ? "" : ", ").append(((VirtualKey) adapter.getChild(0, i)).getLockName());
        }
        System.out.println("MainActivity lists " + adapter.getChildrenCount(0) + " keys: " + keys);
        assertEquals("Front door, Garage", keys.toString());
        list.performItemClick(null, 1, 0);
        Activity panel = open(main);
        assertEquals("Front door", ((VirtualKey) panel.getIntent().getSerializableExtra("mDoorkey")).getLockName());
    }

    @Test
    public void missingOrWrongPasswordStaysOnLogin() throws Exception {
        LoginActivity login = startToLogin();
        type(login, R.id.account, user.get("account").getAsString());
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.common_not_null), ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "wrong-password");
        login.findViewById(R.id.login).performClick();
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** LoadingActivity, its splash time, the guide on the first run (swiped to its last page and tapped), LoginActivity. */
    static LoginActivity startToLogin() throws Exception {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        System.out.println("screen: LoadingActivity");
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        Activity next = open(loading);
        if (next instanceof WelcomeActivity) {
            ViewPager pager = next.findViewById(R.id.guide_viewpager);
            for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
            }
            System.out.println("guide page " + pager.getAdapter().getCount() + " tapped");
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
            }
            next = open(next);
        }
        return (LoginActivity) next;
    }

    /** Opens the screen that the given one started, as the system would. */
    static Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen: " + type.getSimpleName());
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}
