/*
 * Describes the 21 widget to BaseWidgetProvider: its layout, main layout id, URI and preference
 * keys, animation on, and a ten-slot digit id table. The needsUpdate flag is static, so
 * RollWidgetConfig21.requestProviderUpdate() and every provider instance share one value through
 * setNeedsUpdate and getNeedsUpdate.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetProvider;

public class RollWidgetProvider21 extends BaseWidgetProvider {
    /**
     * One value for the whole class, written both by RollWidgetConfig21 and through
     * setNeedsUpdate.
     */
    public static boolean needsUpdate;
    public static int[] digitIds;

    static {
        // Slot 0 is the separator id, slots 1 and 2 hold h10 and m10, and slots 7 and 8 hold h01
        // and m01. Slots 3 to 6 and 9 are 0.
        RollWidgetProvider21.digitIds = new int[]{R.id.image21_separator, R.id.image21_h10, R.id.image21_m10, 0, 0, 0, 0, R.id.image21_h01, R.id.image21_m01, 0};
        RollWidgetProvider21.needsUpdate = false;
    }

    public RollWidgetProvider21() {
        AppInit.ensure();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget21;
    }

    @Override
    public final int getMainLayoutId() {
        return R.id.layout_main21;
    }

    @Override
    public final String getUriKey() {
        return "roll21URI_GOLD";
    }

    @Override
    public final String getPrefKey() {
        return "rollWidget21_GOLD";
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
        return RollWidgetProvider21.digitIds;
    }

    @Override
    public final void setNeedsUpdate(boolean value) {
        RollWidgetProvider21.needsUpdate = value;
    }

    @Override
    public final boolean getNeedsUpdate() {
        return RollWidgetProvider21.needsUpdate;
    }
}
