/*
 * Supplies BaseRollActivity with the layout and view ids for the date-showing form of the rolling
 * display. These cover a frame, the stunde, minute and sekunde digit pairs, the tag, wtag, monat
 * and two jahr views, a separator and a 42-entry month digit table. Its switch target is
 * RollClockActivity, whose own switch target points back here, so the two classes form a toggle
 * pair.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import core.AppInit;
import core.BaseRollActivity;

public class RollCalendarActivity extends BaseRollActivity {

    /**
     * Java runs BaseRollActivity's constructor before this body, so AppInit.ensure() runs only
     * after the superclass has been built.
     */
    public RollCalendarActivity() {
        AppInit.ensure();
    }

    /**
     * RollClockActivity returns this class in turn, so changing only one side breaks the round
     * trip between the two.
     */
    @Override
    public final Class<?> getSwitchTarget() { return RollClockActivity.class; }
    @Override
    public final int getLayoutId() { return R.layout.layout_calendar_320; }
    @Override
    public final int getFrameId() { return R.id.roll_frame_calendar; }
    @Override
    public final int getMinuteViewId() { return R.id.ziffer_minute; }
    @Override
    public final int getSecondViewId() { return R.id.ziffer_sekunde; }
    @Override
    public final int getHourViewId() { return R.id.ziffer_stunde; }
    @Override
    public final int getMinute01ViewId() { return R.id.ziffer_minute01; }
    @Override
    public final int getSecond01ViewId() { return R.id.ziffer_sekunde01; }
    @Override
    public final int getHour01ViewId() { return R.id.ziffer_stunde01; }
    @Override
    public final int getDayViewId() { return R.id.ziffer_tag; }
    @Override
    public final int getWeekdayViewId() { return R.id.ziffer_wtag; }
    @Override
    public final int getYear1ViewId() { return R.id.ziffer_jahr1; }
    @Override
    public final int getYear2ViewId() { return R.id.ziffer_jahr2; }
    @Override
    public final int getMonthViewId() { return R.id.ziffer_monat; }
    /**
     * Builds a new array on each call holding ziffer_monat0 through ziffer_monat41 in order, 42
     * ids in all. RollClockActivity returns the same ids in the same order.
     */
    @Override
    public final int[] getMonthDigitIds() { return new int[]{R.id.ziffer_monat0, R.id.ziffer_monat1, R.id.ziffer_monat2, R.id.ziffer_monat3, R.id.ziffer_monat4, R.id.ziffer_monat5, R.id.ziffer_monat6, R.id.ziffer_monat7, R.id.ziffer_monat8, R.id.ziffer_monat9, R.id.ziffer_monat10, R.id.ziffer_monat11, R.id.ziffer_monat12, R.id.ziffer_monat13, R.id.ziffer_monat14, R.id.ziffer_monat15, R.id.ziffer_monat16, R.id.ziffer_monat17, R.id.ziffer_monat18, R.id.ziffer_monat19, R.id.ziffer_monat20, R.id.ziffer_monat21, R.id.ziffer_monat22, R.id.ziffer_monat23, R.id.ziffer_monat24, R.id.ziffer_monat25, R.id.ziffer_monat26, R.id.ziffer_monat27, R.id.ziffer_monat28, R.id.ziffer_monat29, R.id.ziffer_monat30, R.id.ziffer_monat31, R.id.ziffer_monat32, R.id.ziffer_monat33, R.id.ziffer_monat34, R.id.ziffer_monat35, R.id.ziffer_monat36, R.id.ziffer_monat37, R.id.ziffer_monat38, R.id.ziffer_monat39, R.id.ziffer_monat40, R.id.ziffer_monat41}; }
    /**
     * True here, paired with the real date view ids above; RollClockActivity returns false and 0
     * for those getters.
     */
    @Override
    public final boolean hasDateDigits() { return true; }
    @Override
    public final int getSeparatorViewId() { return R.id.ziffer_separator; }
}
