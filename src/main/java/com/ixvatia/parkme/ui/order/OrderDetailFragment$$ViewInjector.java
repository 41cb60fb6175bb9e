package com.ixvatia.parkme.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

/**
 * ButterKnife injector for OrderDetailFragment, used by ButterKnife.inject in onCreateView. It
 * binds views by id and wires the two click handlers.
 */
public class OrderDetailFragment$$ViewInjector<T extends OrderDetailFragment>
  implements ButterKnife.Injector<T>
{
    public void inject(ButterKnife.Finder finder, final T object, Object source)
    {
        // Each view is found by id and cast to its field's type. The string names the field (and
        // method) being bound.
        object.mTvParkName = ((TextView)finder.castView((View) finder.findRequiredView(source, R.id.tvParkName, "field 'mTvParkName'"), R.id.tvParkName, "field 'mTvParkName'"));
        object.mTvParkAdmin = ((TextView)finder.castView((View) finder.findRequiredView(source, R.id.tvParkAdmin, "field 'mTvParkAdmin'"), R.id.tvParkAdmin, "field 'mTvParkAdmin'"));
        object.mTvOrderStatus = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvOrderStatus, "field 'mTvOrderStatus'"), R.id.tvOrderStatus, "field 'mTvOrderStatus'"));
        object.mTvStartTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime'"), R.id.tvStartTime, "field 'mTvStartTime'"));
        object.mTvEndTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime'"), R.id.tvEndTime, "field 'mTvEndTime'"));
        object.mTvDuration = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvDuration, "field 'mTvDuration'"), R.id.tvDuration, "field 'mTvDuration'"));
        object.mTvAmount = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvAmount, "field 'mTvAmount'"), R.id.tvAmount, "field 'mTvAmount'"));
        object.mLlPayPanel = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llPayPanel, "field 'mLlPayPanel'"), R.id.llPayPanel, "field 'mLlPayPanel'"));
        View view = (View)finder.findRequiredView(source, R.id.btnCashPay, "field 'mBtnCashPay' and method 'onCashPay'");
        object.mBtnCashPay = ((Button)finder.castView(view, R.id.btnCashPay, "field 'mBtnCashPay'"));
        // Debounced listener that drops rapid repeat taps, so a double tap cannot start two
        // CashPayTasks.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                object.onCashPay();
            }
        });
        // Same debouncing for Alipay: one AlipayTask per tap.
        View view2 = (View)finder.findRequiredView(source, R.id.btnAliPay, "field 'mBtnAliPay' and method 'onAlipay'");
        object.mBtnAliPay = ((ImageButton)finder.castView(view2, R.id.btnAliPay, "field 'mBtnAliPay'"));
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                object.onAlipay();
            }
        });
    }

    /**
     * Drops every view reference so the fragment no longer holds the destroyed view tree. The
     * click listeners stay on the views.
     */
    public void reset(T object)
    {
        object.mTvParkName = null;
        object.mTvParkAdmin = null;
        object.mTvOrderStatus = null;
        object.mTvStartTime = null;
        object.mTvEndTime = null;
        object.mTvDuration = null;
        object.mTvAmount = null;
        object.mLlPayPanel = null;
        object.mBtnCashPay = null;
        object.mBtnAliPay = null;
    }
}
