package com.cloud.im.model.live;

import java.io.Serializable;

/**
 * Base of the typed bodies carried by an audio-room LiveMessage.
 */
public abstract class LiveExtData<T> implements Serializable {
    protected LiveExtData() {
    }
}
