package com.teltevel.live.ui.rank.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a rank list.
 */
public class RankModel implements Serializable {
    private ArrayList<RankItem> list;

    public ArrayList<RankItem> getList() {
        return list;
    }

    /**
     * A ranked user: place, profile and the amount ranked on.
     */
    public static class RankItem implements Serializable {
        private long uid;
        private int rankNum;
        private String name;
        private String avatar;
        private int age;
        private long money;
        private int sayHiStatus;

        public long getUid() {
            return uid;
        }

        public int getRankNum() {
            return rankNum;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAge() {
            return age;
        }

        public long getMoney() {
            return money;
        }

        /** 1 once a hi was sent to this user. */
        public int getSayHiStatus() {
            return sayHiStatus;
        }

        public void setSayHiStatus(int sayHiStatus) {
            this.sayHiStatus = sayHiStatus;
        }
    }
}
