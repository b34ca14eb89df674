package com.teltevel.live.widget.tab;

/**
 * One tab of the pay screen: title, icon (a bundled drawable for its location, else the image
 * URL), tag, extra and the discount badge (1 shows it).
 */
public class PayTabItem {
    private String title;
    private String imageUrl;
    private int location;
    private String tag;
    private String extra;
    private int badge;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getBadge() {
        return badge;
    }
}
