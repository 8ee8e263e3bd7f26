/*
 * Shows and edits the signed-in user's account screen: nickname, account, the bound mobile or
 * email, password, avatar and, for the zhCN locale only, a points count. onCreate and onNewIntent
 * run init, which fills views from SPUtils preferences and the local DBService user record.
 * onResume then refreshes points and user info from the server and reloads the avatar with Glide.
 * An avatar change runs from the gallery pick through onActivityResult and upLoadImage's
 * background thread to mHandler on the main thread. Nickname changes arrive as EventBus MyEvent
 * objects, so the register call in onCreate and the unregister call in onDestroy must stay paired.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.signature.StringSignature;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityMyinfoBinding;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.Point;
import com.quavatec.android.client.model.RequestInfo;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.network.ResponseService;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.BitmapUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.CreateBmpFactory;
import com.quavatec.android.client.utils.FileUtils;
import com.quavatec.android.client.utils.ImageDownLoader;
import com.quavatec.android.client.utils.Mylog;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalAccountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Preference key for the last points count fetched; init reads it and getPoint writes it.
     */
    private static final String POINT = "point";
    private TextView nickNametext;
    private TextView emailtext;
    private TextView email_tv;
    private TextView passwordText;
    private ImageView avatarImageView;
    private String nickname;
    private String userName;
    private CreateBmpFactory createBmpFactory;
    /**
     * Message codes the upload thread sends to mHandler to report the result on the main thread.
     */
    private static final int HANDLER_UPLOAD_FAILED = 2;
    private static final int HANDLER_UPLOAD_SUCCESS = 1;
    private String mobile;
    private String email;
    /**
     * Passed to Glide as a StringSignature so that a new upload with a different file name gets a
     * new cache key. It is read from preferences in onCreate and replaced by upLoadImage.
     */
    private String imageSignature;
    private ImageDownLoader mImageDownLoader;
    private String msg;
    private ActivityMyinfoBinding binding;
    /**
     * Raw screen Y of the previous touch event in the drag handler; each move is measured from it.
     */
    private int lastY;
    private int bottom;
    /**
     * Original bounds of moveLl, captured 300 ms after moveUI runs; the drag clamps to priBottom
     * and the release animation returns to priTop.
     */
    private int priTop;
    private int priBottom;
    /**
     * Points count shown on screen; passed on to PointDetailActivity when the points label is
     * tapped.
     */
    private int point;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myinfo);
        // Translucent status bar is only requested on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            setTranslucentStatus(true);
        init(getIntent());

        // Read after init and before onResume, so displayUserIcon uses the stored signature on the
        // first load.
        imageSignature = (String) SPUtils.get(mContext, "image_signature", "");
        // Lets onEventMainThread receive nickname updates for as long as the activity lives.
        EventBus.getDefault().register(this);
        // Asks for storage permission up front; the result is ignored here and checked again
        // before an upload.
        checkWriteExternal();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch of this running instance re-binds the views, re-reads preferences and resets
        // the listeners.
        init(intent);
    }

    private void init(Intent intent) {
        initActionBar("", getResources().getColor(R.color.white));
        mImageDownLoader = ImageDownLoader.getInstance();
        avatarImageView = (ImageView) getView(R.id.activity_myinfo_headimage);
        email_tv = (TextView) getView(R.id.myinfo_email_tv);
        nickNametext = (TextView) getView(R.id.ic_rename_edit);
        emailtext = (TextView) getView(R.id.myinfo_email_edit);

        passwordText = (TextView) getView(R.id.myinfo_password_edit);
        initData();

        // Looks up the user under the cached id; when none is found, the header keeps its layout
        // text.
        User user = DBService.getInstance(mContext).getUserByUid(MyApplication.appCache.getUserId());
        if (user != null) {
            binding.nickname.setText(user.getNickname());
            binding.account.setText(getString(R.string.left_menu_words_account) + user.getAccount());
        }

        nickNametext.setOnClickListener(this);
        emailtext.setOnClickListener(this);
        passwordText.setOnClickListener(this);
        avatarImageView.setOnClickListener(this);
        //中文才显示
        if (!AppUtil.getLocaleLanguage(mContext).equals("zhCN")) {
            binding.pointAndMall.setVisibility(View.GONE);
        } else {
            // Shows the cached count at once, default 0; onResume fetches a fresh value. The
            // English locale keeps the digits ASCII.
            point = (int) SPUtils.get(mContext, POINT, 0);
            binding.point.setText(String.format(Locale.ENGLISH, getString(R.string.words_jifen_no), point));
        }
    }

    /**
     * Makes moveLl draggable vertically. The original bounds are read after a delay because the
     * layout may not be measured when this runs.
     */
    private void moveUI() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                priBottom = binding.moveLl.getBottom();
                priTop = binding.moveLl.getTop();
            }
        }, 300);

        binding.moveLl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = (int) event.getRawY();

                        LogUtil.d("lastY:" + lastY, DBG);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Uses raw screen coordinates, so moving the view itself does not change
                        // the measured delta.
                        int dy = (int) (event.getRawY() - lastY);

                        LogUtil.d("dy:" + dy, DBG);

                        int top = v.getTop() + dy;
                        bottom = v.getBottom() + dy;

                        // Clamps the drag so the view never goes below its original bottom.
                        // Example: priBottom 800, bottom 790 and dy +30 give bottom 820, so top is
                        // pulled back by 20 and bottom set to 800, a net move of 10. Upward drags
                        // are not limited.
                        if (bottom >= priBottom) {
                            top = top - (bottom - priBottom);
                            bottom = priBottom;
                        }

                        v.layout(0, top, v.getRight(), bottom);
                        // Moving the reference point makes each MOVE apply only the new step, not
                        // the whole drag again.
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        animation();
                        break;
                    default:
                        break;
                }

                // Consuming every event keeps the MOVE and UP events of the gesture coming to this
                // listener.
                return true;
            }
        });
    }

    private void animation() {

        // If the view is already at its recorded top, it skips the animation.
        if (binding.moveLl.getTop() == priTop)
            return;

        LogUtil.d("binding.moveLl.getTop():" + binding.moveLl.getTop(), DBG);
        LogUtil.d("priTop:" + priTop, DBG);

        TranslateAnimation ta = new TranslateAnimation(0, 0, binding.moveLl.getTop(), priTop);
        ta.setDuration(2000);//持续时间2000ms
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation only changes drawing, so the end callback lays the view out at
                // the recorded bounds to make the final position real.
                binding.moveLl.layout(0, priTop, binding.moveLl.getRight(), priBottom);
            }
        });
        binding.moveLl.startAnimation(ta);

    }

    private void getPoint() {
        // Offline, nothing happens and the cached count stays on screen.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            return;
        }
        ScienerApi.getPoint().execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                Point point = GsonUtil.toObject(response.body().string(), Point.class);
                // The field, the cache and the label change only on errorCode 0; any other code
                // leaves the previous value showing.
                if (point.errorCode == 0) {
                    PersonalAccountActivity.this.point = point.pointNumber;
                    SPUtils.put(mContext, POINT, point.pointNumber);
                    binding.point.setText(String.format(Locale.ENGLISH, getString(R.string.words_jifen_no), point.pointNumber));
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
            }
        });
    }

    private void initData() {
        // Fills the fields from preferences. A missing key gives null, which leaves the view
        // empty.
        nickname = (String) SPUtils.getAll(mContext).get("nickname");
        nickNametext.setText(nickname);

        userName = (String) SPUtils.getAll(mContext).get("userName");
        LogUtil.d("userName:" + userName, DBG);

        // Without a stored userName, the contact label and value stay as the layout has them.
        if (userName == null)
            return;

        // A userName containing "@" is an email login, so the second contact offered is the mobile
        // phone; otherwise it is the email. The value is filled in only when its preference key
        // exists.
        if (userName.contains("@")) {
            email_tv.setText(getResources().getString(R.string.mobilephone));
            if (SPUtils.contains(mContext, "mobile")) {
                mobile = (String) SPUtils.getAll(mContext).get("mobile");
                emailtext.setText(mobile);
            }
        } else {
            email_tv.setText(getResources().getString(R.string.email));
            if (SPUtils.contains(mContext, "email")) {
                email = (String) SPUtils.getAll(mContext).get("email");
                emailtext.setText(email);
            }
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads fresh values because a bind screen may have changed them while this activity was
        // stopped.
        String mobile = (String) SPUtils.getAll(mContext).get("mobile");
        String email = (String) SPUtils.getAll(mContext).get("email");
        // The field shows the mobile for a userName with "@", else the email, as in initData.
        boolean showsMobile = userName != null && userName.contains("@");
        // Clearing is needed because the onResume response only sets the text when the value is
        // non-empty, which would otherwise leave a stale number or address showing.
        if (showsMobile && TextUtils.isEmpty(mobile)) {
            emailtext.setText("");
        }

        if (!showsMobile && TextUtils.isEmpty(email)) {
            emailtext.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_myinfo_headimage:
                // The factory is kept in a field because upLoadImage needs the same instance to
                // turn the result into a file path. If the field is null there, the upload is
                // skipped.
                createBmpFactory = new CreateBmpFactory(this);
                createBmpFactory.OpenGallery();
                break;
            case R.id.ic_rename_edit:
                Intent intentNickName = new Intent(mContext, ModifyNickNameActivity.class);
                intentNickName.putExtra("nickname", nickname);
                start_activity(intentNickName);
                break;
            // Uses the same "@" rule as initData to choose which bind screen opens.
            case R.id.myinfo_email_edit:
                if (userName == null)
                    return;

                if (userName.contains("@")) {
                    Intent intentMobile = new Intent(mContext, BindMoblileActivity.class);
                    intentMobile.putExtra("mobile", mobile);
                    start_activity(intentMobile);
                } else {
                    Intent intentEmail = new Intent(mContext, BindEmailActivity.class);
                    // The email is re-read from preferences before it is passed on; the mobile
                    // path uses the field as it stands.
                    email = (String) SPUtils.getAll(mContext).get("email");
                    intentEmail.putExtra("email", email);
                    start_activity(intentEmail);
                }
                break;
            case R.id.myinfo_password_edit:
                Intent intentPassword = new Intent(mContext, ModifyPasswordActivity.class);
                start_activity(intentPassword);
                break;
            case R.id.point_mall:
                start_activity(PointMallActivity.class);
                break;
            case R.id.point:
                // Passes the points count currently held in the field.
                PointDetailActivity.launch(this, point);
                break;
            case R.id.safe_question:
                // When a safety answer is saved, the password must be checked before the question
                // is shown; otherwise RegisterSuccessActivity opens with false.
                if ((boolean) SPUtils.get(mContext, "has_safe_answer", false)) {
                    showCheckDialog();
                } else {
                    RegisterSuccessActivity.launch(this, false);
                }

                break;
        }
    }

    /**
     * Builds a password-input dialog. On confirm, it checks the network, shows progress and calls
     * checkPassword. On errorCode 0 it closes the dialog and opens the safety-question screen;
     * otherwise it shows the server's alert and leaves the dialog open for another try.
     */
    private void showCheckDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(this, true);
        dialog.show();
        dialog.setDialogTitle(R.string.words_check_login);
        dialog.setEditInputHint(R.string.words_input_checkpassword);
        // The user id is captured once, when the dialog is built, and used for every confirm
        // press.
        final String operatorUid = MyApplication.appCache.getUserId();
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String password) {

                if (!CommonUtils.isNetworkAvailable(mContext)) {
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                    return;
                }
                pd.show();
                ScienerApi.checkPassword(operatorUid, password).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                        if (pd != null)
                            pd.dismiss();
                        com.quavatec.android.client.model.Error error = GsonUtil.toObject(response.body().string(), com.quavatec.android.client.model.Error.class);
                        if (error.errorCode != 0) {
                            CommonUtils.showLongMessage(error.alert);
                        } else {
                            dialog.cancel();
                            //查看安全问题
                            start_activity(ShowSafeQuestionActivity.class);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        if (pd != null)
                            pd.cancel();
                        // A failed request closes the progress view and shows the network hint;
                        // the dialog stays open.
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                    }
                });


            }
        });
    }

    /**
     * Runs on the main thread, so the views can be updated directly. msg is stored for every
     * event, but only flag 2 is handled: it updates both nickname views and the preference, so a
     * later initData reads the new name.
     */
    public void onEventMainThread(MyEvent event) {
        msg = event.getMsg();
        if (event.getFlag() == 2) {
            nickname = msg;
            nickNametext.setText(nickname);
            binding.nickname.setText(nickname);
            SPUtils.put(mContext, "nickname", nickname);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled. If the permission is not yet granted, the request is
        // made and this pick is dropped, so the user must choose the image again.
        if (resultCode == RESULT_OK) {
            if (checkWriteExternal()) {
                upLoadImage(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Created as a field initializer on the main thread, so handleMessage runs there and can touch
     * views for the upload thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_UPLOAD_SUCCESS:
                    // Avoids starting a Glide load for an activity that is going away; this return
                    // also skips dismissing the progress view.
                    if (isFinishing() || isDestroyed())
                        return false;
                    String path = (String) SPUtils.get(getApplicationContext(), "headUrl", "");

                    // The new signature gives a different cache key, so the old cached bitmap for
                    // the same headUrl is not shown.
                    Glide.with(mContext).load(path).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().error(R.mipmap.portrait)
                            .signature(new StringSignature(imageSignature)).into(avatarImageView);

                    CommonUtils.showShortMessage(mContext, getResources().getString(R.string.Upload_avatar_suc));
                    pd.cancel();
                    break;
                case HANDLER_UPLOAD_FAILED:
                    CommonUtils.showShortMessage(mContext, getResources().getString(R.string.Upload_avatar_fail));
                    pd.cancel();
                    break;
            }
            // Returning false in every case means the message is not marked as handled by this
            // callback.
            return false;
        }
    });

    private void upLoadImage(int requestCode, int resultCode, Intent data) {
        if (createBmpFactory == null) {
            return;
        }
        final String originalPath = createBmpFactory.getBitmapFilePath(requestCode, resultCode, data);
        // An empty or null path is reported with the permission-denied message and no upload
        // starts.
        if (originalPath == null || originalPath.length() == 0) {
            CommonUtils.showLongMessage(R.string.permission_denied);
            return;
        }
        Mylog.i(TAG, "originalPath：" + originalPath, true);
        // Shown before the thread starts and dismissed by mHandler once the upload finishes.
        pd.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseService service = new ResponseService();
                Bitmap orgBitmap = BitmapFactory.decodeFile(originalPath);
                if (orgBitmap == null) {
                    pd.cancel();
                } else {
                    // Scales the picked image to 220 by 220 before converting it to bytes, so the
                    // uploaded size does not depend on the original.
                    Bitmap newBitmap = BitmapUtil.zoomBitmap(orgBitmap, 220, 220);
                    byte[] data = BitmapUtil.Bitmap2Bytes(newBitmap);
                    int imagesize = service.uploadFile(data, originalPath, mContext);
                    // uploadFile returns a size; any value above 0 counts as success, and 0 or
                    // less counts as failure.
                    if (imagesize > 0) {
                        String path = (String) SPUtils.get(getApplicationContext(), "headUrl", "");
                        path = path.replaceAll("[^\\w]", "");
                        FileUtils f = new FileUtils(PersonalAccountActivity.this);
                        // The signature is the picked file's name after the last '/', for example
                        // "/sdcard/DCIM/x.jpg" gives "x.jpg". Re-uploading a file with the same
                        // name keeps the same cache key.
                        imageSignature = originalPath.substring(originalPath.lastIndexOf('/') + 1);
                        SPUtils.put(mContext, "image_signature", imageSignature);
                        LogUtil.e(imageSignature, DBG);
                        try {
                            // A save failure is only logged; the upload is still reported as
                            // successful.
                            f.saveBitmap(path, newBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        mHandler.sendEmptyMessage(HANDLER_UPLOAD_SUCCESS);
                        Mylog.i(TAG, "上传头像成功", true);
                    } else {
                        mHandler.sendEmptyMessage(HANDLER_UPLOAD_FAILED);
                        Mylog.i(TAG, "上传头像失败", true);
                    }
                }
            }
        }).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points are fetched only for the zhCN locale, the same one for which init shows them.
        if (AppUtil.getLocaleLanguage(mContext).equals("zhCN")) {
            getPoint();
        }
        //获取用户信息
        ScienerApi sciener = new ScienerApi(mContext, OkHttpUtils.getInstance());
        // Stores email and mobile in preferences even when they are empty, so onRestart can clear
        // the field. It shows only the relevant value, and only when it is non-empty.
        sciener.getUserInfo(MyApplication.appCache.getUserId()).execute(new JsonCallback(RequestInfo.class) {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
                String result = response.body().string();
                JSONObject jsonObject = new JSONObject(result);
                email = jsonObject.optString("email", "");
                mobile = jsonObject.optString("mobile", "");
                jsonObject.optString("headUrl", "");
                SPUtils.put(mContext, "email", email);
                SPUtils.put(mContext, "mobile", mobile);
                // With no userName, the values are already stored and only the screen update is
                // skipped.
                if (userName == null) {
                    return;
                }
                if (userName.contains("@")) {
                    if (!TextUtils.isEmpty(mobile)) {
                        emailtext.setText(mobile);
                    }

                } else {
                    if (!TextUtils.isEmpty(email)) {
                        emailtext.setText(email);
                    }
                }
            }
        });

        // Runs at once with the cached headUrl and does not wait for the user-info response.
        displayUserIcon();
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("", DBG);
        // Drops pending upload messages so handleMessage never runs after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkWriteExternal() {
        boolean permission = false;
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            permission = true;
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                permission = true;
            }
        }
        return permission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, for example from a cancelled request, is ignored.
        if (permissions == null || grantResults == null || permissions.length == 0 || grantResults.length == 0)
            return;
        switch (requestCode) {
            case 1:
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户同意使用write

                } else {
                    //用户不同意，自行处理即可

                    boolean writeDenied = permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The storage hint appears only when the denied permission in the first slot
                    // is write storage.
                    if (writeDenied) {
                        CommonUtils.showLongMessage(R.string.access_device_storage_note);
                    }
                }
                break;
            default:
                // Any other request code is passed to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Loads the stored headUrl into the avatar with center-crop and the default portrait as
     * placeholder and on error. With no stored signature, an empty signature keys the cache by URL
     * alone. With no headUrl, the default portrait is set directly.
     */
    private void displayUserIcon() {
        LogUtil.d("", DBG);

        String existingIconPath = (String) SPUtils.get(getApplicationContext(), "headUrl", "");

        if (existingIconPath != null && !existingIconPath.equals("")) {
            Key signature = EmptySignature.obtain();
            if (!TextUtils.isEmpty(imageSignature))
                signature = new StringSignature(imageSignature);

            Glide.with(mContext).load(existingIconPath).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                    .placeholder(R.mipmap.portrait).error(R.mipmap.portrait)
                    .signature(signature)
                    .into(avatarImageView);
        } else {
            avatarImageView.setImageDrawable(getResources().getDrawable(R.mipmap.portrait));
        }
    }
}
