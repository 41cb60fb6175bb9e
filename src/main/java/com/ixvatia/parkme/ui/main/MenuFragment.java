/*
 * Shows a phone number and car plate and hands each menu tap to the hosting activity through
 * MenuInteractor. Session and bus are injected in the constructor, so both are ready before
 * onCreate, which reads mobile and plate from arguments or else from the session. Between onAttach
 * and onDetach the fragment listens on the bus; a default-car-changed event only sets a flag, and
 * onResume then rereads the plate from the session.
 */
package com.ixvatia.parkme.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.common.Event;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class MenuFragment extends Fragment {

    public static final String ARG_MOBILE = "MOBILE";
    public static final String ARG_CAR_PLATE = "CAR_PLATE";

    @Inject Session session;
    @Inject Bus bus;

    @InjectView(R.id.tvMobile) TextView tvMobile;
    @InjectView(R.id.tvCarPlate) TextView tvCarPlate;

    private String mobile;
    private String carPlate;

    private MenuInteractor interactor;

    private boolean defaultCarChanged = false;

    public MenuFragment() {
        App.getInstance().getObjectGraph().inject(this);
    }

    /**
     * Arguments go into a Bundle so they survive the fragment being recreated; a null plate is
     * stored as is and later hides the plate view.
     */
    public static MenuFragment newInstance(String mobile, String carPlate) {
        MenuFragment fragment = new MenuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOBILE, mobile);
        args.putString(ARG_CAR_PLATE, carPlate);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built through newInstance always has arguments, even with null values, so the
        // session fallback applies only to a fragment created without them.
        if (getArguments() != null) {
            mobile = getArguments().getString(ARG_MOBILE);
            carPlate = getArguments().getString(ARG_CAR_PLATE);
        } else {
            mobile = session.getUserInfo().userPhone;
            carPlate = session.getUserInfo().carCode;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // Views must be bound before setting text; an empty plate leaves the view INVISIBLE, so it
        // keeps its space in the layout.
        ButterKnife.inject(this, view);
        tvMobile.setText(mobile);
        showCarPlate();
        return view;
    }

    private void showCarPlate() {
        if (TextUtils.isEmpty(carPlate)) {
            tvCarPlate.setVisibility(View.INVISIBLE);
        } else {
            tvCarPlate.setText(carPlate);
            tvCarPlate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike showCarPlate, this rereads the plate from the session, replacing any value taken from
     * the arguments.
     */
    private void refreshCarPlate() {
        carPlate = session.getUserInfo().carCode;
        if (TextUtils.isEmpty(carPlate)) {
            tvCarPlate.setVisibility(View.INVISIBLE);
        } else {
            tvCarPlate.setText(carPlate);
            tvCarPlate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registering here and unregistering in onDetach limits bus delivery to the time the
        // fragment is attached.
        bus.register(this);
        try {
            interactor = (MenuInteractor) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The bus handler only records the change, so the redraw happens here; the flag is cleared
     * first, so one or many events give a single refresh.
     */
    @Override public void onResume() {
        super.onResume();
        if (defaultCarChanged) {
            defaultCarChanged = false;
            refreshCarPlate();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bus.unregister(this);
        interactor = null;
    }

    /**
     * interactor is null after onDetach, so a tap arriving then is dropped.
     */
    @OnClick(R.id.tvMyOrder) void onMyOrder() {
        if (interactor != null)
            interactor.openMyOrder();
    }

    @OnClick(R.id.tvMyCoupons) void onMyCoupons() {
        if (interactor != null)
            interactor.openMyCoupons();
    }

    @OnClick(R.id.tvMyAddresses) void onMyAddresses() {
        if (interactor != null)
            interactor.openMyAddresses();
    }

    @OnClick(R.id.tvMyCars) void onMyCars() {
        if (interactor != null)
            interactor.openMyCars();
    }

    @OnClick(R.id.tvIllegalQuery) void onIllegalQuery() {
        if (interactor != null)
            interactor.openIllegalQuery();
    }

    @OnClick(R.id.tvShare) void onShare() {
        if (interactor != null)
            interactor.openShare();
    }

    @OnClick(R.id.tvSetting) void onSetting() {
        if (interactor != null)
            interactor.openSetting();
    }

    /**
     * Any other Event value is ignored; the flag stays set until the next onResume.
     */
    @Subscribe public void onDefaultCarChanged(Event e) {
        switch (e) {
            case EVENT_DEFAULT_CAR_CHANGED:
                defaultCarChanged = true;
                break;
        }
    }

    /**
     * The hosting activity must implement this, or onAttach throws ClassCastException.
     */
    public interface MenuInteractor {
        void openMyOrder();
        void openMyCoupons();
        void openMyAddresses();
        void openMyCars();
        void openShare();
        void openIllegalQuery();
        void openSetting();
    }
}
