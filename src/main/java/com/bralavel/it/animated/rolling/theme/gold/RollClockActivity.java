/*
 * Supplies BaseRollActivity with the layout and view ids for the time-only form of the rolling
 * display. It gives a frame, the stunde, minute and sekunde digit pairs and a separator, all drawn
 * from the cl ids. Its switch target is RollCalendarActivity, which points back here.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseRollActivity;

public class RollClockActivity extends BaseRollActivity {

    /**
     * The superclass constructor has already run when AppInit.ensure() is called here.
     */
    public RollClockActivity() {
        AppInit.ensure();
    }

    /**
     * This must stay the reverse of RollCalendarActivity.getSwitchTarget for the two to toggle.
     */
    @Override
    public final Class<?> getSwitchTarget() { return RollCalendarActivity.class; }
    @Override
    public final int getLayoutId() { return R.layout.layout_clock_320; }
    @Override
    public final int getFrameId() { return R.id.roll_frame_clock; }
    @Override
    public final int getMinuteViewId() { return R.id.ziffer_cl_minute; }
    @Override
    public final int getSecondViewId() { return R.id.ziffer_cl_sekunde; }
    @Override
    public final int getHourViewId() { return R.id.ziffer_cl_stunde; }
    @Override
    public final int getMinute01ViewId() { return R.id.ziffer_cl_minute01; }
    @Override
    public final int getSecond01ViewId() { return R.id.ziffer_cl_sekunde01; }
    @Override
    public final int getHour01ViewId() { return R.id.ziffer_cl_stunde01; }
    /**
     * Each date view getter from here down to getMonthViewId returns 0, matching hasDateDigits()
     * returning false below.
     */
    @Override
    public final int getDayViewId() { return 0; }
    @Override
    public final int getWeekdayViewId() { return 0; }
    @Override
    public final int getYear1ViewId() { return 0; }
    @Override
    public final int getYear2ViewId() { return 0; }
    @Override
    public final int getMonthViewId() { return 0; }
    /**
     * Builds a new copy, on each call, of the same 42 ziffer_monat ids that RollCalendarActivity
     * returns, even though this form reports no date digits.
     */
    @Override
    public final int[] getMonthDigitIds() { return new int[]{R.id.ziffer_monat0, R.id.ziffer_monat1, R.id.ziffer_monat2, R.id.ziffer_monat3, R.id.ziffer_monat4, R.id.ziffer_monat5, R.id.ziffer_monat6, R.id.ziffer_monat7, R.id.ziffer_monat8, R.id.ziffer_monat9, R.id.ziffer_monat10, R.id.ziffer_monat11, R.id.ziffer_monat12, R.id.ziffer_monat13, R.id.ziffer_monat14, R.id.ziffer_monat15, R.id.ziffer_monat16, R.id.ziffer_monat17, R.id.ziffer_monat18, R.id.ziffer_monat19, R.id.ziffer_monat20, R.id.ziffer_monat21, R.id.ziffer_monat22, R.id.ziffer_monat23, R.id.ziffer_monat24, R.id.ziffer_monat25, R.id.ziffer_monat26, R.id.ziffer_monat27, R.id.ziffer_monat28, R.id.ziffer_monat29, R.id.ziffer_monat30, R.id.ziffer_monat31, R.id.ziffer_monat32, R.id.ziffer_monat33, R.id.ziffer_monat34, R.id.ziffer_monat35, R.id.ziffer_monat36, R.id.ziffer_monat37, R.id.ziffer_monat38, R.id.ziffer_monat39, R.id.ziffer_monat40, R.id.ziffer_monat41}; }
    @Override
    public final boolean hasDateDigits() { return false; }
    @Override
    public final int getSeparatorViewId() { return R.id.ziffer_cl_separator; }
}
