/*
 * Unlike AppTest, this sets up no mock server and resets nothing. It relies on appInfoLoaded
 * starting false in a fresh JVM, and on the base url given on the command line.
 */
package com.selletro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// The start, not a test (surefire's default includes leave it out): launches the app from the manifest against
// the server that -Dapi.base_url names, runs the main looper until the update check has answered, and prints
// the app's log and the dialog that shows.
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Set before the activity starts, so log lines written during launch are printed too.
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Fails after at least ten seconds if the named server never answers.
        AppTest.runLooperUntil(() -> MainApplication.appInfoLoaded);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            // Prints the latest dialog's title and message, if any dialog was shown.
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
        }
        // Ends the activity's lifecycle before the run finishes.
        controller.pause().stop().destroy();
    }
}
