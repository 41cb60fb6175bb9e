/*
 * Lets the user register a car by plate number and size class, typing on an in-app plate keyboard.
 * onCreate injects services, reads the wizard and default-car extras, binds the views and keeps
 * the OK button enabled only while plate text exists and a type is checked. onOk validates the
 * input and builds a Car, which AddCarTask sends to the service. On success the task may store the
 * car in the session, posts an event for default cars, returns the car as the activity result and
 * launches the wizard's next intent.
 */
package com.ixvatia.parkme.ui.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.base.Wizard;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.parkme.common.Event;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.Car;
import com.ixvatia.tesla.response.GenericResponse;
import com.ixvatia.widget.AllCapTransformationMethod;
import com.ixvatia.widget.CarPlateKeyboardView;
import com.github.kevinsawicki.wishlist.Toaster;
import com.squareup.otto.Bus;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class AddNewCarActivity extends BaseActivity {

    /**
     * Result extra key under which the created Car is returned to the caller in onResult.
     */
    public static final String EXTRA_CAR = "CAR";
    private static final String EXTRA_WIZARD = "WIZARD";
    private static final String EXTRA_IS_DEFAULT = "IS_DEFAULT";

    /**
     * These codes are sent to the service as carType, chosen in onOk from the checked radio
     * button.
     */
    private static final int CAR_TYPE_SMALL = 1;
    private static final int CAR_TYPE_BIG = 2;

    private Wizard wizard;
    private boolean isDefault;

    @InjectView(R.id.rgCarType)
    RadioGroup rgCarType;

    @InjectView(R.id.etCarPlate)
    EditText mEtCarPlate;

    @InjectView(R.id.btnOk)
    Button btnOk;

    @Inject
    Session session;

    @InjectView(R.id.keyboardview)
    CarPlateKeyboardView mKeyboardView;

    @Inject
    Bus bus;

    private static final String PAGE_NAME = "BindCarPlateActivity";

    /**
     * No default extra is added here, so onCreate reads isDefault as false.
     */
    public static Intent createIntent(Wizard wizard) {
        Intent intent = new Intent(App.getInstance(), AddNewCarActivity.class);
        intent.putExtra(EXTRA_WIZARD, wizard);
        return intent;
    }

    public static Intent createDefaultCarIntent(Wizard wizard, boolean isDefault) {
        Intent intent = new Intent(App.getInstance(), AddNewCarActivity.class);
        intent.putExtra(EXTRA_WIZARD, wizard);
        intent.putExtra(EXTRA_IS_DEFAULT, isDefault);
        return intent;
    }

    @Inject
    TeslaService teslaService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before ButterKnife binding and before any handler can fire, so session,
        // bus and teslaService are set by the time they are used.
        App.getInstance().getObjectGraph().inject(this);
        setContentView(R.layout.activity_add_new_car);

        setTitle(R.string.title_activity_add_new_car);
        // wizard is null when the extra is absent; onResult then launches no next screen.
        wizard = getIntent().getParcelableExtra(EXTRA_WIZARD);
        isDefault = getIntent().getBooleanExtra(EXTRA_IS_DEFAULT, false);

        ButterKnife.inject(this);
        // The back icon is shown only when the car is not being added as the default.
        if (!isDefault)
            setLeftIcon(R.drawable.nav_ico_back);
        // A TransformationMethod changes only how the text is displayed, so onOk reads the text as
        // it was typed.
        mEtCarPlate.setTransformationMethod(new AllCapTransformationMethod());

        mKeyboardView.attachEditText(mEtCarPlate);

        rgCarType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The trimmed plate must be non-empty, and -1 means no radio button is checked.
                btnOk.setEnabled(!TextUtils.isEmpty(mEtCarPlate.getText().toString().trim()) &&
                        rgCarType.getCheckedRadioButtonId() != -1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @Override
    public void onBackPressed() {
        // A back press first closes the plate keyboard, and only a second press leaves the screen.
        if (isKeyboardShowing()) {
            hideKeyboard();
        } else {
            super.onBackPressed();
        }
    }

    @OnFocusChange(R.id.etCarPlate)
    void onCodeFocusChange(boolean hasFocus) {
        // Gaining focus opens the custom keyboard, and losing focus closes it.
        if (hasFocus)
            showKeyboard(mEtCarPlate);
        else
            hideKeyboard();
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @OnClick(R.id.etCarPlate)
    void onCodeClicked() {
        showKeyboard(mEtCarPlate);
    }

    @OnTextChanged(R.id.etCarPlate)
    void onCarPlateChanged(CharSequence text) {
        // Typing A with no type checked leaves the button disabled, because the checked id is -1.
        btnOk.setEnabled(!TextUtils.isEmpty(text) && rgCarType.getCheckedRadioButtonId() != -1);
    }

    @OnClick(R.id.btnOk)
    void onOk() {
        String code = mEtCarPlate.getText().toString().trim();
        // After trimming, the plate must be exactly 7 characters; a 6-character entry shows a
        // toast and nothing is sent.
        if (code.length() != 7) {
            Toaster.showShort(this, R.string.inputCorrectCarPlate);
            return;
        }

        int carType = 0;
        // Maps the checked button to the service code; the default branch covers the case where
        // nothing is checked.
        switch (rgCarType.getCheckedRadioButtonId()) {
            case R.id.rbBig:
                carType = CAR_TYPE_BIG;
                break;
            case R.id.rbSmall:
                carType = CAR_TYPE_SMALL;
                break;
            default:
                Toaster.showShort(this, R.string.selectCarType);
                return;
        }

        Car car = new Car();
        car.carCode = code;
        car.carType = carType;
        // The flag is sent to the service as 1 or 0.
        car.isDefault = isDefault ? 1 : 0;

        new AddCarTask(this).execute(car);
    }

    /**
     * Sends the car to the service in runTask and applies the outcome in onResult.
     */
    class AddCarTask extends LoadingDialogTask<Car, Car> {

        protected AddCarTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onResult(Car car) {
            super.onResult(car);

            //将车牌号保存(用于第一次初始化)
            if (TextUtils.isEmpty(session.getUserInfo().carCode)) {
                // The session plate and type are filled only when the user has none yet, so an
                // existing first car is never overwritten.
                session.getUserInfo().carCode = car.carCode;
                session.getUserInfo().carType = car.carType;
                session.saveUserInfo();
            }

            // The event is posted only in default-car flows.
            if (isDefault)
                bus.post(Event.EVENT_DEFAULT_CAR_CHANGED);

            Intent intent = new Intent();
            intent.putExtra(EXTRA_CAR, car);
            // Callers started for a result receive the car, including its new id, under EXTRA_CAR.
            setResult(Activity.RESULT_OK, intent);
            // The wizard's next screen is started before this one finishes.
            if (wizard != null)
                startActivity(wizard.toIntent());
            finish();
        }

        @Override
        protected Car runTask(Car... cars) throws Exception {
            // Only the first car passed to execute is used.
            Car car = cars[0];
            GenericResponse response = teslaService.addMyCar(session.getToken(),
                    car.carCode, car.isDefault, car.carType);
            // On success the response payload is taken as the new car's Integer id; otherwise
            // runTask returns null.
            if (checkResult(response))
                car.id = (Integer) response.response;
            else
                car = null;
            return car;
        }
    }

    // ------------------- 以下为车牌号键盘相关代码 ----------------------------------------
    private void hideKeyboard() {
        // Hiding and disabling the keyboard together means it is neither shown nor accepts input.
        mKeyboardView.setVisibility(View.GONE);
        mKeyboardView.setEnabled(false);
    }

    private void showKeyboard(View v) {
        mKeyboardView.setVisibility(View.VISIBLE);
        mKeyboardView.setEnabled(true);
    }

    private boolean isKeyboardShowing() {
        // Visibility is the only keyboard state that onBackPressed checks.
        return mKeyboardView.getVisibility() == View.VISIBLE;
    }
    //----------------------- 以上为车牌号键盘相关代码 ----------------------------------------

}
