/*
 * Checks that ImageUploadTask sends a local cover file to a server started inside the test and
 * returns an address under that server's files path. setUp points the app preferences at the
 * server and stores the file info it reports before each test, and tearDown stops the server
 * afterwards.
 */
package com.teltevel.live.ui.livecompat;

import static org.junit.Assert.assertTrue;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadTaskTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start(0);
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        // blockingFirst waits for the first response, so setUp does not return until the file info
        // from this server is stored in the preferences.
        AppPrefs.getInstance().setFileInfo(ApiClient.getService()
                .fileInfo(UUID.randomUUID().toString(), System.currentTimeMillis()).blockingFirst().getData());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void coverIsStoredByTheUploadHostAndServedAtItsAddress() throws Exception {
        File cover = File.createTempFile("cover", ".jpg");
        byte[] bytes = "not really a jpeg".getBytes();
        Files.write(cover.toPath(), bytes);
        // doInBackground is called directly on the test thread, so the upload runs to completion
        // before the assertions read its result.
        String url = new ImageUploadTask(cover.getPath()).doInBackground();
        // The address itself is the failure message, so a wrong suffix shows the full value.
        assertTrue(url, url.endsWith(".jpg"));
        // The stored file is the re-encoded cover, under the name the returned address ends with.
        assertTrue(server.state.files.get(url.substring(url.lastIndexOf('/') + 1)).length > 0);
        assertTrue(url.startsWith(server.getApiUrl() + "files/"));
    }
}
