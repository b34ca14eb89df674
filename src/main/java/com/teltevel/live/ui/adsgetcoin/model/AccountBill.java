/*
 * Serializable model that declares no fields of its own.
 */
package com.teltevel.live.ui.adsgetcoin.model;

import java.io.Serializable;

public class AccountBill implements Serializable {
}
