/*
 * Runs a timed addition quiz on one screen: onCreate writes the first question, wires four answer
 * buttons and starts a background thread that ticks a countdown once a second through a
 * main-thread Handler. randomans writes a sum and three wrong candidates onto the buttons and
 * keeps the right one as text in correctAnswer. Each click handler compares its button's text with
 * that value, moves the clock, score and points, and then calls randomans again. A timer tick or a
 * wrong tap can end the round through finishquiz, which reloads the saved best and opens a dialog;
 * the caller then stores result1 if it beats that best. Pausing or destroying the screen stops the
 * thread by pushing pStatus past 10 and finishes the activity.
 */
package com.evdeno.education.speedy_math;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
 * Timed addition round. pStatus is the clock: a background thread raises it by one each second, a
 * correct answer lowers it by 3 and a wrong one raises it by 3. The round ends when a tick finds
 * it at exactly 10, or when a wrong answer pushes it to 10 or past it. score picks the operand tier,
 * result1 holds the points shown, and the best result1 is kept in shared preferences.
 */
public class Survivor_Addition extends AppCompatActivity {
    /**
     * Two short clips created in onCreate and played on each answer. Both are released in
     * onDestroy, so nothing may start them after that.
     */
    private MediaPlayer correctSound, wrongSound;

    /**
     * Name of the preferences file that holds the best points. loadHighscore and updateHighscore
     * both open it under this name with MODE_PRIVATE, so a value saved under an earlier name would
     * read back as 0.
     */
    public static final String SHARED_PREFS11bb =
            "sharedPrefs11bb";
    /**
     * Key under which the best result1 is stored as an int. Reads fall back to 0 when the key is
     * absent.
     */
    public static final String KEY_HIGHSCORE11bb = "keyHighscore11bb";
    public static final String EXTRA_SCORE =
            "extraScore";
    public static final String PREFS_NAME =
            "MyPrefsFile11bb";
    private static final int REQUEST_CODE_QUIZ = 1;
    /**
     * Four answer slots. randomans writes candidate sums into their text, and each click handler
     * decides right or wrong only by comparing a button's text with correctAnswer, so the text is
     * the only link between a slot and its value.
     */
    @SuppressLint("StaticFieldLeak")
    Button answerButton1, answerButton2, answerButton3, answerButton4;
    /**
     * End-of-round dialog, built anew each time MyCustomAlertDialog runs. Its button listeners
     * cancel it through this field.
     */
    @SuppressLint("StaticFieldLeak")
    Dialog MyDialog;
    private TextView questionText;
    /**
     * Net count of right answers. It rises by one on each right answer, falls by one on a wrong
     * answer only while it is above 1, and otherwise resets to 0, so it never goes below 0.
     * randomans reads it to choose the operand tier.
     */
    public int score = 0;
    /**
     * Raised once per randomans call, including the first question built in onCreate, so it always
     * runs one ahead of the answers given.
     */
    public int totalquiz = 0;
    private TextView highScoreText;
    /**
     * The right sum for the question on screen, stored through String.valueOf so it matches the
     * button text character for character.
     */
    private String correctAnswer;
    private ProgressBar progressBar;
    private TextView txtProgress;
    private TextView resultText;
    /**
     * Starts at 0 and changes by a step that depends on its own current band, as set out in the
     * click handlers. It is sent to the result screen as a string.
     */
    private int result1;
    /**
     * Shows "+3" or "-3" after each answer. randomans makes it visible, and a delayed task in the
     * click handler hides it again.
     */
    private TextView plusOrMinus;
    /**
     * Count of right answers that only ever rises. Unlike score, a wrong answer does not lower it,
     * and it is passed to the result screen.
     */
    private int correctquiz;
    /**
     * Written by both the timer thread and the click handlers on the main thread. Nothing clamps
     * it from below, so early right answers can make it negative.
     */
    private int pStatus = 0;
    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * it is bound to the main looper. The timer thread uses it to run its view updates there.
     */
    private Handler handler = new Handler();
    //ads
    private AdView mBannerAd;
    private InterstitialAd mInterstitialAd;
    private TextView mLevelTextView;
    private Button mLevelTwoButton;
    /**
     * In-memory copy of the stored best. loadHighscore refreshes it, updateHighscore sets it, and
     * every end-of-round path compares result1 against it.
     */
    private int highscore13sua = 0;
    int x = 20000;
    // khoi tao cau tra loi
    public static int n1 = 0;
    public static int n2 = 0;
    /**
     * Slot index from 0 to 3 that randomans draws for the right sum.
     */
    public static int n6 = 0;
    public static SharedPreferences prefs;

    // gia tri wrong question
    public static int n3 = 0;
    public static int n4 = 0;

    /**
     * The steps run in a needed order. The answer buttons and plusOrMinus are looked up before
     * randomans, because it writes to them. txtProgress and progressBar are looked up before the
     * timer thread starts, because its first posted update uses them. Clicks cannot arrive until
     * onCreate returns, so the wrong-answer handlers that write txtProgress always find it set.
     */
    @SuppressLint({"WrongThread", "ResourceAsColor"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catergory_mixed1);
        // MediaPlayer.create returns a player that is already prepared, so the handlers can call
        // start on it directly.
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
        //point value text view
        resultText = findViewById(R.id.tvz);
        plusOrMinus = findViewById(R.id.pulsOrMinus);
        //hight score
        highScoreText = findViewById(R.id.tV3);
        questionText = findViewById(R.id.qtv);
        // ID button tra loi
        answerButton1 = findViewById(R.id.b1);
        answerButton2 = findViewById(R.id.b2);
        answerButton3 = findViewById(R.id.b3);
        answerButton4 = findViewById(R.id.b4);
        // Starts empty, so no sign shows before the first answer.
        plusOrMinus.setText("");

        // The completion callback only logs each adapter's name, description and latency. Nothing
        // in the round waits for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
        // The banner request uses default settings and is loaded into the view from the layout.
        mBannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);
        // Loads a full-screen ad in the background. The callback keeps it in mInterstitialAd on
        // success and clears the field on failure.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", new
                AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                }
        );
        // new quest + ans
        randomans();

        // Shows the stored best in highScoreText as a bare number and primes highscore13sua for
        // the end-of-round comparison.
        loadHighscore();
        // click button 1
        answerButton1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if (answerButton1.getText().toString().equals(correctAnswer)) {

                    // Gains three seconds. Lowering pStatus raises the shown 10 - pStatus by 3,
                    // which is why the sign reads "+3". With no lower limit, pStatus 1 becomes -2
                    // and the display shows 12.
                    pStatus = pStatus - 3;
                    //Count ++
                    x+=5000;
                    score++;
                    correctSound.start();
                    correctquiz++;

                    // value++
                    if (result1 < 41) {
                        result1 = result1 + 10;
                    }
                    else if (result1 < 131) {
                        result1 = result1 + 20;
                    } else if (result1 < 331) {
                        result1 = result1 + 40;
                    } else if (result1 < 991) {
                        result1 = result1 + 80;
                    } else {
                        result1 = result1 + 160;
                    }
                    String resultString = "" + result1;

                    resultText.setText(resultString);
                    // The tapped button shows the correct drawable. The delayed task below resets
                    // only this button, 400 ms later, and hides the sign.
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    // The next question is written before the feedback delay ends, so for a moment
                    // the highlight sits on a button that already shows a new number.
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+" + 3);
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                        }
                    }, 400);

                } else {
                    wrongSound.start();
                  // A wrong answer takes back one score step and deducts points by band only while
                  // score is above 1: below 41 minus 5, up to 130 minus 10, up to 330 minus 15, up
                  // to 990 minus 25, and minus 45 beyond that. Example: score 3 with result1 50
                  // becomes 2 and 40. At score 0 or 1, both score and result1 drop to 0, so a
                  // wrong answer right after one right answer wipes its 10 points.
                  if (score > 1) {
                        score--;
                        if (result1 < 41) {
                            result1 = result1 - 5;
                        }
                        else    if (result1 < 131) {
                            result1 = result1 - 10;
                        } else if (result1 < 331) {
                            result1 = result1 - 15;
                        } else if (result1 < 991) {
                            result1 = result1 - 25;
                        } else {
                            result1 = result1 - 45;
                        }
                    } else {
                        score = 0;
                        result1 = 0;
                    }


                    String resultString = "" + result1;
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    // A wrong answer costs 3 seconds. At 10 or past it the round ends here instead of
                    // waiting for the next timer tick.
                    pStatus = pStatus + 3;
                    // finishquiz runs first, and its loadHighscore refreshes highscore13sua from
                    // storage, so the comparison after it uses the saved best.
                    if (pStatus >= 10) {
                        answerButton1.setClickable(false);
                        answerButton2.setClickable(false);
                        answerButton3.setClickable(false);
                        answerButton4.setClickable(false);
                        // The label is forced to 0 because pStatus may now be past 10: for example
                        // 9 + 3 = 12 would otherwise read -2.
                        txtProgress.setText("0");
                        finishquiz();
                        if (result1 > highscore13sua) {
                            updateHighscore(result1);
                        }
                    }

                    resultText.setText(resultString);
                    x-=3000;
                    // Marks the right answer among the other three slots. Slot 1 is left out
                    // because it was the tapped, wrong one. The checks run 4, 2, 3, and only the
                    // first match is highlighted.
                    if (answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources()
                                .getDrawable(R.drawable.btncorrect));
                    } else if (answerButton2.getText().toString().equals(correctAnswer)) {
                        answerButton2.setBackground(getResources()
                                .getDrawable(R.drawable.btncorrect));
                    } else {
                        if (answerButton3.getText().toString().equals(correctAnswer)) {
                            answerButton3.setBackground(getResources()
                                    .getDrawable(R.drawable.btncorrect));
                        }
                    }
                    // randomans runs here whether or not the round has just ended.
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-" + 3);
                    // After 200 ms the sign is hidden and all four backgrounds are reset, which
                    // clears both the wrong and the right highlight.
                    plusOrMinus.postDelayed(new Runnable() {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton2.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                            answerButton3.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                            answerButton4.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                        }
                    }, 200);
                }
            }

        });
        // click button 2
        answerButton2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if (answerButton2.getText().toString().equals(correctAnswer)) {
                    pStatus = pStatus - 3;
                    score++;
                    correctSound.start();
                    correctquiz++;
                    // value++
                    if (result1 < 41) {
                        result1 = result1 + 10;
                    } else if (result1 < 131) {
                        result1 = result1 + 20;
                    } else if (result1 < 331) {
                        result1 = result1 + 40;
                    } else if (result1 < 991) {
                        result1 = result1 + 80;
                    } else {
                        result1 = result1 + 160;
                    }
                    String resultString = "" + result1;
                    resultText.setText(resultString);
                    randomans();
                    answerButton2.setBackground(getResources()
                            .getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+" + 3);
                    plusOrMinus.postDelayed(new Runnable() {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton2.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                        }
                    }, 400);

                } else {
                    wrongSound.start();
                  if (score > 1) {
                        score--;
                        if (result1 < 41) {
                            result1 = result1 - 5;
                        } else if (result1 < 131) {
                            result1 = result1 - 10;
                        } else if (result1 < 331) {
                            result1 = result1 - 15;
                        } else if (result1 < 991) {
                            result1 = result1 - 25;
                        } else {
                            result1 = result1 - 45;
                        }
                    } else {
                        score = 0;
                        result1 = 0;
                    }
                    String resultString = "" + result1;
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    // Search order for the right slot is 4, 1, 3, leaving out the tapped slot 2.
                    if (answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources()
                                .getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources()
                                .getDrawable(R.drawable.btncorrect));
                    } else {
                        if (answerButton3.getText().toString().equals(correctAnswer)) {
                            answerButton3.setBackground(getResources()
                                    .getDrawable(R.drawable.btncorrect));
                        }
                    }


                    // Same three-second penalty and end test as slot 1, applied here after the
                    // highlight. Example: pStatus 7 becomes 10, and the round ends in this
                    // handler.
                    pStatus = pStatus + 3;
                    if (pStatus >= 10) {
                        answerButton1.setClickable(false);
                        answerButton2.setClickable(false);
                        answerButton3.setClickable(false);
                        answerButton4.setClickable(false);
                        txtProgress.setText("0");
                        finishquiz();
                        if (result1 > highscore13sua) {
                            updateHighscore(result1);
                        }
                    }
                    resultText.setText(resultString);
                    randomans();

                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-" + 3);
                    plusOrMinus.postDelayed(new Runnable() {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton2.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                            answerButton3.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                            answerButton4.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                        }
                    }, 200);
                }


            }

        });
        // click button 3
        answerButton3.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                if (answerButton3.getText().toString().equals(correctAnswer)) {

                    pStatus = pStatus - 3;
                    score++;
                    correctSound.start();

                    answerButton1.setClickable(false);
                    answerButton2.setClickable(false);
                    answerButton3.setClickable(false);
                    answerButton4.setClickable(false);
                    correctquiz++;
                    // value++
                    if (result1 < 41) {
                        result1 = result1 + 10;
                    } else if (result1 < 131) {
                        result1 = result1 + 20;
                    } else if (result1 < 331) {
                        result1 = result1 + 40;
                    } else if (result1 < 991) {
                        result1 = result1 + 80;
                    } else {
                        result1 = result1 + 160;
                    }
                    String resultString = "" + result1;
                    answerButton3.setBackground(getResources()
                            .getDrawable(R.drawable.btncorrect));

                    resultText.setText(resultString);
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+" + 3);
                    plusOrMinus.postDelayed(new Runnable() {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);

                } else {
                    wrongSound.start();
                    if (score > 1) {
                        score--;
                        if (result1 < 41) {
                            result1 = result1 - 5;
                        } else if (result1 < 131) {
                            result1 = result1 - 10;
                        } else if (result1 < 331) {
                            result1 = result1 - 15;
                        } else if (result1 < 991) {
                            result1 = result1 - 25;
                        } else {
                            result1 = result1 - 45;
                        }
                    } else {
                        score = 0;
                        result1 = 0;
                    }
                    // The end test comes before the result string and the highlight. Example:
                    // pStatus 8 becomes 11, which is past 10, so the round ends at once. The timer
                    // thread's loop condition also fails at its next check, so it stops ticking.
                    pStatus = pStatus + 3;
                    if (pStatus >= 10) {
                        answerButton1.setClickable(false);
                        answerButton2.setClickable(false);
                        answerButton3.setClickable(false);
                        answerButton4.setClickable(false);
                        txtProgress.setText("0");
                        finishquiz();
                        if (result1 > highscore13sua) {
                            updateHighscore(result1);
                        }
                    }
                    String resultString = "" + result1;
                    answerButton3.setBackground(getResources()
                            .getDrawable(R.drawable.btnwrong));
                    resultText.setText(resultString);


                    // Search order for the right slot is 4, 1, 2, leaving out the tapped slot 3.
                    if (answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources()
                                .getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources()
                                .getDrawable(R.drawable.btncorrect));
                    } else {
                        if (answerButton2.getText().toString().equals(correctAnswer)) {
                            answerButton2.setBackground(getResources()
                                    .getDrawable(R.drawable.btncorrect));
                        }
                    }
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-" + 3);
                    plusOrMinus.postDelayed(new Runnable() {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton2.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                            answerButton3.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                            answerButton4.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                        }
                    }, 200);
                }


            }

        });
        // click button 4
        answerButton4.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                if (answerButton4.getText().toString().equals(correctAnswer)) {
                    pStatus = pStatus - 3;
                    score++;
                    correctSound.start();

                    answerButton1.setClickable(false);
                    answerButton2.setClickable(false);
                    answerButton3.setClickable(false);
                    answerButton4.setClickable(false);
                    correctquiz++;
                    // value++
                    if (result1 < 41) {
                        result1 = result1 + 10;
                    } else if (result1 < 131) {
                        result1 = result1 + 20;
                    } else if (result1 < 331) {
                        result1 = result1 + 40;
                    } else if (result1 < 991) {
                        result1 = result1 + 80;
                    } else {
                        result1 = result1 + 160;
                    }
                    String resultString = "" + result1;
                    answerButton4.setBackground(getResources()
                            .getDrawable(R.drawable.btncorrect));

                    resultText.setText(resultString);
                    randomans();

                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+" + 3);
                    plusOrMinus.postDelayed(new Runnable() {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);

                            answerButton4.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));

                        }
                    }, 200);

                } else {
                    wrongSound.start();
                    // As in button 3, the end check follows the penalty.
                    if (score > 1) {
                        score--;
                        if (result1 < 41) {
                            result1 = result1 - 5;
                        } else if (result1 < 131) {
                            result1 = result1 - 10;
                        } else if (result1 < 331) {
                            result1 = result1 - 15;
                        } else if (result1 < 991) {
                            result1 = result1 - 25;
                        } else {
                            result1 = result1 - 45;
                        }
                    } else {
                        score = 0;
                        result1 = 0;
                    }
                    // Example: a wrong tap at score 1 and pStatus 6 gives score 0, result1 0 and
                    // pStatus 9, so the round goes on with the points wiped.
                    pStatus = pStatus + 3;
                    if (pStatus >= 10) {
                        answerButton1.setClickable(false);
                        answerButton2.setClickable(false);
                        answerButton3.setClickable(false);
                        answerButton4.setClickable(false);
                        txtProgress.setText("0");
                        finishquiz();
                        if (result1 > highscore13sua) {
                            updateHighscore(result1);
                        }
                    }
                    String resultString = "" + result1;
                    answerButton4.setBackground(getResources()
                            .getDrawable(R.drawable.btnwrong));
                    resultText.setText(resultString);
                    // Search order for the right slot is 2, 1, 3, leaving out the tapped slot 4.
                    if (answerButton2.getText().toString().equals
                            (correctAnswer)) {
                        answerButton2.setBackground(getResources()
                                .getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources()
                                .getDrawable(R.drawable.btncorrect));
                    } else {
                        if (answerButton3.getText().toString().equals(correctAnswer)) {
                            answerButton3.setBackground(getResources()
                                    .getDrawable(R.drawable.btncorrect));
                        }
                    }
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-" + 3);
                    plusOrMinus.postDelayed(new Runnable() {
                        @SuppressLint("ResourceAsColor")
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                            answerButton2.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                            answerButton3.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                            answerButton4.setBackground(getResources()
                                    .getDrawable(R.drawable.btn));
                        }
                    }, 200);
                }
            }

        });
        //progressBarPercentage

        txtProgress = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);
        // Timer thread: each pass posts one view update, sleeps one second and then raises
        // pStatus. The loop stops once pStatus exceeds 10. That happens after the tick that shows
        // 0, after a wrong answer overshoots, or when onPause or onDestroy set it to 11. With no
        // answers, the updates show 10, 9 and so on down to 0 over ten seconds; then pStatus
        // reaches 11 and the loop ends.
        new Thread(new Runnable() {
            public void run() {
                while (pStatus <= 10) {
                    // The posted task reads pStatus when it runs on the main thread, not when it
                    // was posted, so a click handled in between is already reflected.
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(pStatus);
                           // stringI is the number of seconds left. Right answers can push it
                           // above 10: for example, pStatus -2 shows 12.
                           final int stringI = 10-pStatus;
                            txtProgress.setText("" + stringI);
                            // At 10 or below, the number is shown and then hidden 500 ms later, so
                            // it blinks once per one-second tick. Above 10 it is only made visible
                            // and stays steady until a later tick schedules a hide.
                            if (stringI <= 10) {
                                txtProgress.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        txtProgress.setVisibility(View.INVISIBLE);
                                    }
                                }, 500);
                                txtProgress.setVisibility(View.VISIBLE);
                            } else {
                                txtProgress.setVisibility(View.VISIBLE);
                                txtProgress.setText("" + stringI);
                            }
                            // Only the exact value 0 ends the round here. A wrong answer that
                            // jumps pStatus to 10 or past it ends it in the click handler instead.
                            if (stringI == 0) {
                                    answerButton1.setClickable(false);
                                    answerButton2.setClickable(false);
                                    answerButton3.setClickable(false);
                                    answerButton4.setClickable(false);
                                    txtProgress.setText("0");
                                    finishquiz();
                                    if (result1 > highscore13sua) {
                                        updateHighscore(result1);
                            }
                        }
                        }
                    });
                    try {
                        // An InterruptedException is only printed. The loop then raises pStatus
                        // and goes on, so an interrupt shortens one tick but does not stop the
                        // timer.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // One second used up, so the next pass shows one less.
                    pStatus++;
                }
            }
        }).start();
    }

    /**
     * Builds the next question. It counts the question in totalquiz, makes the four buttons
     * clickable, shows the sign view for the coming answer, and picks operands by score tier.
     * Every tier forms the sum and three wrong candidates the same way, as n2 + n2 + 5, n1 + n3
     * and the sum + 10, and n6 decides which slot gets which. Example in the first tier: n1 3, n2
     * 4 and n3 8 give 7 as the answer, with 13, 11 and 17 beside it.
     */
    public void randomans() {
        String wordlist1;
        String wordlist2;
        String wordlist3;
        String wordlist4;
        totalquiz++;
        answerButton1.setClickable(true);
        answerButton2.setClickable(true);
        answerButton3.setClickable(true);
        answerButton4.setClickable(true);
        plusOrMinus.setVisibility(View.VISIBLE);

        // operand ranges grow with the score
        if (score < 5) {
            n1 = new Random().nextInt(5) + 1;
            n2 = new Random().nextInt(5) + 1;
            n3 = new Random().nextInt(5) + 6;

            final int plus = n1 + n2;

            {
                questionText.setText(n1 + " + " + n2);


                // nextInt(4) gives 0 to 3. So the correct sum lands on button 1 (n6 == 1),
                // button 2 (n6 == 2), button 3 (n6 == 3) or button 4 (n6 == 0).
                n6 = new Random().nextInt(4);

                correctAnswer = String.valueOf(plus);

                // Every n6 branch computes the same four strings; only the slot each one lands on
                // differs. Here slot 1 gets the sum, and the wrong candidates fill slots 2, 3 and
                // 4 in order.
                if (n6 == 1) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton1.setText(wordlist1);
                    answerButton2.setText(wordlist2);
                    answerButton3.setText(wordlist3);
                    answerButton4.setText(wordlist4);

                } else if (n6 == 2) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton2.setText(wordlist1);
                    answerButton1.setText(wordlist2);
                    answerButton4.setText(wordlist3);
                    answerButton3.setText(wordlist4);

                } else if (n6 == 3) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton3.setText(wordlist1);
                    answerButton2.setText(wordlist2);
                    answerButton1.setText(wordlist3);
                    answerButton4.setText(wordlist4);

                } else if (n6 == 0) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton4.setText(wordlist1);
                    answerButton3.setText(wordlist2);
                    answerButton2.setText(wordlist3);
                    answerButton1.setText(wordlist4);
                }

            }
        } else if (score <= 9) {
            n1 = new Random().nextInt(5) + 5;
            n2 = new Random().nextInt(5) + 5;
            n3 = new Random().nextInt(5) + 15;

            final int plus = n1 + n2;

            {
                questionText.setText(n1 + " + " + n2);


                n6 = new Random().nextInt(4);

                correctAnswer = String.valueOf(plus);

                if (n6 == 1) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton1.setText(wordlist1);
                    answerButton2.setText(wordlist2);
                    answerButton3.setText(wordlist3);
                    answerButton4.setText(wordlist4);

                } else if (n6 == 2) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton2.setText(wordlist1);
                    answerButton1.setText(wordlist2);
                    answerButton4.setText(wordlist3);
                    answerButton3.setText(wordlist4);

                } else if (n6 == 3) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton3.setText(wordlist1);
                    answerButton2.setText(wordlist2);
                    answerButton1.setText(wordlist3);
                    answerButton4.setText(wordlist4);

                } else if (n6 == 0) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton4.setText(wordlist1);
                    answerButton3.setText(wordlist2);
                    answerButton2.setText(wordlist3);
                    answerButton1.setText(wordlist4);
                }

            }
        } else if (score <=14) {
            n1 = new Random().nextInt(5) + 10;
            n2 = new Random().nextInt(5) + 10;
            n3 = new Random().nextInt(5) + 25;

            final int plus = n1 + n2;

            {
                questionText.setText(n1 + " + " + n2);


                n6 = new Random().nextInt(4);

                correctAnswer = String.valueOf(plus);

                if (n6 == 1) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton1.setText(wordlist1);
                    answerButton2.setText(wordlist2);
                    answerButton3.setText(wordlist3);
                    answerButton4.setText(wordlist4);

                } else if (n6 == 2) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton2.setText(wordlist1);
                    answerButton1.setText(wordlist2);
                    answerButton4.setText(wordlist3);
                    answerButton3.setText(wordlist4);

                } else if (n6 == 3) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton3.setText(wordlist1);
                    answerButton2.setText(wordlist2);
                    answerButton1.setText(wordlist3);
                    answerButton4.setText(wordlist4);

                } else if (n6 == 0) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton4.setText(wordlist1);
                    answerButton3.setText(wordlist2);
                    answerButton2.setText(wordlist3);
                    answerButton1.setText(wordlist4);
                }

            }
        } else if (score <=21) {
            n1 = new Random().nextInt(5) + 15;
            n2 = new Random().nextInt(5) + 15;
            n3 = new Random().nextInt(5) + 35;

            final int plus = n1 + n2;

            {
                questionText.setText(n1 + " + " + n2);


                n6 = new Random().nextInt(4);

                correctAnswer = String.valueOf(plus);

                if (n6 == 1) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton1.setText(wordlist1);
                    answerButton2.setText(wordlist2);
                    answerButton3.setText(wordlist3);
                    answerButton4.setText(wordlist4);

                } else if (n6 == 2) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton2.setText(wordlist1);
                    answerButton1.setText(wordlist2);
                    answerButton4.setText(wordlist3);
                    answerButton3.setText(wordlist4);

                } else if (n6 == 3) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton3.setText(wordlist1);
                    answerButton2.setText(wordlist2);
                    answerButton1.setText(wordlist3);
                    answerButton4.setText(wordlist4);

                } else if (n6 == 0) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton4.setText(wordlist1);
                    answerButton3.setText(wordlist2);
                    answerButton2.setText(wordlist3);
                    answerButton1.setText(wordlist4);
                }

            }
        } else {
            n1 = new Random().nextInt(50) + 1;
            n2 = new Random().nextInt(50) + 1;
            n3 = new Random().nextInt(50) + 15;

            int plus = n1 + n2;

            {
                questionText.setText(n1 + " + " + n2);


                n6 = new Random().nextInt(4);

                correctAnswer = String.valueOf(plus);

                if (n6 == 1) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton1.setText(wordlist1);
                    answerButton2.setText(wordlist2);
                    answerButton3.setText(wordlist3);
                    answerButton4.setText(wordlist4);

                } else if (n6 == 2) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton2.setText(wordlist1);
                    answerButton1.setText(wordlist2);
                    answerButton4.setText(wordlist3);
                    answerButton3.setText(wordlist4);

                } else if (n6 == 3) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton3.setText(wordlist1);
                    answerButton2.setText(wordlist2);
                    answerButton1.setText(wordlist3);
                    answerButton4.setText(wordlist4);

                } else if (n6 == 0) {
                    wordlist1 = String.valueOf(n1 + n2);
                    wordlist2 = String.valueOf(n2 + n2 + 5);
                    wordlist3 = String.valueOf(n1 + n3);
                    wordlist4 = String.valueOf(n1 + n2 + 10);
                    answerButton4.setText(wordlist1);
                    answerButton3.setText(wordlist2);
                    answerButton2.setText(wordlist3);
                    answerButton1.setText(wordlist4);
                }

            }
        }
    }

    /**
     * Ends input and opens the result dialog. It reloads the stored best first, so the result1 >
     * highscore13sua check that each caller runs afterwards compares against the saved value. It
     * does not stop the timer thread itself; the thread leaves its loop once pStatus passes 10.
     */
    public void finishquiz() {

        answerButton1.setClickable(false);
        answerButton2.setClickable(false);
        answerButton3.setClickable(false);
        answerButton4.setClickable(false);
        loadHighscore();
        MyCustomAlertDialog();
    }

    /**
     * Reads the best from preferences into highscore13sua, or 0 when nothing was saved, and shows
     * it as a bare number. updateHighscore shows the same value with a "High Score: " prefix
     * instead.
     */
    private void loadHighscore() {
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS11bb,
                MODE_PRIVATE);
        highscore13sua = prefs.getInt(KEY_HIGHSCORE11bb, 0);
        highScoreText.setText("" + highscore13sua);
    }

    @SuppressLint("SetTextI18n")
    private void updateHighscore(int highscoresur11bb) {
        highscore13sua = highscoresur11bb;
        highScoreText.setText("High Score: " + highscore13sua);
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS11bb,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_HIGHSCORE11bb, highscore13sua);
        editor.apply();
    }
    /**
     * Builds a full-width leave dialog on each initial back press. Accept finishes this screen and
     * opens Category_Survivor, and decline cancels the dialog. Returning true consumes the press,
     * so the default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A back press opens a leave-confirmation dialog, and repeats of a held key are ignored.
        // The press is not tracked, so onKeyUp does not open the dialog a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // tv_content gets LinkMovementMethod, so any links in its text respond to taps.
            TextView title = dialog.findViewById(R.id.tv_content);
            title.setMovementMethod(LinkMovementMethod.getInstance());
            Button bt_accept = dialog.findViewById(R.id.bt_accept);
            bt_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finish is called before startActivity. finish only schedules the close, so
                    // the next screen still starts.
                    finish();
                    Intent intent = new Intent(Survivor_Addition.this, 
                            Category_Survivor.class);
                    startActivity(intent);
                }
            });
            //for dismissing by cancel button
            Button bt_decline = dialog.findViewById(R.id.bt_decline);
            bt_decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            dialog.show();
            // The size is applied after show, once the window exists. wmlp was copied from the
            // window's own attributes, so only width and height change.
            dialog.getWindow().setAttributes(wmlp);
            // Turned off after showing, so neither the back key nor an outside tap dismisses the
            // dialog; only the decline button closes it.
            dialog.setCancelable(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Builds the same dialog as onKeyDown, gated on a back release whose down event was tracked
     * and not canceled. It returns true when it shows the dialog and otherwise defers to the
     * default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
                && !event.isCanceled()) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView title = dialog.findViewById(R.id.tv_content);
            title.setMovementMethod(LinkMovementMethod.getInstance());
            Button bt_accept = dialog.findViewById(R.id.bt_accept);
            bt_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    Intent intent = new Intent(Survivor_Addition.this, Category_Survivor.class);
                    startActivity(intent);
                }
            });
            //for dismissing by cancel button
            Button bt_decline = dialog.findViewById(R.id.bt_decline);
            bt_decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            dialog.show();
            dialog.getWindow().setAttributes(wmlp);
            dialog.setCancelable(false);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    //custom dialog
    public void MyCustomAlertDialog() {
        // Switching the content view first replaces the quiz screen behind the dialog. The button
        // and label fields still point at the old, detached views.
        setContentView(R.layout.activity_subtraction);
        MyDialog = new Dialog(this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        MyDialog.setContentView(R.layout.customdialog);
        // Back and outside taps cannot dismiss the dialog; it goes away only through its two
        // buttons.
        MyDialog.setCancelable(false);
        Button helloResultButton = MyDialog.findViewById(R.id.helloResult);
        Button mainMenuButton = MyDialog.findViewById(R.id.mainmenu);
        helloResultButton.setEnabled(true);
        mainMenuButton.setEnabled(true);

        // Sends three strings to the result screen: the points in result1, the count of right
        // answers, and totalquiz - 1. Because randomans ran once before the first answer and once
        // after every answer, totalquiz - 1 equals the answers given: six calls after five answers
        // send 5.
        helloResultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.cancel();
                finish();
                Intent intent = new Intent(Survivor_Addition.this, Result_sur_add.class);
                Bundle bundle = new Bundle();
                String resultString = String.valueOf(result1);
                String pointString = String.valueOf(correctquiz);
                String str = String.valueOf(totalquiz - 1);
                bundle.putString("S_ADDITION123411bb", resultString);
                bundle.putString("S_ADDITION1234511bb", pointString);
                bundle.putString("S_ADDITION1234611bb", str);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //touch main menu
        mainMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without the result screen. By the time either button can be tapped, the
                // calling handler has already saved result1 as the best if it was higher.
                MyDialog.cancel();
                finish();
                Intent intent = new Intent(Survivor_Addition.this, MainActivity.class);
                startActivity(intent);
            }
        });

        MyDialog.show();
    }
    /**
     * Empty, so a back event that reaches this callback neither finishes the screen nor opens the
     * leave dialog; the dialog comes from onKeyDown instead.
     */
    @Override
    public void onBackPressed() {

    }
    @Override
    protected void onDestroy() {
        // Setting pStatus past 10 lets the timer thread leave its loop at its next check.
        pStatus = 11;
        // Only refreshes the label and highscore13sua from storage; nothing is written here.
        loadHighscore();
        finish();
        // Releases both players; they cannot be started again after this.
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }


    /**
     * Any pause, such as another activity coming to the front, stops the timer by setting pStatus
     * to 11 and finishes the activity, so a round cannot be resumed. Leaving mid-round does not
     * save result1 as a best, because nothing here calls updateHighscore.
     */
    @Override
    protected void onPause() {
        pStatus = 11;
        loadHighscore();
        finish();
        super.onPause();

    }
}
