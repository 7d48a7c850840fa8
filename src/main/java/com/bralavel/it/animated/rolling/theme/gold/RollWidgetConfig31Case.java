/*
 * Configures the 31Case widget with the same URI and preference keys as RollWidgetProvider31Case.
 * A requested update sets that provider's static needsUpdate flag, which the provider reads back
 * through getNeedsUpdate().
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetConfig;

public class RollWidgetConfig31Case extends BaseWidgetConfig {

    public RollWidgetConfig31Case() {
        AppInit.ensure();
    }

    @Override
    public final String getUriKey() { return "roll31CASEURI_GOLD"; }
    @Override
    public final String getPrefKey() { return "rollWidget31Case_GOLD"; }
    @Override
    public final void requestProviderUpdate() { RollWidgetProvider31Case.needsUpdate = true; }
}
