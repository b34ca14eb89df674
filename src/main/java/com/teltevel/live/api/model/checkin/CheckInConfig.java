/*
 * Declares no fields, so deserializing into it keeps nothing.
 */
package com.teltevel.live.api.model.checkin;

import java.io.Serializable;

public class CheckInConfig implements Serializable {
}
