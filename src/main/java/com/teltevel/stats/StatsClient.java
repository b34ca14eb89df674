package com.teltevel.stats;

import android.content.Context;

/**
 * The stats module's client: the app context it reports from, whether it logs what it sends, and
 * who hears of a failed report.
 */
public class StatsClient {

    /** Hears the message of each failed report. */
    public interface ErrorListener {
        void onError(String message);
    }

    private static final StatsClient INSTANCE = new StatsClient();
    private Context context;
    private boolean debug;
    private ErrorListener errorListener;

    public static StatsClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean debug) {
        this.context = context.getApplicationContext();
        this.debug = debug;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public boolean isDebug() {
        return debug;
    }

    /** Tells the error listener, if any, that a report failed. */
    public void onError(String message) {
        ErrorListener listener = errorListener;
        if (listener != null) {
            listener.onError(message);
        }
    }
}
