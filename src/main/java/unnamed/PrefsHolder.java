/*
 * Process-wide holder of one SharedPreferences file. init must run before getInstance, which
 * otherwise returns null, and each init replaces the instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. "IS_DISPLAY_ONBOARDING" is true until onboarding has been passed once.
 */
public class PrefsHolder {
    public static final String PREFS_NAME = "cam_scanner_prefs";
    public static final String KEY_DISPLAY_ONBOARDING = "IS_DISPLAY_ONBOARDING";

    private static PrefsHolder instance;

    public final SharedPreferences preferences;

    private PrefsHolder(Context context) {
        // The application context keeps the holder from retaining the activity passed in.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new PrefsHolder(context);
    }

    public static PrefsHolder getInstance() {
        return instance;
    }

    public void setDisplayOnboarding(boolean display) {
        // apply writes to disk in the background without blocking.
        preferences.edit().putBoolean(KEY_DISPLAY_ONBOARDING, display).apply();
    }
}
