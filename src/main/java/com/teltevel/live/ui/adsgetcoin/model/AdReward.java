/*
 * Serializable type that declares no fields or methods.
 */
package com.teltevel.live.ui.adsgetcoin.model;

import java.io.Serializable;

public class AdReward implements Serializable {
}
