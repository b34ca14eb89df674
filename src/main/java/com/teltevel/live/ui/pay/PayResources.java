/*
 * Holds the pay header resources as three parallel arrays of nine entries: header icons, titles
 * and descriptions. A single index picks the icon, title and description for one pay header.
 */
package com.teltevel.live.ui.pay;

import com.teltevel.live.R;
import com.teltevel.live.utils.AppContext;

public class PayResources {

    /**
     * Position i here matches position i in titleResIds and descResIds, so entries must be added
     * or removed in all three at once.
     */
    public static int[] iconResIds = new int[]{
            R.drawable.ic_pay_header_1,
            R.drawable.ic_pay_header_2,
            R.drawable.ic_pay_header_3,
            R.drawable.ic_pay_header_v1_4,
            R.drawable.ic_pay_header_v1_5,
            R.drawable.ic_pay_header_v1_6,
            R.drawable.ic_pay_header_v1_7,
            R.drawable.ic_pay_header_8,
            R.drawable.ic_pay_header_9
    };


    public static int[] titleResIds = new int[]{
            R.string.pay_title_1,
            R.string.pay_title_v1_2,
            R.string.pay_title_3,
            R.string.pay_title_v1_4,
            R.string.pay_title_v1_5,
            R.string.pay_title_v1_6,
            R.string.pay_title_v1_7,
            R.string.vip_item_name,
            R.string.vip_benefit_item_4
    };


    public static int[] descResIds = new int[]{
            R.string.pay_title_desc_1,
            R.string.pay_title_desc_v1_2,
            R.string.pay_title_desc_3,
            R.string.pay_title_desc_v1_4,
            R.string.pay_title_desc_v1_5,
            R.string.pay_title_desc_v1_6,
            R.string.pay_title_desc_v1_7,
            R.string.vip_item_desc,
            R.string.vip_item_benefit_4_desc
    };

    static {
        // Runs once, when the class first loads, and needs AppContext to be ready by then; the
        // returned strings are not kept.
        AppContext.get().getString(R.string.user_id);
        AppContext.get().getString(R.string.user_name);
    }
}
