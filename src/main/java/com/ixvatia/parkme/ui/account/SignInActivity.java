/*
 * Signs a user in with a mobile number and a one-time code from the backend, then registers an
 * Android account and continues to the wizard it was started for. Requesting a code starts a
 * 45-second cooldown saved in shared preferences, so it survives the screen being recreated. A
 * ticker posted on the handler counts the cooldown down on the fetch button. SignInTask fills the
 * Session, adds the account with its token and binds the push registration id, undoing everything
 * if that bind fails.
 */
package com.ixvatia.parkme.ui.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.jpush.android.api.JPushInterface;

import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.base.Wizard;
import com.ixvatia.base.utils.DeviceUtil;
import com.ixvatia.base.utils.EncodeUtil;
import com.ixvatia.base.utils.ValidationUtil;
import com.ixvatia.base.utils.ViewUtil;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.account.AccountConstant;
import com.ixvatia.parkme.account.AccountUtil;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.parkme.ui.init.InitialWizard;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.UserInfo;
import com.ixvatia.tesla.response.GenericResponse;
import com.github.kevinsawicki.wishlist.Toaster;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class SignInActivity extends BaseActivity {
    private static final String TAG = "SignInActivity";
    private static final String PREFS_NAME = "SIGN_IN";
    private static final String LAST_GET_VALIDATION_KEY = "LAST_GET_VALIDATION";
    /**
     * Example: a code fetched 10 s ago leaves 45000 - 10000 = 35000 ms of cooldown.
     */
    private static final long VALIDATION_INTERVAL_MS = 45 * 1000;
    public static final String SIGN_IN_COUPON_KEY="SIGN_IN_COUPON";

    /**
     * The wizard travels as a parcelable extra and decides where the user goes after sign-in. When
     * there is no wizard, the screen simply finishes.
     */
    public static Intent createIntent(final Wizard wizard) {
        final Intent intent = new Intent(App.getInstance(), SignInActivity.class);
        intent.putExtra(WIZARD_EXTRA, wizard);
        return intent;
    }

    @Inject
    TeslaService teslaService;
    @Inject
    Session session;
    @Inject
    Gson gson;

    @InjectView(R.id.etMobile)
    EditText etMobile;
    @InjectView(R.id.etVerify)
    EditText etVerify;
    @InjectView(R.id.btnFetchVerify)
    Button btnFetchVerify;
    @InjectView(R.id.btnOk)
    Button btnOk;
    private Wizard wizard;

    /**
     * 0 means no code was ever fetched, which makes the remaining cooldown negative and the button
     * enabled.
     */
    private long lastValidationTime = 0L;
    /**
     * Ticks once per second while at least 1000 ms remain, relabelling the button with whole
     * seconds. For the final sub-second remainder it schedules one enable at the exact end instead
     * of another tick. Example: 35400 ms remaining shows 35 by integer division and reposts; 400
     * ms remaining enables the button after 400 ms.
     */
    private Runnable cooldownTicker = new Runnable() {
        @Override
        public void run() {

            final long remainingCooldown = remainingCooldown();
            if (remainingCooldown <= 0) {
                enableFetchButton();
            } else {
                if (remainingCooldown < 1000) {//<1s
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enableFetchButton();
                        }
                    }, remainingCooldown);
                } else {
                    disableFetchButton();
                    long second = remainingCooldown / 1000;
                    btnFetchVerify.setText(getString(R.string.timeToRevalidate, second));
                    handler.postDelayed(this, 1000);//每秒执行一次
                }
            }

        }
    };
    Handler handler = new Handler();

    /**
     * Positive while the 45000 ms interval is still running; zero or negative once it has passed.
     */
    final long remainingCooldown() {
        return VALIDATION_INTERVAL_MS - (System.currentTimeMillis() - lastValidationTime);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Object-graph injection fills teslaService, session and gson before any handler can use
        // them.
        App.getInstance().getObjectGraph().inject(this);
        setContentView(R.layout.activity_sign_in);
        wizard = getIntent().getParcelableExtra(WIZARD_EXTRA);
        // Views are bound after setContentView because lookup searches that layout. The setText
        // below then triggers onMobileChanged, which needs btnFetchVerify already bound.
        ButterKnife.inject(this);
        String mobile = DeviceUtil.getPhoneNumber(this);
        if (!TextUtils.isEmpty(mobile)) {
            etMobile.setText(mobile);
            etMobile.setSelection(mobile.length());//光标移动到末尾
        }
        // Runs after the number is prefilled, so the saved cooldown overrides the enable that
        // onMobileChanged applied for a non-empty number.
        restoreCooldown();//初始化验证延时

        // Stopped while signing in; in this class it is restarted only in SignInTask.onResult.
        App.getInstance().getAccountWatcher().stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd are paired by TAG across resume and pause.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cooldown ticker stops with the screen.
        handler.removeCallbacksAndMessages(null);
    }


    @OnClick(R.id.btnFetchVerify)
    public void onFetchVerify(View view) {//短信获取验证码button
        String mobile = etMobile.getText().toString().trim();

        if (ValidationUtil.isValidPhone(mobile)) {//判断手机号字符串合法
            // On success the returned code is written into etVerify, which can start sign-in
            // through onVerifyChanged.
            new GetValidationTask(SignInActivity.this).execute(mobile);//自动发送验证码
        } else {//手机号不合法提示用户
            Toaster.showShort(this, R.string.inputYourMobile);
        }
    }

    /**
     * The 1000 ms threshold matches cooldownTicker, which treats the last sub-second as finished.
     */
    @OnTextChanged(R.id.etMobile)
        //手机号输入框输入字符改变事件
    void onMobileChanged(CharSequence text) {
        //冷却结束且手机号非空时才可获取验证码
        btnFetchVerify.setEnabled(remainingCooldown() < 1000 && text.length() > 0);
    }

    @OnTextChanged(R.id.etVerify)//验证码输入框输入字符事件
    void onVerifyChanged(CharSequence text) {
        String mobile = etMobile.getText().toString().trim();
        String verify = etVerify.getText().toString().trim();
        btnOk.setEnabled(ValidationUtil.isValidPhone(mobile) && !TextUtils.isEmpty(verify));

        // A six-character code starts sign-in without pressing OK, including a code filled in by
        // GetValidationTask. btnOk also accepts codes of other lengths, as long as they are
        // non-empty.
        if(isValidCode(verify)){//判断验证码是否是合法的6位字符
            new SignInTask(SignInActivity.this).execute(mobile, verify);
        }
    }

    @OnClick(R.id.btnOk)//确认按钮响应事件
    public void onOk(View view) {
        String mobile = etMobile.getText().toString().trim();
        String verify = etVerify.getText().toString().trim();
        if (ValidationUtil.isValidPhone(mobile) && !TextUtils.isEmpty(verify)) {
            new SignInTask(SignInActivity.this).execute(mobile, verify);
        }
    }

    private void restoreCooldown() {
        final SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Reading the stored time lets a cooldown begun before the activity was recreated carry
        // on. The immediate run sets the button state at once.
        lastValidationTime = prefs.getLong(LAST_GET_VALIDATION_KEY, 0);//最后一次发送验证码时间
        cooldownTicker.run();
    }

    /**
     * runTask returns the payload of the code request when checkResult accepts the response,
     * otherwise null.
     */
    class GetValidationTask extends LoadingDialogTask<String, String> {
        @Override
        protected void onResult(String s) {
            super.onResult(s);
            // The cooldown starts before the text is set, so the fetch button is already disabled
            // when the code arrives.
            startCooldown();//开始发送验证码倒计时
            etVerify.setText(s);
            etVerify.requestFocus();
            ViewUtil.showKeyboard(etVerify);//弹出输入法
        }

        protected GetValidationTask(Activity context) {
            super(context);
        }

        @Override
        protected String runTask(String... strings) throws Exception {
            String mobile = strings[0];
            GenericResponse<String> response = teslaService.getValidationCode(mobile);
            return checkResult(response) ? response.response : null;
        }
    }

    /**
     * The time is saved with apply, which writes in the background. The ticker then runs at once
     * to show the first countdown label.
     */
    private void startCooldown() {
        btnFetchVerify.setEnabled(false);
        final SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        lastValidationTime = System.currentTimeMillis();
        prefs.edit().putLong(LAST_GET_VALIDATION_KEY, lastValidationTime).apply();//提交到SharedPreferences
        cooldownTicker.run();
    }

    private static final String WIZARD_EXTRA = "WIZARD";

    /**
     * onPreExecute disables btnOk and onPostExecute re-enables it whatever the result, so the
     * button cannot start a second sign-in while one is running.
     */
    class SignInTask extends LoadingDialogTask<String, UserInfo> {
        protected SignInTask(Activity context) {
            super(context);
        }

        @Override
        protected void onResult(UserInfo info) {
            super.onResult(info);
            // Account watching resumes here, once sign-in has delivered a result.
            App.getInstance().getAccountWatcher().startListening();
            if (SignInActivity.this.wizard != null) {
                // An InitialWizard carries an intent that receives the coupons returned with the
                // user info before the wizard's next intent is started.
                if (SignInActivity.this.wizard instanceof InitialWizard){
                   Intent intent = ((InitialWizard) SignInActivity.this.wizard).getIntent();
                    if (intent != null){
                        intent.putParcelableArrayListExtra(SIGN_IN_COUPON_KEY, info.couponList);
                    }
                }
                startActivity(SignInActivity.this.wizard.toIntent());
            }
            // Finishes whether or not a wizard was supplied, so without one the user returns to
            // the screen below.
            finish();//从栈中删除本Activity
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            btnOk.setEnabled(false);
        }

        @Override
        protected void onPostExecute(UserInfo userInfo) {
            super.onPostExecute(userInfo);
            btnOk.setEnabled(true);
        }

        @Override
        protected UserInfo runTask(String... params) throws Exception {
            UserInfo userInfo = null;
            String mobile = params[0];
            // Only the MD5 hex digest of the code is sent to login, never the raw code.
            String verifyCode = EncodeUtil.md5Hex(params[1]);//对验证码进行编码
            final AccountManager am = AccountManager.get(SignInActivity.this);//安卓账户管理工具
            // Existing accounts of this type are removed before the request, so a rejected login
            // also leaves no account.
            AccountUtil.removeAllAccounts(am, AccountConstant.authType);//登录前清除已有账户

            GenericResponse<UserInfo> response = teslaService.login(mobile, verifyCode);
            if (checkResult(response)) {

                String token = response.response.userToken;//获取token
                userInfo = response.response;
                session.setToken(token);//设置token到Session中
                session.setUserInfo(userInfo);//设置user信息到Session中
                Account account = new Account(userInfo.userPhone, AccountConstant.authType);//账户信息电话和type
                Bundle extraData = new Bundle();//账户信息附加包
                // The user info is kept as JSON under USER_INFO in the account's extra data, next
                // to the auth token stored below.
                extraData.putString("USER_INFO", gson.toJson(userInfo));
                am.addAccountExplicitly(account, null, extraData);
                am.setAuthToken(account, "com.ixvatia.parkme.token.default", token);


                // The push registration id is sent only when it is present and differs from the
                // one already recorded for this user.
                String jpushId = JPushInterface.getRegistrationID(SignInActivity.this);
                if (!TextUtils.isEmpty(jpushId) && !jpushId.equals(userInfo.jPushId)) {
                    //将client注册ID和user绑定
                    if (checkResult(teslaService.bindingUserId(token, jpushId))) {//修改jPushId并保存到Session
                        session.getUserInfo().jPushId = jpushId;
                        session.saveUserInfo();
                    } else {
                        // The sign-in is undone, so a failed bind leaves no account or session.
                        AccountUtil.removeAllAccounts(am, AccountConstant.authType);
                        session.clearSession();
                        userInfo = null;
                    }
                }
            }
            // Null means the login was rejected or the push bind failed.
            return userInfo;
        }
    }


    private boolean isValidCode(final String code) {
        return !TextUtils.isEmpty(code) && code.length() == 6;//验证码长度为6位
    }

    final void disableFetchButton() {
        btnFetchVerify.setEnabled(false);
        final float textSize = getResources().getDimension(R.dimen.textSize_btnVerify_disabled);
        btnFetchVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    final void enableFetchButton() {
        final float textSize = getResources().getDimension(R.dimen.textSize_btnVerify_enabled);
        btnFetchVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        btnFetchVerify.setEnabled(true);
        btnFetchVerify.setText(R.string.verify);
    }
}
