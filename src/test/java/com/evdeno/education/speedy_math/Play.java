package com.evdeno.education.speedy_math;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the app's screens under Robolectric as a player would: it reads the question and the
 * buttons, taps, and lets the rounds' own timer threads tick.
 */
final class Play {

    /** Names of the elapsed-time counters that the rounds' timer threads advance. */
    private static final String[] TIMERS = {"pStatus", "progressCount", "progressStatus"};
    private static final List<Activity> started = new ArrayList<>();

    private Play() {
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The host side of the sound players: without media info, MediaPlayer.create gives null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        started.add(activity);
        return activity;
    }

    /** Starts the screen that the given one started last, with the intent it gave. */
    static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", next != null);
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view with the given id and starts the screen that the tap opened. */
    static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        return follow(from);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The answer to the question on screen, worked out from its text ("a + b", "a / b", ...). */
    static String answer(Activity activity) {
        String[] question = text(activity, R.id.qtv).trim().split("\\s+");
        int a = Integer.parseInt(question[0]);
        int b = Integer.parseInt(question[2]);
        switch (question[1]) {
            case "+": return String.valueOf(a + b);
            case "-": return String.valueOf(a - b);
            case "*": return String.valueOf(a * b);
            case "/": return String.valueOf(a / b);
            default: throw new AssertionError("not a question: " + text(activity, R.id.qtv));
        }
    }

    /** The answer button that holds the right answer, or one that holds a wrong one. */
    static Button choice(Activity activity, boolean right) {
        String answer = answer(activity);
        for (int id : new int[]{R.id.b1, R.id.b2, R.id.b3, R.id.b4}) {
            Button button = activity.findViewById(id);
            if (button.getText().toString().equals(answer) == right) {
                return button;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " answer on the buttons");
    }

    /** A finger's tap: unlike performClick, it does nothing on a view that is not clickable. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a right or a wrong answer and lets the feedback (200 to 600 ms) pass to the next question. */
    static void answer(Activity activity, boolean right) {
        choice(activity, right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Brings the round's elapsed counter to one below its last tick, then lets the round's own
     * timer thread step to the end and the main thread run its tick, until {@code ended} holds.
     */
    static void runOut(Activity round, int lastTick, BooleanSupplier ended) {
        ReflectionHelpers.setField(round, timer(round), lastTick - 1);
        waitFor(ended);
    }

    /**
     * Lets the timer threads run and the main thread take their ticks, for up to 5 s, until
     * {@code ended} holds.
     */
    static void waitFor(BooleanSupplier ended) {
        for (int i = 0; i < 100 && !ended.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!ended.getAsBoolean()) {
            fail("the round did not end");
        }
    }

    /** Makes the timer threads of the screens started so far leave their loops. */
    static void stopTimers() {
        for (Activity activity : started) {
            String timer = timer(activity);
            if (timer != null) {
                ReflectionHelpers.setField(activity, timer, 1_000_000);
            }
        }
        started.clear();
    }

    private static String timer(Activity activity) {
        for (String name : TIMERS) {
            try {
                activity.getClass().getDeclaredField(name);
                return name;
            } catch (NoSuchFieldException e) {
                // not this name
            }
        }
        return null;
    }
}
