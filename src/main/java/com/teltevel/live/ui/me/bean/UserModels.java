package com.teltevel.live.ui.me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Small user-related shapes kept by AppPrefs; as a whole, the answer of the version check: the
 * profile tags and the newest app version.
 */
public class UserModels implements Serializable {
    private List<TagInfo> tags;
    private VersionInfo versionInfo;

    public List<TagInfo> getTags() {
        return tags;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    /** The newest app version (a version code), its update link and notes, and whether updating is forced (1). */
    public static class VersionInfo implements Serializable {
        private String version;
        private String url;
        private String content;
        private int forceUpdate;

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public int getForceUpdate() {
            return forceUpdate;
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
