/*
 * Carries a wallet summary: a total coin count and a list of PieDataBean entries, one per chart
 * slice, each with a business type code, coin amount, description and color string. Both classes
 * are Serializable and offer only getters, so their values are filled in by deserialization.
 */
package com.teltevel.live.ui.me.bean;

import java.io.Serializable;
import java.util.List;

public class WalletInfo implements Serializable {

    private int totalCoin;
    private List<PieDataBean> pieData;

    public List<PieDataBean> getPieData() {
        return pieData;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    /**
     * color has no getter; in this class it is read only by toString.
     */
    public static class PieDataBean implements Serializable {
        private int bizType;
        private int coin;
        private String description;
        private String color;

        public int getBizType() {
            return bizType;
        }

        public int getCoin() {
            return coin;
        }

        public String getDescription() {
            return description;
        }

        @Override
        public String toString() {
            return "PieDataBean{" +
                    "bizType=" + bizType +
                    ", coin=" + coin +
                    ", color='" + color + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "WalletInfo{" +
                "totalCoin=" + totalCoin +
                ", pieData=" + pieData +
                '}';
    }
}
