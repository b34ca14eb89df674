package com.teltevel.live.ui.audio.fragment;

/**
 * Posted when a screen closes whose changes the audio lists should show (e.g. new quick replies).
 */
public class RefreshEvent {
}
