package com.ixvatia.base;

public final class R {
    public static final class drawable {
        public static final int wheel_bg = 2130837850;
        public static final int wheel_item = 2130837851;
        public static final int wheel_val = 2130837852;
    }
    public static final class string {
        public static final int signoutAndReSignIn = 2131165453;
        public static final int e107 = 2131165275;
        public static final int e108 = 2131165276;
        public static final int e109 = 2131165277;
        public static final int e110 = 2131165278;
        public static final int e111 = 2131165279;
        public static final int e112 = 2131165280;
        public static final int e113 = 2131165281;
        public static final int e114 = 2131165282;
        public static final int e115 = 2131165283;
        public static final int e116 = 2131165284;
        public static final int e117 = 2131165285;
        public static final int e_default = 2131165286;
        public static final int beyondBalanceWithdraw = 2131165238;
        public static final int beyondPointBalanceWithdraw = 2131165239;
        public static final int netFail = 2131165341;
        public static final int carPlateHead = 2131165247;
        public static final int error = 2131165290;
        public static final int waiting = 2131165578;
    }
    public static final class xml {
        public static final int keyboard_alpha = 2131034114;
        public static final int keyboard_car_plate = 2131034115;
    }
}
