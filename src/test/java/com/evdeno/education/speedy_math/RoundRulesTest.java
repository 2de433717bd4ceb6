package com.evdeno.education.speedy_math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Rules the rounds share: leaving with Back, taps, the questions, and the clocks. */
@RunWith(RobolectricTestRunner.class)
public class RoundRulesTest {

    @After
    public void stopTimers() {
        Play.stopTimers();
    }

    /** Presses and releases Back. */
    private static void pressBack(Activity round) {
        round.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        round.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** One press of Back opens one leave dialog. */
    private static Dialog leaveDialog(Activity round) {
        int shown = ShadowDialog.getShownDialogs().size();
        pressBack(round);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** One press of Back leaves at once, for the main menu, and opens it once. */
    private static void assertLeavesAtOnce(Class<? extends Activity> roundClass) {
        Activity round = Play.start(roundClass);
        pressBack(round);
        assertTrue(round.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(round).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(round).getNextStartedActivity());
    }

    /**
     * Back asks first: declining keeps the round going, accepting closes it and opens the screen
     * its code names.
     */
    private static void assertLeave(Class<? extends Activity> roundClass, Class<?> target) {
        Activity round = startRound(roundClass);

        Dialog leave = leaveDialog(round);
        leave.findViewById(R.id.bt_decline).performClick();
        assertFalse(leave.isShowing());
        assertFalse(round.isFinishing());
        Play.answer(round, true);

        leaveDialog(round).findViewById(R.id.bt_accept).performClick();
        assertTrue(round.isFinishing());
        assertEquals(target.getName(),
                shadowOf(round).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingARound() {
        assertLeave(Catergory_Classic.class, Category_Practice.class);
        assertLeave(Classic_Subtraction.class, Category_Practice.class);
        assertLeave(Classic_Multiflication.class, Category_Practice.class);
        assertLeave(Classic_Division.class, Category_Practice.class);
        assertLeave(Mixed.class, Category_Practice.class);
        assertLeave(Practical_Addition.class, Category_Practice.class);
        assertLeave(Practical_Subtraction.class, Category_Practice.class);
        assertLeave(Practical_Multiplication.class, Category_Practice.class);
        assertLeave(Practical_Division.class, Category_Practice.class);
        assertLeave(Specialty_Addition.class, Category_Specialty.class);
        assertLeave(Specialty_Subtraction.class, Category_Specialty.class);
        assertLeave(Speciality_Multiplication.class, Category_Specialty.class);
        assertLeave(Specialty_Division.class, Category_Specialty.class);
        assertLeave(Survivor_Addition.class, Category_Survivor.class);
        assertLeave(Survivor_Subtraction.class, Category_Survivor.class);
        assertLeave(Survivor_Multiplication.class, Category_Survivor.class);
        assertLeave(Survivor_Division.class, Category_Survivor.class);

        // These two ask nothing.
        assertLeavesAtOnce(Catergory_Mixed.class);
        assertLeavesAtOnce(Classic_Addition.class);
    }

    /** A wrong answer costs 3 seconds: with 3 left on the clock it ends the round there. */
    @Test
    public void survivorWrongAnswerWithThreeSecondsLeftEndsTheRound() {
        Class<?>[] rounds = {Survivor_Addition.class, Survivor_Subtraction.class,
                Survivor_Multiplication.class, Survivor_Division.class};
        for (Class<?> roundClass : rounds) {
            Activity round = Play.start(roundClass.asSubclass(Activity.class));
            ReflectionHelpers.setField(round, "pStatus", 7);
            Play.choice(round, false).performClick();
            Dialog end = ShadowDialog.getLatestDialog();
            assertTrue(roundClass.getSimpleName(), end != null && end.isShowing());
            ShadowDialog.reset();
        }
    }

    private static final int[] BUTTONS = {R.id.b1, R.id.b2, R.id.b3, R.id.b4};

    private static Activity startRound(Class<? extends Activity> roundClass) {
        return Play.start(roundClass, new Intent(RuntimeEnvironment.getApplication(), roundClass)
                .putExtra("S_ADDITION", "0"));
    }

    /**
     * Tapping the third button again while its wrong answer is still shown counts nothing more:
     * the buttons lock until the next question, as they do for the other three buttons.
     */
    @Test
    public void aWrongAnswerTappedTwiceCountsOnce() {
        Class<?>[] rounds = {Catergory_Classic.class, Classic_Subtraction.class,
                Classic_Multiflication.class, Classic_Division.class, Classic_Addition.class,
                Catergory_Mixed.class, Practical_Addition.class, Practical_Subtraction.class,
                Practical_Multiplication.class, Specialty_Addition.class,
                Specialty_Subtraction.class, Specialty_Division.class};
        for (Class<?> roundClass : rounds) {
            Activity round = startRound(roundClass.asSubclass(Activity.class));
            Button third = round.findViewById(R.id.b3);
            Play.answer(round, true);
            Play.answer(round, true);
            while (third.getText().toString().equals(Play.answer(round))) {
                Play.answer(round, true);
            }
            Play.tap(third);
            String points = Play.text(round, R.id.tvz);
            Play.tap(third);
            assertEquals(roundClass.getSimpleName(), points, Play.text(round, R.id.tvz));
        }
    }

    /**
     * An answer given in the last moment of a Classic part: the clock's end comes before its next
     * question, which then leaves the buttons locked.
     */
    @Test
    public void anAnswerAtTheBuzzerLeavesTheClassicPartEnded() throws InterruptedException {
        Class<?>[] parts = {Catergory_Classic.class, Classic_Subtraction.class,
                Classic_Multiflication.class, Classic_Division.class, Classic_Addition.class};
        for (Class<?> partClass : parts) {
            Activity part = startRound(partClass.asSubclass(Activity.class));
            ReflectionHelpers.setField(part, "pStatus", 59);
            // The timer thread steps to 60 and posts the tick that ends the part; the answer comes
            // before the main thread has taken that tick.
            while ((int) ReflectionHelpers.getField(part, "pStatus") < 60) {
                Thread.sleep(10);
            }
            Thread.sleep(50);
            Play.choice(part, true).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, part.findViewById(R.id.next).getVisibility());
            for (int id : BUTTONS) {
                assertFalse(partClass.getSimpleName(), part.findViewById(id).isClickable());
            }
        }
    }

    /**
     * Over many questions of the first level the right answer takes each of the four places; in a
     * division, no other choice shows it too.
     */
    @Test
    public void theRightAnswerTakesEveryPlaceAndOnlyOne() {
        Class<?>[] rounds = {Practical_Addition.class, Catergory_Mixed.class,
                Survivor_Division.class, Specialty_Division.class, Classic_Division.class};
        for (Class<?> roundClass : rounds) {
            Activity round = startRound(roundClass.asSubclass(Activity.class));
            Set<Integer> places = new HashSet<>();
            for (int question = 0; question < 200; question++) {
                String answer = Play.answer(round);
                StringBuilder shown = new StringBuilder(Play.text(round, R.id.qtv) + ":");
                int holding = 0;
                for (int place = 0; place < 4; place++) {
                    String text = Play.text(round, BUTTONS[place]);
                    shown.append(' ').append(text);
                    if (text.equals(answer)) {
                        holding++;
                        places.add(place);
                    }
                }
                if (shown.indexOf("/") > 0) {
                    assertEquals(roundClass.getSimpleName() + " " + shown, 1, holding);
                }
                ReflectionHelpers.callInstanceMethod(round, "randomans");
            }
            assertEquals(roundClass.getSimpleName(), 4, places.size());
        }
    }
}
