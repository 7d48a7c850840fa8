/*
 * Binds BaseWidgetProvider's hooks to this widget size's layout, view ids and preference keys, and
 * the base does all drawing and scheduling. Slot 9 holds a view id, so the base reschedules every
 * second. Slot 0 is a positive id, so the base draws the separator.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseWidgetProvider;

public class RollWidgetProvider42Case extends BaseWidgetProvider {
    /**
     * Static, so there is one flag per class for the whole process. RollWidgetConfig42Case sets it
     * true.
     */
    public static boolean needsUpdate;
    public static int[] digitIds;

    static {
        // Ten slots: 0 separator, 1 h10, 2 m10, 3 s10, 7 h01, 8 m01, 9 s01. Slots 4 to 6 are 0, an
        // id no view has.
        RollWidgetProvider42Case.digitIds = new int[]{R.id.image42case_separator, R.id.image42case_h10, R.id.image42case_m10, R.id.image42case_s10, 0, 0, 0, R.id.image42case_h01, R.id.image42case_m01, R.id.image42case_s01};
        RollWidgetProvider42Case.needsUpdate = false;
    }

    public RollWidgetProvider42Case() {
        // Fills the drawable tables before the base's onUpdate looks up digit and separator ids.
        AppInit.ensure();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.widget42_case;
    }

    @Override
    public final int getMainLayoutId() {
        return R.id.layout_main42case;
    }

    @Override
    public final String getUriKey() {
        // Prefix of the per-widget key, completed by the widget id, under which the config stores
        // the tap target.
        return "roll42CASEURI_GOLD";
    }

    @Override
    public final boolean isAnimationEnabled() {
        // False here, as for 41, 41Case, 41Date and 42.
        return false;
    }

    @Override
    public final String getPrefKey() {
        // Name of the preferences file shared with the config and with the base's record of the
        // digits each widget shows.
        return "rollWidget42Case_GOLD";
    }

    @Override
    public final int[] getDigitIds() {
        // Returns the shared static array itself, so writing into it changes every instance.
        return RollWidgetProvider42Case.digitIds;
    }

    @Override
    public final void setNeedsUpdate(boolean value) {
        RollWidgetProvider42Case.needsUpdate = value;
    }

    @Override
    public final boolean getNeedsUpdate() {
        return RollWidgetProvider42Case.needsUpdate;
    }
}
