/*
 * Drives the settings screen and checks what it stores in the default shared preferences and how
 * other screens use those values. enterSize types a value, runs the size handler directly and
 * returns the message the sample text then shows. Text size is accepted only as a whole number
 * from 10 to 40 and is stored as TEXT_SIZE. The spacing and colour buttons store LINE_SPACING and
 * Color, which the story intent, the story line height and three other screens' text sizes must
 * reflect.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and the screens that read what it stores. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Built for each test, because JUnit makes a new instance for every test method.
     */
    private final SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

    private String enterSize(String input) {
        ((EditText) settings.findViewById(R.id.SizeInput)).setText(input);
        // Called with null instead of through a click, so the handler runs without a view.
        settings.setTextSize(null);
        return ((TextView) settings.findViewById(R.id.SampleText)).getText().toString();
    }

    private static float textSize(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getTextSize();
    }

    @Test
    public void textSizeTakesOnlyAWholeNumberFrom10To40() {
        // Before any input, the hint reports the default size of 20.
        assertEquals("Enter between 10 and 40, Current value: 20",
                ((EditText) settings.findViewById(R.id.SizeInput)).getHint().toString());
        assertEquals("Enter Numeric Input between 10 and 40", enterSize(""));
        assertEquals("Enter Numeric Input between 10 and 40", enterSize("big"));
        assertEquals("Enter between 10 and 40!", enterSize("9"));
        assertEquals("Enter between 10 and 40!", enterSize("41"));
        // Rejected input stores nothing.
        assertFalse(prefs.contains("TEXT_SIZE"));
        assertEquals("This is how your text will appear", enterSize("10"));
        // The bounds are inclusive, so both 10 and 40 are accepted.
        assertEquals(10, prefs.getInt("TEXT_SIZE", 0));
        enterSize("40");
        assertEquals(40, prefs.getInt("TEXT_SIZE", 0));
        // The sample text itself takes the new size, compared with no tolerance.
        assertEquals(40f, textSize(settings, R.id.SampleText), 0);
    }

    @Test
    public void storedChoicesReachTheOtherScreens() {
        enterSize("30");
        // FourSpacing stores 4 and Color2 stores 2, as checked below.
        settings.findViewById(R.id.FourSpacing).performClick();
        settings.findViewById(R.id.Color2).performClick();
        assertEquals(4, prefs.getInt("LINE_SPACING", 0));
        assertEquals(2, prefs.getInt("Color", 0));

        StoryActivity stories = Robolectric.setupActivity(StoryActivity.class);
        stories.findViewById(R.id.Click1).performClick();
        Intent story = shadowOf(stories).getNextStartedActivity();
        // StoryActivity passes the stored size and colour on in the story's intent.
        assertEquals(30, story.getIntExtra("TEXTSIZE", 0));
        assertEquals(2, story.getIntExtra("Color", 0));
        // Spacing 4 gives a line height of twice med_height, truncated to an int.
        assertEquals((int) (stories.med_height * 2.0f), stories.myLineHeight);

        assertEquals(30f, textSize(Robolectric.setupActivity(DummyScreen.class), R.id.plaintext), 0);
        assertEquals(30f, textSize(Robolectric.setupActivity(Bookmarks.class), R.id.ViewBookmarks), 0);
        // QuizActivity is given a story number directly in its intent.
        Intent quiz = new Intent().putExtra("STORYNO", 1);
        assertEquals(30f, textSize(Robolectric.buildActivity(QuizActivity.class, quiz).setup().get(), R.id.QuizWord), 0);
    }
}
