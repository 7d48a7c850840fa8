/*
 * Wallpaper service that calls AppInit.ensure() on construction and hands the base class its own
 * getResources() as the theme resources.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import android.content.res.Resources;

import core.AppInit;
import core.BaseWallpaperService;

public class RollWallpaperService extends BaseWallpaperService {

    public RollWallpaperService() {
        AppInit.ensure();
    }

    @Override
    public final Resources getThemeResources() { return this.getResources(); }
}
