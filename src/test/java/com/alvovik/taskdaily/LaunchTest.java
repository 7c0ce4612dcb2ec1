/*
 * Checks a first launch with nothing stored. Once the server is up and the storage and phone-state
 * permissions are granted, SplashActivity shows a privacy dialog that back cannot close. Tapping
 * tv_save dismisses it. With no user logged in, the splash then finishes and routes to
 * LoginActivity, which shows up in the application's started intents.
 */
package com.alvovik.taskdaily;

import static com.alvovik.taskdaily.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.alvovik.taskdaily.activity.LoginActivity;
import com.alvovik.taskdaily.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstStartShowsPrivacyDialogThenRoutesToLogin() throws Exception {
        // The server must be running before the splash starts, since the launch work it triggers
        // talks to it.
        TestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertTrue("the privacy dialog cannot be dismissed", dialog.isShowing());

        dialog.findViewById(R.id.tv_save).performClick();
        assertFalse(dialog.isShowing());
        waitFor("the route to login", splash::isFinishing);
        // The route is read from the application's shadow, so the login screen is expected to be
        // started with the application context.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
