package com.liulishuo.filedownloader.services;

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

/**
 * Stand-in for the FileDownloader library's set-up parameters (not served here): only their
 * nested set-up maker is used.
 */
public class DownloadMgrInitialParams {

    /**
     * Stand-in for the FileDownloader library's set-up maker (not served here): connectionCreator
     * sets the connection creator, commit commits it.
     */
    public static class InitCustomMaker {
        private static FileDownloadUrlConnection.Creator committedCreator;
        private FileDownloadUrlConnection.Creator creator;

        public InitCustomMaker connectionCreator(FileDownloadUrlConnection.Creator creator) {
            this.creator = creator;
            return this;
        }

        public void commit() {
            committedCreator = creator;
        }
    }
}
