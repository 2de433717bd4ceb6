/*
 * Plays the practice rounds under Robolectric through Play, which picks each answer by working out
 * the question on screen. It asserts the views tvz and tvcr, the Quit summary dialog, the number
 * range that the RatingBar sets, and, for Mixed, the pStatus tick counter, its Game over dialog
 * and its saved high score. Mixed's clock is a thread that advances pStatus. The tests read that
 * field or set it by reflection, and to end a race quickly they set it near its last tick and poll
 * the main looper.
 */
package com.evdeno.education.speedy_math;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** The rounds of the practice menu: the four Practical_* rounds and the Mixed division race. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @After
    public void stopTimers() {
        // Keeps the clock threads of this test's rounds from running on into later tests.
        Play.stopTimers();
    }

    /**
     * Two right answers (10, then 20 points) and a wrong one (5 off) move the points and the
     * correct/answered counter; Quit opens the summary.
     */
    private static void assertPractice(Class<? extends Activity> roundClass) {
        Activity round = Play.start(roundClass);
        // A fresh round shows 0/0, correct over answered.
        assertEquals("0/0", Play.text(round, R.id.tvcr));
        // Play.answer idles the main looper for a second, so the next question and the new values
        // are on screen before the asserts.
        Play.answer(round, true);
        assertEquals("10", Play.text(round, R.id.tvz));
        assertEquals("1/1", Play.text(round, R.id.tvcr));
        Play.answer(round, true);
        Play.answer(round, false);
        // 10 + 20 - 5 = 15; the wrong answer raises the answered count to 3 but leaves the correct
        // count at 2.
        assertEquals("15", Play.text(round, R.id.tvz));
        assertEquals("2/3", Play.text(round, R.id.tvcr));

        // Quit shows a dialog in this activity instead of starting a screen, so
        // ShadowDialog.getLatestDialog finds it.
        round.findViewById(R.id.Quitbtn).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertTrue(summary.isShowing());
        assertEquals("Your Score: 15",
                ((TextView) summary.findViewById(R.id.yrscoee)).getText().toString());
        assertEquals("Correct/Total : 2 / 3",
                ((TextView) summary.findViewById(R.id.corrttv)).getText().toString());
    }

    @Test
    public void practicalAddition() {
        assertPractice(Practical_Addition.class);
    }

    @Test
    public void practicalSubtraction() {
        assertPractice(Practical_Subtraction.class);
    }

    @Test
    public void practicalMultiplication() {
        assertPractice(Practical_Multiplication.class);
    }

    @Test
    public void practicalDivision() {
        assertPractice(Practical_Division.class);
    }

    /** The larger of the two numbers the question is made of (for "a / b", the quotient and b). */
    private static int largestOperand(Activity round) {
        // This splits on single spaces, so the question has to read operand, space, sign, space,
        // operand.
        String[] question = Play.text(round, R.id.qtv).split(" ");
        int b = Integer.parseInt(question[2]);
        // For division the first number is the dividend, so the quotient is used: for example, "42
        // / 6" gives max(7, 6) = 7.
        int a = question[1].equals("/") ? Integer.parseInt(Play.answer(round))
                : Integer.parseInt(question[0]);
        return Math.max(a, b);
    }

    /** One star keeps both numbers within 10 from the next question on; five reach past 30. */
    private static void assertStarsSetTheRange(Class<? extends Activity> roundClass) {
        Activity round = Play.start(roundClass);
        RatingBar stars = round.findViewById(R.id.ratingBar);
        // A new rating reaches only questions made after it, so one answer is given first and the
        // next question is then checked.
        stars.setRating(1);
        Play.answer(round, true);
        for (int i = 0; i < 15; i++) {
            assertTrue(Play.text(round, R.id.qtv), largestOperand(round) <= 10);
            Play.answer(round, true);
        }
        // The first answer below moves past a question made under one star; the largest number of
        // the 15 questions then has to exceed 30.
        stars.setRating(5);
        int largest = 0;
        for (int i = 0; i < 15; i++) {
            Play.answer(round, true);
            largest = Math.max(largest, largestOperand(round));
        }
        assertTrue("largest number with five stars: " + largest, largest > 30);
    }

    @Test
    public void starsSetTheMultiplicationRange() {
        assertStarsSetTheRange(Practical_Multiplication.class);
    }

    @Test
    public void starsSetTheDivisionRange() {
        assertStarsSetTheRange(Practical_Division.class);
    }

    private static int elapsed(Activity round) {
        // pStatus counts elapsed ticks, so a smaller value means more time is left.
        return ReflectionHelpers.getField(round, "pStatus");
    }

    @Test
    public void mixedRaceTradesTimeForAnswersAndKeepsTheBest() {
        Mixed round = Play.start(Mixed.class);
        int before = elapsed(round);
        Play.answer(round, true);
        // A right answer takes 5 ticks off; 4 is accepted because the clock thread can tick once
        // between the two reads.
        int gained = before - elapsed(round);
        assertTrue("ticks gained: " + gained, gained == 5 || gained == 4);
        assertEquals("Score :1/1", Play.text(round, R.id.tvz));
        before = elapsed(round);
        Play.answer(round, false);
        // A wrong answer adds 3 ticks, or 4 if a tick comes between the reads.
        int lost = elapsed(round) - before;
        assertTrue("ticks lost: " + lost, lost == 3 || lost == 4);
        assertEquals("Score :1/2", Play.text(round, R.id.tvz));

        // runOut sets pStatus to 99, so the clock's next tick reaches 100 and raises Game over.
        Play.runOut(round, 100, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog gameOver = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Game over", shadowOf(gameOver).getTitle().toString());
        assertEquals("You Scored 1 points", shadowOf(gameOver).getMessage().toString());
        // The best score is stored in sharedPrefs13 under keyHighscore13, and a newly started
        // Mixed reads it back into tV3.
        assertEquals(1, round.getSharedPreferences("sharedPrefs13", MODE_PRIVATE)
                .getInt("keyHighscore13", 0));
        assertEquals("High Score: 1", Play.text(Play.start(Mixed.class), R.id.tV3));
    }

    /** A wrong answer with fewer than 3 ticks left still ends the race on the clock's last tick. */
    @Test
    public void mixedRaceEndsWhenAWrongAnswerTakesTheLastTicks() {
        Mixed round = Play.start(Mixed.class);
        // A count of 98 leaves 2 ticks before 100, fewer than the 3 that a wrong answer adds.
        ReflectionHelpers.setField(round, "pStatus", 98);
        Play.choice(round, false).performClick();
        // Game over comes from the clock thread's tick rather than from the click, so the test
        // polls for it.
        Play.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog gameOver = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Game over", shadowOf(gameOver).getTitle().toString());
    }

    /** Leaving the race (any pause closes it) stops its clock: no Game over comes later. */
    @Test
    public void mixedRaceLeftStopsItsClock() throws InterruptedException {
        // This test builds the activity itself instead of through Play.start, so it installs the
        // media info that lets the sound players be created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // pause() comes straight after setup; isFinishing confirms that the race closes itself on
        // pause.
        Mixed round = Robolectric.buildActivity(Mixed.class).setup().pause().get();
        assertTrue(round.isFinishing());
        // The second's wait lets a stopped clock thread leave its loop before pStatus is moved.
        Thread.sleep(1000);
        // Were the clock still running, this would bring it to its end within a second.
        ReflectionHelpers.setField(round, "pStatus", 99);
        // 30 × 50 ms gives about 1.5 s of polling, with the main looper idled each time so that
        // any Game over posted would show.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
