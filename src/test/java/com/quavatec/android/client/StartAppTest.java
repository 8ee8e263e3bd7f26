package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quavatec.android.client.activity.DoorkeyControlPanelActivity;
import com.quavatec.android.client.activity.LoadingActivity;
import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.activity.MainActivity;
import com.quavatec.android.client.activity.WelcomeActivity;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.api.LockSimulator;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;
import lockcloud.LockCloudServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The README's start: the lock cloud stand-in with stubs/lockcloud/seed.json, lockcloud.url pointed
 * at it, then the app from LoadingActivity as a phone runs it, printing each screen that opens.
 * Its static members are the other tests' shared support.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    /** The README's seed: demo@example.com (password demo1234) with the locks Front door and Garage. */
    public static final String SEED = read("stubs/lockcloud/seed.json");

    @Rule
    public final Phone phone = new Phone(SEED);

    @Test
    public void start() throws Exception {
        MainActivity main = logIn("demo@example.com", "demo1234");
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.key_list)).getExpandableListAdapter();
        await(() -> adapter.getGroupCount() > 0 && adapter.getChildrenCount(0) == 2);
        StringBuilder keys = new StringBuilder();
        for (int i = 0; i < adapter.getChildrenCount(0); i++) {
            keys.append(i == 0 ? "" : ", ").append(((VirtualKey) adapter.getChild(0, i)).getLockName());
        }
        System.out.println("MainActivity lists " + adapter.getChildrenCount(0) + " keys: " + keys);
        assertEquals("Front door, Garage", keys.toString());
        openKey(main, "Front door");
        assertEquals("Front door", DoorkeyControlPanelActivity.mDoorkey.getLockName());
    }

    @Test
    public void missingOrWrongPasswordStaysOnLogin() throws Exception {
        LoginActivity login = startToLogin();
        type(login, R.id.account, "demo@example.com");
        login.findViewById(R.id.login).performClick();
        assertEquals(login.getString(R.string.common_not_null), ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "wrong-password");
        login.findViewById(R.id.login).performClick();
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /**
     * Each test's phone. What outlives a test's Application in this JVM is set back as on a fresh
     * install (the LitePal database, ScienerApi's context, the EventBus subscribers, the staged BLE
     * operation, ButterKnife's tap guard, the simulated locks); given seeds, the lock cloud stand-in
     * starts with them and lockcloud.url points at it.
     */
    public static class Phone extends ExternalResource {
        private final String[] seeds;
        public LockCloudServer server;

        public Phone(String... seeds) {
            this.seeds = seeds;
        }

        @Override
        protected void before() {
            SQLiteDatabase db = LitePal.getDatabase();
            try (Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name <> 'android_metadata'", null)) {
                while (tables.moveToNext()) db.delete(tables.getString(0), null, null);
            }
            ReflectionHelpers.setStaticField(ScienerApi.class, "mContext", MyApplication.getContext());
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            MyApplication.bleSession = new BleSession();
            LockSimulator.reset();
            if (seeds.length == 0) return;
            server = LockCloudServer.start(0);
            for (String seed : seeds) server.seed(new StringReader(seed));
            System.setProperty("lockcloud.url", server.baseUrl());
        }

        @Override
        protected void after() {
            System.clearProperty("lockcloud.url");
            if (server != null) server.stop();
        }

        /** A form POST to the stand-in as another phone makes it, with that user's token when given; it must succeed. */
        public JSONObject post(String path, String token, String... form) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
            Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(body.build());
            if (token != null) request.header("accessToken", token);
            try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                JSONObject reply = new JSONObject(response.body().string());
                assertEquals(reply.toString(), 0, reply.optInt("errorCode"));
                return reply;
            } catch (IOException | JSONException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** LoadingActivity, its splash time, the guide on the first run (swiped to its last page and tapped), LoginActivity. */
    public static LoginActivity startToLogin() throws Exception {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        System.out.println("screen: LoadingActivity");
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Activity next = open(loading);
        if (next instanceof WelcomeActivity) {
            if (!next.isFinishing()) { // the guide, shown on the first run only
                ViewPager pager = next.findViewById(R.id.guide_viewpager);
                for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                }
                System.out.println("guide page " + pager.getAdapter().getCount() + " tapped");
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
                }
            }
            next = open(next);
        }
        return (LoginActivity) next;
    }

    /** From the launcher, logs in with the account and password and opens MainActivity. */
    public static MainActivity logIn(String account, String password) throws Exception {
        LoginActivity login = startToLogin();
        type(login, R.id.account, account);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        return open(login);
    }

    /** Taps the lock's key in MainActivity's list, once the list has it, and opens its control panel. */
    public static DoorkeyControlPanelActivity openKey(Activity main, String lockName) throws Exception {
        ExpandableListView list = main.findViewById(R.id.key_list);
        int[] position = {-1};
        await(() -> {
            ExpandableListAdapter adapter = list.getExpandableListAdapter();
            for (int group = 0; group < adapter.getGroupCount(); group++)
                for (int child = 0; child < adapter.getChildrenCount(group); child++)
                    if (lockName.equals(((VirtualKey) adapter.getChild(group, child)).getLockName()))
                        position[0] = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
            return position[0] >= 0;
        });
        list.performItemClick(null, position[0], 0);
        return open(main);
    }

    /** Stands by the lock of the open control panel with Bluetooth on. */
    public static LockSimulator.Lock standByTheLock() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        return LockSimulator.placeInRange(DoorkeyControlPanelActivity.mDoorkey.convert2LockData());
    }

    /** Taps the control panel's module with this name and opens its screen. */
    public static <T extends Activity> ActivityController<T> openModule(Activity panel, int name) throws Exception {
        clickText(panel.findViewById(R.id.modules), panel.getString(name));
        return controller(panel);
    }

    /** Opens the screen that the given one started (once it has), as the system would. */
    public static <T extends Activity> T open(Activity from) throws Exception {
        return StartAppTest.<T>controller(from).get();
    }

    /** The screen that the given one started (once it has), created, started and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> controller(Activity from) throws Exception {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        System.out.println("screen: " + type.getSimpleName());
        return controller;
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types into the latest open dialog's field (when given) and taps its last button. */
    public static void answer(String input) {
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown.isShowing() && !(shown instanceof ProgressDialog)) dialog = shown;
        View root = dialog.getWindow().getDecorView();
        if (input != null) views(root, EditText.class, v -> true).get(0).setText(input);
        List<TextView> buttons = views(root, TextView.class, View::isClickable);
        buttons.get(buttons.size() - 1).performClick();
    }

    /** Taps the view that shows the text (or the nearest one around it that takes taps). */
    public static void clickText(View root, String text) {
        View view = views(root, TextView.class, v -> text.contentEquals(v.getText())).get(0);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class, v -> true)) texts.add(view.getText().toString());
        return texts;
    }

    /** The views of the type under the root, in layout order, that match. */
    public static <T extends View> List<T> views(View root, Class<T> type, Predicate<T> which) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root) && which.test(type.cast(root))) found.add(type.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type, which));
        }
        return found;
    }

    /** The access token that the app holds. */
    public static String token() {
        return (String) SPUtils.get(MyApplication.getContext(), "access_token", "");
    }

    /** Waits for work on other threads (the HTTP calls) while the main looper runs. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Takes the phone's network away, or gives it a connected one again. */
    public static void online(boolean on) {
        shadowOf((ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Whether a progress dialog is on screen. */
    public static boolean progressShows() {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof ProgressDialog && dialog.isShowing()) return true;
        return false;
    }

    private static String read(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
