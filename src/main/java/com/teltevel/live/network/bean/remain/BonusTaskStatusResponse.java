/*
 * A Serializable response type that declares no fields of its own.
 */
package com.teltevel.live.network.bean.remain;

import java.io.Serializable;

public class BonusTaskStatusResponse implements Serializable {
}
