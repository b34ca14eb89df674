/*
 * An empty Serializable class: it has no fields, so an instance carries no data.
 */
package com.teltevel.live.ui.me.bean;

import java.io.Serializable;

public class FastMatchUser implements Serializable {
}
