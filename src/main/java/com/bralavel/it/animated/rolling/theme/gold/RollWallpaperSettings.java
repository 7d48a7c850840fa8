/*
 * BaseWallpaperSettings subclass whose only added step is calling AppInit.ensure() in its
 * constructor.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWallpaperSettings;

public class RollWallpaperSettings extends BaseWallpaperSettings {

    public RollWallpaperSettings() {
        AppInit.ensure();
    }
}
