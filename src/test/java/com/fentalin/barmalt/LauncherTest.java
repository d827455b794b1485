/*
 * Checks that the app declares exactly one launcher activity, the phone check screen, and that
 * this screen opens with the phone entry shown and the code entry hidden.
 */
package com.fentalin.barmalt;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.fentalin.barmalt.activity.PhoneAuthActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class LauncherTest extends AppTestCase {

    @Test
    public void launcherOpensPhoneCheckScreen() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves launcher activities only within this app's package, so the count is exactly the
        // app's launcher entries.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals(PhoneAuthActivity.class.getName(), found.get(0).activityInfo.name);

        PhoneAuthActivity activity = Robolectric.buildActivity(PhoneAuthActivity.class).setup().get();
        // At start the number input and its send button are visible, and the code section is gone
        // until a code is sent.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.phoneLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sendConfCodeBtn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.otpLayout).getVisibility());
    }
}
