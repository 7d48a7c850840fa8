/*
 * Configures the 41Case widget with the same URI and preference keys as RollWidgetProvider41Case.
 * A requested update sets that provider's static needsUpdate flag, which the provider reads back
 * through getNeedsUpdate().
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetConfig;

public class RollWidgetConfig41Case extends BaseWidgetConfig {

    public RollWidgetConfig41Case() {
        AppInit.ensure();
    }

    @Override
    public final String getUriKey() { return "roll41CASEURI_GOLD"; }
    @Override
    public final String getPrefKey() { return "rollWidget41Case_GOLD"; }
    @Override
    public final void requestProviderUpdate() { RollWidgetProvider41Case.needsUpdate = true; }
}
