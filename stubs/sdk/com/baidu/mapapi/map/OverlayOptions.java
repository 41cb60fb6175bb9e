// Stand-in for the Baidu map SDK's OverlayOptions: what BaiduMap.addOverlay draws; markers are the only kind here.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
