package com.teltevel.live.ui.limited.timer;

/**
 * The countdown of the limited-time offer; it is held while the app is in the background.
 */
public class LimitedTimerManager {
    private static final LimitedTimerManager INSTANCE = new LimitedTimerManager();
    private volatile boolean running;
    private volatile boolean paused;

    public static LimitedTimerManager getInstance() {
        return INSTANCE;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        paused = false;
    }

    public void pause(boolean pause) {
        paused = pause;
    }
}
