/*
 * Checks what ThinkingTracker sends by reading Robolectric's ShadowLog for tag
 * "ThinkingAnalytics", where each line starts with the event name and a space. Map events go out
 * only for some user types and carry super properties such as app_id and time_zone; param events
 * go out even with no params.
 */
package com.teltevel.live.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.bean.UserInfo;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ThinkingTrackerTest {

    /**
     * Matches on the name plus a space, so an event whose name only starts with eventName is not
     * counted.
     */
    private static List<String> sent(String eventName) {
        return ShadowLog.getLogsForTag("ThinkingAnalytics").stream().map(l -> l.msg)
                .filter(m -> m.startsWith(eventName + " ")).collect(Collectors.toList());
    }

    @Test
    public void mapEventsAreSentForAnchorsOnlyAndCarryTheSuperProperties() {
        ThinkingTracker tracker = ThinkingTracker.getInstance();
        // With userType 1 the map event sends nothing; with userType 5 below it is sent.
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson("{\"userType\":1}", UserInfo.class));
        tracker.trackWithMap("gift_click", Collections.singletonMap("gift", (Object) "rose"));
        assertTrue(sent("gift_click").isEmpty());

        AppPrefs.getInstance().setUserInfo(new Gson().fromJson("{\"userType\":5}", UserInfo.class));
        tracker.trackWithMap("gift_click", Collections.singletonMap("gift", (Object) "rose"));
        String event = sent("gift_click").get(0);
        assertTrue(event, event.contains("\"gift\":\"rose\"") && event.contains("\"app_id\":\"com.teltevel.live\"")
                && event.contains("\"time_zone\""));
    }

    @Test
    public void emptyParamsSendTheBareEvent() {
        // The first call has no params yet must still send the event, so two home_show lines are
        // expected, the second with from=push.
        ThinkingTracker.getInstance().trackWithParams("home_show", EventParams.create());
        ThinkingTracker.getInstance().trackWithParams("home_show", EventParams.create().setFrom("push"));
        List<String> events = sent("home_show");
        assertEquals(2, events.size());
        assertTrue(events.get(1).contains("\"from\":\"push\""));
    }
}
