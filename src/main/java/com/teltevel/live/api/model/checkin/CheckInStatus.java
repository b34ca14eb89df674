package com.teltevel.live.api.model.checkin;

import java.io.Serializable;

/**
 * Today's check-in state.
 */
public class CheckInStatus implements Serializable {
    private CheckInDay today;

    public CheckInDay getToday() {
        return today;
    }

    /** One day of the check-in calendar. */
    public static class CheckInDay implements Serializable {
        private boolean signed;

        public boolean isSigned() {
            return signed;
        }
    }
}
