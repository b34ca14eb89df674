/*
 * Boots the app the way Robolectric runs it. It takes the Application built from the manifest and,
 * if an address is given as a system property, points the AppPrefs URLs at it. It then resolves
 * and starts the launcher activity and follows each activity started next until none remains. The
 * final screen's view tree is printed with ids, texts and hidden marks, then laid out at 1080 by
 * 1920 and drawn to a PNG. If there is no launcher entry or class, the run ends with a message
 * instead of a failure.
 */
package com.teltevel.live.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltevel.live.prefs.AppPrefs;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Run by {@link Start}: the Application from the manifest, then its launcher activity; prints the
 * screen's view tree and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {
    /** The system property that carries the stand-in API's address. */
    static final String API_URL = "standin.api";
    /** The system property that carries the stand-in IM server's address. */
    static final String IM_URL = "standin.im";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Idling the main looper first lets work posted during Application startup run before the
        // preferences are changed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Application: " + app.getClass().getName());
        String api = System.getProperty(API_URL);
        // The API address is used for the API, upload and event URLs; the IM address is read only
        // inside this branch.
        if (api != null) {
            AppPrefs.getInstance().setUrlApi(api);
            AppPrefs.getInstance().setUploadUrl(api);
            AppPrefs.getInstance().setUrlEvent(api);
            AppPrefs.getInstance().setUrlIm(System.getProperty(IM_URL));
        }

        // Limiting the intent to this package means only the app's own launcher is resolved.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            System.out.println("No launcher activity in the build yet.");
            return;
        }
        Class<? extends Activity> cls;
        try {
            // The first resolved launcher is used. A name listed in the manifest but absent from
            // the classpath ends the run with a message.
            cls = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("Launcher " + e.getMessage() + " is not in the build yet.");
            return;
        }
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // The launcher hands on after its 2 s delay: follow it to the screen it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each started activity is built with the intent that started it and becomes the current
        // screen. The loop stops at the first activity that starts nothing once the looper is
        // idle.
        while (next != null) {
            System.out.println("Started: " + next.getComponent());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Screen: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        // Measuring exactly and laying out at 1080 by 1920 gives the view the same size as the
        // bitmap it is drawn into.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        // FileOutputStream does not create missing directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }

    /**
     * Prints one line per view, depth first, each child indented two spaces more than its parent.
     * For example, a visible TextView with id title and text Hi, one level down, prints as two
     * spaces, then TextView #title "Hi". Views without an id show none, and views that are not
     * VISIBLE end with (hidden).
     */
    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
