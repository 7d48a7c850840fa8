/*
 * Checks the configuration screen of the 2x1 case widget. The first test installs a second
 * launchable app and creates a widget with provider info, as a launcher would. It opens the config
 * with that widget's id, picks the other app from the list and checks the result. Then it checks
 * that a tap on the widget starts the picked app. The second test checks that opening the config
 * without a widget id cancels it.
 */
package com.bralavel.it.animated.rolling.theme.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetConfigTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void pickedAppIsStoredAndOpenedByATapOnTheWidget() {
        // A fake app with a MAIN/LAUNCHER filter, so that it shows up in the config list as a
        // second choice.
        ComponentName notes = new ComponentName("org.example.notes", "org.example.notes.Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(notes);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(notes, launcher);
        // The launcher adds the widget, then opens its config with the widget's id.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(RollWidgetProvider21Case.class, R.layout.widget21_case);
        // The provider info ties the created id to RollWidgetProvider21Case for code that looks up
        // the widget's provider.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, RollWidgetProvider21Case.class);
        widgets.putWidgetInfo(id, info);
        Intent open = new Intent(context, RollWidgetConfig21Case.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        RollWidgetConfig21Case config = Robolectric.buildActivity(RollWidgetConfig21Case.class, open).setup().get();

        ListView list = config.getListView();
        // The list holds two entries in no fixed order, so the pick is whichever one is not
        // labelled "Rolling Gold". That is the notes app.
        assertEquals(2, list.getCount());
        int pick = list.getItemAtPosition(0).toString().equals("Rolling Gold") ? 1 : 0;
        shadowOf(list).performItemClick(pick);
        // Runs any work the item click posted, before finishing and the result are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        // The result carries back the same widget id it was opened with.
        assertEquals(id, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertFalse(RollWidgetProvider21Case.needsUpdate);

        // Tapping the widget's main layout must start the app picked above.
        widgets.getViewFor(id).findViewById(R.id.layout_main21case).performClick();
        assertEquals(notes, shadowOf(context).getNextStartedActivity().getComponent());
    }

    @Test
    public void openedWithoutAWidgetIdItClosesCancelled() {
        // Started with no EXTRA_APPWIDGET_ID, the config finishes at once with RESULT_CANCELED.
        RollWidgetConfig21Case config = Robolectric.buildActivity(RollWidgetConfig21Case.class).setup().get();
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(config).getResultCode());
    }
}
