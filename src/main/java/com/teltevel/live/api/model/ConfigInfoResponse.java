/*
 * Carries server-supplied feature switches, prices, fees and limits for the client, read from a
 * config reply. Fields start from their initializers. Several getters replace a value of 0 or
 * below with a fixed fallback, so callers of those getters never get a non-positive price or
 * duration. There are no setters, so an instance only changes through parsing.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;
import java.util.Map;

public class ConfigInfoResponse implements Serializable {

    /**
     * viewPrivacyImageExpire : 15000
     * viewPrivacyImagePrice : 100
     * viewPrivacyImageCoinPrice : 50
     * price : 0
     */
    private int viewPrivacyImageExpire = 15000;
    private int viewPrivacyImagePrice = 100;
    private int viewPrivacyImageCoinPrice = 50;
    private int price = 0;
    private int uploadLog = 0;
    private int videoReward;
    private int beckoningUpperLimit;
    private int livingMatchAbTest;
    private int currencyType;
    private int isOpenLivingMatch;
    private int isOpenLive;
    private long reward;
    /**
     * Has no initializer, so it stays null unless the parsed reply supplies it; check for null
     * before any lookup.
     */
    private Map<String, String> properties;
    private boolean isOpenRich;

    public int getUploadLog(){
        return uploadLog;
    }

    /** 2: the user gets the recommended (VIP) home and the live invites. */
    private int userAuthType;
    /** 1: anchors get a friends page in the message tab. */
    private int friendPage;

    public int getUserAuthType() {
        return userAuthType;
    }

    /**
     * Only the exact value 1 turns the page on; 0, 2 or any other number reads as off.
     */
    public boolean isFriendPageEnabled() {
        return friendPage == 1;
    }

    /**
     * Falls back to 5 when the stored value is 0 or negative, which also covers a reply that left
     * the field unset; for example 0 gives 5, -3 gives 5 and 12 gives 12.
     */
    public int getVideoReward() {
        return videoReward > 0 ? videoReward : 5;
    }

    /**
     * A stored value of 0 or below falls back to 50, the same number as the field initializer.
     */
    public int getViewPrivacyImageCoinPrice() {
        return viewPrivacyImageCoinPrice > 0 ? viewPrivacyImageCoinPrice : 50;
    }

    /**
     * A stored 0 or below yields 1500, while the field's own initializer is 15000. An instance
     * whose field was never overwritten reports 15000, and one set to 0 reports 1500.
     */
    public int getViewPrivacyImageExpire() {
        return viewPrivacyImageExpire > 0 ? viewPrivacyImageExpire : 1500;
    }

    /**
     * A stored value of 0 or below falls back to 100, matching the initializer.
     */
    public int getViewPrivacyImagePrice() {
        return viewPrivacyImagePrice > 0 ? viewPrivacyImagePrice : 100;
    }

    /**
     * isOpenRich is the one switch held as a boolean; the other open flags are ints that callers
     * compare themselves.
     */
    public boolean getIsOpenRich() {
        return isOpenRich;
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getAudioRoomGrabSeatFee() {
        return audioRoomGrabSeatFee;
    }

    public int getAudioRoomRenewFee() {
        return audioRoomRenewFee;
    }

    public int getAudioRoomSitdownFee() {
        return audioRoomSitdownFee;
    }

    public int getAudioRoomValid() {
        return audioRoomValid;
    }

    public String getCatGameBannerUrl() {
        return catGameBannerUrl;
    }

    public String getCatGameUrl() {
        return catGameUrl;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public int getGemsLimit() {
        return gemsLimit;
    }

    public int getIsGameUser() {
        return isGameUser;
    }

    public int getIsOpenAudioRoom() {
        return isOpenAudioRoom;
    }

    public int getIsOpenCdn() {
        return isOpenCdn;
    }

    public int getIsOpenDiscount() {
        return isOpenDiscount;
    }

    public int getIsOpenLive() {
        return isOpenLive;
    }

    public int getIsOpenLivingMatch() {
        return isOpenLivingMatch;
    }

    /**
     * Prints only the privacy-image prices and the game, audio-room, discount, cdn, gems and level
     * fields; isOpenLive, reward, properties and the auth fields are left out. It reads the raw
     * fields, so it shows values before the getters' fallbacks.
     */
    public String toString(){
        return "ConfigInfoResponse{" +
                "viewPrivacyImageExpire=" + viewPrivacyImageExpire +
                ", viewPrivacyImagePrice=" + viewPrivacyImagePrice +
                ", viewPrivacyImageCoinPrice=" + viewPrivacyImageCoinPrice +
                ", price=" + price +
                ", isGameUser=" + isGameUser +
                ", isOpenCatGame=" + isOpenCatGame +
                ", catGameUrl='" + catGameUrl + '\'' +
                ", catGameBannerUrl='" + catGameBannerUrl + '\'' +
                ", shieldStatus=" + shieldStatus +
                ", isOpenAudioRoom=" + isOpenAudioRoom +
                ", audioRoomValid=" + audioRoomValid +
                ", audioRoomSitdownFee=" + audioRoomSitdownFee +
                ", audioRoomRenewFee=" + audioRoomRenewFee +
                ", audioRoomGrabSeatFee=" + audioRoomGrabSeatFee +
                ", isOpenDiscount=" + isOpenDiscount +
                ", isOpenCdn=" + isOpenCdn +
                ", gemsLimit=" + gemsLimit +
                ", anchorLevel=" + anchorLevel +
                ", levelUpStatus=" + levelUpStatus +
                '}';
    }

    /**
     * 开启可下载和播放猫游戏
     */
    private int isGameUser = 0;

    public int getLevelUpStatus() {
        return levelUpStatus;
    }

    public int getLivingMatchAbTest() {
        return livingMatchAbTest;
    }

    public int getPrice() {
        return price;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public long getReward() {
        return reward;
    }

    public int getShieldStatus() {
        return shieldStatus;
    }

    /**
     * isOpenCatGame : 0 // 是否开启移动游戏
     * catGameUrl :
     * catGameBannerUrl :
     * shieldStatus : 2 // 用户举报敏感词设置
     * isOpenAudioRoom : 1 // 是否能开房间
     * audioRoomValid : 5 // 房间有效期/天
     * audioRoomSitdownFee : 100 // 满座定价/天
     * audioRoomRenewFee : 80 // 续费定价/天
     * audioRoomGrabSeatFee : 200 // 抢座定价/天
     * isOpenDiscount : 0 // 是否全站打折
     * isOpenCdn : 0 // 是否启用cdn
     * gemsLimit : 100 // 可赠送钻石限额
     * anchorLevel : 0
     * levelUpStatus : 0
     */
    private int isOpenCatGame = 0;
    private String catGameUrl = "";
    private String catGameBannerUrl = "";
    private int shieldStatus = 2;
    private int isOpenAudioRoom = 1;
    private int audioRoomValid = 5;
    private int audioRoomSitdownFee = 100;
    private int audioRoomRenewFee = 80;
    private int audioRoomGrabSeatFee = 200;
    private int isOpenDiscount = 0;
    private int isOpenCdn = 0;
    private int gemsLimit = 100;
    /**
     * anchorLevel and levelUpStatus have no initializer and read 0 unless parsing sets them.
     */
    private int anchorLevel;
    private int levelUpStatus;
}
