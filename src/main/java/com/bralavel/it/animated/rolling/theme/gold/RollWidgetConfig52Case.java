/*
 * BaseWidgetConfig subclass for the 52Case widget whose update request raises
 * RollWidgetProvider52Case's static flag.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetConfig;

public class RollWidgetConfig52Case extends BaseWidgetConfig {

    public RollWidgetConfig52Case() {
        AppInit.ensure();
    }

    /**
     * Both keys must match RollWidgetProvider52Case's.
     */
    @Override
    public final String getUriKey() { return "roll52CASEURI_GOLD"; }
    @Override
    public final String getPrefKey() { return "rollWidget52Case_GOLD"; }
    /**
     * The flag is static on the provider class, so one call here marks every instance of that
     * provider.
     */
    @Override
    public final void requestProviderUpdate() { RollWidgetProvider52Case.needsUpdate = true; }
}
