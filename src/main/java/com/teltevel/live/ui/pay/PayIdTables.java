/*
 * Holds three parallel tables of gift tab resources: icons, titles and descriptions. Each has six
 * entries, so one index chooses the matching icon, name and effect text.
 */
package com.teltevel.live.ui.pay;

import com.teltevel.live.R;

public class PayIdTables {


    /**
     * Keep all three arrays the same length and order; each array is indexed on its own, so adding
     * an entry to only one would misalign the tabs.
     */
    public static int[] tabIconResIds = new int[]{
            R.drawable.ic_pay_lady,
            R.drawable.ic_pay_house,
            R.drawable.ic_pay_bag,
            R.drawable.ic_pay_diamond,
            R.drawable.ic_pay_mag,
            R.drawable.ic_pay_cap
    };


    public static int[] tabTitleResIds = new int[]{
            R.string.tab_gift_name_1,
            R.string.tab_gift_name_2,
            R.string.tab_gift_name_3,
            R.string.tab_gift_name_v1_4,
            R.string.tab_gift_name_v1_5,
            R.string.tab_gift_name_v1_6};


    public static int[] tabDescResIds = new int[]{
            R.string.tab_effect_desc_1,
            R.string.tab_effect_desc_2,
            R.string.tab_effect_desc_3,
            R.string.tab_effect_desc_v1_4,
            R.string.tab_effect_desc_v1_5,
            R.string.tab_effect_desc_v1_6};


}
