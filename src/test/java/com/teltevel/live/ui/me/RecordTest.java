package com.teltevel.live.ui.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.teltevel.live.R;
import com.teltevel.live.ui.me.record.RecordActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecordTest extends MeTestBase {
    /**
     * The bytes each recording leaves in the clip; the upload test compares the server's copy
     * against them.
     */
    private static final byte[] VOICE = "#!AMR\n voice".getBytes();
    private RecordActivity screen;
    private File clip;

    @Before
    public void openRecorder() {
        signIn("Mia", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        clip = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "user_record.amr");
        // Registers the clip path with the shadow player as 5000 ms long with no preparation
        // delay, so playback started by the screen ends once the looper clock passes 5 s.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        screen = Robolectric.buildActivity(RecordActivity.class).setup().get();
    }

    /** Taps record, lets the microphone fill the file for the given real time, taps stop. */
    private void record(long millis) throws Exception {
        screen.findViewById(R.id.img_record_btn).performClick();
        // Written after the start tap, so the clip holds VOICE when stop is tapped.
        Files.write(clip.toPath(), VOICE);
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
        screen.findViewById(R.id.img_record_btn).performClick();
    }

    @Test
    public void recordsPlaysBackRecordsAgainAndUploads() throws Exception {
        record(4300);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom_btn).getVisibility());

        // After a kept recording the same button plays it back; idleFor(6 s) runs past the
        // registered 5000 ms, so the progress view must be hidden again.
        screen.findViewById(R.id.img_record_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fg_progress).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.fg_progress).getVisibility());

        // Re-record removes the first clip file before the second recording starts.
        screen.findViewById(R.id.rl_rerecord).performClick();
        assertFalse(clip.exists());
        record(4300);
        screen.findViewById(R.id.rl_send).performClick();
        waitFor(() -> screen.isFinishing());
        // The upload is stored under the last path segment of me.voiceUrl; for a URL ending in
        // /abc.amr the lookup key is abc.amr.
        String name = me.voiceUrl.substring(me.voiceUrl.lastIndexOf('/') + 1);
        assertArrayEquals(VOICE, server.state.files.get(name));
    }

    @Test
    public void recordingJustOverTheMinimumIsAccepted() throws Exception {
        // 2500 ms of real time must pass the length check, so the keep and send buttons appear.
        record(2500);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bottom_btn).getVisibility());
    }

    @Test
    public void tooShortRecordingKeepsRecordingAndIsNotUploaded() throws Exception {
        // A zero-length recording leaves the bottom buttons hidden. The send tap is then given 500
        // ms of real time, so that any upload it started would have reached the server before the
        // checks.
        record(0);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_bottom_btn).getVisibility());
        screen.findViewById(R.id.rl_send).performClick();
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(server.state.files.isEmpty());
        assertNull(me.voiceUrl);
    }
}
