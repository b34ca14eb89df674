/*
 * Wraps the chat gift list as a Serializable holder of IMGiftBean entries, read through its
 * getter.
 */
package com.cloud.im.http.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The chat gift list.
 */
public class IMGiftList implements Serializable {
    private ArrayList<IMGiftBean> giftList;

    public ArrayList<IMGiftBean> getGiftList() {
        return giftList;
    }
}
