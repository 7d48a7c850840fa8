/*
 * onUpdate builds one digit string for the current time and compares it, per widget, with the
 * string last stored under SHOWN plus the widget id. It redraws only the widgets whose digits
 * changed, or all of them when getNeedsUpdate is set. A redraw goes through views, which sets each
 * slot's image from that string and sets the tap intent from the config's stored URI. Finally it
 * sets an alarm for the next second or minute boundary, and that alarm's broadcast comes back into
 * onUpdate, so the updates chain themselves.
 */
package core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import app.clock.ClockConfig;
import app.clock.ThemeProvider;
import app.clock.ThemeResources;

import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.Locale;

/**
 * A home-screen clock widget. Each update draws the time (or the date) into the provider's
 * widgets, then sets an alarm for when its digits next change; a tap opens the target that the
 * widget's config stored, or this app's clock screen.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {
    /** Preference key, followed by the widget id, of the digits that a widget shows. */
    private static final String SHOWN = "shown";
    /**
     * Static and bound to the main looper, so the delayed second step of an animated update runs
     * on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public abstract int getLayoutId();
    public abstract int getMainLayoutId();
    public abstract String getUriKey();
    public abstract String getPrefKey();
    /** True: a changed digit shows the roll frame first, and its new digit a moment later. */
    public abstract boolean isAnimationEnabled();
    /**
     * Ten view slots, 0 skipped: 0 separator, 1 h10, 2 m10, 3 s10, 7 h01, 8 m01, 9 s01. Slot 0
     * holding -1 marks the date widget, whose slots 1 to 8 show DD MM YYYY.
     */
    public abstract int[] getDigitIds();
    public abstract void setNeedsUpdate(boolean value);
    /** Set by the config when it stored a new target: the next update rebuilds every widget. */
    public abstract boolean getNeedsUpdate();

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        long now = System.currentTimeMillis();
        String digits = digits(now);
        SharedPreferences prefs = context.getSharedPreferences(getPrefKey(), Context.MODE_PRIVATE);
        // All of this provider's widgets show the same time: each update draws them all.
        int[] all = manager.getAppWidgetIds(new ComponentName(context, getClass()));
        for (int id : all) {
            String last = prefs.getString(SHOWN + id, null);
            if (getNeedsUpdate() || !digits.equals(last)) {
                // The new string is stored before drawing, so the next update compares against it.
                prefs.edit().putString(SHOWN + id, digits).apply();
                if (isAnimationEnabled() && last != null) {
                    manager.updateAppWidget(id, views(context, id, digits, last));
                    // The first update shows roll frames in the changed slots, and 300 ms later
                    // the same widget gets the final digits.
                    handler.postDelayed(() -> manager.updateAppWidget(id, views(context, id, digits, null)), 300L);
                } else {
                    manager.updateAppWidget(id, views(context, id, digits, null));
                }
            }
        }
        // Cleared only after every widget has been handled, so one forced update covers all of
        // them.
        setNeedsUpdate(false);
        // Slot 9 holds the seconds-ones view. With it the alarm repeats each second, and without
        // it each minute. For example, with period 1000 and now ending in 300 ms, the alarm fires
        // at now - 300 + 1000, on the next whole second.
        long period = getDigitIds()[9] != 0 ? 1000L : 60000L;
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC, now - now % period + period,
                alarm(context, all));
    }

    /**
     * alarm with an empty id array still matches the scheduled PendingIntent, because
     * PendingIntent matching ignores extras and both use request code 0, the same action and the
     * same class. The cancel therefore stops the chain.
     */
    @Override
    public void onDisabled(Context context) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm(context, new int[0]));
    }

    private PendingIntent alarm(Context context, int[] appWidgetIds) {
        Intent intent = new Intent(context, getClass()).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so the alarm
        // always carries the latest id list.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The digit of each slot at the time now, one character a slot; 0 in the slots that have no view. */
    private String digits(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int[] ids = getDigitIds();
        int hour = calendar.get(Calendar.HOUR_OF_DAY), minute = calendar.get(Calendar.MINUTE), second = calendar.get(Calendar.SECOND);
        // Both formats give 10 characters, one per slot. The date 14 February 2026 gives
        // "0140220260", with DDMMYYYY in slots 1 to 8. The time 13:47:08 gives "0140000378": tens
        // in slots 1 to 3, zeros in 4 to 6, ones in 7 to 9.
        StringBuilder digits = new StringBuilder(ids[0] == -1
                ? String.format(Locale.ROOT, "0%02d%02d%04d0", calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.YEAR))
                : String.format(Locale.ROOT, "0%d%d%d000%d%d%d", hour / 10, minute / 10, second / 10, hour % 10, minute % 10, second % 10));
        for (int i = 0; i < ids.length; i++) {
            // Slots without a view are forced to '0', so they never differ between updates and
            // never force a redraw.
            if (ids[i] == 0) digits.setCharAt(i, '0');
        }
        return digits.toString();
    }

    /** The whole widget; the digits that differ from last show the roll frame. */
    private RemoteViews views(Context context, int appWidgetId, String digits, String last) {
        int[] ids = getDigitIds();
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());
        // Only a positive id gets the separator, so both the date marker -1 and an absent 0 skip
        // it.
        if (ids[0] > 0) views.setImageViewResource(ids[0], ClockConfig.separatorResId);
        for (int i = 1; i < ids.length; i++) {
            if (ids[i] == 0) continue;
            boolean rolls = last != null && last.charAt(i) != digits.charAt(i);
            // digits.charAt(i) - '0' turns the character back into 0 to 9 for the number table.
            views.setImageViewResource(ids[i], rolls ? ThemeResources.rollFrameResId : ThemeProvider.getInstance().digitResId(digits.charAt(i) - '0'));
        }
        // The default target is this app's own launch intent, and a URI stored by the config
        // replaces it.
        Intent target = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        String uri = context.getSharedPreferences(getPrefKey(), Context.MODE_PRIVATE).getString(getUriKey() + appWidgetId, null);
        try {
            if (uri != null) target = Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            // The clock screen stays the target.
        }
        // The request code appWidgetId keeps one click PendingIntent per widget. With a shared
        // code, FLAG_UPDATE_CURRENT would give every widget the last target stored.
        views.setOnClickPendingIntent(getMainLayoutId(), PendingIntent.getActivity(context, appWidgetId, target,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return views;
    }
}
