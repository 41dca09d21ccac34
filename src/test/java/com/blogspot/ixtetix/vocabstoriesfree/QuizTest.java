/*
 * Runs the quizzes through TestsScreen and QuizActivity and checks questions, option colours, the
 * summary and the random quiz's limit. In a story quiz, every Corpus word whose Index equals the
 * story number must be asked once with four distinct options. Each question text is a word's
 * meaning with that word replaced by "------", and answer works backwards from that to find the
 * right option. The summary counts follow from the picks made, since only the first pick of each
 * question is scored.
 */
package com.blogspot.ixtetix.vocabstoriesfree;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The test list (TestsScreen) and the quiz (QuizActivity). */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * The four answer buttons in layout order; answer and the option checks read all of them.
     */
    private static final int[] OPTIONS = {R.id.Option1, R.id.Option2, R.id.Option3, R.id.Option4};

    private static QuizActivity openQuiz(int button) {
        TestsScreen tests = Robolectric.setupActivity(TestsScreen.class);
        tests.findViewById(button).performClick();
        Intent intent = shadowOf(tests).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    private static String text(QuizActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static int colour(QuizActivity quiz, int id) {
        // Throws ClassCastException unless the background is a plain colour drawable, which the
        // colour checks below rely on.
        return ((ColorDrawable) quiz.findViewById(id).getBackground()).getColor();
    }

    /** The option whose word, blanked out of its meaning, gives the question shown. */
    private static int answer(QuizActivity quiz) {
        // Stays -1 when no option matches; if two options matched, the last one would win.
        int found = -1;
        for (int option : OPTIONS) {
            int index = Corpus.getIndex(text(quiz, option));
            // An option is right when blanking its own word out of its meaning reproduces the
            // question text exactly.
            if (Corpus.Meaning[index].replace(Corpus.Corpus[index], "------").equals(text(quiz, R.id.QuizWord)))
                found = option;
        }
        return found;
    }

    @Test
    public void eachStoryQuizAsksEveryWordOfItsStoryAndScoresTheSummary() {
        int[] buttons = {R.id.Click1, R.id.Click2, R.id.Click3, R.id.Click4, R.id.Click5, R.id.Click6};
        for (int story = 1; story <= 6; story++) {
            QuizActivity quiz = openQuiz(buttons[story - 1]);
            Set<String> words = new HashSet<>(), asked = new HashSet<>();
            // The words this story's quiz must ask, found by Corpus.Index; their count is also the
            // number of questions.
            for (int i = 0; i < Corpus.Corpus.length; i++)
                if (Corpus.Index[i] == story) words.add(Corpus.Corpus[i]);
            for (int q = 1; q <= words.size(); q++) {
                assertEquals("Question " + q + "/" + words.size(), text(quiz, R.id.QuizTitle));
                Set<String> options = new HashSet<>();
                for (int option : OPTIONS) options.add(text(quiz, option));
                // Four texts in a set of size 4 means no option repeats.
                assertEquals(4, options.size());
                int right = answer(quiz);
                asked.add(text(quiz, right));
                // The blank must hide the answer word completely.
                assertFalse(text(quiz, R.id.QuizWord).contains(text(quiz, right)));
                // Every third question is answered right.
                int pick = q % 3 == 1 ? right : (right == R.id.Option1 ? R.id.Option2 : R.id.Option1);
                quiz.findViewById(pick).performClick();
                // Whatever was picked, the right option takes colour 0xFF69F0AE.
                assertEquals(0xFF69F0AE, colour(quiz, right));
                if (pick != right) {
                    // A wrong pick is marked 0xFFEF5350, and its word and its meaning are shown in
                    // wrongchoice and Notes.
                    assertEquals(0xFFEF5350, colour(quiz, pick));
                    assertEquals(text(quiz, pick), text(quiz, R.id.wrongchoice));
                    assertEquals(Corpus.Meaning[Corpus.getIndex(text(quiz, pick))], text(quiz, R.id.Notes));
                }
                // Only the first pick scores: the right one pressed again, or after a wrong one, adds nothing.
                quiz.findViewById(right).performClick();
                // After the last question, Next shows the summary instead of a question.
                quiz.findViewById(R.id.Next).performClick();
            }
            // asked gains at most one word per question, so equality with words means each word
            // was asked exactly once.
            assertEquals(words, asked);
            assertEquals("Test Summary", text(quiz, R.id.QuizTitle));
            // Story 2 has 23 words, and q % 3 == 1 holds for q = 1, 4, ..., 22, which gives 8
            // right and 15 wrong.
            if (story == 2) {
                // 8 of 23 right: 34.8 % rounds down.
                assertEquals("Correct:8", text(quiz, R.id.Option1));
                assertEquals("Incorrect: 15", text(quiz, R.id.Option2));
                assertEquals("Accuracy: 34%", text(quiz, R.id.Option3));
            }
            assertEquals("End", text(quiz, R.id.Next));
            quiz.findViewById(R.id.Next).performClick();
            // Pressing End closes the quiz.
            assertTrue(quiz.isFinishing());
        }
    }

    @Test
    public void randomQuizDrawsOnlyFromTheStoriesRead() {
        for (int read : new int[] {1, 3}) {
            // Stored before the quiz opens; the second pass overwrites the first value.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putInt("MAXREAD", read).apply();
            QuizActivity quiz = openQuiz(R.id.RandomQuiz);
            // The random quiz has 20 questions and is moved through with Next alone, without
            // picking.
            for (int q = 1; q <= 20; q++) {
                assertEquals("Question " + q + "/20", text(quiz, R.id.QuizTitle));
                for (int option : OPTIONS)
                    assertTrue(Corpus.Index[Corpus.getIndex(text(quiz, option))] <= read);
                quiz.findViewById(R.id.Next).performClick();
            }
            assertEquals("Test Summary", text(quiz, R.id.QuizTitle));
        }
    }
}
