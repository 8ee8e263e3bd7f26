/*
 * Robolectric tests that drive the app's account screens against a local lock-cloud test server
 * held by the Phone rule. They cover registering and editing a profile, settings the server
 * refuses, pushes for a deleted key and for a login elsewhere, transferring locks and deleting the
 * account, and an image upload. Before each test, a seeded demo user logs in through the server
 * API, so the test can send keys and act as another phone. Helpers fake a push broadcast, count
 * the keys on the main screen and register a second user.
 */
package com.quavatec.android.client;

import static com.quavatec.android.client.StartAppTest.await;
import static com.quavatec.android.client.StartAppTest.clickText;
import static com.quavatec.android.client.StartAppTest.controller;
import static com.quavatec.android.client.StartAppTest.logIn;
import static com.quavatec.android.client.StartAppTest.online;
import static com.quavatec.android.client.StartAppTest.open;
import static com.quavatec.android.client.StartAppTest.progressShows;
import static com.quavatec.android.client.StartAppTest.startToLogin;
import static com.quavatec.android.client.StartAppTest.texts;
import static com.quavatec.android.client.StartAppTest.token;
import static com.quavatec.android.client.StartAppTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavatec.android.client.activity.LoginActivity;
import com.quavatec.android.client.activity.PersonalAccountActivity;
import com.quavatec.android.client.activity.RegisterActivity;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.push.PushTypeV2;
import com.quavatec.android.client.qiniu.QiniuUploadManager;
import com.quavatec.android.client.qiniu.model.UploadObj;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.DigitUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import cn.jpush.android.api.JPushInterface;
import de.greenrobot.event.EventBus;
import lockcloud.LockCloudHosts;

/**
 * The account jobs from the app's start against the lock cloud stand-in (seeded with
 * stubs/lockcloud/seed.json, whose demo user sends e-keys): register, profile, settings, logout,
 * pushes, and the Qiniu upload.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Gives each test a server seeded from StartAppTest.SEED and post helpers that call its API
     * directly.
     */
    @Rule
    public final StartAppTest.Phone phone = new StartAppTest.Phone(StartAppTest.SEED);

    private String demoToken;
    private int demoLockId;

    @Before
    public void logInTheDemoUser() throws Exception {
        // The password is sent as its MD5, as the app sends it.
        demoToken = phone.post("/user/login", null, "username", "demo@example.com", "password", DigitUtil.getMD5("demo1234")).getString("accessToken");
        // demoLockId is the lock of the first key in the demo user's sync data; the tests send
        // keys and transfer locks with it.
        demoLockId = phone.post("/check/syncData", demoToken).getJSONArray("keyList").getJSONObject(0).getInt("lockId");
    }

    /**
     * Takes a new user from the login screen through registration, a received e-key, a nickname,
     * an avatar, a sound setting and logout. Each step is checked in the views, the local store
     * and on the server.
     */
    @Test
    public void registerEditTheProfileTurnTheSoundOffAndLogOut() throws Exception {
        LoginActivity login = startToLogin();
        login.findViewById(R.id.tv_register).performClick();
        ActivityController<RegisterActivity> controller = controller(login);
        RegisterActivity register = controller.get();
        register.findViewById(R.id.xieyi).performClick();
        Activity clause = open(register);
        WebView page = clause.findViewById(R.id.web_view);
        // The terms page is loaded from the test server with a package name query.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(phone.server.baseUrl() + "/page/clause?packageName="));
        // an image of the page fails to load: the page stays shown
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(phone.server.baseUrl() + "/page/logo.png"); }
            // false marks the failed request as a subresource of the page, not the page itself.
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        WebResourceError notFound = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_FILE_NOT_FOUND; }
            public CharSequence getDescription() { return "net::ERR_FILE_NOT_FOUND"; }
        };
        // The error reaches the page's WebViewClient the way a real load failure would.
        shadowOf(page).getWebViewClient().onReceivedError(page, image, notFound);
        assertFalse(texts(clause.getWindow().getDecorView()).contains(clause.getString(R.string.words_checknetwork)));
        register.findViewById(R.id.rl_city).performClick();
        Activity selectCity = open(register);
        // Picks the fourth row of the country list. The picker's result comes back to the register
        // screen as a new intent, and the chosen country and its code show in the city view.
        shadowOf((ListView) selectCity.findViewById(R.id.list_view)).performItemClick(3);
        controller.newIntent(shadowOf(selectCity).getNextStartedActivity());
        assertEquals("Japan +81", ((TextView) register.findViewById(R.id.city)).getText().toString());
        type(register, R.id.account, "9012345678");
        type(register, R.id.password, "secret12");
        type(register, R.id.confirm_password, "secret12");
        register.findViewById(R.id.get_code).performClick();
        // The code is sent asynchronously, so the test waits until the server records one for the
        // full number: the country code plus the account.
        await(() -> phone.server.sentCode("+819012345678") != null);
        String code = phone.server.sentCode("+819012345678");
        // A code one character short must keep the register button disabled; the full code is
        // typed next.
        type(register, R.id.code, code.substring(0, 5));
        assertFalse(register.findViewById(R.id.register).isEnabled());
        type(register, R.id.code, code);
        register.findViewById(R.id.register).performClick();
        Activity main = open(register);
        // A successful registration stores the MD5 of the password locally.
        assertEquals(DigitUtil.getMD5("secret12"), SPUtils.get(main, "md5Password", ""));
        String uid = MyApplication.appCache.getUserId();
        // Waits until the first sync with the server has a time before the demo user sends a key.
        await(() -> DBService.getInstance(main).getAsyncDataTime(uid) > 0);

        // an e-key from the demo user arrives with its push
        int keyId = phone.post("/key/send", demoToken, "lockId", String.valueOf(demoLockId), "receiverUsername", "+819012345678").getInt("keyId");
        // The server has the key before the push, so the app can fetch it when it is told.
        push(PushTypeV2.KEY_RECEIVED, "\"keyId\":" + keyId);
        await(() -> keyCount(main) == 1);

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.tv_personal_account).performClick();
        ActivityController<PersonalAccountActivity> profileScreen = controller(main);
        PersonalAccountActivity profile = profileScreen.get();
        profile.findViewById(R.id.ic_rename_edit).performClick();
        Activity nickname = open(profile);
        type(nickname, R.id.nickname, "Hana");
        nickname.findViewById(R.id.save).performClick();
        // The nickname screen finishes once the save is done; after that both the profile view and
        // the server hold the new name.
        await(nickname::isFinishing);
        assertEquals("Hana", ((TextView) profile.findViewById(R.id.nickname)).getText().toString());
        assertEquals("Hana", phone.post("/user/getUserInfo", token()).getString("nickname"));

        ImageView avatar = profile.findViewById(R.id.activity_myinfo_headimage);
        // Before a picture is picked, the avatar comes from a resource. A picked picture has no
        // resource id (-1), which is what the wait below watches for.
        assertEquals(R.mipmap.portrait, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        profile.findViewById(R.id.activity_myinfo_headimage).performClick();
        File picture = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the picker that the profile screen started with a successful result holding the
        // file's Uri.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        await(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() == -1);
        String headUrl = phone.post("/user/getUserInfo", token()).getString("headUrl");
        assertEquals(headUrl, SPUtils.get(profile, "headUrl", ""));
        // The head image URL saved on the server must be readable.
        try (InputStream in = new URL(headUrl).openStream()) {
            assertTrue(in.read() >= 0);
        }
        // Destroying the profile screen must unregister it from the event bus.
        profileScreen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(profile));

        main.findViewById(R.id.tv_setting).performClick();
        Activity settings = open(main);
        settings.findViewById(R.id.cb_sound).performClick();
        // Turning sound off is saved as value 2 in the app cache; the test waits for it.
        await(() -> MyApplication.appCache.getOpenDoorVoice() == 2);
        settings.findViewById(R.id.loginout_rv).performClick();
        // Confirms logout by the dialog button's text. Logout must open the login screen and clear
        // the local keys and the login flag.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.words_exit_login));
        assertEquals(LoginActivity.class, open(settings).getClass());
        assertTrue(DBService.getInstance(settings).getAllKeyListByUid(uid).isEmpty());
        assertFalse((Boolean) SPUtils.get(settings, "isLogin", true));
    }

    /**
     * A switch must return to its earlier state in three failure cases: no network, a refused
     * token, and a stopped server.
     */
    @Test
    public void aSettingThatTheServerDidNotTakeIsShownAsBefore() throws Exception {
        Activity main = logIn("demo@example.com", "demo1234");
        main.findViewById(R.id.tv_setting).performClick();
        Activity settings = open(main);
        CheckBox touchUnlock = settings.findViewById(R.id.touch_unlock_checkbox);
        CheckBox sound = settings.findViewById(R.id.cb_sound);
        boolean touchUnlockOn = touchUnlock.isChecked();
        boolean soundOn = sound.isChecked();
        int touchUnlockFlag = MyApplication.appCache.getTouchUnlock();

        online(false);
        touchUnlock.performClick();
        // Offline, the click is undone at once, with no wait.
        assertEquals(touchUnlockOn, touchUnlock.isChecked());
        online(true);
        // Runs the main-thread work that was pending while offline.
        ShadowLooper.idleMainLooper();

        // logged in on another phone: this phone's token is refused
        phone.post("/user/login", null, "username", "demo@example.com", "password", DigitUtil.getMD5("demo1234"));
        touchUnlock.performClick();
        // The switch and the cached flag both end as they were, and the progress indicator is
        // gone.
        await(() -> touchUnlock.isChecked() == touchUnlockOn && !progressShows());
        assertEquals(touchUnlockFlag, MyApplication.appCache.getTouchUnlock());

        // With the server down, both switches go back and no progress indicator is left showing.
        phone.server.stop();
        sound.performClick();
        await(() -> sound.isChecked() == soundOn);
        assertFalse(progressShows());
        touchUnlock.performClick();
        await(() -> touchUnlock.isChecked() == touchUnlockOn);
        assertFalse(progressShows());
    }

    @Test
    public void pushesOfADeletedKeyAndOfALoginElsewhere() throws Exception {
        registerKim();
        // The key is sent before the second user logs in on the app, so it arrives through the
        // login sync.
        int keyId = phone.post("/key/send", demoToken, "lockId", String.valueOf(demoLockId), "receiverUsername", "kim@example.com").getInt("keyId");
        Activity main = logIn("kim@example.com", "kimkim12");
        await(() -> keyCount(main) == 1);

        phone.post("/key/delete", demoToken, "keyId", String.valueOf(keyId));
        // The server deletes the key before the push arrives. The key then leaves the list, and
        // the first stored message has the deletion type.
        push(PushTypeV2.KEY_DELETED, "\"keyId\":" + keyId);
        await(() -> keyCount(main) == 0);
        String uid = MyApplication.appCache.getUserId();
        assertEquals(PushTypeV2.KEY_DELETED.getType(), DBService.getInstance(main).getMessageListFromUid(uid).get(0).getType());

        // A login on another phone must start the login screen, finish the main screen and clear
        // the login flag.
        push(PushTypeV2.ACCOUNT_LOGINED_ON_OTHER_PHONE, "\"uniqueid\":\"another-phone\"");
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse((Boolean) SPUtils.get(main, "isLogin", true));
    }

    @Test
    public void transferTheLocksThenDeleteTheAccount() throws Exception {
        registerKim();
        Activity main = logIn("demo@example.com", "demo1234");
        main.findViewById(R.id.tv_setting).performClick();
        Activity settings = open(main);

        settings.findViewById(R.id.nav_transfer).performClick();
        Activity transfer = open(settings);
        RecyclerView locks = transfer.findViewById(R.id.recycler_view);
        // Waits for the transfer list to load the demo user's two locks.
        await(() -> locks.getAdapter() != null && locks.getAdapter().getItemCount() == 2);
        transfer.findViewById(R.id.all_check).performClick();
        assertTrue(transfer.findViewById(R.id.transfer).isEnabled());
        // The shared helper completes the transfer to the second user; that user's sync then lists
        // both keys.
        GroupsGatewaysAndPointsTest.transferToKim(transfer, phone);
        String kimToken = phone.post("/user/login", null, "username", "kim@example.com", "password", DigitUtil.getMD5("kimkim12")).getString("accessToken");
        assertEquals(2, phone.post("/check/syncData", kimToken).getJSONArray("keyList").length());

        settings.findViewById(R.id.tv_del_account).performClick();
        // Account deletion needs the dialog's confirmation and then a code sent to the account.
        // After that, the login screen opens and the old account can no longer log in.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.words_delete));
        Activity terify = open(settings);
        terify.findViewById(R.id.get_code).performClick();
        await(() -> phone.server.sentCode("demo@example.com") != null);
        type(terify, R.id.code, phone.server.sentCode("demo@example.com"));
        terify.findViewById(R.id.submit).performClick();
        LoginActivity login = open(terify);
        type(login, R.id.account, "demo@example.com");
        type(login, R.id.password, "demo1234");
        login.findViewById(R.id.login).performClick();
        await(() -> "The account does not exist".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Uploads five bytes through the upload manager with the demo token, then reads the same bytes
     * back from the returned URL.
     */
    @Test
    public void qiniuUploadsAnImageAndGivesItsUrl() throws Exception {
        // Stores the demo token as the app's access token in place of an in-app login.
        SPUtils.put(MyApplication.getContext(), "access_token", demoToken);
        File image = File.createTempFile("repair", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4, 5});
        // Both callbacks set one string, either the link or text starting with "failed: ". The
        // wait ends in either case, and the assertion shows the failure text.
        AtomicReference<String> url = new AtomicReference<>();
        QiniuUploadManager.getInstance().callApiGetUploadToken(QiniuUploadManager.IMG_TYPE_REPAIR, new QiniuUploadManager.GetTokenListener() {
            @Override
            public void onGetToken(UploadObj uploadObj) {
                QiniuUploadManager.getInstance().upload(uploadObj, image.getPath(), new QiniuUploadManager.FileUploadListener() {
                    @Override
                    public void uploadSuccess(String link, int w, int h) {
                        url.set(link);
                    }

                    @Override
                    public void uploadFail(String errorInfo) {
                        url.set("failed: " + errorInfo);
                    }
                }, null);
            }

            @Override
            public void onGetTokenNetworkFail(Exception e) {
                url.set("failed: " + e);
            }
        });
        await(() -> url.get() != null);
        assertTrue(url.get(), url.get().startsWith("http://uploads.example/"));
        // LockCloudHosts maps the link's host to the test server before it is read.
        try (InputStream in = new URL(LockCloudHosts.resolve(url.get())).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, in.readAllBytes());
        }
    }

    /** A notification from the push service, as its broadcast reaches the app. */
    private static void push(PushTypeV2 type, String fields) {
        // setPackage limits the broadcast to the app's own receivers.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(MyApplication.getContext().getPackageName());
        // The extra is a JSON object with the push type, the current time, a push id of 100 plus
        // the type, and the caller's fields. fields must be one or more name:value pairs without
        // braces.
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"pushType\":" + type.getType() + ",\"dateTime\":" + System.currentTimeMillis()
                + ",\"pushid\":" + (100 + type.getType()) + "," + fields + "}");
        intent.putExtra(JPushInterface.EXTRA_ALERT, type.name());
        MyApplication.getContext().sendBroadcast(intent);
        // Runs the receiver's main-thread work before returning, so callers can check its effects
        // at once.
        ShadowLooper.idleMainLooper();
    }

    private static int keyCount(Activity main) {
        // The adapter is null until the list is set up, and the count is then 0.
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.key_list)).getExpandableListAdapter();
        int count = 0;
        // Sums the children of every group, so keys in any group are counted.
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) count += adapter.getChildrenCount(i);
        return count;
    }

    /** Registers kim@example.com by email, as another phone does. */
    private void registerKim() {
        // Requests a code and then registers with it and the MD5 password directly on the server,
        // without any app screen.
        phone.post("/user/sendValidationCode", null, "account", "kim@example.com");
        phone.post("/user/register", null, "email", "kim@example.com", "password", DigitUtil.getMD5("kimkim12"),
                "verificationCode", phone.server.sentCode("kim@example.com"));
    }
}
