package com.live.game.games.core.sdk;

import android.content.Context;

/**
 * Stand-in for the mini-game SDK (a game engine, not rebuilt): init keeps the context.
 */
public class GameSdk {
    private static final GameSdk INSTANCE = new GameSdk();
    private Context context;

    public static GameSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
