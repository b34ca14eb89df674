/*
 * Describes one country from a Gson-parsed list, with id, local and English names, code, status,
 * flag image and open and free flags. Beyond the parsed data it keeps a mutable selection mark, so
 * a list can track the chosen entry on the same objects.
 */
package com.teltevel.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryInfo implements Serializable {

    @SerializedName("countryId")
    private int countryId;

    @SerializedName("countryName")
    private String countryName;

    @SerializedName("countryCode")
    private String countryCode;

    @SerializedName("status")
    private int status;

    @SerializedName("englishName")
    private String englishName;

    @SerializedName("nationalFlag")
    private String nationalFlag;

    @SerializedName("open")
    private boolean open;

    @SerializedName("free")
    private boolean free;

    private boolean isSelected;

    public String getCountryCode() {
        return countryCode;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getNationalFlag() {
        return nationalFlag;
    }

    public boolean getOpen() {
        return open;
    }

    public boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Prints under the label CountryResponse and leaves out open, free and isSelected.
     */
    @Override
    public String toString() {
        return "CountryResponse{" +
                "countryId=" + countryId +
                ", countryName='" + countryName + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", status=" + status +
                ", englishName='" + englishName + '\'' +
                ", nationalFlag='" + nationalFlag + '\'' +
                '}';
    }

}
