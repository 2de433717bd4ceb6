/*
 * Runs a timed multiple-choice subtraction round on one screen. onCreate finds the views, starts
 * the ad requests, shows the stored best, asks the first question through randomans, attaches one
 * click listener per answer button, and finally starts a background thread that ticks the shared
 * pStatus counter and posts the countdown display to the UI thread. Each answer updates pStatus,
 * score, result1 and the answer counters, marks the buttons, and calls randomans for the next
 * question, whose number range depends on score. The round ends either in the tick runnable or in
 * a wrong-answer branch. Both paths call finishquiz, then store result1 as the best if it beats
 * the value finishquiz just reloaded from SharedPreferences. The end dialog then leaves either for
 * the result screen, carrying the counts in a Bundle, or for the main menu.
 */
package com.evdeno.education.speedy_math;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;
import java.util.Random;

/**
 * Timed subtraction round. pStatus is an elapsed-time counter on a 0 to 10 scale. A background
 * thread adds 1 to it every second, a correct answer takes 3 off and a wrong answer adds 3. The
 * round ends when the timer brings it to exactly 10, or when a wrong answer pushes it to 10 or past it.
 * score picks the difficulty tier and result1 holds the points shown to the player.
 */
public class Survivor_Subtraction extends AppCompatActivity {
    /**
     * Created once in onCreate and restarted on every answer, rather than built per click. Both
     * players are released in onDestroy, so they must not be started after that.
     */
    private MediaPlayer correctSound, wrongSound;
    /**
     * End-of-round dialog built by MyCustomAlertDialog. Its button listeners use this field to
     * cancel it before leaving the activity.
     */
    Dialog MyDialog;
    private int result1;
    private TextView tv;
    /**
     * Read and written from two threads. The timer thread increments it and checks its loop
     * condition. The UI thread changes it on answers, reads it in the posted tick runnables, and
     * sets it to 11 in onPause and onDestroy. Any value above 10 makes the timer loop stop at its
     * next check.
     */
    private int pStatus = 0;
    private TextView txtProgress;
    private ProgressBar progressBar;
    /**
     * Created with no Looper argument during activity construction on the main thread. Runnables
     * the timer thread posts through it therefore run on the UI thread, where views may be
     * touched.
     */
    private Handler handler = new Handler();
    Button firstAnswerButton;
    Button secondAnswerButton;
    Button thirdAnswerButton;
    Button fourthAnswerButton;
    /**
     * Decimal text of n1 - n2 for the current question. The answer handlers decide right or wrong
     * by comparing a button's label with it, and randomans replaces it with each new question.
     */
    private String correctAnswer;
    public static final String EXTRA_SCORE = "extraScore";
    private static final int REQUEST_CODE_QUIZ = 1;
    private TextView highScoreView;
    /**
     * In-memory copy of the saved best. loadHighscore refreshes it from preferences and
     * updateHighscore overwrites it. The end-of-round checks compare result1 against it right
     * after finishquiz has reloaded it.
     */
    private int highscore13sua = 0;
    /**
     * Preferences file name and int key under which this mode's best result1 is kept.
     * loadHighscore and updateHighscore both use them, so changing either one loses access to a
     * best saved under the old name.
     */
    public static final String SHARED_PREFS11bbcc = "sharedPrefs11bbcc";
    public static final String KEY_HIGHSCORE11bbcc = "keyHighscore11bbcc";
    /**
     * Feedback label that shows +3 or -3 after an answer. The delayed runnables hide it, and
     * randomans makes it visible again for the next answer.
     */
    private TextView plusOrMinus;
    private TextView qtv;
    /**
     * Static, so these values are shared by every instance of this activity and are visible to
     * other classes. randomans sets n1 as the minuend, n2 as the subtrahend, and n3 as the extra
     * number used to build the wrong options.
     */
    public static int n1;
    public static int n2;
    public static int n3;
    public static int n4;
    /**
     * Slot selector drawn from 0 to 3 in randomans. A value of 1 puts the correct answer on the
     * first button, 2 on the second, 3 on the third, and 0 on the fourth.
     */
    public static int n6;

    private TextView mLevelTextView;
    private Button mLevelTwoButton;

    /**
     * Count of right answers in this round. Wrong answers never lower it, and it is passed to the
     * result screen.
     */
    private int correctquiz;

    public static SharedPreferences prefs;
    public static final String PREFS_NAMEcc = "MyPrefsFile11bbcc";
    int x = 20000;
    /**
     * Net count of right answers, used by randomans to choose the question range. It rises by one
     * per right answer. On a wrong answer it drops by one while above 1, and otherwise resets to
     * 0.
     */
    public int score = 0;
    /**
     * Number of questions generated, including the one currently showing. onCreate's first
     * randomans call makes it 1 before any answer, so the result screen receives totalquiz - 1,
     * the number actually answered.
     */
    public int totalquiz = 0;

    private AdView mBannerAd;
    /**
     * Set by the load callback when the interstitial arrives, and set to null if loading fails, so
     * any reader has to handle null.
     */
    private InterstitialAd mInterstitialAd;

    @Override

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catergory_mixed1);
        // These views must be found before randomans and loadHighscore run below, because both
        // write to them immediately.
        tv = findViewById(R.id.tvz);
        plusOrMinus = findViewById(R.id.pulsOrMinus);
        highScoreView = findViewById(R.id.tV3);
        qtv = findViewById(R.id.qtv);

        firstAnswerButton = findViewById(R.id.b1);
        secondAnswerButton = findViewById(R.id.b2);
        thirdAnswerButton = findViewById(R.id.b3);
        fourthAnswerButton = findViewById(R.id.b4);

        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
        // Cleared so that no stale sign shows before the first answer.
        plusOrMinus.setText("");

        // Starts the ads SDK. The callback only logs each adapter's name, description and latency.
        // The banner and interstitial requests below are issued without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Get map of adapter status.
                Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
                // Loop through the map and print adapter's name, description, and latency.
                for (String adapterClass : adapterStatusMap.keySet()) {
                    AdapterStatus adapterStatus = adapterStatusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
                }
            }
        });

        // The banner is requested once per activity creation, and its load result is not observed
        // here.
        mBannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);

        // Loads asynchronously. The callback runs later and only stores the result in
        // mInterstitialAd.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

        // Asks the first question before any listener exists. This call also sets totalquiz to 1
        // and enables the four buttons.
        randomans();
        // Shows the saved best as a bare number and fills highscore13sua for the end-of-round
        // comparison.
        loadHighscore();
        firstAnswerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All four buttons are locked before the answer is judged, so a second tap cannot
                // be counted for the same question. The randomans call later in this handler
                // unlocks them for the next question.
                firstAnswerButton.setClickable(false);
                secondAnswerButton.setClickable(false);
                thirdAnswerButton.setClickable(false);
                fourthAnswerButton.setClickable(false);

                // Right or wrong is decided by text, not by which slot holds the answer. A
                // distractor with the same value therefore also counts as right: n1 6, n2 1, n3 11
                // shows 5 both as n1 - n2 and as n3 - n1.
                if (firstAnswerButton.getText().toString().equals(correctAnswer)) {
                    // A right answer turns the timer back three ticks with no lower bound. From 1
                    // it goes to -2, so after the thread's next increment the countdown reads 11,
                    // above the usual maximum of 10.
                    pStatus -= 3;
                    x += 5000;
                    score++;
                    correctSound.start();
                    correctquiz++;

                    // Points per right answer grow with the current result1: +10 below 41, +20
                    // below 131, +40 below 331, +80 below 991, then +160. From 0 the run is 10,
                    // 20, 30, 40, 50, then 70, 90, 110, 130, 150. The value 130 still gets +20
                    // because 130 < 131.
                    if (result1 < 41) {
                        result1 += 10;
                    } else if (result1 < 131) {
                        result1 += 20;
                    } else if (result1 < 331) {
                        result1 += 40;
                    } else if (result1 < 991) {
                        result1 += 80;
                    } else {
                        result1 += 160;
                    }
                    String scoreString = String.valueOf(result1);

                    tv.setText(scoreString);
                    firstAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    // randomans runs before +3 is set because it makes plusOrMinus visible again
                    // after the previous answer's runnable hid it.
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+3");
                    // After 400 ms the sign is hidden and this button's normal background comes
                    // back. The delay only affects visuals, because randomans has already unlocked
                    // the buttons for the next question.
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            firstAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 400);
                } else {
                    wrongSound.start();
                    String scoreString;

                    // The step deduction applies only while score is above 1. At 0 or 1, a wrong
                    // answer wipes both score and result1 to 0. For example, one right answer
                    // (score 1, result1 10) followed by a wrong one leaves 0 points.
                    if (score > 1) {
                        score--;
                        // The deduction uses the same bounds as the reward, with smaller steps:
                        // -5, -10, -15, -25, then -45. With result1 150 and score 8, a wrong
                        // answer gives score 7 and 150 - 15 = 135.
                        if (result1 < 41) {
                            result1 -= 5;
                        } else if (result1 < 131) {
                            result1 -= 10;
                        } else if (result1 < 331) {
                            result1 -= 15;
                        } else if (result1 < 991) {
                            result1 -= 25;
                        } else {
                            result1 -= 45;
                        }
                    } else {
                        score = 0;
                        result1 = 0;
                    }
                    scoreString = String.valueOf(result1);
                    // Marks the pressed button red. The correct button is found and marked green
                    // further down.
                    firstAnswerButton.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    // A wrong answer moves the timer forward 3 steps. At 10 or past it, the round ends here
                    // rather than waiting for the timer thread, and the stored best is replaced if
                    // beaten.
                    pStatus += 3;
                    if (pStatus >= 10) {
                        firstAnswerButton.setClickable(false);
                        secondAnswerButton.setClickable(false);
                        thirdAnswerButton.setClickable(false);
                        fourthAnswerButton.setClickable(false);
                        // Set to 0 directly because the timer thread never posts diff 0 when
                        // pStatus jumps to 10 or past it.
                        txtProgress.setText("0");

                        // finishquiz reloads highscore13sua from preferences before the comparison
                        // that follows it. The test is therefore against the saved best, not a
                        // value cached at the start of the round.
                        finishquiz();
                        if (result1 > highscore13sua) {
                            updateHighscore(result1);
                        }
                    }
                    tv.setText(scoreString);
                    x -= 3000;
                    // The correct button is searched for before randomans relabels the buttons,
                    // while the labels still belong to the question just answered. The pressed
                    // first button is left out because its text was already found wrong.
                    if (fourthAnswerButton.getText().toString().equals(correctAnswer)) {
                        fourthAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (secondAnswerButton.getText().toString().equals(correctAnswer)) {
                        secondAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (thirdAnswerButton.getText().toString().equals(correctAnswer)) {
                        thirdAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    // Unlocks the buttons and draws the next question. It also raises totalquiz,
                    // which the result screen later reduces by one.
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-3");
                    // After 200 ms all four backgrounds return to normal. This clears both the red
                    // pressed button and the green correct one, whichever slots they were in.
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            firstAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            secondAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            thirdAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            fourthAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);
                }
            }
        });

        // Same logic as the first button, except that x is left unchanged. On a wrong answer, the
        // correct button is also marked before the end-of-round check rather than after it.
        secondAnswerButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                firstAnswerButton.setClickable(false);
                secondAnswerButton.setClickable(false);
                thirdAnswerButton.setClickable(false);
                fourthAnswerButton.setClickable(false);

                if (secondAnswerButton.getText().toString().equals(correctAnswer)) {
                    pStatus -= 3;
                    score++;
                    correctSound.start();
                    correctquiz++;

                    if (result1 < 41) {
                        result1 += 10;
                    } else if (result1 < 131) {
                        result1 += 20;
                    } else if (result1 < 331) {
                        result1 += 40;
                    } else if (result1 < 991) {
                        result1 += 80;
                    } else {
                        result1 += 160;
                    }
                    String scoreString = String.valueOf(result1);
                    tv.setText(scoreString);
                    randomans();
                    secondAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+3");

                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            secondAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 400);
                } else {
                    wrongSound.start();
                    String scoreString;
                    if (score > 1) {
                        score--;
                        if (result1 < 41) {
                            result1 -= 5;
                        } else if (result1 < 131) {
                            result1 -= 10;
                        } else if (result1 < 331) {
                            result1 -= 15;
                        } else if (result1 < 991) {
                            result1 -= 25;
                        } else {
                            result1 -= 45;
                        }
                    } else {
                        score = 0;
                        result1 = 0;
                    }
                    scoreString = String.valueOf(result1);
                    secondAnswerButton.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    // Searches the three other slots in the order fourth, first, third, while the
                    // labels still hold this question.
                    if (fourthAnswerButton.getText().toString().equals(correctAnswer)) {
                        fourthAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (firstAnswerButton.getText().toString().equals(correctAnswer)) {
                        firstAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (thirdAnswerButton.getText().toString().equals(correctAnswer)) {
                        thirdAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    // Same timer penalty and end check as the first handler. Reaching 10 or more
                    // here sets the countdown text to 0, ends the round, and may store a new best.
                    pStatus += 3;
                    if (pStatus >= 10) {
                        firstAnswerButton.setClickable(false);
                        secondAnswerButton.setClickable(false);
                        thirdAnswerButton.setClickable(false);
                        fourthAnswerButton.setClickable(false);
                        txtProgress.setText("0");
                        // As in the first handler, finishquiz runs first so that the comparison on
                        // the next line uses the freshly loaded best.
                        finishquiz();
                        if (result1 > highscore13sua) {
                            updateHighscore(result1);
                        }
                    }
                    tv.setText(scoreString);

                    randomans();

                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-3");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            firstAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            secondAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            thirdAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            fourthAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);
                }
            }
        });

        // Unlike the first two handlers, this one locks the buttons at the start only on a right
        // answer. A wrong answer locks them only when the end check fires.
        thirdAnswerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (thirdAnswerButton.getText().toString().equals(correctAnswer)) {
                    pStatus -= 3;
                    score++;

                    correctSound.start();
                    firstAnswerButton.setClickable(false);
                    secondAnswerButton.setClickable(false);
                    thirdAnswerButton.setClickable(false);
                    fourthAnswerButton.setClickable(false);
                    correctquiz++;

                    // Same reward ladder as in the other three handlers. The four copies must be
                    // changed together, or the points will depend on which button was pressed.
                    if (result1 < 41) {
                        result1 += 10;
                    } else if (result1 < 131) {
                        result1 += 20;
                    } else if (result1 < 331) {
                        result1 += 40;
                    } else if (result1 < 991) {
                        result1 += 80;
                    } else {
                        result1 += 160;
                    }
                    String scoreString = String.valueOf(result1);
                    thirdAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    tv.setText(scoreString);
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+3");
                    // Restores only this button, after 200 ms, which is half the delay the first
                    // two handlers use on a right answer.
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            thirdAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);

                } else {
                    wrongSound.start();
                    // The points deduction comes before the timer penalty and the end-of-round
                    // check, so a best saved there uses result1 after this answer.
                    if (score > 1) {
                        score--;
                        if (result1 < 41) {
                            result1 -= 5;
                        } else if (result1 < 131) {
                            result1 -= 10;
                        } else if (result1 < 331) {
                            result1 -= 15;
                        } else if (result1 < 991) {
                            result1 -= 25;
                        } else {
                            result1 -= 45;
                        }
                    } else {
                        score = 0;
                        result1 = 0;
                    }
                    String scoreString;
                    // The timer penalty comes after the points change. Because of this order, a
                    // best stored by the check below already includes this answer's deduction.
                    pStatus += 3;
                    if (pStatus >= 10) {
                        firstAnswerButton.setClickable(false);
                        secondAnswerButton.setClickable(false);
                        thirdAnswerButton.setClickable(false);
                        fourthAnswerButton.setClickable(false);
                        txtProgress.setText("0");
                        finishquiz();
                        if (result1 > highscore13sua) {
                            updateHighscore(result1);
                        }
                    }
                    // Taken after the end check, so the label shows result1 as it stands after the
                    // deduction.
                    scoreString = String.valueOf(result1);
                    thirdAnswerButton.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    tv.setText(scoreString);
                    // Searches the three slots other than the pressed third one, in the order
                    // fourth, first, second.
                    if (fourthAnswerButton.getText().toString().equals(correctAnswer)) {
                        fourthAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (firstAnswerButton.getText().toString().equals(correctAnswer)) {
                        firstAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (secondAnswerButton.getText().toString().equals(correctAnswer)) {
                        secondAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-3");

                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            firstAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            secondAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            thirdAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            fourthAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));

                        }
                    }, 200);
                }
            }
        });

        fourthAnswerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same rules as the third button: locking on a correct answer, and the end check
                // after the deduction on a wrong one.
                if (fourthAnswerButton.getText().toString().equals(correctAnswer)) {
                    pStatus -= 3;
                    score++;

                    correctSound.start();
                    firstAnswerButton.setClickable(false);
                    secondAnswerButton.setClickable(false);
                    thirdAnswerButton.setClickable(false);
                    fourthAnswerButton.setClickable(false);
                    correctquiz++;

                    if (result1 < 41) {
                        result1 += 10;
                    } else if (result1 < 131) {
                        result1 += 20;
                    } else if (result1 < 331) {
                        result1 += 40;
                    } else if (result1 < 991) {
                        result1 += 80;
                    } else {
                        result1 += 160;
                    }
                    String scoreString = String.valueOf(result1);
                    fourthAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    tv.setText(scoreString);
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+3");

                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            fourthAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);

                } else {
                    // The wrong-answer path follows the third button's order: points first, then
                    // the timer penalty and end check, then marking the buttons.
                    wrongSound.start();
                    if (score > 1) {
                        score--;
                        if (result1 < 41) {
                            result1 -= 5;
                        } else if (result1 < 131) {
                            result1 -= 10;
                        } else if (result1 < 331) {
                            result1 -= 15;
                        } else if (result1 < 991) {
                            result1 -= 25;
                        } else {
                            result1 -= 45;
                        }
                    } else {
                        score = 0;
                        result1 = 0;
                    }
                    String scoreString;
                    pStatus += 3;
                    if (pStatus >= 10) {
                        firstAnswerButton.setClickable(false);
                        secondAnswerButton.setClickable(false);
                        thirdAnswerButton.setClickable(false);
                        fourthAnswerButton.setClickable(false);
                        txtProgress.setText("0");

                        finishquiz();
                        if (result1 > highscore13sua) {
                            updateHighscore(result1);
                        }
                    }
                    scoreString = String.valueOf(result1);
                    fourthAnswerButton.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    tv.setText(scoreString);
                    // Searches the three slots other than the pressed fourth one, in the order
                    // second, first, third.
                    if (secondAnswerButton.getText().toString().equals(correctAnswer)) {
                        secondAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (firstAnswerButton.getText().toString().equals(correctAnswer)) {
                        firstAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (thirdAnswerButton.getText().toString().equals(correctAnswer)) {
                        thirdAnswerButton.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }

                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-3");

                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            firstAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            secondAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            thirdAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));
                            fourthAnswerButton.setBackground(getResources().getDrawable(R.drawable.btn));

                        }
                    }, 200);
                }
            }
        });

        // The listeners read txtProgress only when clicked, and the timer thread below starts
        // after these lines, so both views are set before either uses them.
        txtProgress = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);
        // Timer thread. Each pass posts one display update to the UI thread, sleeps one second,
        // then adds 1 to pStatus.
        new Thread(new Runnable() {

            public void run() {
                // Keeps running while pStatus is at most 10. onPause and onDestroy set it to 11,
                // and a wrong answer can push it above 10; either ends the loop after the current
                // sleep and increment.
                while (pStatus <= 10) {
                    // The runnable reads pStatus when the UI thread runs it, not when it was
                    // posted, so answers given in between are already reflected.
                    handler.post(new Runnable() {

                        public void run() {
                            progressBar.setProgress(pStatus);
                            // Seconds left on the 10-step scale: pStatus 3 shows 7, pStatus 10
                            // shows 0, and a negative pStatus shows more than 10.
                            int diff = 10 - pStatus;
                            txtProgress.setText("" + diff);
                            // True whenever pStatus is 0 or more. The label is made visible now
                            // and hidden 500 ms later, so the number blinks once per tick.
                            if (diff <= 10) {
                                txtProgress.postDelayed(new Runnable() {
                                    public void run() {
                                        txtProgress.setVisibility(View.INVISIBLE);
                                    }
                                }, 500);
                                txtProgress.setVisibility(View.VISIBLE);

                            } else {
                                // Reached only when right answers have driven pStatus below 0. The
                                // label then stays visible, with no hide scheduled.
                                txtProgress.setVisibility(View.VISIBLE);
                                txtProgress.setText("" + diff);
                            }
                            // Reached only when pStatus is exactly 10. A wrong answer can jump
                            // past 10 (e.g. 9 to 12) and skip this, which is why the answer
                            // handlers also end the round on pStatus >= 10.
                            if (diff == 0) {
                                txtProgress.setText("" + diff);
                                // Ends the round from the timer side. As in the answer handlers,
                                // finishquiz reloads the saved best before result1 is compared
                                // with it.
                                finishquiz();
                                if (result1 > highscore13sua) {
                                    updateHighscore(result1);
                                }
                            }
                        }
                    });
                    try {
                        // An interruption is only logged. The loop then carries on and increments
                        // pStatus as usual.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Incremented after the sleep, so the first tick shows 10. With no answers,
                    // the eleventh post sees pStatus 10 and shows 0, about ten seconds after
                    // start.
                    pStatus++;
                }
            }
        }).start();
    }

    /**
     * Draws the next question and fills the buttons. It first counts the question in totalquiz,
     * unlocks all four buttons and shows the feedback label again. It then picks a number range
     * from score and a slot layout from n6. The correct value is always n1 - n2, and the three
     * wrong options are built from n1, n2 and n3.
     */
    public void randomans() {

        totalquiz = totalquiz + 1;
        firstAnswerButton.setClickable(true);
        secondAnswerButton.setClickable(true);
        thirdAnswerButton.setClickable(true);
        fourthAnswerButton.setClickable(true);
        plusOrMinus.setVisibility(View.VISIBLE);

        // Range tiers by score: below 5, 5 to 9, 10 to 14, 15 to 21, and 22 or more. Because a
        // wrong answer lowers score, the questions can drop back a tier.
        if (score < 5) {

            // nextInt(k) + m yields m to m + k - 1. So n1 is 5 to 12, n2 is 1 to 5 and n3 is 7 to
            // 11, which makes n1 - n2 run from 0 to 11, never negative in this tier.
            n1 = new Random().nextInt(8) + 5;
            n2 = new Random().nextInt(5) + 1;
            n3 = new Random().nextInt(5) + 7;
            int result = n1 - n2;
            qtv.setText(n1 + " - " + n2);

            // A new slot is drawn for every question. The four layouts below cover every value
            // nextInt(4) can return, so all four buttons always get fresh labels.
            Survivor_Subtraction.n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(result);
            // Example for this tier with n1 9, n2 3, n3 8: the first button shows 6 (correct), the
            // second -1, the third 5, and the fourth 9 + 3 + 8 - 4 = 16.
            if (n6 == 1) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                // Only this tier builds the fourth option from n1 + n2 + n3 - 4. Every higher tier
                // uses n1 - n2 + n3 - 4 instead.
                String answerString4 = String.valueOf(n1 + n2 + n3 - 4);

                firstAnswerButton.setText(answerString1);
                secondAnswerButton.setText(answerString2);
                thirdAnswerButton.setText(answerString3);
                fourthAnswerButton.setText(answerString4);
            } else if (n6 == 2) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf(n1 + n2 + n3 - 4);

                // Layout 2 swaps pairs: the correct answer goes on the second button, n3 - n1 on
                // the first, n3 - n2 on the fourth, and the fourth option on the third.
                secondAnswerButton.setText(answerString1);
                firstAnswerButton.setText(answerString2);
                fourthAnswerButton.setText(answerString3);
                thirdAnswerButton.setText(answerString4);

            } else if (n6 == 3) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf(n1 + n2 + n3 - 4);

                // Layout 3 puts the correct answer on the third button and n3 - n2 on the first,
                // exchanging those two slots relative to layout 1.
                thirdAnswerButton.setText(answerString1);
                secondAnswerButton.setText(answerString2);
                firstAnswerButton.setText(answerString3);
                fourthAnswerButton.setText(answerString4);

            } else if (n6 == 0) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf(n1 + n2 + n3 - 4);

                // Layout 0 reverses layout 1: the correct answer goes on the fourth button and the
                // fourth option on the first.
                fourthAnswerButton.setText(answerString1);
                thirdAnswerButton.setText(answerString2);
                secondAnswerButton.setText(answerString3);
                firstAnswerButton.setText(answerString4);
            }
        } else if (score <= 9) {
            // Ranges here are n1 10 to 34, n2 5 to 18 and n3 18 to 26. n1 - n2 can now be
            // negative, as low as 10 - 18 = -8, so correctAnswer may begin with a minus sign.
            n1 = new Random().nextInt(25) + 10;
            n2 = new Random().nextInt(14) + 5;
            n3 = new Random().nextInt(9) + 18;
            int result = n1 - n2;
            qtv.setText(n1 + " - " + n2);

            Survivor_Subtraction.n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(result);
            if (n6 == 1) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                // With n1 20, n2 7, n3 22 this gives 20 - 7 + 22 - 4 = 31, against the correct 13,
                // with 2 and 15 as the other two options.
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                firstAnswerButton.setText(answerString1);
                secondAnswerButton.setText(answerString2);
                thirdAnswerButton.setText(answerString3);
                fourthAnswerButton.setText(answerString4);
            } else if (n6 == 2) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                secondAnswerButton.setText(answerString1);
                firstAnswerButton.setText(answerString2);
                fourthAnswerButton.setText(answerString3);
                thirdAnswerButton.setText(answerString4);

            } else if (n6 == 3) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                thirdAnswerButton.setText(answerString1);
                secondAnswerButton.setText(answerString2);
                firstAnswerButton.setText(answerString3);
                fourthAnswerButton.setText(answerString4);

            } else if (n6 == 0) {

                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                fourthAnswerButton.setText(answerString1);
                thirdAnswerButton.setText(answerString2);
                secondAnswerButton.setText(answerString3);
                firstAnswerButton.setText(answerString4);
            }
        } else if (score <= 14) {
            // n1 is 10 to 87, n2 is 10 to 54 and n3 is 67 to 78, so the correct answer runs from
            // -44 to 77.
            n1 = new Random().nextInt(78) + 10;
            n2 = new Random().nextInt(45) + 10;
            n3 = new Random().nextInt(12) + 67;
            int result = n1 - n2;
            qtv.setText(n1 + " - " + n2);

            Survivor_Subtraction.n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(result);
            if (n6 == 1) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                firstAnswerButton.setText(answerString1);
                secondAnswerButton.setText(answerString2);
                thirdAnswerButton.setText(answerString3);
                fourthAnswerButton.setText(answerString4);
            } else if (n6 == 2) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                secondAnswerButton.setText(answerString1);
                firstAnswerButton.setText(answerString2);
                fourthAnswerButton.setText(answerString3);
                thirdAnswerButton.setText(answerString4);

            } else if (n6 == 3) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                thirdAnswerButton.setText(answerString1);
                secondAnswerButton.setText(answerString2);
                firstAnswerButton.setText(answerString3);
                fourthAnswerButton.setText(answerString4);

            } else if (n6 == 0) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                fourthAnswerButton.setText(answerString1);
                thirdAnswerButton.setText(answerString2);
                secondAnswerButton.setText(answerString3);
                firstAnswerButton.setText(answerString4);
            }
        } else if (score <= 21) {
            // n1 is 15 to 164, n2 is 48 to 125 and n3 is 130 to 174, so the correct answer runs
            // from -110 to 116.
            n1 = new Random().nextInt(150) + 15;
            n2 = new Random().nextInt(78) + 48;
            n3 = new Random().nextInt(45) + 130;
            int result = n1 - n2;
            qtv.setText(n1 + " - " + n2);

            Survivor_Subtraction.n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(result);
            if (n6 == 1) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                firstAnswerButton.setText(answerString1);
                secondAnswerButton.setText(answerString2);
                thirdAnswerButton.setText(answerString3);
                fourthAnswerButton.setText(answerString4);
            } else if (n6 == 2) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                secondAnswerButton.setText(answerString1);
                firstAnswerButton.setText(answerString2);
                fourthAnswerButton.setText(answerString3);
                thirdAnswerButton.setText(answerString4);

            } else if (n6 == 3) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                thirdAnswerButton.setText(answerString1);
                secondAnswerButton.setText(answerString2);
                firstAnswerButton.setText(answerString3);
                fourthAnswerButton.setText(answerString4);

            } else if (n6 == 0) {

                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                fourthAnswerButton.setText(answerString1);
                thirdAnswerButton.setText(answerString2);
                secondAnswerButton.setText(answerString3);
                firstAnswerButton.setText(answerString4);
            }
        } else {
            // Open-ended top tier: n1 is 1 to 1000, n2 is 1 to 780 and n3 is 150 to 899, so the
            // correct answer runs from -779 to 999.
            n1 = new Random().nextInt(1000) + 1;
            n2 = new Random().nextInt(780) + 1;
            n3 = new Random().nextInt(750) + 150;
            int result = n1 - n2;
            qtv.setText(n1 + " - " + n2);

            Survivor_Subtraction.n6 = new Random().nextInt(4);
            correctAnswer = String.valueOf(result);
            if (n6 == 1) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                firstAnswerButton.setText(answerString1);
                secondAnswerButton.setText(answerString2);
                thirdAnswerButton.setText(answerString3);
                fourthAnswerButton.setText(answerString4);
            } else if (n6 == 2) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                secondAnswerButton.setText(answerString1);
                firstAnswerButton.setText(answerString2);
                fourthAnswerButton.setText(answerString3);
                thirdAnswerButton.setText(answerString4);

            } else if (n6 == 3) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                thirdAnswerButton.setText(answerString1);
                secondAnswerButton.setText(answerString2);
                firstAnswerButton.setText(answerString3);
                fourthAnswerButton.setText(answerString4);

            } else if (n6 == 0) {
                String answerString1 = String.valueOf(n1 - n2);
                String answerString2 = String.valueOf(n3 - n1);
                String answerString3 = String.valueOf(n3 - n2);
                String answerString4 = String.valueOf((n1 - n2 + n3 - 4));

                fourthAnswerButton.setText(answerString1);
                thirdAnswerButton.setText(answerString2);
                secondAnswerButton.setText(answerString3);
                firstAnswerButton.setText(answerString4);
            }
        }
    }

    /**
     * Common end path for the timer and the wrong-answer handlers. It locks the buttons, reloads
     * the saved best into highscore13sua, then replaces the screen and shows the end dialog.
     * Callers compare result1 with highscore13sua only after this returns.
     */
    public void finishquiz() {
        firstAnswerButton.setClickable(false);
        secondAnswerButton.setClickable(false);
        thirdAnswerButton.setClickable(false);
        fourthAnswerButton.setClickable(false);
        loadHighscore();
        MyCustomAlertDialog();
    }

    /**
     * Reads the saved best, which is 0 when nothing has been stored yet, and shows it without a
     * label prefix.
     */
    private void loadHighscore() {
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS11bbcc, MODE_PRIVATE);
        highscore13sua = prefs.getInt(KEY_HIGHSCORE11bbcc, 0);
        highScoreView.setText("" + highscore13sua);
    }

    /**
     * Stores a new best both in memory and in preferences. Every caller in this class invokes it
     * only when result1 exceeds the freshly loaded value, so the saved best never decreases
     * through this class.
     */
    private void updateHighscore(int highscoreNew) {
        highscore13sua = highscoreNew;
        // Unlike loadHighscore, this label carries a "High Score: " prefix.
        highScoreView.setText("High Score: " + highscore13sua);

        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS11bbcc, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_HIGHSCORE11bbcc, highscore13sua);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later loadHighscore already sees the new value.
        editor.apply();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling. The first down event (repeat count 0) opens a confirm dialog and
        // consumes the key, so the activity is not closed directly. Repeats from a held key go to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The press is not tracked, so onKeyUp does not open the dialog a second time.
            final Dialog dialog = new Dialog(Survivor_Subtraction.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            // Cancelable only while the dialog is being set up. It is switched off after show
            // below, so the dialog can then be closed only through its two buttons.
            dialog.setCancelable(true);
            // Width and height are prepared from the window's current attributes and applied after
            // show, making the dialog span the screen width.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            // Lets links inside the dialog text respond to taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            Button accept = dialog.findViewById(R.id.bt_accept);
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Accept leaves the round: this activity finishes and the survivor category
                    // screen opens. finish also leads to onPause and onDestroy, which stop the
                    // timer thread.
                    finish();
                    Intent Cate2 = new Intent(Survivor_Subtraction.this, Category_Survivor.class);
                    startActivity(Cate2);
                }
            });

            Button decline = dialog.findViewById(R.id.bt_decline);
            decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Decline only closes the dialog. The round and its timer thread keep running
                    // underneath.
                    dialog.cancel();
                }
            });
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            dialog.setCancelable(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handles a back key-up only if the press was tracked and not canceled, building the same
        // confirm dialog as onKeyDown. Any other key-up goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
            final Dialog dialog = new Dialog(Survivor_Subtraction.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            Button accept = dialog.findViewById(R.id.bt_accept);
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    Intent Cate2 = new Intent(Survivor_Subtraction.this, Category_Survivor.class);
                    startActivity(Cate2);
                }
            });

            Button decline = dialog.findViewById(R.id.bt_decline);
            decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            dialog.show();
            dialog.getWindow().setAttributes(lp);
            dialog.setCancelable(false);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Left empty so that the default back action, which would finish the activity, does not run
     * from here. The round is left through the confirm dialog's accept button or the end dialog.
     */
    @Override
    public void onBackPressed() {}

    @Override
    protected void onDestroy() {
        // Setting pStatus past 10 stops the timer thread's loop at its next check.
        pStatus = 11;
        // Reloads the best only to refresh its label. result1 is not saved here, so a round left
        // before it ends keeps the previous best.
        loadHighscore();
        finish();
        // The players are released here rather than in onPause, even though onPause already
        // finishes the activity.
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Any pause, such as switching apps, stops the timer loop by setting pStatus to 11 and
        // finishes the activity, so a round cannot be resumed.
        pStatus = 11;
        loadHighscore();
        finish();
        super.onPause();
    }

    public void MyCustomAlertDialog() {
        // Replaces the whole screen with another layout before the dialog appears, so the answer
        // buttons and labels found in onCreate are no longer on screen.
        setContentView(R.layout.activity_subtraction);
        MyDialog = new Dialog(Survivor_Subtraction.this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.customdialog);
        // Not cancelable, so the only ways out are its two buttons.
        MyDialog.setCancelable(false);
        Button result = MyDialog.findViewById(R.id.helloResult);
        Button mainmenu = MyDialog.findViewById(R.id.mainmenu);
        result.setEnabled(true);
        mainmenu.setEnabled(true);
        result.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The dialog is canceled before finish so it is not left showing over a finishing
                // activity.
                MyDialog.cancel();
                finish();
                Intent ResultIntent = new Intent(Survivor_Subtraction.this, Result_sur_sub.class);
                Bundle b = new Bundle();
                // The three values are passed as strings under fixed keys, so the result screen
                // must read them with the same names.
                String scorex = String.valueOf(result1);
                String correctx = String.valueOf(correctquiz);
                // totalquiz also counts the question drawn in onCreate, so subtracting 1 gives the
                // number answered: after 7 answers totalquiz is 8 and 7 is sent.
                String totalx = String.valueOf(totalquiz - 1);
                b.putString("S_ADDITION123411bbcc", scorex);
                b.putString("S_ADDITION1234511bbcc", correctx);
                b.putString("S_ADDITION1234611bbcc", totalx);
                ResultIntent.putExtras(b);
                startActivity(ResultIntent);
            }
        });
        mainmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyDialog.cancel();
                finish();
                // This exit drops the round's numbers. Nothing is stored here beyond the best
                // already saved by the end check.
                Intent MainMenuintent = new Intent(Survivor_Subtraction.this, MainActivity.class);
                startActivity(MainMenuintent);
            }
        });
        MyDialog.show();
    }
}
