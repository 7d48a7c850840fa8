/*
 * The preference screen for the live wallpaper, loaded from an XML resource and kept in the
 * default shared preferences.
 */
package core;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.bralavel.it.animated.rolling.theme.gold.R;

/**
 * The live wallpaper's settings, kept in the default shared preferences.
 */
public class BaseWallpaperSettings extends PreferenceActivity {
    /**
     * The key that BaseWallpaperService.drawFrame reads. Seconds are shown when it is unset.
     */
    public static final String SHOW_SECONDS = "show_seconds";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.wallpaper_settings);
    }
}
