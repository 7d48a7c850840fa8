/*
 * Configures the 21Case widget with the same URI and preference keys as RollWidgetProvider21Case.
 * A requested update sets that provider's static needsUpdate flag, which the provider reads back
 * through getNeedsUpdate().
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetConfig;

public class RollWidgetConfig21Case extends BaseWidgetConfig {

    public RollWidgetConfig21Case() {
        AppInit.ensure();
    }

    @Override
    public final String getUriKey() { return "roll21CASEURI_GOLD"; }
    @Override
    public final String getPrefKey() { return "rollWidget21Case_GOLD"; }
    @Override
    public final void requestProviderUpdate() { RollWidgetProvider21Case.needsUpdate = true; }
}
