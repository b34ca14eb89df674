/*
 * Carries one wallet ledger row for display: record and user ids, the diamond amount, business and
 * in/out type codes, creation time, and the acting user's name, avatar and age. Every field is
 * private and there are no setters, so a row is filled in by deserialization and is read-only to
 * callers.
 */
package com.teltevel.live.ui.me.bean;

import java.io.Serializable;

public class WalletList implements Serializable {
    /**
     * 流水表唯一id
     */
    private int id;
    /**
     * 操作人ID
     */
    private long fromUid;
    /**
     * 操作记录拥有者ID
     */
    private long userId;
    /**
     * 钻石数
     */
    private int diamond;
    /**
     * 业务类型
     */
    private int bizType;
    /**
     * 进出类型
     */
    private int intoutType;
    /**
     * 创建时间
     */
    private long ctime;
    /**
     * 操作人昵称
     */
    private String userName;
    /**
     * 操作人头像
     */
    private String headPic;
    private int age;

    public int getAge() {
        return age;
    }

    public int getBizType() {
        return bizType;
    }

    public long getCtime() {
        return ctime;
    }

    public int getDiamond() {
        return diamond;
    }

    public long getFromUid() {
        return fromUid;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getIntoutType() {
        return intoutType;
    }


    public String getUserName() {
        return userName;
    }

    /**
     * Prints all ten fields, including id and userId, which no getter exposes.
     */
    @Override
    public String toString() {
        return "WalletList{" +
                "id=" + id +
                ", fromUid=" + fromUid +
                ", userId=" + userId +
                ", diamond=" + diamond +
                ", bizType=" + bizType +
                ", intoutType=" + intoutType +
                ", ctime=" + ctime +
                ", userName='" + userName + '\'' +
                ", headPic='" + headPic + '\'' +
                ", age=" + age +
                '}';
    }
}
