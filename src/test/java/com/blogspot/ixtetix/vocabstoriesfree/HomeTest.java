/*
 * Checks that each of the home screen's four buttons has the expected height on the test display
 * and starts its own screen, and that the Settings menu item starts SettingsActivity from seven
 * different screens.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, and the Settings item of every screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void homeButtonsOpenTheirScreens() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // buttons[i] must start screens[i]; the two arrays are read in step.
        int[] buttons = {R.id.Stories, R.id.Tests, R.id.Lists, R.id.Others};
        Class<?>[] screens = {StoryActivity.class, TestsScreen.class, Bookmarks.class, otherActivity.class};
        for (int i = 0; i < 4; i++) {
            Button button = (Button) home.findViewById(buttons[i]);
            // 0.15 of the 470 px tall display.
            assertEquals(70, button.getHeight());
            button.performClick();
            // Reading the intent removes it from Robolectric's record, so the next turn of the
            // loop sees only its own click.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void settingsItemOpensSettingsEverywhere() {
        Class<?>[] screens = {MainActivity.class, StoryActivity.class, TestsScreen.class, Bookmarks.class,
                BookmarksEdit.class, otherActivity.class, DummyScreen.class};
        for (Class<?> screen : screens) {
            // The cast lets one loop set up screens of different classes; each of them must
            // inflate a menu that holds action_settings.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.setupActivity((Class<Activity>) screen);
            shadowOf(activity).clickMenuItem(R.id.action_settings);
            assertEquals(SettingsActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
