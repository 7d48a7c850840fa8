/*
 * BaseWidgetConfig subclass for the 42Case widget whose update request raises
 * RollWidgetProvider42Case's static flag.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetConfig;

public class RollWidgetConfig42Case extends BaseWidgetConfig {

    public RollWidgetConfig42Case() {
        AppInit.ensure();
    }

    /**
     * Both keys must match RollWidgetProvider42Case's.
     */
    @Override
    public final String getUriKey() { return "roll42CASEURI_GOLD"; }
    @Override
    public final String getPrefKey() { return "rollWidget42Case_GOLD"; }
    /**
     * The flag is static on the provider class, so one call here marks every instance of that
     * provider.
     */
    @Override
    public final void requestProviderUpdate() { RollWidgetProvider42Case.needsUpdate = true; }
}
