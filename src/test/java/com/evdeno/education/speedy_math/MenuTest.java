/*
 * Checks the wiring of the menus under Robolectric. Each test starts a menu through Play, taps
 * each button with Play.open and asserts the class of the activity that the tap started. For a
 * screen with a question, it also checks that the question is non-empty and that a button shows
 * its answer. Play records every activity it starts, and the @After hook stops their timer
 * threads.
 */
package com.evdeno.education.speedy_math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher and the menus open the screens they name, each with a first question. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @After
    public void stopTimers() {
        // Rounds opened here start timer threads; stopTimers pushes each one's counter past its
        // end so those threads leave their loops instead of running into the next test.
        Play.stopTimers();
    }

    /** Taps the button, checks the screen it opens and, for a round, its first question. */
    private static void assertOpens(Activity menu, int button, Class<?> screen) {
        // open clicks the button and then starts the Intent that the shadow recorded, and it fails
        // if the tap started nothing.
        Activity opened = Play.open(menu, button);
        assertEquals(screen, opened.getClass());
        // Menus have no qtv view, so only the rounds get the question checks.
        if (opened.findViewById(R.id.qtv) != null) {
            assertFalse(Play.text(opened, R.id.qtv).isEmpty());
            // choice throws AssertionError when no button shows the computed answer, so this call
            // asserts that one does; the button it returns is not tapped.
            Play.choice(opened, true);
        }
    }

    @Test
    public void launcherIsTheMainMenu() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        // The launcher entry is checked by class name before it is started, so a manifest that
        // points elsewhere fails here.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        MainActivity main = Play.start(MainActivity.class, launcher);
        assertOpens(main, R.id.practice, Category_Practice.class);
        assertOpens(main, R.id.specialty, Category_Specialty.class);
        assertOpens(main, R.id.survivor, Category_Survivor.class);
        assertOpens(main, R.id.mixed, Catergory_Mixed.class);
    }

    @Test
    public void practiceMenuOpensItsRounds() {
        Category_Practice menu = Play.start(Category_Practice.class);
        assertOpens(menu, R.id.addition, Practical_Addition.class);
        assertOpens(menu, R.id.subtraction, Practical_Subtraction.class);
        assertOpens(menu, R.id.multiplication, Practical_Multiplication.class);
        assertOpens(menu, R.id.division, Practical_Division.class);
        assertOpens(menu, R.id.classic, Catergory_Classic.class);
        assertOpens(menu, R.id.mixed, Mixed.class);
    }

    @Test
    public void specialtyMenuOpensItsRounds() {
        Category_Specialty menu = Play.start(Category_Specialty.class);
        assertOpens(menu, R.id.addition, Specialty_Addition.class);
        assertOpens(menu, R.id.subtraction, Specialty_Subtraction.class);
        assertOpens(menu, R.id.multiplication, Speciality_Multiplication.class);
        assertOpens(menu, R.id.division, Specialty_Division.class);
    }

    @Test
    public void survivorMenuOpensItsRounds() {
        Category_Survivor menu = Play.start(Category_Survivor.class);
        assertOpens(menu, R.id.addition, Survivor_Addition.class);
        assertOpens(menu, R.id.subtraction, Survivor_Subtraction.class);
        assertOpens(menu, R.id.multiplication, Survivor_Multiplication.class);
        assertOpens(menu, R.id.division, Survivor_Division.class);
    }
}
