/*
 * Abstract serializable parent for payload types; T names the source type, and the protected
 * constructor lets only subclasses instantiate it.
 */
package com.cloud.im.model.liveroom;

import java.io.Serializable;

public abstract class LiveRoomPayloadBase<T> implements Serializable {
    protected LiveRoomPayloadBase() {
    }
}
