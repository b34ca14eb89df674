package c.e.a.a.a;

import android.content.Context;
import java.util.Locale;

/**
 * Stand-in for the locale helper library's locale source (not served here), under the name the
 * code uses: a gives the locale the app wants for a context.
 */
public interface a_2 {
    Locale a(Context context);
}
