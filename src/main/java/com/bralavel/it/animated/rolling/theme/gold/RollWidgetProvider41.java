/*
 * Describes the 41 widget to BaseWidgetProvider: its layout, main layout id, URI and preference
 * keys, animation off, and a ten-slot digit id table. The needsUpdate flag is static, so
 * RollWidgetConfig41.requestProviderUpdate() and every provider instance share one value through
 * setNeedsUpdate and getNeedsUpdate.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetProvider;

public class RollWidgetProvider41 extends BaseWidgetProvider {
    /**
     * One value for the whole class, written both by RollWidgetConfig41 and through
     * setNeedsUpdate.
     */
    public static boolean needsUpdate;
    public static int[] digitIds;

    static {
        // Slot 0 is the separator id, slots 1 to 3 hold h10, m10 and s10, slots 4 to 6 are 0, and
        // slots 7 to 9 hold h01, m01 and s01.
        RollWidgetProvider41.digitIds = new int[]{R.id.image41_separator, R.id.image41_h10, R.id.image41_m10, R.id.image41_s10, 0, 0, 0, R.id.image41_h01, R.id.image41_m01, R.id.image41_s01};
        RollWidgetProvider41.needsUpdate = false;
    }

    public RollWidgetProvider41() {
        AppInit.ensure();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget41;
    }

    @Override
    public final int getMainLayoutId() {
        return R.id.layout_main41;
    }

    @Override
    public final String getUriKey() {
        return "roll41URI_GOLD";
    }

    @Override
    public final boolean isAnimationEnabled() {
        return false;
    }

    /**
     * The key has no 41 in it; RollWidgetConfig41 returns this same string, and the two must stay
     * equal.
     */
    @Override
    public final String getPrefKey() {
        return "rollWidget_GOLD";
    }

    @Override
    public final int[] getDigitIds() {
        return RollWidgetProvider41.digitIds;
    }

    @Override
    public final void setNeedsUpdate(boolean value) {
        RollWidgetProvider41.needsUpdate = value;
    }

    @Override
    public final boolean getNeedsUpdate() {
        return RollWidgetProvider41.needsUpdate;
    }
}
