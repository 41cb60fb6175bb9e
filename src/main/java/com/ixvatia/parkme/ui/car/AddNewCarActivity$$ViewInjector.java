/*
 * Binds AddNewCarActivity's views and event handlers from a layout source through a ButterKnife
 * Finder. inject looks up four required views, casts each into a target field, and routes the
 * plate field's click, focus and text-change events and the OK button's click to the activity's
 * methods. The plate field's single view object carries three listeners, so each event reaches its
 * own handler. reset clears the four view fields again.
 */
package com.ixvatia.parkme.ui.car;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class AddNewCarActivity$$ViewInjector<T extends AddNewCarActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        target.rgCarType = finder.castView(finder.findRequiredView(source, R.id.rgCarType, "field 'rgCarType'"), R.id.rgCarType, "field 'rgCarType'");
        // The description string names every member bound to this view and appears in the error
        // raised when the required view is absent.
        final View view = finder.findRequiredView(source, R.id.etCarPlate, "field 'mEtCarPlate', method 'onCodeClicked', method 'onCodeFocusChange', and method 'onCarPlateChanged'");
        (target.mEtCarPlate = finder.castView(view, R.id.etCarPlate, "field 'mEtCarPlate'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clicked) {
                target.onCodeClicked();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View focused, final boolean hasFocus) {
                target.onCodeFocusChange(hasFocus);
            }
        });
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
                // Only onTextChanged forwards anything, and it passes the whole current text
                // rather than the changed range: typing B after A passes AB.
                target.onCarPlateChanged(charSequence);
            }
        });
        final View okView = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onOk'");
        (target.btnOk = finder.castView(okView, R.id.btnOk, "field 'btnOk'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clicked) {
                target.onOk();
            }
        });
        // The keyboard view gets no listener here; the activity shows and hides it itself.
        target.mKeyboardView = finder.castView(finder.findRequiredView(source, R.id.keyboardview, "field 'mKeyboardView'"), R.id.keyboardview, "field 'mKeyboardView'");
    }

    @Override
    public void reset(final T target) {
        // Only the field references are cleared; the listeners set in inject stay attached to the
        // views.
        target.rgCarType = null;
        target.mEtCarPlate = null;
        target.btnOk = null;
        target.mKeyboardView = null;
    }
}
