package com.fentalin.barmalt;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not a test: runs the manifest's launcher activity in Robolectric against the
 * web-service stand-in and prints what its screen shows. Run it with
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // The launcher is resolved from the package manager rather than named, so the print
        // follows whatever the manifest launches.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup moves the activity through create, start and resume, so its views exist before
        // printing.
        Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        System.out.println("== " + launcherClass.getSimpleName() + " (web service: " + server.baseUrl() + ")");
        System.out.println("title: " + activity.getTitle());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextInputLayout prints once, with its hint and its inner text, and returns early so
        // its EditText is not printed again.
        if (view instanceof TextInputLayout) {
            System.out.println("[field] " + ((TextInputLayout) view).getHint() + ": " + ((TextInputLayout) view).getEditText().getText());
            return;
        } else if (view instanceof EditText) {
            System.out.println("[field] " + ((EditText) view).getHint() + ": " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println((view.isClickable() ? "[button] " : "") + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
