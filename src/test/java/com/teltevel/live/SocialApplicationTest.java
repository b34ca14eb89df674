package com.teltevel.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.utils.LanguageSettings;
import com.teltevel.live.zego.helper.ZGBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The Application named in the manifest starts and its onCreate runs to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialApplicationTest {

    @Test
    public void onCreateSetsUpTheApp() throws Exception {
        SocialApplication app = (SocialApplication) RuntimeEnvironment.getApplication();
        assertSame(app, SocialApplication.get());
        assertEquals(1, SocialApplication.isAppRestart);
        shadowOf(Looper.getMainLooper()).idle();

        AppPrefs prefs = AppPrefs.getInstance();
        assertTrue(prefs.getPaySdkList().contains("1") && prefs.getPaySdkList().contains("10"));
        assertEquals(ZGBaseHelper.ZGBaseState.InitSuccessState, ZGBaseHelper.getInstance().getState());
        // The conversion callback of an organic install, and the install referrer.
        assertEquals("1", prefs.getStatusValue());
        assertTrue(prefs.isGooglePlayReferrer());
        // The device language (en) picked index 0; initTGA, the last step, ran.
        assertEquals(0, LanguageSettings.getInstance(app).getLanguageIndex());
        assertFalse(ShadowLog.getLogsForTag("ThinkingAnalytics").isEmpty());
        // The ad id is looked up on its own thread.
        for (int i = 0; i < 100 && prefs.getAppsflyerId().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertFalse(prefs.getAppsflyerId().isEmpty());
    }
}
