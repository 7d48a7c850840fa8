/*
 * A widget configuration activity that lists launcher activities. When one is picked, it stores
 * that app's launch intent as a URI string under getUriKey plus the widget id, in the preferences
 * named by getPrefKey. That is the key BaseWidgetProvider.views reads for the tap target. It then
 * flags the provider and broadcasts an update so the widget is redrawn with the new target.
 */
package core;

import android.app.ListActivity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by the launcher when a widget is added: lists the launchable apps, and stores the one
 * picked as what a tap on the widget opens.
 */
public abstract class BaseWidgetConfig extends ListActivity {
    private int appWidgetId;
    private AppWidgetProviderInfo info;
    private List<ResolveInfo> apps;

    public abstract String getUriKey();
    public abstract String getPrefKey();
    /** Tells the widget's provider that a new target is stored. */
    public abstract void requestProviderUpdate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that leaving without a pick reports cancellation to the launcher.
        setResult(RESULT_CANCELED);
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        info = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId);
        // An unknown or missing widget id leaves nothing to configure.
        if (info == null) {
            finish();
            return;
        }
        PackageManager pm = getPackageManager();
        apps = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        List<CharSequence> labels = new ArrayList<>();
        // Labels are added in the order of apps, so a list position indexes the same entry in
        // apps.
        for (ResolveInfo app : apps) labels.add(app.loadLabel(pm));
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        ActivityInfo app = apps.get(position).activityInfo;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app.packageName, app.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getSharedPreferences(getPrefKey(), MODE_PRIVATE).edit().putString(getUriKey() + appWidgetId, launch.toUri(0)).apply();
        // Set before the broadcast so the provider's next onUpdate redraws every widget, even when
        // the shown digits match.
        requestProviderUpdate();
        sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId}));
        // Returns the widget id with RESULT_OK, as the launcher expects.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        finish();
    }
}
