package c.e.a.a.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Locale;

/**
 * Stand-in for the locale helper library (not served here), under the names the code uses:
 * b sets the locale source, d applies it to each activity, e wraps a base context in it, c
 * applies it to a context's resources again.
 */
public class b_2 {
    private static a_2 source;

    public static void b(a_2 localeSource) {
        source = localeSource;
    }

    public static Context e(Context context) {
        if (source == null) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(source.a(context));
        return context.createConfigurationContext(config);
    }

    public static void c(Context context) {
        if (source == null) {
            return;
        }
        Locale locale = source.a(context);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static void d(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                c(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
