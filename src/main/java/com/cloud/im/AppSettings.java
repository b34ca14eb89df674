package com.cloud.im;

/**
 * Settings of the IM library.
 */
public class AppSettings {

    /** How message content and status are shown. */
    public static class MsgContentFormatter {
        private static boolean statusHidden;

        /** Whether the user hides the online status; def when it was never set. */
        public static boolean isStatusHidden(boolean def) {
            return statusHidden || def;
        }
    }
}
