package com.teltevel.live.ui.me.bean;

import java.io.Serializable;

/**
 * Small user-related shapes kept by AppPrefs.
 */
public class UserModels {

    /** The app version the server last reported. */
    public static class VersionInfo implements Serializable {
        private String version;

        public String getVersion() {
            return version;
        }
    }

    /** A profile tag. */
    public static class TagInfo implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
