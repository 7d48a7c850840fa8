/*
 * Configures the 41 widget with keys matching RollWidgetProvider41's, and sets that provider's
 * static needsUpdate flag on request.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetConfig;

public class RollWidgetConfig41 extends BaseWidgetConfig {

    public RollWidgetConfig41() {
        AppInit.ensure();
    }

    @Override
    public final String getUriKey() { return "roll41URI_GOLD"; }
    /**
     * The preference key carries no 41, but it is the same string RollWidgetProvider41 returns.
     */
    @Override
    public final String getPrefKey() { return "rollWidget_GOLD"; }
    @Override
    public final void requestProviderUpdate() { RollWidgetProvider41.needsUpdate = true; }
}
