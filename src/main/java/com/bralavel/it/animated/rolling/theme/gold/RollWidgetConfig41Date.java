/*
 * Configures the 41Date widget with the same URI and preference keys as RollWidgetProvider41Date.
 * A requested update sets that provider's static needsUpdate flag, which the provider reads back
 * through getNeedsUpdate().
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetConfig;

public class RollWidgetConfig41Date extends BaseWidgetConfig {

    public RollWidgetConfig41Date() {
        AppInit.ensure();
    }

    @Override
    public final String getUriKey() { return "roll41DATEURI_GOLD"; }
    @Override
    public final String getPrefKey() { return "rollWidget41Date_GOLD"; }
    @Override
    public final void requestProviderUpdate() { RollWidgetProvider41Date.needsUpdate = true; }
}
