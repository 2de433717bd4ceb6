package com.evdeno.education.speedy_math;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each round, played with right and wrong answers and ended by its own timer, hands its points,
 * correct answers and questions answered to its result screen, and keeps its best score for the
 * next round.
 */
@RunWith(RobolectricTestRunner.class)
public class RoundResultTest {

    @After
    public void stopTimers() {
        Play.stopTimers();
    }

    private static boolean dialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static int savedBest(String prefsFile, String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(prefsFile, MODE_PRIVATE)
                .getInt(key, -1);
    }

    /**
     * Two right answers (10, then 20 points) and a wrong one (5 off while more than one net right
     * answer is held), then the clock runs out: the best is saved under the round's preferences
     * file and key, the result button opens the result screen, and the next round shows the best.
     */
    private static void assertResult(Class<? extends Activity> roundClass, int lastTick,
                                     Class<?> resultClass, String prefsFile, String key) {
        Activity round = Play.start(roundClass);
        Play.answer(round, true);
        Play.answer(round, true);
        Play.answer(round, false);
        assertEquals("15", Play.text(round, R.id.tvz));

        Play.runOut(round, lastTick, RoundResultTest::dialogShown);
        ShadowDialog.getLatestDialog().findViewById(R.id.helloResult).performClick();
        Activity result = Play.follow(round);
        assertEquals(resultClass, result.getClass());
        assertEquals("Points: 15", Play.text(result, R.id.points));
        assertEquals("Correct answers: 2", Play.text(result, R.id.correct));
        assertEquals("Questions answered: 3", Play.text(result, R.id.answered));

        assertEquals(15, savedBest(prefsFile, key));
        assertEquals("15", Play.text(Play.start(roundClass), R.id.tV3));
    }

    @Test
    public void specialtyAdditionResult() {
        assertResult(Specialty_Addition.class, 100, Result_spe_add.class,
                "sharedPrefs13", "keyHighscore13");
    }

    @Test
    public void specialtySubtractionResult() {
        assertResult(Specialty_Subtraction.class, 100, Result_spe_sub.class,
                "sharedPrefs13smsu", "keyHighscore13smsu");
    }

    @Test
    public void specialityMultiplicationResult() {
        assertResult(Speciality_Multiplication.class, 100, Result_spe_mul.class,
                "sharedPrefs13sm", "keyHighscore13sm");
    }

    @Test
    public void specialtyDivisionResult() {
        assertResult(Specialty_Division.class, 100, Result_spe_div.class,
                "sharedPrefs13smdv", "keyHighscore13smdv");
    }

    @Test
    public void survivorAdditionResult() {
        assertResult(Survivor_Addition.class, 10, Result_sur_add.class,
                "sharedPrefs11bb", "keyHighscore11bb");
    }

    @Test
    public void survivorSubtractionResult() {
        assertResult(Survivor_Subtraction.class, 10, Result_sur_sub.class,
                "sharedPrefs11bbcc", "keyHighscore11bbcc");
    }

    @Test
    public void survivorMultiplicationResult() {
        assertResult(Survivor_Multiplication.class, 10, Result_sur_mul.class,
                "sharedPrefs11bbdd", "keyHighscore11bbdd");
    }

    @Test
    public void survivorDivisionResult() {
        assertResult(Survivor_Division.class, 10, Result_sur_div.class,
                "sharedPrefs11bbdd", "keyHighscore11bbdd");
    }

    @Test
    public void mixedResult() {
        assertResult(Catergory_Mixed.class, 100, Result_mixed.class,
                "sharedPrefs13aa", "keyHighscore13aa");
    }

    /** Plays one part of the Classic round, lets its minute run out and presses Next. */
    private static Activity playClassicPart(Activity part, boolean... answers) {
        for (boolean right : answers) {
            Play.answer(part, right);
        }
        View next = part.findViewById(R.id.next);
        Play.runOut(part, 60, () -> next.getVisibility() == View.VISIBLE);
        return Play.open(part, R.id.next);
    }

    @Test
    public void classicRoundEndsOnTheFinalResults() {
        Activity addition = Play.start(Catergory_Classic.class);
        Activity subtraction = playClassicPart(addition, true, true, false);          // 15
        assertEquals(Classic_Subtraction.class, subtraction.getClass());
        Activity multiplication = playClassicPart(subtraction, true, true, true, false); // 25
        // The subtraction part saves its points as the best and shows them on its next start.
        assertEquals(25, savedBest("sharedPrefs1111", "keyHighscore11111"));
        Intent again = new Intent(RuntimeEnvironment.getApplication(), Classic_Subtraction.class)
                .putExtra("S_ADDITION", "0");
        assertEquals("25", Play.text(Play.start(Classic_Subtraction.class, again), R.id.tV3));
        assertEquals(Classic_Multiflication.class, multiplication.getClass());
        Activity division = playClassicPart(multiplication, true, true);             // 20
        assertEquals(Classic_Division.class, division.getClass());
        Activity results = playClassicPart(division, true, false, true);             // 10
        assertEquals(Quiz_Final_Results.class, results.getClass());

        assertEquals("Addition: 15", Play.text(results, R.id.addition));
        assertEquals("Subtraction: 25", Play.text(results, R.id.subtraction));
        assertEquals("Multiplication: 20", Play.text(results, R.id.multiplication));
        assertEquals("Division: 10", Play.text(results, R.id.division));
        assertEquals("Total: 70", Play.text(results, R.id.total));
    }
}
