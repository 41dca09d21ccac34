/*
 * Drives the story list and the story reader under Robolectric. Each test opens a fresh
 * StoryActivity, clicks a story's button and takes the intent it would start. The test then checks
 * that intent's extras and the preferences the click wrote, or opens ParseStory with it. The
 * reader builds its pages in an AsyncTask held on a paused executor, so read runs that work and
 * idles the main looper before anything is inspected. Highlighted words are the clickable
 * TextViews, and they are checked against Corpus.Index and Corpus.Meaning.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The story list (StoryActivity) and the story reader (ParseStory). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryTest {
    /**
     * Holds AsyncTask work until runAll is called, so read can see the reader in its loading state
     * first.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    /**
     * Default shared preferences of the test application, where the tests read and write MAXREAD,
     * LINE_SPACING, TEXT_SIZE, LikeOnFB and RateOnPlay.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private StoryActivity list;

    @Before
    public void openList() {
        // Set before any activity starts so that AsyncTasks they launch queue on background
        // instead of running at once.
        ShadowPausedAsyncTask.overrideExecutor(background);
        list = Robolectric.setupActivity(StoryActivity.class);
    }

    private Intent clickStory(int n) {
        // The button id is looked up by name at run time, so n = 2 resolves the id named Click2.
        list.findViewById(list.getResources().getIdentifier("Click" + n, "id", list.getPackageName())).performClick();
        // Takes the intent that the click started off the shadow's queue; it is null if the click
        // started nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    /** Opens the reader with the intent and lets its pages load off the UI thread. */
    private ParseStory read(Intent intent) {
        ParseStory story = Robolectric.buildActivity(ParseStory.class, intent).setup().get();
        // The wait message can only be showing here because the page-building work is still
        // queued.
        assertTrue(story.findViewById(R.id.waitMessage).isShown());
        background.runAll();
        // Runs what the finished task posted to the main thread, such as filling the pager, toasts
        // and dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        return story;
    }

    /** Every line of every page, each as the TextViews that it is drawn with. */
    private static List<List<List<TextView>>> pages(ParseStory story) {
        ViewPager pager = (ViewPager) story.findViewById(R.id.viewPager);
        List<List<List<TextView>>> pages = new ArrayList<>();
        for (int p = 0; p < pager.getAdapter().getCount(); p++) {
            // Builds every page through the adapter, not only the ones the pager has laid out, so
            // every page is checked.
            ViewGroup page = (ViewGroup) pager.getAdapter().instantiateItem(pager, p);
            List<List<TextView>> lines = new ArrayList<>();
            for (int l = 0; l < page.getChildCount(); l++) {
                View line = page.getChildAt(l);
                List<TextView> words = new ArrayList<>();
                // A line is either one TextView or a group of word TextViews; a group child of any
                // other type fails the cast.
                if (line instanceof TextView) words.add((TextView) line);
                else for (int w = 0; w < ((ViewGroup) line).getChildCount(); w++)
                    words.add((TextView) ((ViewGroup) line).getChildAt(w));
                lines.add(words);
            }
            pages.add(lines);
        }
        return pages;
    }

    /**
     * Scans pages, then lines, then words in order and returns the first clickable word, or null
     * if there is none.
     */
    private static TextView firstHighlighted(ParseStory story) {
        for (List<List<TextView>> page : pages(story))
            for (List<TextView> line : page)
                for (TextView word : line)
                    if (word.isClickable()) return word;
        return null;
    }

    @Test
    public void storyButtonOpensTheReaderWithTheMeasuredLimits() {
        Intent intent = clickStory(2);
        assertEquals(ParseStory.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("STORYNO", 0));
        // One 22 sp character of the monospaced font is 13 px wide on the 320 px screen.
        assertEquals(320 / 13 - 1, intent.getIntExtra("MAXCHARS", 0));
        int lines = intent.getIntExtra("MAXLINES", 0);
        assertTrue(lines > 0);

        // These settings are read again at the next click: wider spacing must give fewer lines,
        // and a smaller text size must give more characters per line.
        prefs.edit().putInt("LINE_SPACING", 4).apply();
        assertTrue(clickStory(2).getIntExtra("MAXLINES", 0) < lines);
        prefs.edit().putInt("TEXT_SIZE", 11).apply();
        assertTrue(clickStory(2).getIntExtra("MAXCHARS", 0) > 320 / 13 - 1);
    }

    @Test
    public void maxReadOnlyGrows() {
        // MAXREAD is unset before any story opens. Opening 4 then 2 leaves 4, and opening 6 raises
        // it to 6.
        assertEquals(1, prefs.getInt("MAXREAD", 1));
        clickStory(4);
        clickStory(2);
        assertEquals(4, prefs.getInt("MAXREAD", 1));
        clickStory(6);
        assertEquals(6, prefs.getInt("MAXREAD", 1));
    }

    @Test
    public void readerShowsPagesAndBookmarksAWordOnce() {
        ParseStory story = read(clickStory(1));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Swipe left/right"));
        assertTrue(pages(story).size() > 1);

        TextView word = firstHighlighted(story);
        int index = Corpus.getIndex(word.getText().toString());
        // The highlighted word of story 1 must belong to story 1 in the corpus.
        assertEquals(1, Corpus.Index[index]);
        // The first click and bookmark store the word and the second finds it stored, so the
        // database ends with exactly one entry.
        for (String expected : new String[] {"Word Bookmarked", "Word Already Bookmarked"}) {
            word.performClick();
            AlertDialog meaning = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(Corpus.Meaning[index], shadowOf(meaning).getMessage().toString());
            meaning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
        }
        assertEquals(List.of(index), new DBHandler(story).getAllwords());
    }

    @Test
    public void storiesThreeAndFiveAskOnceForALikeAndARating() {
        read(clickStory(3));
        AlertDialog like = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(like.isShowing());
        // Neutral leaves LikeOnFB at 0 and only shows a toast. On the next open, negative sets it
        // to 1, and after that the dialog no longer appears.
        like.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs.getInt("LikeOnFB", 0));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Like us on FaceBook"));
        read(clickStory(3));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("LikeOnFB", 0));
        // Clears the recorded dialogs so that the null check below sees only what the third open
        // shows.
        ShadowAlertDialog.reset();
        read(clickStory(3));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ParseStory fifth = read(clickStory(5));
        // Positive on story 5's dialog sets RateOnPlay and starts the store page for this package.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("RateOnPlay", 0));
        assertEquals("market://details?id=" + fifth.getPackageName(),
                shadowOf(fifth).getNextStartedActivity().getDataString());
    }

    @Test
    public void pagesKeepToTheLimitsAndEveryHighlightedWordOpensItsMeaning() {
        for (int n = 1; n <= 6; n++) {
            // Extras are overridden after the click, so the reader lays out with 30 characters and
            // 8 lines whatever the screen measured.
            Intent intent = clickStory(n).putExtra("MAXCHARS", 30).putExtra("MAXLINES", 8);
            ParseStory story = read(intent);
            Set<String> highlighted = new HashSet<>();
            for (List<List<TextView>> page : pages(story)) {
                assertTrue(page.size() <= 8);
                for (List<TextView> line : page) {
                    StringBuilder text = new StringBuilder();
                    for (TextView word : line) {
                        text.append(word.getText());
                        if (!word.isClickable()) continue;
                        // Each click must open a dialog whose message is the word's own corpus
                        // meaning.
                        word.performClick();
                        int index = Corpus.getIndex(word.getText().toString());
                        assertEquals(Corpus.Meaning[index],
                                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
                        highlighted.add(word.getText().toString());
                    }
                    // A line's words joined together may not pass 30 characters; the message shows
                    // the failing line.
                    assertFalse(text.toString(), text.length() > 30);
                }
            }
            // Compared as sets, the highlighted words must equal exactly the corpus words that
            // Index assigns to story n, with none missing and none extra.
            Set<String> words = new HashSet<>();
            for (int i = 0; i < Corpus.Corpus.length; i++)
                if (Corpus.Index[i] == n) words.add(Corpus.Corpus[i]);
            assertEquals(words, highlighted);
        }
    }
}
