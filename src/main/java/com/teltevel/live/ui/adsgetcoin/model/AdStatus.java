/*
 * Declares no members; only its Serializable type is defined here.
 */
package com.teltevel.live.ui.adsgetcoin.model;

import java.io.Serializable;

public class AdStatus implements Serializable {
}
