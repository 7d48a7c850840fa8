/*
 * Describes the 21Case widget to BaseWidgetProvider: its layout, main layout id, URI and
 * preference keys, animation on, and a ten-slot digit id table. The needsUpdate flag is static, so
 * RollWidgetConfig21Case.requestProviderUpdate() and every provider instance share one value
 * through setNeedsUpdate and getNeedsUpdate.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetProvider;

public class RollWidgetProvider21Case extends BaseWidgetProvider {
    /**
     * One value for the whole class, written both by RollWidgetConfig21Case and through
     * setNeedsUpdate.
     */
    public static boolean needsUpdate;
    public static int[] digitIds;

    static {
        // Slot 0 is the separator id, slots 1 to 3 hold h10, m10 and s10, slots 4 to 6 are 0, and
        // slots 7 to 9 hold h01, m01 and s01.
        RollWidgetProvider21Case.digitIds = new int[]{R.id.image21case_separator, R.id.image21case_h10, R.id.image21case_m10, R.id.image21case_s10, 0, 0, 0, R.id.image21case_h01, R.id.image21case_m01, R.id.image21case_s01};
        RollWidgetProvider21Case.needsUpdate = false;
    }

    public RollWidgetProvider21Case() {
        AppInit.ensure();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget21_case;
    }

    @Override
    public final int getMainLayoutId() {
        return R.id.layout_main21case;
    }

    @Override
    public final String getUriKey() {
        return "roll21CASEURI_GOLD";
    }

    @Override
    public final String getPrefKey() {
        return "rollWidget21Case_GOLD";
    }

    @Override
    public final boolean isAnimationEnabled() {
        return true;
    }

    /**
     * Returns the static array itself, not a copy, so a change made through it is seen by every
     * instance.
     */
    @Override
    public final int[] getDigitIds() {
        return RollWidgetProvider21Case.digitIds;
    }

    @Override
    public final void setNeedsUpdate(boolean value) {
        RollWidgetProvider21Case.needsUpdate = value;
    }

    @Override
    public final boolean getNeedsUpdate() {
        return RollWidgetProvider21Case.needsUpdate;
    }
}
