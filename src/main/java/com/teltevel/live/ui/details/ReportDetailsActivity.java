package com.teltevel.live.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The report form about one user.
 */
public class ReportDetailsActivity extends Activity {

    public static void start(Context context, long uid) {
        Intent intent = new Intent(context, ReportDetailsActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }
}
