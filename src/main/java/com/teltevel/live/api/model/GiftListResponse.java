/*
 * Wraps the list of gift senders from a reply; coinsTotal is parsed but has no getter.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;
import java.util.List;

public class GiftListResponse implements Serializable {

    private int coinsTotal;
    private List<GiftSender> giftLists;

    public List<GiftSender> getGiftLists() {
        return giftLists;
    }
}
