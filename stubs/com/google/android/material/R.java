// Stand-in for com.google.android.material.R: Material's ids, which are the app's own ids here.
package com.google.android.material;

public final class R {
    public static final class id {
        public static final int design_bottom_sheet = com.teltevel.live.R.id.design_bottom_sheet;
    }
}
