/*
 * Checks the pay page's resource lookup tables: the location-to-icon mapping and two groups of
 * parallel icon, title and description arrays.
 */
package com.teltevel.live.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayTablesTest {

    @Test
    public void tabIconIsTheBundledDrawableOfItsLocationOrNone() {
        // Location 2 has a bundled drawable; 7 and 0 have none and map to 0 instead of an error.
        assertEquals(R.drawable.pay_location_2, PayTabUtils.getLocationIconRes(2));
        assertEquals(0, PayTabUtils.getLocationIconRes(7));
        assertEquals(0, PayTabUtils.getLocationIconRes(0));
    }

    @Test
    public void iconTitleAndDescriptionTablesRunInStep() {
        // Each inner group holds three arrays read by the same index, so entry i must exist in all
        // three.
        int[][][] tables = {
                {PayIdTables.tabIconResIds, PayIdTables.tabTitleResIds, PayIdTables.tabDescResIds},
                {PayResources.iconResIds, PayResources.titleResIds, PayResources.descResIds}};
        for (int[][] table : tables) {
            assertEquals(table[0].length, table[1].length);
            assertEquals(table[0].length, table[2].length);
            for (int i = 0; i < table[0].length; i++) {
                // getDrawable and getString throw Resources.NotFoundException for an id with no
                // resource, so a bad id fails the test even where no result is asserted.
                SocialApplication.getContext().getDrawable(table[0][i]);
                assertFalse(SocialApplication.getContext().getString(table[1][i]).isEmpty());
                assertFalse(SocialApplication.getContext().getString(table[2][i]).isEmpty());
            }
        }
    }
}
