/*
 * Configures the 21 widget with the same URI and preference keys as RollWidgetProvider21. A
 * requested update sets that provider's static needsUpdate flag, which the provider reads back
 * through getNeedsUpdate().
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetConfig;

public class RollWidgetConfig21 extends BaseWidgetConfig {

    public RollWidgetConfig21() {
        AppInit.ensure();
    }

    @Override
    public final String getUriKey() { return "roll21URI_GOLD"; }
    @Override
    public final String getPrefKey() { return "rollWidget21_GOLD"; }
    @Override
    public final void requestProviderUpdate() { RollWidgetProvider21.needsUpdate = true; }
}
