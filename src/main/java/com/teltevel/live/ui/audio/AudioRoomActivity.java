package com.teltevel.live.ui.audio;

import android.app.Activity;

/**
 * The voice room screen.
 */
public class AudioRoomActivity extends Activity {
}
