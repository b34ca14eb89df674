/*
 * Checks WebViewDialog in two ways. show() must load the given page in a visible dialog whose web
 * view takes up the room. handlerProtocol must send a messenger link to the installed app that
 * handles it.
 */
package com.teltevel.live.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.teltevel.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewDialogTest {

    @Test
    public void showLoadsThePageInItsWebView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewDialog.show(activity.getSupportFragmentManager(), "https://example.com/help", "Help");
        // Idled so the pending fragment transaction has run before the dialog is looked up by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();

        WebViewDialog dialog = (WebViewDialog) activity.getSupportFragmentManager().findFragmentByTag("WebViewDialog");
        assertTrue(dialog.getDialog().isShowing());
        WebView webView = dialog.getView().findViewById(R.id.web_view);
        // ShadowWebView records the last URL passed to loadUrl, so this checks the page the dialog
        // asked for without any network.
        assertEquals("https://example.com/help", shadowOf(webView).getLastLoadedUrl());
        View root = dialog.getView();
        // Measured at 1080 px wide and up to 1920 px high, the web view must come out taller than
        // the back button, so it is not squeezed to nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        assertTrue(webView.getMeasuredHeight() > root.findViewById(R.id.back).getMeasuredHeight());
    }

    @Test
    public void telegramLinkGoesToTheInstalledTelegramApp() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName telegram = new ComponentName("org.telegram.messenger", "org.telegram.ui.LaunchActivity");
        // Registers the messenger app and an https VIEW filter for it, so an intent aimed at its
        // package resolves.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(telegram);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(telegram, filter);
        // checkActivities(true) makes startActivity throw when no activity matches, so a wrong
        // package or data fails here instead of passing silently.
        shadowOf(app).checkActivities(true);

        // true means the link was handled. The started intent names the app's package and carries
        // the link with its short host replaced by the full one, keeping the path.
        assertTrue(WebViewDialog.handlerProtocol(app, "https://t.me/somechannel", "t"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("org.telegram.messenger", started.getPackage());
        assertEquals("https://telegram.me/somechannel", started.getDataString());
    }
}
