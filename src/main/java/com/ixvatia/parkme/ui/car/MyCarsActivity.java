/*
 * Shows the signed-in user's cars in a list and lets the user add a car, delete one, or make one
 * the default. onCreate binds the views and builds a RendererAdapter over the ListCollection cars,
 * which every task and row renderer reads or changes. Then it injects the services and starts
 * loading the list. Each task calls TeslaService with the session token in runTask, then in
 * onResult updates cars and notifies the adapter. Adding a car goes through AddNewCarActivity with
 * REQUEST_ADD_CAR. Changing the default also rewrites the saved user info and posts an event on
 * the bus.
 */
package com.ixvatia.parkme.ui.car;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvatia.base.ListCollection;
import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.parkme.common.Event;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.Car;
import com.ixvatia.tesla.response.BaseResponse;
import com.ixvatia.tesla.response.GenericResponse;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;
import com.squareup.otto.Bus;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyCarsActivity extends BaseActivity {
	private final static String TAG = "MyCarsActivity";
	
	private final static int REQUEST_ADD_CAR = 1;
	
	@Inject TeslaService teslaService;
	@Inject Session session;
	@Inject Bus bus;
	
	@InjectView(android.R.id.list) ListView listView;
	
	private RendererAdapter<Car> adapter;
	
	private ListCollection<Car> cars = new ListCollection<Car>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_cars);
		// listView is only set from here on, so this must come before setAdapter.
		ButterKnife.inject(this);
		
		setTitle(R.string.title_activity_my_cars);
		setLeftIcon(R.drawable.nav_ico_back);
		setRightIcon(R.drawable.nav_ico_add);

	    adapter = new RendererAdapter<Car>(LayoutInflater.from(this), new CarRendererBuilder(), cars);
	    listView.setAdapter(adapter);
	    
	    // Must precede FetchMyCarsTask, whose runTask reads teslaService and session.
	    App.getInstance().getObjectGraph().inject(this);
	    new FetchMyCarsTask(this).execute();
	}
	
	@Override
	protected void onTitleRightClick() {
		super.onTitleRightClick();
		// The second argument is true only when the list has no cars yet.
		Intent intent = AddNewCarActivity.createDefaultCarIntent(null, cars.size() == 0);
		startActivityForResult(intent, REQUEST_ADD_CAR);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_ADD_CAR:
			if (resultCode == RESULT_OK) {
				// A result without a "CAR" extra leaves the list unchanged.
				Car newCar = data.getParcelableExtra("CAR");
				if (newCar != null) {
					cars.add(newCar);
					adapter.notifyDataSetChanged();
				}
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	protected void onTitleLeftClick() {
		super.onTitleLeftClick();
		finish();
	}
	
	/**
	 * Supplies one CarRender prototype, and getPrototypeClass returns CarRender for every car, so
	 * all rows share one row type.
	 */
	class CarRendererBuilder extends RendererBuilder<Car> {
		CarRendererBuilder() {
			List<Renderer<Car>> prototypes = new ArrayList<Renderer<Car>>();
			prototypes.add(new CarRender());
			setPrototypes(prototypes);
		}

		@Override
		protected Class getPrototypeClass(Car content) {
			return CarRender.class;
		}

	}
	
	/**
	 * Row renderer whose views are bound in inflate. Rows may be reused for other cars, so render
	 * resets every piece of state it touches.
	 */
	class CarRender extends Renderer<Car> {
		@InjectView(R.id.tvCarPlate)          TextView mTvCarPlate;
		@InjectView(R.id.tvCarType)           TextView mTvCarType;
		@InjectView(R.id.ibMore)              ImageButton mIbMore;
		@InjectView(R.id.llOprPanel)          LinearLayout mLLOprPanel;
		@InjectView(R.id.flSetDefault)        FrameLayout mFlSetDefault;
		@InjectView(R.id.divider1)            View mDivider1;

		@Override
		protected void setUpView(View rootView) {
		}

		@Override
		protected void hookListeners(View rootView) {
		}

		@Override
		protected View inflate(LayoutInflater inflater, ViewGroup parent) {
			View view = inflater.inflate(R.layout.list_item_car, parent, false);
			ButterKnife.inject(this, view);
			return view;
		}

		@SuppressWarnings("deprecation")
		@Override
		public void render() {
			Car car = getContent();
			String plate = car.carCode;
			// Any positive isDefault counts as default; for example, 1 appends the carDefault
			// string to the plate.
			boolean isDefault = car.isDefault > 0 ? true : false;
			if (isDefault) plate += getString(R.string.carDefault);
			mTvCarPlate.setText(plate);
			
			Drawable car_logo_drawable = null;
			// Type 2 gets the big icon and type 1 the small one; any other type leaves the
			// drawable null, which clears a left icon left over from a reused row.
			if (car.carType == 2) {
				car_logo_drawable = getResources().getDrawable(R.drawable.ico_car_big);
				// setCompoundDrawables draws with the drawable's existing bounds, so they are set
				// to its minimum size first.
				car_logo_drawable.setBounds(0, 0, car_logo_drawable.getMinimumWidth(), car_logo_drawable.getMinimumHeight()); 
			} else if (car.carType == 1) {
				car_logo_drawable = getResources().getDrawable(R.drawable.ico_car_small);
				car_logo_drawable.setBounds(0, 0, car_logo_drawable.getMinimumWidth(), car_logo_drawable.getMinimumHeight());
			}
			mTvCarPlate.setCompoundDrawables(car_logo_drawable, null, null, null);
			
			mTvCarType.setText(carTypeName(car.carType));
			
			// the default car cannot be changed, so it gets no operation panel
			mIbMore.setVisibility(isDefault ? View.INVISIBLE : View.VISIBLE);
			// A reused row may have had its panel open for another car, so it starts collapsed
			// with the down arrow.
			mLLOprPanel.setVisibility(View.GONE);
			mIbMore.setImageResource(R.drawable.ico_arrow_down);
			mLLOprPanel.setEnabled(true);

		}

		/**
		 * Toggles the operation panel and keeps the arrow in step: open shows up, closed shows
		 * down.
		 */
		@OnClick(R.id.ibMore) void onMoreClicked() {
            boolean visible = mLLOprPanel.getVisibility() == View.VISIBLE;
            if (visible) {
                mLLOprPanel.setVisibility(View.GONE);
                mIbMore.setImageResource(R.drawable.ico_arrow_down);
            }
            else {
                mLLOprPanel.setVisibility(View.VISIBLE);
                mIbMore.setImageResource(R.drawable.ico_arrow_up);
            }
		}
		
		@OnClick(R.id.flSetDefault) void onSetDefaultClicked() {
			// No request is sent when the car is already the default.
			if (getContent().isDefault <= 0) {
				new SetDefaultCarTask(MyCarsActivity.this).execute(getContent());
			}
		}

		@OnClick(R.id.flDelete) void onDeleteClicked() {
			new DeleteCarTask(MyCarsActivity.this).execute(getContent());
		}

		/**
		 * Maps 1 to small, 2 to big and any other value to the unknown string.
		 */
		private String carTypeName(int carType) {
			switch (carType) {
			case 1: return getString(R.string.smallCar);
			case 2: return getString(R.string.bigCar);
			}
			return getString(R.string.unknown);
		}
	}

	class FetchMyCarsTask extends LoadingDialogTask<Void, List<Car>> {
		protected FetchMyCarsTask(Activity context) {
			super(context);
		}

		@Override
		protected List<Car> runTask(Void... params) throws Exception {
			GenericResponse response = teslaService.getMyCarList(session.getToken());
			// Returns null when checkResult rejects the response, and onResult then leaves the
			// list empty.
			return checkResult(response) ? (List<Car>)response.response : null;
		}
		
		@Override
		protected void onResult(List<Car> result) {
			super.onResult(result);
			// Replaces the whole list, so loading twice never duplicates entries.
			cars.clear();
			if (result != null) {
				cars.addAll(result);
			}
			adapter.notifyDataSetChanged();
		}

	}
	
	class SetDefaultCarTask extends LoadingDialogTask<Car, Void> {
		Car selectedCar = null;
		
		protected SetDefaultCarTask(Activity context) {
			super(context);
		}

		@Override
		protected Void runTask(Car... params) throws Exception {
			// Only the first car is used. It is kept so onResult on the UI thread can read it.
			selectedCar = params[0];
			GenericResponse response = teslaService.setDefaultCar(session.getToken(), selectedCar.id);
			checkResult(response);
			return null;
		}
		
		@Override
		protected void onResult(Void result) {
			super.onResult(result);
			
			// Compares by identity with the car taken from the tapped row, so exactly that
			// instance becomes 1 and every other car becomes 0. For example, A default and B
			// tapped gives A=0, B=1.
			for (int i = 0; i < cars.size(); ++i) {
				Car car = cars.get(i);
				car.isDefault = (car == selectedCar) ? 1 : 0;
			}
			adapter.notifyDataSetChanged();
			
			// The new default's plate and type are copied into the stored user info and saved,
			// then the event lets bus subscribers react.
			session.getUserInfo().carCode = selectedCar.carCode;
			session.getUserInfo().carType = selectedCar.carType;
			session.saveUserInfo();
			
			bus.post(Event.EVENT_DEFAULT_CAR_CHANGED);			
		}
	}
	
	class DeleteCarTask extends LoadingDialogTask<Car, Void> {
		Car selectedCar = null;

		protected DeleteCarTask(Activity context) {
			super(context);
		}

		@Override
		protected Void runTask(Car... params) throws Exception {
			// Keeps the first car so onResult can remove it from the list.
			selectedCar = params[0];
			BaseResponse response = teslaService.deleteCar(session.getToken(), selectedCar.id);
			checkResult(response);
			return null;
		}

		@Override
		protected void onResult(Void result) {
			super.onResult(result);
			cars.remove(selectedCar);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Starts analytics page tracking under TAG; onPause ends it, so the two calls stay paired
		// across each visible period.
		MobclickAgent.onPageStart(TAG);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}
}
