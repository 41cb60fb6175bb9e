/*
 * Supplies the renderer for the address list. A single SearchAddressRender prototype is
 * registered, and getPrototypeClass returns its class for every AddressInfo, so all rows share one
 * layout.
 */
package com.ixvatia.parkme.ui.address;

import com.ixvatia.tesla.bean.AddressInfo;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressRendererBuilder extends RendererBuilder<AddressInfo> {

    public SearchAddressRendererBuilder() {
        List<Renderer<AddressInfo>> prototypes = new ArrayList<Renderer<AddressInfo>>();
        prototypes.add(new SearchAddressRender());
        setPrototypes(prototypes);
    }
    @Override protected Class getPrototypeClass(AddressInfo addressInfo){
        return SearchAddressRender.class;
    }
}
