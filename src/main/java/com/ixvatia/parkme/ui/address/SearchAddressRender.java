/*
 * Renders one AddressInfo as a list row, with its name as the title and its address detail below
 * it. inflate builds the row layout and binds the two TextViews into this renderer. render later
 * fills them from the content the renderer framework has assigned.
 */
package com.ixvatia.parkme.ui.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvatia.parkme.R;
import com.ixvatia.tesla.bean.AddressInfo;
import com.pedrogomez.renderers.Renderer;

public class SearchAddressRender extends Renderer<AddressInfo> {

    @InjectView(R.id.tvTitle) TextView tvTitle;
    @InjectView(R.id.tvDetail) TextView tvDetail;

    @Override protected View inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.list_item_search_address, viewGroup, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override protected void setUpView(View view) {

    }

    @Override public void render() {
        AddressInfo addressInfo = getContent();
        tvTitle.setText(addressInfo.addressName);
        tvDetail.setText(addressInfo.addressDetail);
    }

    @Override protected void hookListeners(View view) {

    }
}
