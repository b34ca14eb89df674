package com.teltevel.live.ui.me.bean;

/**
 * The user models that are nested under one name.
 */
public class UserModels {

    /** The latest app version, as /api/v1/system/version/info returns it. */
    public static class VersionInfo {
        private String version;

        public String getVersion() {
            return version;
        }
    }

    /** A profile tag. */
    public static class TagInfo {
        private int id;
        private String name;

        public String getName() {
            return name;
        }
    }
}
