/*
 * Describes the 41Date widget to BaseWidgetProvider: its layout, main layout id, URI and
 * preference keys, animation off, and a ten-slot digit id table. The needsUpdate flag is static,
 * so RollWidgetConfig41Date.requestProviderUpdate() and every provider instance share one value
 * through setNeedsUpdate and getNeedsUpdate.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetProvider;

public class RollWidgetProvider41Date extends BaseWidgetProvider {
    /**
     * One value for the whole class, written both by RollWidgetConfig41Date and through
     * setNeedsUpdate.
     */
    public static boolean needsUpdate;
    public static int[] digitIds;

    static {
        // Unlike the time widgets, slot 0 is -1, not a separator id. Slots 1 and 2 hold date1_10
        // and date1_01, slots 3 and 4 hold date2_10 and date2_01, slots 5 to 8 hold date3_1000 to
        // date3_0001, and slot 9 is 0.
        RollWidgetProvider41Date.digitIds = new int[]{-1, R.id.image41_date1_10, R.id.image41_date1_01, R.id.image41_date2_10, R.id.image41_date2_01, R.id.image41_date3_1000, R.id.image41_date3_0100, R.id.image41_date3_0010, R.id.image41_date3_0001, 0};
        RollWidgetProvider41Date.needsUpdate = false;
    }

    public RollWidgetProvider41Date() {
        AppInit.ensure();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget41_date;
    }

    @Override
    public final int getMainLayoutId() {
        return R.id.layout_main41date;
    }

    @Override
    public final String getUriKey() {
        return "roll41DATEURI_GOLD";
    }

    @Override
    public final boolean isAnimationEnabled() {
        return false;
    }

    @Override
    public final String getPrefKey() {
        return "rollWidget41Date_GOLD";
    }

    /**
     * Returns the static array itself, not a copy, so a change made through it is seen by every
     * instance.
     */
    @Override
    public final int[] getDigitIds() {
        return RollWidgetProvider41Date.digitIds;
    }

    @Override
    public final void setNeedsUpdate(boolean value) {
        RollWidgetProvider41Date.needsUpdate = value;
    }

    @Override
    public final boolean getNeedsUpdate() {
        return RollWidgetProvider41Date.needsUpdate;
    }
}
