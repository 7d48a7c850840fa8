/*
 * Configures the 42 widget with the same URI and preference keys as RollWidgetProvider42. A
 * requested update sets that provider's static needsUpdate flag, which the provider reads back
 * through getNeedsUpdate().
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetConfig;

public class RollWidgetConfig42 extends BaseWidgetConfig {

    public RollWidgetConfig42() {
        AppInit.ensure();
    }

    @Override
    public final String getUriKey() { return "roll42URI_GOLD"; }
    @Override
    public final String getPrefKey() { return "rollWidget42_GOLD"; }
    @Override
    public final void requestProviderUpdate() { RollWidgetProvider42.needsUpdate = true; }
}
