/*
 * Checks that buttons Click7 to Click39 on the story list and on the test list open only an
 * upgrade dialog, and what that dialog's buttons do. clickLocked presses each button in turn,
 * requires a new showing dialog and no started activity, and dismisses the dialog. click then
 * shows the last dialog again, presses one of its buttons and idles the main looper so the handler
 * runs. The positive button leads to the full edition's store page, or to its web page when
 * nothing resolves the store link, and the negative button only shows a toast.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stories and tests 7 to 39 are locked in the free edition. */
@RunWith(RobolectricTestRunner.class)
public class LockedTest {
    /**
     * Store link of the full edition, which the positive button tries first.
     */
    private static final String STORE = "market://details?id=com.blogspot.ixtetix.vocabstoriespro";
    /**
     * Web page of the same edition, used when the store link cannot be opened.
     */
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.blogspot.ixtetix.vocabstoriespro";

    /** Clicks buttons 7 to 39, each opening only the locked dialog, and returns the last dialog. */
    private static AlertDialog clickLocked(Activity screen) {
        AlertDialog dialog = null;
        for (int n = 7; n <= 39; n++) {
            // Ids are looked up by name, so each of Click7 to Click39 must exist in the screen's
            // layout.
            screen.findViewById(screen.getResources().getIdentifier("Click" + n, "id", screen.getPackageName())).performClick();
            assertNull(shadowOf(screen).getNextStartedActivity());
            // A click that reused the previous dialog instead of building a new one fails here.
            assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
            dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // Dismissed so that the next click is checked against a dialog that is no longer
            // showing.
            dialog.dismiss();
        }
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        // The dialog was dismissed in clickLocked, so it is shown again before its button is
        // pressed.
        dialog.show();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockedStoriesOpenTheStorePageOrTheWebPage() {
        StoryActivity stories = Robolectric.setupActivity(StoryActivity.class);
        AlertDialog dialog = clickLocked(stories);
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(STORE, shadowOf(stories).getNextStartedActivity().getDataString());

        // Without a store app only a browser takes the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves fails, and only
        // the web intent gets a resolver here, so the store attempt fails and the same button
        // falls back to WEB.
        shadowOf(stories.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), new ResolveInfo());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(WEB, shadowOf(stories).getNextStartedActivity().getDataString());

        // The negative button starts nothing and only shows the upgrade toast.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Upgrade to full version"));
        assertNull(shadowOf(stories).getNextStartedActivity());
    }

    @Test
    public void lockedTestsOpenTheStorePageOfTheFullVersion() {
        TestsScreen tests = Robolectric.setupActivity(TestsScreen.class);
        // The test list uses the same dialog flow; only the store link is checked here.
        click(clickLocked(tests), DialogInterface.BUTTON_POSITIVE);
        assertEquals(STORE, shadowOf(tests).getNextStartedActivity().getDataString());
    }
}
