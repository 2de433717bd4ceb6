/*
 * Runs a 60-second division drill: each question shows a product n1*n2 divided by n2, and one of
 * four buttons carries n1. onCreate binds the views, keeps three score strings from the launching
 * intent, loads a banner ad, draws the first question through randomans, gives each answer button
 * a handler that updates score and the points total result1, and starts a background thread that
 * ticks once a second and posts every UI change to the main thread through handler. At zero
 * seconds finishquiz stores result1 as the activity result and shows a finish button that forwards
 * it, with the three carried strings, to Quiz_Final_Results. The back key opens a dialog that can
 * leave for Category_Practice, and any pause finishes the activity.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;
import java.util.Random;

public class Classic_Division extends AppCompatActivity {
    /**
     * Created once in onCreate and restarted on every answer; onDestroy releases both, so neither
     * may be started after that.
     */
    private MediaPlayer correctSound, wrongSound;
    /**
     * Extra key under which finishquiz puts result1 in the result Intent; it is public so a caller
     * can read the value back.
     */
    public static final String EXTRA_SCORE_Classic_Addition = "extraScore_Classic_Addition";
    private Button mLevelTwoButton;
    private TextView mLevelTextView;
    /**
     * Banner view filled by a single ad request in onCreate.
     */
    private AdView mBannerAd;
    /**
     * Built during field initialisation, so it is bound to the Looper of the thread that
     * constructs the activity, the main thread; the countdown thread posts through it so that
     * views are only touched on that thread.
     */
    private Handler handler = new Handler();
    private TextView txtProgress;
    private ProgressBar progressBar;
    /**
     * Seconds elapsed, 0 to 60, advanced by the countdown thread after each one-second sleep.
     * randomans reads it to decide whether buttons become clickable, and onPause sets it to 61 to
     * end the countdown loop.
     */
    private int pStatus = 0;
    /**
     * tv shows result1, qtv shows the question, and plusOrMinus is emptied and hidden after every
     * answer.
     */
    private TextView tv, tV3, qtv, plusOrMinus;
    private TextView tv4;
    /**
     * Decimal text of n1 for the current question; every handler compares a button's label against
     * it as a string.
     */
    private String correctAnswer;
    /**
     * Carried through unchanged: read from the launching intent in onCreate and passed on to
     * Quiz_Final_Results by the finish button.
     */
    public String S_MULTIPLICATION_CONT1, S_ADDITION_CONT4, S_SUBTRACTION_CONT3;
    Button answerButton1, next, answerButton2, answerButton3, answerButton4;
    private int highscore_Classic_Addition = 0;
    /**
     * Static, so the values belong to the class rather than to one screen. In randomans n1 is the
     * answer, n2 the divisor, n3 a helper for the distractor n4, and n6 picks which button gets
     * which choice.
     */
    public static int n4, n6, n1, n2, n3;
    /**
     * score is the net count of right answers and selects the difficulty tier in randomans;
     * totalquiz counts questions drawn; correctquiz is raised only by the first button's handler.
     */
    public int score = 0, totalquiz = 0, correctquiz = 0;
    public static SharedPreferences prefs;
    /**
     * Points total shown in tv and handed on by finishquiz; it starts at 0 and grows in steps that
     * get larger as the total rises.
     */
    private int result1;
    /**
     * Order matters here: views are bound before randomans fills them, and randomans runs before
     * the countdown thread starts, so the first question is in place before the first tick is
     * posted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic);
        // MediaPlayer.create returns a prepared player, so the handlers can call start on it
        // directly.
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
        // tvz is the points display and b1 to b4 are the four answer buttons used by every handler
        // and by randomans.
        tv = findViewById(R.id.tvz);
        tV3 = findViewById(R.id.tV3);
        next = findViewById(R.id.next);
        qtv = findViewById(R.id.qtv);
        answerButton1 = findViewById(R.id.b1);
        answerButton2 = findViewById(R.id.b2);
        answerButton3 = findViewById(R.id.b3);
        plusOrMinus = findViewById(R.id.pulsOrMinus);
        answerButton4 = findViewById(R.id.b4);
        // The launching intent must carry extras: getExtras returns null when it has none, and the
        // reads below would then throw.
        Bundle extra = getIntent().getExtras();

        // Each value is read under one key here and written under a different key by the finish
        // button; a missing key yields null, which is then forwarded as null.
        S_MULTIPLICATION_CONT1 = extra.getString("S_MULTIPLICATION");
        S_ADDITION_CONT4 = extra.getString("S_ADDITION_CONT3");

        S_SUBTRACTION_CONT3 = extra.getString("S_SUBTRACTION_CONT2");


        // Starts the Mobile Ads SDK; the listener only logs each adapter's name, description and
        // latency, and the banner request below does not wait for it to complete.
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
        mBannerAd = findViewById(R.id.adView);
        // A default request with no extra targeting; the ad appears in mBannerAd once it has
        // loaded.
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);
        // Draws the first question before the handlers exist; this call already counts one in
        // totalquiz and enables the buttons because pStatus is still 0.
        randomans();
        // The four answer handlers follow one pattern. All buttons are locked first so a second
        // tap cannot score the same question, and they stay locked until randomans runs 200 ms
        // later; the tapped label is then compared with correctAnswer.
        answerButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if (answerButton1.getText().toString().equals(correctAnswer)) {
                    score++;
                    // Only this handler counts correctquiz; the other three leave it unchanged.
                    correctquiz++;
                    correctSound.start();
                    // The reward grows with the total before the answer: under 41 adds 10, under
                    // 131 adds 20, under 331 adds 40, under 991 adds 80, otherwise 160. For
                    // example 35 becomes 45, and the next right answer, taken at 45, adds 20 to
                    // reach 65.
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
                    String addingup1 = String.valueOf(result1);
                    tv.setText(addingup1);
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    // After 200 ms the normal background is restored and the next question is
                    // drawn, which also unlocks the buttons while time remains.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // plusOrMinus is emptied and hidden here, so after the first answer it
                            // shows nothing.
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();

                        }
                    }, 200);

                } else {
                    wrongSound.start();
                    // A wrong answer costs points only while score is above 1: score drops by one
                    // and the penalty grows with the total, 5, 10, 15, 25 or 45. With score 3 and
                    // result1 120 this gives score 2 and 110; with score 1 and result1 30 both
                    // become 0.
                    if (score > 1) {
                        score--;

                        if (result1 < 41) {

                            // 05 is an octal literal, which equals 5.
                            result1 = result1 - 05;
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
                    String addingup1 = String.valueOf(result1);

                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    tv.setText(addingup1);

                    // Marks the button that holds the right answer among the other three;
                    // randomans gives the four labels distinct values, so exactly one of them
                    // matches.
                    if (answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton2.getText().toString().equals(correctAnswer)) {
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton3.getText().toString().equals(correctAnswer)) {
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    // Wrong answers reset all four backgrounds, since both the tapped button and
                    // the correct one were recoloured.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();

                        }
                    }, 200);

                }
            }
        });
        // Same logic as the first button, without correctquiz; a wrong answer searches buttons 4,
        // 1 and 3 for the right one.
        answerButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);

                if (answerButton2.getText().toString().equals(correctAnswer)) {
                    score++;

                    correctSound.start();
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
                    String addingup1 = String.valueOf(result1);
                    tv.setText(addingup1);
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();

                        }
                    }, 200);


                } else {
                    wrongSound.start();
                    if (score > 1) {
                        score--;

                        if (result1 < 41) {
                            result1 = result1 - 05;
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
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String addingup1 = String.valueOf(result1);
                    tv.setText(addingup1);
                    if (answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton3.getText().toString().equals(correctAnswer)) {
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();

                        }
                    }, 200);

                }
            }
        });
        // Same logic as the first button, without correctquiz; a wrong answer searches buttons 4,
        // 1 and 2 for the right one.
        answerButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if (answerButton3.getText().toString().equals(correctAnswer)) {


                    score++;
                    correctSound.start();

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
                    String addingup1 = String.valueOf(result1);
                    tv.setText(addingup1);
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();

                        }
                    }, 200);

                } else {
                    wrongSound.start();
                    if (score > 1) {
                        score--;

                        if (result1 < 41) {
                            result1 = result1 - 05;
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
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String addingup1 = String.valueOf(result1);
                    tv.setText(addingup1);
                    if (answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton2.getText().toString().equals(correctAnswer)) {
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();

                        }
                    }, 200);

                }
            }
        });
        // Same logic as the first button, without correctquiz; a wrong answer searches buttons 2,
        // 1 and 3 for the right one.
        answerButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if (answerButton4.getText().toString().equals(correctAnswer)) {
                    score++;
                    correctSound.start();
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
                    String addingup1 = String.valueOf(result1);
                    tv.setText(addingup1);
                    tv.setText(addingup1);
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();

                        }
                    }, 200);

                } else {
                    wrongSound.start();
                    if (score > 1) {
                        score--;

                        if (result1 < 41) {
                            result1 = result1 - 05;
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
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String addingup1 = String.valueOf(result1);
                    tv.setText(addingup1);
                    answerButton2.setClickable(false);
                    answerButton3.setClickable(false);
                    answerButton1.setClickable(false);
                    if (answerButton2.getText().toString().equals(correctAnswer)) {
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton3.getText().toString().equals(correctAnswer)) {
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();

                        }
                    }, 200);

                }
            }
        });
        // Countdown views, updated only by the runnables posted from the thread below.
        txtProgress = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);

        // Counts down 60 seconds and ends the quiz at zero
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs 61 ticks, pStatus 0 to 60, posting one UI update per tick and then sleeping
                // a second; if onPause sets pStatus to 61, the loop ends at its next check.
                while (pStatus <= 60) {
                    // A new runnable per tick; it reads pStatus when it runs on the main thread,
                    // not when it is posted.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(pStatus);

                            // Seconds left: at pStatus 45 this is 15.
                            int x = 60 - pStatus;
                            txtProgress.setText("" + x);
                            // In the last ten seconds the label is made visible each tick and
                            // hidden 400 ms later, so it blinks once per second.
                            if (x <= 10) {
                                txtProgress.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        txtProgress.setVisibility(View.INVISIBLE);
                                    }
                                }, 400);
                                txtProgress.setVisibility(View.VISIBLE);

                            } else {
                                txtProgress.setText("" + x);
                            }
                            // Reached once, at pStatus 60; a pStatus of 61 set by onPause gives -1
                            // and never ends the quiz here.
                            if (x == 0) {
                                txtProgress.setText("" + x);
                                finishquiz();
                            }
                        }
                    });
                    try {
                        // Sleep thread for 1000 milliseconds
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Raised only after the sleep, so each value of pStatus is held for about one
                    // second.
                    pStatus++;

                }
            }
        }).start();
    }

    /**
     * Draws the next question and, while time is left, re-enables the four buttons. Each call adds
     * one to totalquiz, including the first call from onCreate.
     */
    public void randomans() {

        totalquiz++;
        // At pStatus 60, the last tick, answers stay locked, so a question drawn after time runs
        // out cannot be answered.
        answerButton1.setClickable(pStatus < 60);
        answerButton2.setClickable(pStatus < 60);
        answerButton3.setClickable(pStatus < 60);
        answerButton4.setClickable(pStatus < 60);
        // Tiers by score: below 5 draws 1 to 5, 5 to 9 draws 5 to 9, 10 to 14 draws 10 to 14, 15
        // to 21 draws 15 to 19, above 21 draws 1 to 50; a falling score moves back to an easier
        // tier.
        if (score < 5) {
            n1 = (new Random().nextInt(5)) + 1;
            n2 = (new Random().nextInt(5)) + 1;
            n3 = (new Random().nextInt(5)) + 1;

            // Keeps the divisor n2 distinct from the answer n1 by adding n3, which is at least 1;
            // for example n1 = 3, n2 = 3, n3 = 4 gives n2 = 7.
            if (n1 == n2) {
                n2 = (n2 + n3);
            }
            // Picks n4 so it differs from both n1 and n2: if n3 equals either, n4 is n1 + n2,
            // which exceeds both; otherwise n3 itself is used. For n1 = 4, n2 = 2, n3 = 2 this
            // gives n4 = 6.
            if (n2 == n3) {
                n4 = n1 + n3;
            }
            else if (n1 == n3) {
                n4 = n3 + n2;
            } else {
                n4 = n3;
            }


            // The dividend is built as a product, so it always divides exactly by n2 to give n1;
            // n1 = 3 and n2 = 4 show "12 / 4" with answer 3.
            int x = n1 * n2;
            String questions = x + " " + "/" + " " + n2;
            qtv.setText(questions);
            // n6 from 0 to 3 places the answer n1 on button 1, 2, 3 or 4 for n6 = 1, 2, 3 and 0
            // respectively. The fourth choice n1 + n2 + n4 exceeds the other three, so all four
            // labels differ.
            n6 = (new Random().nextInt(4));
            correctAnswer = String.valueOf(n1);
            if (n6 == 1) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);


                answerButton1.setText(a);
                answerButton2.setText(b);
                answerButton3.setText(c);
                answerButton4.setText(d);
            } else if (n6 == 2) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton2.setText(a);
                answerButton1.setText(b);
                answerButton4.setText(c);
                answerButton3.setText(d);
            } else if (n6 == 3) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton3.setText(a);
                answerButton2.setText(b);
                answerButton1.setText(c);
                answerButton4.setText(d);
            } else if (n6 == 0) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton4.setText(a);
                answerButton3.setText(b);
                answerButton2.setText(c);
                answerButton1.setText(d);
            }
        } else if (score <= 9) {
            // Second tier: all three draws are 5 to 9, and the n1 == n2 step can push n2 up to 18;
            // for n1 = n2 = 7 and n3 = 9, n2 becomes 16 and the question is "112 / 16".
            n1 = 5 + (new Random().nextInt(5));
            n2 = 5 + (new Random().nextInt(5));
            n3 = 5 + (new Random().nextInt(5));

            if (n1 == n2) {
                n2 = (n2 + n3);
            }
            if (n2 == n3) {
                n4 = n1 + n3;
            }
            else if (n1 == n3) {
                n4 = n3 + n2;
            } else {
                n4 = n3;
            }


            int x = n1 * n2;
            String questions = x + " " + "/" + " " + n2;
            qtv.setText(questions);
            n6 = (new Random().nextInt(4));
            correctAnswer = String.valueOf(n1);
            if (n6 == 1) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);


                answerButton1.setText(a);
                answerButton2.setText(b);
                answerButton3.setText(c);
                answerButton4.setText(d);
            } else if (n6 == 2) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton2.setText(a);
                answerButton1.setText(b);
                answerButton4.setText(c);
                answerButton3.setText(d);
            } else if (n6 == 3) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton3.setText(a);
                answerButton2.setText(b);
                answerButton1.setText(c);
                answerButton4.setText(d);
            } else if (n6 == 0) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton4.setText(a);
                answerButton3.setText(b);
                answerButton2.setText(c);
                answerButton1.setText(d);
            }
        }
        //Questions up to a score of 14
        else if (score <= 14) {
            // Third tier, draws 10 to 14; the same steps keep n1, n2 and n4 distinct.
            n1 = 10 + (new Random().nextInt(5));
            n2 = 10 + (new Random().nextInt(5));
            n3 = 10 + (new Random().nextInt(5));

            if (n1 == n2) {
                n2 = (n2 + n3);
            }
            if (n2 == n3) {
                n4 = n1 + n3;
            }
            else if (n1 == n3) {
                n4 = n3 + n2;
            } else {
                n4 = n3;
            }


            int x = n1 * n2;
            String questions = x + " " + "/" + " " + n2;
            qtv.setText(questions);
            n6 = (new Random().nextInt(4));
            correctAnswer = String.valueOf(n1);
            if (n6 == 1) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);


                answerButton1.setText(a);
                answerButton2.setText(b);
                answerButton3.setText(c);
                answerButton4.setText(d);
            } else if (n6 == 2) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton2.setText(a);
                answerButton1.setText(b);
                answerButton4.setText(c);
                answerButton3.setText(d);
            } else if (n6 == 3) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton3.setText(a);
                answerButton2.setText(b);
                answerButton1.setText(c);
                answerButton4.setText(d);
            } else if (n6 == 0) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton4.setText(a);
                answerButton3.setText(b);
                answerButton2.setText(c);
                answerButton1.setText(d);
            }
        }
        //Questions up to a score of 21
        else if (score <= 21) {
            // Fourth tier, draws 15 to 19 although it covers scores up to 21.
            n1 = 15 + (new Random().nextInt(5));
            n2 = 15 + (new Random().nextInt(5));
            n3 = 15 + (new Random().nextInt(5));

            if (n1 == n2) {
                n2 = (n2 + n3);
            }
            if (n2 == n3) {
                n4 = n1 + n3;
            }
            else if (n1 == n3) {
                n4 = n3 + n2;
            } else {
                n4 = n3;
            }


            int x = n1 * n2;
            String questions = x + " " + "/" + " " + n2;
            qtv.setText(questions);
            n6 = (new Random().nextInt(4));
            correctAnswer = String.valueOf(n1);
            if (n6 == 1) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);


                answerButton1.setText(a);
                answerButton2.setText(b);
                answerButton3.setText(c);
                answerButton4.setText(d);
            } else if (n6 == 2) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton2.setText(a);
                answerButton1.setText(b);
                answerButton4.setText(c);
                answerButton3.setText(d);
            } else if (n6 == 3) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton3.setText(a);
                answerButton2.setText(b);
                answerButton1.setText(c);
                answerButton4.setText(d);
            } else if (n6 == 0) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton4.setText(a);
                answerButton3.setText(b);
                answerButton2.setText(c);
                answerButton1.setText(d);
            }
        } else {
            // Top tier with draws 1 to 50; if n1, n2 and n3 are all 50, n2 becomes 100, n4 becomes
            // 150 and the question is "5000 / 100".
            n1 = (new Random().nextInt(50)) + 1;
            n2 = (new Random().nextInt(50)) + 1;
            n3 = (new Random().nextInt(50)) + 1;

            if (n1 == n2) {
                n2 = (n2 + n3);
            }
            if (n2 == n3) {
                n4 = n1 + n3;
            }
            else if (n1 == n3) {
                n4 = n3 + n2;
            } else {
                n4 = n3;
            }


            int x = n1 * n2;
            String questions = x + " " + "/" + " " + n2;
            qtv.setText(questions);
            n6 = (new Random().nextInt(4));
            correctAnswer = String.valueOf(n1);
            if (n6 == 1) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);


                answerButton1.setText(a);
                answerButton2.setText(b);
                answerButton3.setText(c);
                answerButton4.setText(d);
            } else if (n6 == 2) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton2.setText(a);
                answerButton1.setText(b);
                answerButton4.setText(c);
                answerButton3.setText(d);
            } else if (n6 == 3) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton3.setText(a);
                answerButton2.setText(b);
                answerButton1.setText(c);
                answerButton4.setText(d);
            } else if (n6 == 0) {
                String a = String.valueOf(n1);
                String b = String.valueOf(n2);
                String c = String.valueOf(n4);
                String d = String.valueOf((n1 + n2) + n4);
                answerButton4.setText(a);
                answerButton3.setText(b);
                answerButton2.setText(c);
                answerButton1.setText(d);
            }
        }
    }

    /**
     * Called from the countdown runnable when the last second is reached. It locks the answers,
     * records result1 as the activity result with RESULT_OK, and turns next into a finish button;
     * the move to the results screen happens only when that button is tapped.
     */
    public void finishquiz() {
        answerButton1.setClickable(false);
        answerButton2.setClickable(false);
        answerButton3.setClickable(false);
        answerButton4.setClickable(false);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SCORE_Classic_Addition, result1);

        setResult(RESULT_OK, intent);
        next.setText("finish");
        next.setVisibility(View.VISIBLE);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the division points as a string under S_DIVISION and passes on the three
                // carried strings under new keys; finish then removes this screen so back does not
                // return to it.
                Intent intent2 = new Intent(Classic_Division.this, Quiz_Final_Results.class);
                Bundle extras = new Bundle();
                extras.putString("S_DIVISION", String.valueOf(result1));

                extras.putString("S_MULTIPLICATION_CONT2", S_MULTIPLICATION_CONT1);
                extras.putString("S_ADDITION_CONT5", S_ADDITION_CONT4);
                extras.putString("S_SUBTRACTION_CONT4", S_SUBTRACTION_CONT3);


                intent2.putExtras(extras);
                startActivity(intent2);
                finish();
            }
        });

    }

    /**
     * On the first press of the back key, builds a dialog whose accept button leaves the quiz for
     * Category_Practice and whose decline button closes the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down event is handled, not the auto-repeats while the key is held.
        // The press is not tracked, so onKeyUp does not open the dialog a second time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            // The layout must contain tv_content, bt_accept and bt_decline, which are looked up
            // below.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);                        //Don't show title for this custom dialog
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            // Cancelable during setup, then switched off after show, so outside taps and the back
            // key cannot dismiss it; only the two buttons close it.
            dialog.setCancelable(true);

            // Copies the dialog window's current attributes, then widens it to full screen width
            // with height fitted to content; the copy is applied after show.
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView privacyPolicy = dialog.findViewById(R.id.tv_content);
            // Lets links inside the dialog text respond to taps.
            privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

            Button yes = dialog.findViewById(R.id.bt_accept);
            // finish only marks the activity to close, so the startActivity call after it still
            // runs and Category_Practice replaces the quiz.
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finish();
                    Intent intent = new Intent(Classic_Division.this, Category_Practice.class);
                    startActivity(intent);
                }
            });

            Button no = dialog.findViewById(R.id.bt_decline);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel is called from code, so it closes the dialog even though the user can
                    // no longer cancel it.
                    dialog.cancel();
                }
            });
            dialog.show();
            dialog.getWindow().setAttributes(wmlp);
            dialog.setCancelable(false);
            // Consuming the key keeps the default back handling from closing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the same dialog as onKeyDown for a released back key, but only when the press was
     * tracked and not canceled.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled()) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);                        //Don't show title for this custom dialog
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView privacyPolicy = dialog.findViewById(R.id.tv_content);
            privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

            Button yes = dialog.findViewById(R.id.bt_accept);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    finish();
                    Intent intent = new Intent(Classic_Division.this, Category_Practice.class);
                    startActivity(intent);

                }
            });

            Button no = dialog.findViewById(R.id.bt_decline);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    @Override
    public void onBackPressed() {
        // Back key is handled in onKeyDown and onKeyUp
    }

    /**
     * Releases the two MediaPlayers created in onCreate before the framework tears the activity
     * down.
     */
    @Override
    protected void onDestroy() {
        finish();
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Any pause finishes this activity, including one caused by another screen or app, so a
        // quiz is never resumed. Past 60 the timer thread leaves its loop at its next check.
        pStatus = 61;
        // Finish is requested before super.onPause, so the activity then goes on through onStop
        // and onDestroy, where the sounds are released.
        finish();
        super.onPause();
    }
}
