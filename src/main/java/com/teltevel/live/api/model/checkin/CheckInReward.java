/*
 * Declares no fields, so a deserialized answer here keeps no data.
 */
package com.teltevel.live.api.model.checkin;

import java.io.Serializable;

public class CheckInReward implements Serializable {
}
