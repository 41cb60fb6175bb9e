/*
 * Collects a car plate, car type, engine number, chassis number and city, and sends them through
 * TeslaService either as a new query pattern or as an update to an existing one. The launching
 * intent picks the mode: an IllegalOverview extra means modify, otherwise add, with IS_DEFAULT
 * adding a default flag. In add mode FetchCarsTask fills a plate spinner whose last entry switches
 * to typed entry on a custom plate keyboard. In modify mode the form is prefilled, plate and type
 * are locked, and LoadIllegalQueryCityTask looks up the city name. onOk validates, then the add
 * task opens IllegalListActivity with the new id, while the modify task just closes the screen.
 */
package com.ixvatia.parkme.ui.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnItemSelected;

import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.parkme.bean.IllegalQueryCity;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.Car;
import com.ixvatia.tesla.bean.IllegalOverview;
import com.ixvatia.tesla.response.BaseResponse;
import com.ixvatia.tesla.response.GenericResponse;
import com.ixvatia.widget.CarPlateKeyboardView;
import com.ixvatia.widget.KeyboardlessEditText;
import com.github.kevinsawicki.wishlist.Toaster;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IllegalQueryPatternActivity extends BaseActivity
{
	/**
	 * Carries the IllegalOverview parcelable; its presence in onCreate is what switches the screen
	 * into modify mode.
	 */
	private static final String EXTRA_QUERY_PATTERN = "QUERY_PATTERN";

	/**
	 * Page names reported to MobclickAgent; onResume and onPause choose by isModify, which is
	 * fixed in onCreate, so each start is paired with an end under the same name.
	 */
	private static final String ADD_PAGE_NAME = "ADD_ILLEGAL_QUERY_PATTERN";
	private static final String MODIFY_PAGE_NAME = "MODIFY_ILLEGAL_QUERY_PATTERN";

	// boolean为true表示加入默认查询模式
	private static final String IS_DEFAULT_EXTRA = "IS_DEFAULT";

	/**
	 * No extras, so onCreate sees neither a default flag nor an overview and opens a plain add
	 * form.
	 */
	public static Intent newAddIntent()
	{
		return new Intent(App.getInstance(), IllegalQueryPatternActivity.class);
	}

	/**
	 * Add mode with IS_DEFAULT set, which AddIllegalQueryPatternTask sends as 1 instead of 0.
	 */
	public static Intent newDefaultIntent()
	{
		Intent intent = new Intent(App.getInstance(), IllegalQueryPatternActivity.class);
		intent.putExtra(IS_DEFAULT_EXTRA, true);
		return intent;
	}

	/**
	 * Modify mode: the overview fills the form and supplies carId and isReserve for the update
	 * call.
	 */
	public static Intent newModifyIntent(IllegalOverview overview)
	{
		Intent intent = new Intent(App.getInstance(), IllegalQueryPatternActivity.class);
		intent.putExtra(EXTRA_QUERY_PATTERN, overview);
		return intent;
	}

	/**
	 * Request code matched in onActivityResult to take the city returned by
	 * PickIllegalQueryCityActivity.
	 */
	private static final int REQUEST_PICK_CITY = 1;

	@InjectView(R.id.rgCarType)
	RadioGroup mRgCarType;
	@InjectView(R.id.etCarPlate)
	KeyboardlessEditText mEtCarPlate;
	@InjectView(R.id.spCarPlate)
	Spinner mSpCarPlate;
	@InjectView(R.id.etEngineNum)
	EditText mEtEngineNum;
	@InjectView(R.id.etChassisNum)
	EditText mEtChassisNum;
	@InjectView(R.id.tvCity)
	TextView mTvCity;
	@InjectView(R.id.keyboardview)
	CarPlateKeyboardView mKeyboardview;
	@InjectView(R.id.rbBig)
	RadioButton mRbBig;
	@InjectView(R.id.rbSmall)
	RadioButton mRbSmall;

	@Inject
	Session session;
	@Inject
	TeslaService teslaService;
	@Inject
	Gson gson;

	/**
	 * Cars from FetchCarsTask, in the same order as the spinner entries, so a spinner position
	 * indexes this list; null until that task delivers.
	 */
	private List<Car> cars;
	/**
	 * True when the plate comes from mEtCarPlate rather than the spinner; decides both the length
	 * check in onOk and the plate source in AddIllegalQueryPatternTask.
	 */
	private boolean manualPlateInput = false;

	private boolean isDefault = false;
	private boolean isModify = false;
	/**
	 * Set only in modify mode; null otherwise.
	 */
	private IllegalOverview overview;
	/**
	 * Null until a city is picked or, in modify mode, copied from overview; onOk refuses to submit
	 * while it is empty.
	 */
	private String cityCode;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		isDefault = intent.getBooleanExtra(IS_DEFAULT_EXTRA, false);
		overview = intent.getParcelableExtra(EXTRA_QUERY_PATTERN);
		isModify = (overview != null);

		setContentView(R.layout.activity_illegal_query_pattern);

		setTitle(isModify ? R.string.title_activity_modify_illegal_query_pattern :
				R.string.title_activity_illegal_query_pattern);

		// Must run before any m* view field is used, or attachEditText below would hit null.
		ButterKnife.inject(this);

		setLeftIcon(R.drawable.nav_ico_back);

		// Binds the plate keyboard view to the plate field; showKeyboard and hideKeyboard later
		// only toggle that view.
		mKeyboardview.attachEditText(mEtCarPlate);

		// Fills session, teslaService and gson, which every task reads, so this must happen before
		// any task below is started.
		App.getInstance().inject(this);

		// Each field gets its own watcher, which rewrites that field's text in upper case.
		mEtEngineNum.addTextChangedListener(new AllCapTextWatcher(mEtEngineNum));
		mEtChassisNum.addTextChangedListener(new AllCapTextWatcher(mEtChassisNum));

		if (!isModify)
		{
			// Add mode starts by loading the user's cars; the spinner has no adapter until that
			// task delivers.
			new FetchCarsTask(this).execute();
		}
		else
		{
			// 隐藏车牌选择框
			mSpCarPlate.setVisibility(View.INVISIBLE);
			// 显示车牌输入框
			mEtCarPlate.setVisibility(View.VISIBLE);
			// 输入车牌
			mEtCarPlate.setText(overview.carCode);
			// 不能修改车牌
			mEtCarPlate.setEnabled(false);

			// 自动选择车型
			mRgCarType.check(overview.carType == 2 ? R.id.rbBig : R.id.rbSmall);
			// 不能修改车型
			mRbBig.setEnabled(false);
			mRbSmall.setEnabled(false);

			mEtEngineNum.setText(overview.engineno);
			mEtChassisNum.setText(overview.classno);

			// Seeded from overview so onOk passes the city check even if the user never opens the
			// picker.
			cityCode = overview.cityCode;

			mEtEngineNum.requestFocus();

			// Only the code is known here; the task looks up the display name for mTvCity.
			LoadIllegalQueryCityTask task = new LoadIllegalQueryCityTask(this);
			task.execute(overview.cityCode);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		MobclickAgent.onPageEnd(isModify ? MODIFY_PAGE_NAME : ADD_PAGE_NAME);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		MobclickAgent.onPageStart(isModify ? MODIFY_PAGE_NAME : ADD_PAGE_NAME);
	}

	@OnItemSelected(R.id.spCarPlate)
	void onCarSelected(int position)
	{
		// The spinner's last entry is the appended add-new-plate text. With two cars the adapter
		// holds three items, so position 2 switches to manual entry and positions 0 and 1 index
		// cars.
		if (position == mSpCarPlate.getAdapter().getCount() - 1)
		{
			// 如果是最后一项(“添加新车牌”)，切换到手动输入车牌模式
			setManualPlateMode(true);
			// 获取输入焦点
			mEtCarPlate.requestFocus();
		}
		else
		{
			// carType 1 checks rbSmall and any other value checks rbBig; the type then follows the
			// chosen car and cannot be changed.
			mRgCarType.check(cars.get(position).carType == 1 ? R.id.rbSmall : R.id.rbBig);
			// 禁止修改车型
			setCarTypeEnabled(false);
		}
	}

	@Override
	protected void onTitleLeftClick()
	{
		super.onTitleLeftClick();

		finish();
	}

	@Override
	public void onBackPressed()
	{
		// Back first closes the plate keyboard if it is showing; only a second press leaves the
		// screen.
		if (isKeyboardVisible())
		{
			hideKeyboard();
		}
		else
		{
			super.onBackPressed();
		}
	}

	/**
	 * Checks run in order and stop at the first failure, each showing one toast. The plate length
	 * is checked only in manual mode, because spinner plates and modify-mode plates are not typed
	 * here. Example: an engine number of " 12345678 " trims to 8 characters and passes.
	 */
	@OnClick(R.id.btnOk)
	void onOk()
	{
		// 车牌长度不为7，则说明输入有误
		if (manualPlateInput && mEtCarPlate.getText().toString().trim().length() != 7)
		{
			Toaster.showShort(this, R.string.pleaseInputCarPlate);
		}
		// 发动机号必须为8位
		else if (mEtEngineNum.getText().toString().trim().length() != 8)
		{
			Toaster.showShort(this, R.string.pleaseInputValidEngineNum);
		}
		// 未选择城市，提示需要选择城市
		else if (TextUtils.isEmpty(cityCode))
		{
			Toaster.showShort(this, R.string.pleasePickCity);
		}
		else if (!isModify)
		{
			AddIllegalQueryPatternTask task = new AddIllegalQueryPatternTask(this);
			task.execute();
		}
		else
		{
			ModifyIllegalQueryPatternTask task = new ModifyIllegalQueryPatternTask(this);
			task.execute();
		}
	}

	@OnFocusChange(R.id.etCarPlate)
	void onCodeFocusChange(boolean hasFocus)
	{
		// Keyboard visibility follows focus on the plate field, so moving focus to another field
		// hides it.
		if (hasFocus)
		{
			// 获取焦点后，显示键盘
			showKeyboard(mEtCarPlate);
		}
		else
		{
			// 失去焦点后，隐藏键盘
			hideKeyboard();
		}
	}

	@OnClick(R.id.etCarPlate)
	void onCodeClicked()
	{
		// A click on a field that already has focus causes no focus change, so this click is what
		// brings the keyboard back after Back hid it.
		showKeyboard(mEtCarPlate);
	}

	@OnClick(R.id.tvCity)
	void onCityClicked()
	{
		startActivityForResult(new Intent(this, PickIllegalQueryCityActivity.class), REQUEST_PICK_CITY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			case REQUEST_PICK_CITY:
			{
				// A cancelled pick keeps the previous city name and cityCode.
				if (resultCode == Activity.RESULT_OK)
				{
					// Reads the CITY_NAME and CITY_CODE extras set by the picker.
					mTvCity.setText(data.getStringExtra("CITY_NAME"));
					cityCode = data.getStringExtra("CITY_CODE");
				}
			}
			break;
			default:
			{
				// Other request codes go to BaseActivity.
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Shows exactly one of the spinner and the plate field; in manual mode the user picks the car
	 * type, otherwise it follows the selected car.
	 */
	private void setManualPlateMode(boolean enabled)
	{
		manualPlateInput = enabled;
		mSpCarPlate.setVisibility(enabled ? View.INVISIBLE : View.VISIBLE);
		mEtCarPlate.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);

		// 手动输入模式下，车型可以选择
		setCarTypeEnabled(enabled);
	}

	private void setCarTypeEnabled(boolean enabled)
	{
		mRbBig.setEnabled(enabled);
		mRbSmall.setEnabled(enabled);
	}

	private void hideKeyboard()
	{
		// GONE frees the keyboard's layout space; isKeyboardVisible counts only VISIBLE as
		// showing.
		mKeyboardview.setVisibility(View.GONE);
		mKeyboardview.setEnabled(false);
	}

	private void showKeyboard(View view)
	{
		mKeyboardview.setVisibility(View.VISIBLE);
		mKeyboardview.setEnabled(true);
	}

	private boolean isKeyboardVisible()
	{
		return mKeyboardview.getVisibility() == View.VISIBLE;
	}

	/**
	 * Resolves a city code to its display name from the raw wz_cities JSON list; only cityCodes[0]
	 * is used.
	 */
	class LoadIllegalQueryCityTask extends LoadingDialogTask<String, String>
	{
		protected LoadIllegalQueryCityTask(Activity activity)
		{
			super(activity);
		}

		@Override
		protected String runTask(String... cityCodes) throws Exception
		{
			List<IllegalQueryCity> cities;
			// try-with-resources closes the reader once Gson has parsed the whole list.
			try (InputStreamReader reader = new InputStreamReader(
					IllegalQueryPatternActivity.this.getResources().openRawResource(R.raw.wz_cities)))
			{
				// The TypeToken subclass carries the List<IllegalQueryCity> element type, so Gson
				// builds city objects rather than generic maps.
				cities =
						gson.fromJson(reader, new IllegalQueryPatternActivity$LoadIllegalQueryCityTask$1(this).getType());
			}
			// Linear scan in file order; the first matching code wins, and null means no match.
			for (IllegalQueryCity city : cities)
			{
				if (city.cityCode.equals(cityCodes[0]))
				{
					return city.cityName;
				}
			}
			return null;
		}

		@Override
		protected void onResult(String cityName)
		{
			super.onResult(cityName);
			// A null or empty name leaves mTvCity as laid out, while cityCode from the overview
			// still lets onOk submit.
			if (!TextUtils.isEmpty(cityName))
			{
				mTvCity.setText(cityName);
			}
		}
	}

	private class FetchCarsTask extends LoadingDialogTask<Void, List<Car>>
	{
		protected FetchCarsTask(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onResult(List<Car> cars)
		{
			super.onResult(cars);

			// Stored before the adapter is set, so onCarSelected can index it when a selection
			// arrives.
			IllegalQueryPatternActivity.this.cars = cars;

			if (!cars.isEmpty())
			{
				List<String> carCodes = new ArrayList<>();
				for (Car car : cars)
				{
					carCodes.add(car.carCode);
				}
				// Appended last so its position equals count - 1, which is the test onCarSelected
				// uses.
				carCodes.add(IllegalQueryPatternActivity.this.getString(R.string.addNewCarPlate));

				// Leaves manual mode, so the spinner shows and the plate comes from the selected
				// item.
				setManualPlateMode(false);
				ArrayAdapter adapter = new ArrayAdapter<>(
						IllegalQueryPatternActivity.this, android.R.layout.simple_spinner_dropdown_item, carCodes);
				mSpCarPlate.setAdapter(adapter);
			}
			else
			{
				// No saved cars means typed entry is the only way to give a plate.
				setManualPlateMode(true);
				// 获取输入焦点
				mEtCarPlate.requestFocus();
			}
		}

		@Override
		protected List<Car> runTask(Void... params) throws Exception
		{
			GenericResponse resp = teslaService.getMyCarList(session.getToken());
			// Returns the response payload as the car list only when checkResult accepts resp,
			// otherwise null.
			return checkResult(resp) ? (List<Car>) resp.response : null;
		}
	}

	private class AddIllegalQueryPatternTask extends LoadingDialogTask<Void, Integer>
	{
		protected AddIllegalQueryPatternTask(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onResult(Integer id)
		{
			super.onResult(id);
			// The id returned by the add call is handed to the violation list screen.
			IllegalQueryPatternActivity.this.startActivity(IllegalListActivity.newIntent(id));
			IllegalQueryPatternActivity.this.finish();
		}

		@Override
		protected Integer runTask(Void... params) throws Exception
		{
			// Type code 2 when rbBig is checked, else 1, matching the 1 and 2 codes read in
			// onCarSelected and onCreate.
			int carType = mRbBig.isChecked() ? 2 : 1;
			// Outside manual mode, the spinner's selected text is always a plate, because
			// selecting the last entry would already have switched to manual mode.
			String carCode = manualPlateInput ?
					mEtCarPlate.getText().toString().trim() :
					(String) mSpCarPlate.getSelectedItem();
			String engineNum = mEtEngineNum.getText().toString().trim();
			String classNum = mEtChassisNum.getText().toString().trim();

			// isDefault is sent as 1 or 0.
			GenericResponse resp = teslaService.addIllegalQueryPattern(
					session.getToken(), cityCode, carCode, carType, engineNum, classNum, isDefault ? 1 : 0);
			return checkResult(resp) ? (Integer) resp.response : null;
		}
	}

	private class ModifyIllegalQueryPatternTask extends LoadingDialogTask<Void, Void>
	{
		protected ModifyIllegalQueryPatternTask(Activity activity)
		{
			super(activity);
		}

		@Override
		protected void onResult(Void aVoid)
		{
			super.onResult(aVoid);
			IllegalQueryPatternActivity.this.finish();
		}

		@Override
		protected Void runTask(Void... params) throws Exception
		{
			int carType = mRbBig.isChecked() ? 2 : 1;
			// Always read from the plate field, which onCreate filled with the overview plate and
			// disabled.
			String carCode = mEtCarPlate.getText().toString().trim();
			String engineNum = mEtEngineNum.getText().toString().trim();
			String classNum = mEtChassisNum.getText().toString().trim();

			// carId and isReserve are passed unchanged from overview.
			BaseResponse resp = teslaService.modifyIllegalCarInfo(
					session.getToken(), overview.carId, cityCode, carCode, carType, engineNum, classNum,
					overview.isReserve);
			checkResult(resp);
			// No payload; onResult only closes the screen.
			return null;
		}
	}

	/*
	 * 设置输入框输入大写
	 */
	private class AllCapTextWatcher implements TextWatcher
	{
		EditText editText;

		AllCapTextWatcher(EditText editText)
		{
			this.editText = editText;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			final String text = s.toString();
			final String upperCaseText = text.toUpperCase();

			// Replacing the text fires afterTextChanged again; on that pass the text is already
			// upper case, so this check ends the loop. Example: typing "a" gives "a", which is
			// replaced by "A", and the second call sees no change.
			if (!upperCaseText.equals(text))
			{
				s.replace(0, s.length(), upperCaseText);
			}
		}
	}
}
