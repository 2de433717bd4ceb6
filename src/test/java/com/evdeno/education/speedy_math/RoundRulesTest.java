package com.evdeno.education.speedy_math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Rules the rounds share: leaving with Back, and the Survivor clock. */
@RunWith(RobolectricTestRunner.class)
public class RoundRulesTest {

    @After
    public void stopTimers() {
        Play.stopTimers();
    }

    private static Dialog pressBack(Activity round) {
        round.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Back asks first: declining keeps the round going, accepting closes it and opens the screen
     * its code names.
     */
    private static void assertLeave(Class<? extends Activity> roundClass, Class<?> target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), roundClass)
                .putExtra("S_ADDITION", "0");
        Activity round = Play.start(roundClass, intent);

        Dialog leave = pressBack(round);
        leave.findViewById(R.id.bt_decline).performClick();
        assertFalse(leave.isShowing());
        assertFalse(round.isFinishing());
        Play.answer(round, true);

        pressBack(round).findViewById(R.id.bt_accept).performClick();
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

        // The mixed round asks nothing: Back leaves it for the main menu at once.
        Activity mixed = Play.start(Catergory_Mixed.class);
        mixed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(mixed.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(mixed).getNextStartedActivity().getComponent().getClassName());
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
}
