// Stand-in for the Baidu navigation SDK's NaviDataEngine: the navigation's data models by name; the stand-in
// has only "RoutePlanModel".
package com.baidu.navisdk.model;

public class NaviDataEngine {
    private static final NaviDataEngine INSTANCE = new NaviDataEngine();
    private final RoutePlanModel routePlanModel = new RoutePlanModel();

    public static NaviDataEngine getInstance() {
        return INSTANCE;
    }

    public Object getModel(String name) {
        return "RoutePlanModel".equals(name) ? routePlanModel : null;
    }
}
