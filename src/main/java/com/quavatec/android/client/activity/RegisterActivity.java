/*
 * Drives account sign-up: the user picks phone or email mode, enters an account and a password
 * twice, requests a verification code, then submits. This activity is itself the TextWatcher for
 * four fields and the radio-group listener, so every edit or mode switch re-evaluates which
 * buttons are enabled. A TimeCount countdown keeps the get-code button locked for about two
 * minutes after the server accepts a code request. A successful sign-up is written to
 * MyApplication.appCache, SPUtils preferences and DBService before MainActivity opens. The area
 * code and city start from saved preferences and can be replaced by a CityAreaCode delivered
 * through onNewIntent.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RadioGroup;

import com.bugtags.library.Bugtags;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityRegisterBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CityAreaCode;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.JPushUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.vm.NBDataViewModel;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements TextWatcher, RadioGroup.OnCheckedChangeListener {
    /**
     * Request code passed to requestPermissions in checkReadPhoneState and matched in
     * onRequestPermissionsResult; any other code is ignored there.
     */
    private static final int REQUEST_PERMISSION_REQ_CODE = 1;
    private ActivityRegisterBinding binding;
    /**
     * Created once in init, started only after the server accepts a code request, and cancelled in
     * onDestroy.
     */
    private TimeCount time;
    /**
     * Prefix added to phone accounts in getCode and sent with every register call; it is saved
     * back to preferences after a successful sign-up.
     */
    private String areaCode;
    private String city;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // Falls back to resource defaults when nothing is saved under area_code or city, so both
        // fields are set before init reads them.
        areaCode = (String) SPUtils.get(this, "area_code", getString(R.string.default_area_code));
        city = (String) SPUtils.get(this, "city", getString(R.string.default_country));
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The rl_city click passes this class to SelectCity.launch; a re-delivered intent carrying
        // a CityAreaCode replaces the prefix and city, while an intent without one leaves them as
        // they were.
        CityAreaCode cityAreaCode = intent.getParcelableExtra(CityAreaCode.class.getName());
        if (cityAreaCode != null) {
            areaCode = cityAreaCode.getCode();
            city = cityAreaCode.getName();
            binding.selCity.city.setText(city + " " + areaCode);
        }
    }

    private void init() {
        int color = getResources().getColor(R.color.white);
        initActionBar(getString(R.string.words_register), color);
        // 120000 ms total with 1000 ms ticks gives roughly a two-minute wait before another code
        // can be requested.
        time = new TimeCount(120000, 1000);
        binding.selCity.city.setText(city + " " + areaCode);
        binding.accountPassword.rlConfirmPassword.setVisibility(View.VISIBLE);
        binding.accountPassword.confirmPasswordLine.setVisibility(View.VISIBLE);
        // All four fields share this watcher, so afterTextChanged recomputes both button states
        // after an edit in any of them.
        binding.accountPassword.account.addTextChangedListener(this);
        binding.accountPassword.password.addTextChangedListener(this);
        binding.accountPassword.confirmPassword.addTextChangedListener(this);
        binding.layoutCode.code.addTextChangedListener(this);
        binding.radioGroup.setOnCheckedChangeListener(this);
        // The account field starts with the same phone settings that the phone branch of
        // onCheckedChanged applies.
        binding.accountPassword.account.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.accountPassword.account.setHint(R.string.input_tel);
        binding.accountPassword.password.setHint(R.string.words_register_info);
        // Installs a DigitsKeyListener built from the characters in R.string.dist, then sets the
        // field's input type to hidden password text; the confirm field below gets the same setup.
        binding.accountPassword.password.setKeyListener(DigitsKeyListener.getInstance(getResources()
                .getString(R.string.dist)));
        binding.accountPassword.password.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.accountPassword.confirmPassword.setKeyListener(DigitsKeyListener.getInstance(getResources()
                .getString(R.string.dist)));
        binding.accountPassword.confirmPassword.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // setFlags replaces every paint flag with the underline alone, so anti-aliasing has to be
        // switched back on afterwards.
        binding.xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.xieyi.getPaint().setAntiAlias(true);
    }

    /**
     * Switching mode empties the account and password fields while the confirm field keeps its
     * text. Clearing them triggers afterTextChanged, which disables get-code and register until
     * the fields are refilled. The email branch hides the city row; the phone branch shows it
     * again.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        binding.accountPassword.account.setText("");
        binding.accountPassword.password.setText("");
        switch (checkedId) {
            case R.id.email:
                binding.accountPassword.ivAccount.setImageResource(R.mipmap.ic_account);
                binding.selCity.rlCity.setVisibility(View.GONE);
                binding.accountPassword.account.setHint(R.string.register_email_info);
                binding.accountPassword.account.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case R.id.phone:
                binding.accountPassword.ivAccount.setImageResource(R.mipmap.ic_account);
                binding.accountPassword.account.setHint(R.string.input_tel);
                binding.accountPassword.account.setInputType(InputType.TYPE_CLASS_PHONE);
                binding.selCity.rlCity.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Dispatches clicks by view id; ids not listed here are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                binding.accountPassword.account.setText("");
                break;
            case R.id.xieyi:
                start_activity(UserXiyiActivity.class);
                break;
            case R.id.iv_show_password:
                // An identity check against the shared singleton tells whether the text is
                // currently shown. The field starts with a password input type, so the first tap
                // takes the else branch and reveals the text.
                if (binding.accountPassword.password.getTransformationMethod() == HideReturnsTransformationMethod
                        .getInstance()) {
                    binding.accountPassword.password.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    binding.accountPassword.ivShowPassword.setImageResource(R.drawable.eye_gone);
                } else {
                    binding.accountPassword.password.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    binding.accountPassword.ivShowPassword.setImageResource(R.drawable.icon_invisible);
                }
                break;
            case R.id.iv_confirm_show_password:
                // Same toggle as above, applied to the confirm field and its own icon.
                if (binding.accountPassword.confirmPassword.getTransformationMethod() == HideReturnsTransformationMethod
                        .getInstance()) {
                    binding.accountPassword.confirmPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    binding.accountPassword.ivConfirmShowPassword.setImageResource(R.drawable.eye_gone);
                } else {
                    binding.accountPassword.confirmPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    binding.accountPassword.ivConfirmShowPassword.setImageResource(R.drawable.icon_invisible);
                }
                break;
            case R.id.get_code:
                // Because of short-circuit evaluation, the permission check and any request it
                // makes run only on non-tablet devices below API 29. When it returns false, the
                // code is requested later from onRequestPermissionsResult.
                if (CommonUtils.isPad(mContext) || Build.VERSION.SDK_INT >= 29 || checkReadPhoneState()) {
                    getCode(binding.accountPassword.account.getText().toString().trim());
                }
                break;
            case R.id.register:
                register();
                break;
            case R.id.rl_city:
                SelectCity.launch(this, RegisterActivity.class);
                break;
        }
    }

    /**
     * The get-code button stays unclickable while the request runs. It becomes clickable again
     * after a server error or a transport error. After a success it stays locked until
     * TimeCount.onFinish.
     */
    private void getCode(String account) {
        boolean availableNetWork = CommonUtils.isNetworkAvailable(mContext);
        if (availableNetWork) {
            pd.show();
            binding.layoutCode.getCode.setClickable(false);
            // Accounts without '@' are treated as phone numbers and get the area code in front, so
            // prefix 44 and 7700900123 become 447700900123; email accounts are sent unchanged.
            if (!account.contains("@")) {
                account = areaCode + account;
            }
            ScienerApi.getVerifyCode(account, 1).execute(new JsonCallback() {
                /**
                 * 获取验证码解析
                 */
                @Override
                public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response)
                        throws IOException, JSONException {
                    if (pd != null) {
                        pd.cancel();
                    }
                    String json = response.body().string();
                    JSONObject jo = new JSONObject(json);
                    // A missing errorCode defaults to 0 and is treated as success.
                    int errcode = jo.optInt("errorCode", 0);
                    if (errcode != 0) {
                        binding.layoutCode.getCode.setClickable(true);
                        ErrorUtil.showErrorMsg(jo);
                    } else {
                        time.start();// 开始计时
                        CommonUtils.showShortMessage(mContext, getString(R.string.checkcode_hassend));
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable
                        Exception e) {
                    super.onError(isFromCache, call, response, e);
                    if (pd != null) {
                        pd.cancel();
                    }
                    binding.layoutCode.getCode.setClickable(true);
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                }
            });
        } else {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
        }
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * TimeCount is an inner class so it can reach binding; when the countdown ends it restores
         * the button label and makes the button clickable again.
         */
        @Override
        public void onFinish() {
            binding.layoutCode.getCode.setText(getString(R.string.get_checkcode));
            binding.layoutCode.getCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 119500 ms left the label shows 119 followed by
            // the second_resend text.
            binding.layoutCode.getCode.setText((millisUntilFinished / 1000) + getString(R.string.second_resend));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the views after the activity is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Checks that the two password fields match, then sends the area code, phone or email,
     * password and code to ScienerApi.register. A success response with a uid records the session
     * in appCache, preferences and DBService. It also sets push tags, fetches the cid and opens
     * MainActivity.
     */
    private void register() {
        String password = binding.accountPassword.confirmPassword.getText().toString().trim();
        String pwd2 = binding.accountPassword.password.getText().toString().trim();
        // Compares the trimmed texts, so surrounding spaces are ignored; a mismatch stops before
        // any network check or call.
        if (!password.equals(pwd2)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_input_not_same));
            return;
        }

        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(this, getString(R.string.words_checknetwork));
        } else {
            String phone = "";
            String email = "";
            // Only the checked mode's field is filled and the other stays an empty string; the
            // area code is sent in both modes.
            if (binding.phone.isChecked()) {
                phone = binding.accountPassword.account.getText().toString().trim();
            } else if (binding.email.isChecked()) {
                email = binding.accountPassword.account.getText().toString().trim();
            }
            pd.show();
            ScienerApi.register(areaCode, phone, binding.accountPassword.password.getText().toString().trim(), email, binding.layoutCode.code.getText().toString().trim()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response)
                        throws IOException, JSONException {
                    if (pd != null) {
                        pd.cancel();
                    }
                    String json = response.body().string();
                    JSONObject jo = new JSONObject(json);
                    // As in getCode, a missing errorCode counts as success.
                    int errcode = jo.optInt("errorCode", 0);
                    if (errcode != 0) {
                        ErrorUtil.showErrorMsg(jo);
                    } else {
                        // getString throws JSONException when uid is absent, which leaves
                        // onResponse before any state is saved. An empty uid skips the whole
                        // success path without a message.
                        String uid = jo.getString("uid");
                        if (CommonUtils.isNotEmpty(uid)) {
                            MyApplication.appCache.setUserId(uid);
                            MyApplication.appCache.setLogin(true);
                            JPushUtil.setJpushTag(mContext);
                            // The stored and displayed account is the server's userid value, not
                            // the text the user typed.
                            String account = jo.getString("userid");
                            String accessToken = jo.getString("accessToken");
                            SPUtils.put(mContext, "access_token", accessToken);
                            SPUtils.put(mContext, "userName", account);
                            MyApplication.appCache.setUserAccount(account);
                            CommonUtils.showShortMessage(mContext, getString(R.string.words_register_success));
                            // The MD5 of the typed password is stored under two keys, md5Password
                            // and md5_password.
                            SPUtils.put(mContext, "md5Password", DigitUtil.getMD5(binding.accountPassword.password.getText().toString().trim()));
                            SPUtils.put(mContext, "md5_password", DigitUtil.getMD5(binding.accountPassword
                                    .password.getText().toString().trim()));
                            String nick = account;
                            // For an email account the nickname is the text before the first '@',
                            // so an account of the form name@domain gives name; phone accounts
                            // keep the full account as the nickname.
                            if (account.contains("@")) {
                                nick = account.substring(0, account.indexOf('@'));
                            }
                            SPUtils.put(mContext, "nickname", nick);
                            SPUtils.put(mContext, "isLogin", true);
                            // Saving the area code and city makes them the defaults that onCreate
                            // reads next time.
                            SPUtils.put(mContext, "area_code", areaCode);
                            SPUtils.put(mContext, "city", city);
                            User user = new User();
                            user.setNickname(nick);
                            user.setAccount(account);
                            if (CommonUtils.isNotEmpty(uid)) {
                                MyApplication.appCache.setUserId(uid);
                                user.setUid(uid);
                            }
                            // getCid runs asynchronously, and MainActivity is started without
                            // waiting for its result.
                            getCid();
                            NBDataViewModel.getNBData(null);
                            // Updates the stored user when one already exists for this uid;
                            // otherwise saves a new one.
                            if (DBService.getInstance(mContext).isExistCurrentUser(uid)) {
                                DBService.getInstance(mContext).updateUser(user);
                            } else {
                                DBService.getInstance(mContext).saveUser(user);
                            }
                            Bugtags.setUserData("user", account);
                            JPushUtil.setJpushTag(mContext);
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            start_activity(MainActivity.class);
                            // finish removes the sign-up screen, so pressing back in MainActivity
                            // does not return here.
                            finish();
                        }
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable
                        Exception e) {
                    super.onError(isFromCache, call, response, e);
                    if (pd != null) {
                        pd.cancel();
                    }
                    binding.layoutCode.getCode.setClickable(true);
                    CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
                }
            });
        }
    }

    /**
     * Fetches the cid data and caches the raw response body only when it contains both the
     * substrings list and cid; any other body leaves appCache unchanged.
     */
    private void getCid() {
        ScienerApi.getCid().execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response)
                    throws IOException, JSONException {
                String cidJson = response.body().string();
                if (cidJson.contains("list") && cidJson.contains("cid")) {
                    MyApplication.appCache.setCid(cidJson);
                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkReadPhoneState() {
        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION_REQ_CODE);
            } else {
                CommonUtils.showLongMessage(mContext, getString(R.string.read_device_info_note));
            }
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays arrive when the permission dialog is interrupted, so they are dropped
        // rather than read at index 0.
        if (permissions == null || grantResults == null || permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PERMISSION_REQ_CODE:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant resumes the code request that the get_code click had to defer, using
                    // the account text as it is now.
                    getCode(binding.accountPassword.account.getText().toString().trim());
                } else {
                    CommonUtils.showLongMessage(mContext, getString(R.string.read_device_info_note));
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear button for the account field shows only while the account is non-empty.
        binding.accountPassword.cancel.setVisibility(binding.accountPassword.account.length() > 0 ? View.VISIBLE : View
                .INVISIBLE);
        // A code can be requested only when the account is non-empty and both password fields hold
        // at least 6 characters.
        if (binding.accountPassword.account.length() > 0 && binding.accountPassword.password.length() >= 6 && binding
                .accountPassword.confirmPassword.length() >= 6) {
            // && binds tighter than ||, so this reads as phone checked OR (email checked AND a
            // valid email); in phone mode the account format is not checked.
            binding.layoutCode.getCode.setEnabled(binding.phone.isChecked() || binding.email.isChecked() && AppUtil
                    .isEmail(binding.accountPassword.account.getText().toString()));
        } else {
            binding.layoutCode.getCode.setEnabled(false);
        }

        // Register follows the get-code button's enabled state, not its clickability, so it can be
        // enabled during the countdown. Example: account filled, 123456 in both password fields,
        // phone mode and a 5-digit code leave it disabled; a sixth digit enables it.
        if (binding.layoutCode.code.length() == 6) {
            binding.register.setEnabled(binding.layoutCode.getCode.isEnabled());
        } else {
            binding.register.setEnabled(false);
        }
    }
}
