/*
 * Configures the 11 widget with the same URI and preference keys as RollWidgetProvider11. When
 * asked for an update, it sets that provider's static needsUpdate flag, which the provider reads
 * back through getNeedsUpdate().
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetConfig;

public class RollWidgetConfig11 extends BaseWidgetConfig {

    public RollWidgetConfig11() {
        AppInit.ensure();
    }

    @Override
    public final String getUriKey() { return "roll11URI_GOLD"; }
    @Override
    public final String getPrefKey() { return "rollWidget11_GOLD"; }
    @Override
    public final void requestProviderUpdate() { RollWidgetProvider11.needsUpdate = true; }
}
