/*
 * Abstract serializable parent of the live-room payload models; T names the proto type a subclass
 * converts, and the protected constructor lets only subclasses create instances.
 */
package com.cloud.im.model.liveroom;

import java.io.Serializable;

public abstract class LiveRoomMessageBase<T> implements Serializable {

    protected LiveRoomMessageBase() {
    }

}
