package com.teltevel.live.ui.me.bean;

import com.teltevel.live.api.model.AlbumItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's profile as the Me tab last loaded it, shared with the screens it opens
 * (voice record, editor, email binding).
 */
public class MeInfo {

    private static final MeInfo INSTANCE = new MeInfo();

    private long userId;
    private String email;
    private int memberShip;
    private String age;
    private String country;
    private String nickname;
    private String signature;
    private String voiceUrl;
    private List<AlbumItem> images = new ArrayList<>();
    private List<UserModels.TagInfo> tags = new ArrayList<>();

    public static MeInfo getInstance() {
        return INSTANCE;
    }

    /** Forgets the profile before a new one is stored. */
    public void clear() {
        userId = 0;
        email = null;
        memberShip = 0;
        age = null;
        country = null;
        nickname = null;
        signature = null;
        voiceUrl = null;
        images = new ArrayList<>();
        tags = new ArrayList<>();
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getMemberShip() {
        return memberShip;
    }

    public void setMemberShip(int memberShip) {
        this.memberShip = memberShip;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setImages(List<AlbumItem> images) {
        this.images = images;
    }

    /** Never null: setTags keeps this list and copies the given tags into it. */
    public List<UserModels.TagInfo> getTags() {
        return tags;
    }

    public void setTags(List<UserModels.TagInfo> tags) {
        if (tags != null) {
            this.tags.addAll(tags);
        }
    }
}
