/*
 * Has no fields; a payload read into it retains no values.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

public class VoiceTopic implements Serializable {
}
