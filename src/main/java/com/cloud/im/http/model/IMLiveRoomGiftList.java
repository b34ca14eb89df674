/*
 * Wraps the live-room gift list as a Serializable holder of IMLiveRoomGiftBean entries, read
 * through its getter.
 */
package com.cloud.im.http.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The live-room gift list.
 */
public class IMLiveRoomGiftList implements Serializable {
    private ArrayList<IMLiveRoomGiftBean> giftList;

    public ArrayList<IMLiveRoomGiftBean> getGiftList() {
        return giftList;
    }
}
