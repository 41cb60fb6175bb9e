// Stand-in for the Baidu search SDK's PoiSearch: searches the places in pois.json (on the class path beside this
// class) whose city is the option's city and whose name or address holds the keyword, and answers on the main
// thread; nothing found gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchInCity(PoiCitySearchOption option) {
        PoiInfo[] all = new Gson().fromJson(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("pois.json"), StandardCharsets.UTF_8), PoiInfo[].class);
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : all) {
            if (found.size() < option.pageCapacity && poi.city.equals(option.city) && !option.keyword.isEmpty()
                    && (poi.name.contains(option.keyword) || poi.address.contains(option.keyword))) {
                found.add(poi);
            }
        }
        final PoiResult result = new PoiResult(found);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
