/*
 * Pairs a tip's type with its display text, both set by the constructor.
 */
package com.cloud.im.model.newmsg;

import com.cloud.im.model.message.TipsType;

/**
 * A local tip line.
 */
public class TipsEntity extends ExtensionData {
    public TipsType type;
    public String text;

    public TipsEntity(TipsType type, String text) {
        this.type = type;
        this.text = text;
    }
}
