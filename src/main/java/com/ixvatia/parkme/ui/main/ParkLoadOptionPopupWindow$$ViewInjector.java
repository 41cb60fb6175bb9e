/*
 * Wires the park option popup's widgets to a ParkLoadOptionPopupWindow once its content view has
 * been inflated. inject resolves the two radio groups into the target's fields and gives each of
 * the six radio buttons a click listener that calls the matching target method. reset clears only
 * the two group fields. The target's fields and click methods therefore only work after inject has
 * run on the view that holds these ids.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class ParkLoadOptionPopupWindow$$ViewInjector<T extends ParkLoadOptionPopupWindow>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails at once if the id is missing from the source view, and the
        // description string names the field in that error. castView then converts the view to the
        // field's type.
        target.mRgSelectScheme = finder.castView(finder.findRequiredView(source, R.id.rgSelectScheme, "field 'mRgSelectScheme'"), R.id.rgSelectScheme, "field 'mRgSelectScheme'");
        target.mRgSelectDistance = finder.castView(finder.findRequiredView(source, R.id.rgSelectDistance, "field 'mRgSelectDistance'"), R.id.rgSelectDistance, "field 'mRgSelectDistance'");
        ((View) finder.findRequiredView(source, R.id.rbDistance1, "method 'onDistance1'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                // DebouncingOnClickListener drops a second click that arrives before the next
                // frame, so a double tap calls the option handler once.
                target.onDistance1();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rbDistance2, "method 'onDistance2'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                target.onDistance2();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rbDistance3, "method 'onDistance3'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                // Each button maps to exactly one handler, so rbDistance3 always reports the third
                // radius.
                target.onDistance3();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rbDistance4, "method 'onDistance4'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                target.onDistance4();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rbSchemeCheap, "method 'onSchemeCheap'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                target.onSchemeCheap();
            }
        });
        ((View) finder.findRequiredView(source, R.id.rbSchemeMost, "method 'onSchemeMost'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                target.onSchemeMost();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the field references are dropped; the click listeners stay on the views, which
        // still hold the target.
        target.mRgSelectScheme = null;
        target.mRgSelectDistance = null;
    }
}
