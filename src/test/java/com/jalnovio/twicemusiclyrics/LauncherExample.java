/*
 * Launches the app the way the home screen would, then prints each list row's text. start looks up
 * the launcher intent in the package manager, so the tests follow whichever activity the manifest
 * names. Robolectric's setup drives that activity through create, start, resume and on until it is
 * visible.
 */
package com.jalnovio.twicemusiclyrics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start (mvn -B test -Dtest=LauncherExample): launches the app and prints its song list. */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {
    /** Starts the activity that the manifest's launcher intent names, as the home screen does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The unchecked cast lets a caller assign the result to any Activity type. A wrong type
        // only fails with ClassCastException at the caller's assignment.
        return Robolectric.buildActivity((Class<T>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
    }

    @Test
    public void launch() throws Exception {
        ListView list = start().findViewById(R.id.gridView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh with a null convertView, so no recycled row hides a binding
            // fault.
            System.out.println(i + ":" + texts(list.getAdapter().getView(i, null, list)));
        }
    }

    private static String texts(View view) {
        // Walks the view tree depth-first. A TextView adds a space and its text, then the texts of
        // any children are appended in order.
        String texts = view instanceof TextView ? " " + ((TextView) view).getText() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }
}
