/*
 * Robolectric tests for the bookmark list screen and the one-at-a-time bookmark editor, seeding
 * bookmarks straight into DBHandler on the application context before opening each screen. The
 * AsyncTask executor is swapped for a paused one before every test, so the list's background load
 * runs only when openList calls background.runAll(); idling the main looper afterwards delivers
 * the result to the screen. The list is reached through the home screen's button and the intent it
 * starts, while the editor is built directly.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bookmark list (Bookmarks) and the bookmark editor (BookmarksEdit). */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    /**
     * Holds the AsyncTask work the screens queue until runAll is called.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    /**
     * Opened on the test application that the activities also use, so rows added here are seen by
     * Bookmarks and BookmarksEdit, and their removals are seen by getWordsCount and getAllwords.
     */
    private final DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());

    @Before
    public void overrideExecutor() {
        // Done in @Before so the paused executor is in place before any screen below starts a
        // task.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** Opens the list from the home screen's Bookmarks button and lets it load. */
    private Bookmarks openList() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The Lists button is the one that opens Bookmarks.
        home.findViewById(R.id.Lists).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The list must be started with NO_HISTORY, so it is not kept on the back stack once the
        // user leaves it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
        // Robolectric records started intents without launching them, so the screen is built from
        // the recorded intent.
        Bookmarks list = Robolectric.buildActivity(Bookmarks.class, intent).setup().get();
        // Runs the queued load on the test thread.
        background.runAll();
        // Lets the load's main-thread result reach the views before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEveryBookmarkWithItsMeaning() {
        db.addword(3);
        db.addword(40);
        Bookmarks list = openList();
        // Expected layout is word, newline, meaning and a blank line for each bookmark, in the
        // order they were added; ids 3 and 40 index Corpus.Corpus and Corpus.Meaning.
        assertEquals(Corpus.Corpus[3] + "\n" + Corpus.Meaning[3] + "\n\n"
                + Corpus.Corpus[40] + "\n" + Corpus.Meaning[40] + "\n\n", text(list, R.id.ViewBookmarks));

        list.findViewById(R.id.EditBookmarks).performClick();
        // Edit only has to start BookmarksEdit; the editor itself is tested below.
        assertEquals(BookmarksEdit.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withNoBookmarksTheListSaysSoAndRemoveAllCloses() {
        Bookmarks list = openList();
        // Only the prefix is checked, so text after the message may vary.
        assertTrue(text(list, R.id.ViewBookmarks).startsWith("No Bookmarks!"));
        // With nothing to remove, Remove All toasts and closes instead of asking.
        list.findViewById(R.id.RemoveAll).performClick();
        assertEquals("No Bookmarks!", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
    }

    @Test
    public void removeAllAsksFirst() {
        db.addword(5);
        db.addword(6);
        Bookmarks list = openList();
        list.findViewById(R.id.RemoveAll).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel must leave both rows and keep the screen open; idling first runs any work the
        // dialog queued.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, db.getWordsCount());
        assertFalse(list.isFinishing());

        list.findViewById(R.id.RemoveAll).performClick();
        // Confirming deletes every row, shows a toast and closes the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, db.getWordsCount());
        assertEquals("All Bookmarks Removed!", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
    }

    @Test
    public void editorStepsThroughAndRemovesOneAtATime() {
        for (int id : new int[] {7, 60, 100}) db.addword(id);
        // The first bookmark shows right after setup, with no background.runAll, and the editor
        // follows the order the rows were added.
        BookmarksEdit edit = Robolectric.setupActivity(BookmarksEdit.class);
        assertEquals(Corpus.Corpus[7], text(edit, R.id.Bookmark_name));
        assertEquals(Corpus.Meaning[7], text(edit, R.id.Bookmark_meaning));

        edit.findViewById(R.id.Bookmark_next).performClick();
        assertEquals(Corpus.Corpus[60], text(edit, R.id.Bookmark_name));
        // Removing the shown bookmark (60) deletes its row and moves on to the one after it, 100.
        edit.findViewById(R.id.Bookmark_remove).performClick();
        assertEquals(List.of(7, 100), db.getAllwords());
        assertEquals(Corpus.Corpus[100], text(edit, R.id.Bookmark_name));

        edit.findViewById(R.id.Bookmark_next).performClick();
        // Next on the last bookmark stays put and only shows a toast.
        assertEquals("No more Bookmarks", ShadowToast.getTextOfLatestToast());
        // Removing the last bookmark closes the editor even though 7 is still stored before it.
        edit.findViewById(R.id.Bookmark_remove).performClick();
        assertEquals(List.of(7), db.getAllwords());
        assertTrue(edit.isFinishing());
    }
}
