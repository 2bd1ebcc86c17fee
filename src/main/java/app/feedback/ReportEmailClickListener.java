/*
 * Responds to a dialog button press by building a plain-text send intent addressed to the app's
 * feedback email. The subject carries the recipe name and app name, and the body carries the
 * installed version followed by the instructions text. It then queries the activities that can
 * handle the intent, pins the intent to a Gmail one when found, and starts it from the stored
 * context. Any exception, such as no handler or a failed package lookup, is swallowed, so the
 * click then has no visible effect.
 */
package app.feedback;

import K1.f_2;


import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.selrenex.friedricerecipes.R;
import com.selrenex.friedricerecipes.RecipeDetailActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ReportEmailClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String recipeName;

    public ReportEmailClickListener(RecipeDetailActivity recipeDetailActivity, String recipeName) {
        this.context = recipeDetailActivity;
        this.recipeName = recipeName;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String recipe = this.recipeName;
        Context context = this.context;
        f_2.f("$cxt", context);
        try {
            PackageManager packageManager = context.getPackageManager();
            String versionName = packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
            Intent intent = new Intent("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{context.getResources().getString(R.string.feedback_email)});
            StringBuilder sb = new StringBuilder();
            sb.append("Report about " + recipe + "   - ");
            sb.append(context.getResources().getString(R.string.app_name));
            intent.putExtra("android.intent.extra.SUBJECT", sb.toString());
            // The version is read from this package's own PackageInfo, so the body reports the
            // build that is actually installed.
            intent.putExtra("android.intent.extra.TEXT", "Version:" + versionName + "\n\t        " + context.getResources().getString(R.string.instructions));
            intent.setType("text/plain");
            List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            f_2.e("pm.queryIntentActivities(intent, 0)", queryIntentActivities);
            Iterator<ResolveInfo> it = queryIntentActivities.iterator();
            ResolveInfo resolveInfo = null;
            // prefer a Gmail activity when one can handle the intent
            while (it.hasNext()) {
                ResolveInfo next = it.next();
                String packageName = next.activityInfo.packageName;
                f_2.e("info.activityInfo.packageName", packageName);
                // An entry matches if its package ends in .gm or its lower-cased activity name
                // contains gmail; any other entry hits continue.
                if (!packageName.endsWith(".gm")) {
                    String activityName = next.activityInfo.name;
                    f_2.e("info.activityInfo.name", activityName);
                    Locale locale = Locale.getDefault();
                    f_2.e("getDefault()", locale);
                    String lowerCase = activityName.toLowerCase(locale);
                    f_2.e("this as java.lang.String).toLowerCase(locale)", lowerCase);
                    if (!lowerCase.contains("gmail")) {
                        continue;
                    }
                }
                // There is no break after a match, so when several entries match, the last one in
                // query order is used.
                resolveInfo = next;
            }
            if (resolveInfo != null) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                intent.setClassName(activityInfo.packageName, activityInfo.name);
            }
            // Without a match, the intent stays implicit and the system resolves which app
            // receives it.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
