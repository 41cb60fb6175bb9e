/*
 * ButterKnife injector that binds OrderDetailFragment's view fields to views in an inflated layout
 * and wires its two pay buttons to the fragment's click methods. inject runs after inflation, and
 * findRequiredView fails for any missing id with a message that names the field. reset nulls every
 * field again, so the fragment drops its view references once its view is gone.
 */
package com.ixvatia.parkme.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class OrderDetailFragment$$ViewInjector<T extends OrderDetailFragment>
  implements ButterKnife.Injector<T>
{
    public void inject(ButterKnife.Finder finder, final T object, Object source)
    {
        // Each view is found, then cast to the field's declared type. The quoted string only
        // describes the field in error messages.
        object.mTvParkName = finder.castView(finder.findRequiredView(source, R.id.tvParkName, "field 'mTvParkName'"), R.id.tvParkName, "field 'mTvParkName'");
        object.mTvParkAdmin = finder.castView(finder.findRequiredView(source, R.id.tvParkAdmin, "field 'mTvParkAdmin'"), R.id.tvParkAdmin, "field 'mTvParkAdmin'");
        object.mTvOrderStatus = finder.castView(finder.findRequiredView(source, R.id.tvOrderStatus, "field 'mTvOrderStatus'"), R.id.tvOrderStatus, "field 'mTvOrderStatus'");
        object.mTvStartTime = finder.castView(finder.findRequiredView(source, R.id.tvStartTime, "field 'mTvStartTime'"), R.id.tvStartTime, "field 'mTvStartTime'");
        object.mTvEndTime = finder.castView(finder.findRequiredView(source, R.id.tvEndTime, "field 'mTvEndTime'"), R.id.tvEndTime, "field 'mTvEndTime'");
        object.mTvDuration = finder.castView(finder.findRequiredView(source, R.id.tvDuration, "field 'mTvDuration'"), R.id.tvDuration, "field 'mTvDuration'");
        object.mTvAmount = finder.castView(finder.findRequiredView(source, R.id.tvAmount, "field 'mTvAmount'"), R.id.tvAmount, "field 'mTvAmount'");
        object.mLlPayPanel = finder.castView(finder.findRequiredView(source, R.id.llPayPanel, "field 'mLlPayPanel'"), R.id.llPayPanel, "field 'mLlPayPanel'");
        // Each pay button is looked up once and used for both the field and the listener, which is
        // why its description names both the field and the method.
        View cashPayView = finder.findRequiredView(source, R.id.btnCashPay, "field 'mBtnCashPay' and method 'onCashPay'");
        object.mBtnCashPay = finder.castView(cashPayView, R.id.btnCashPay, "field 'mBtnCashPay'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not start two cash
        // payment tasks.
        cashPayView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                object.onCashPay();
            }
        });
        View aliPayView = finder.findRequiredView(source, R.id.btnAliPay, "field 'mBtnAliPay' and method 'onAlipay'");
        object.mBtnAliPay = finder.castView(aliPayView, R.id.btnAliPay, "field 'mBtnAliPay'");
        // Same wiring for Alipay, calling the fragment's onAlipay.
        aliPayView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                object.onAlipay();
            }
        });
    }

    /**
     * Listeners stay attached to the button views, and only the fragment's references are cleared.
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
