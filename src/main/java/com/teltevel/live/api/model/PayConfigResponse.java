/*
 * The response holds a list of PayConfigItem tabs, each a read-only record of id, type, texts,
 * image, location, tag and extra; the items list is null, not empty, when the answer lacks it.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pay screen's tabs: one item per pay channel or product page.
 */
public class PayConfigResponse implements Serializable {
    private ArrayList<PayConfigItem> items;

    public ArrayList<PayConfigItem> getItems() {
        return items;
    }

    /** One tab of the pay screen. */
    public static class PayConfigItem implements Serializable {
        private int id;
        /**
         * type and location are bare ints; this class defines no named values for them.
         */
        private int type;
        private String title;
        private String subtitle;
        private String imageUrl;
        private int location;
        private String tag;
        /**
         * extra is an uninterpreted string; this class does not parse it.
         */
        private String extra;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getLocation() {
            return location;
        }

        public String getTag() {
            return tag;
        }

        public String getExtra() {
            return extra;
        }
    }
}
