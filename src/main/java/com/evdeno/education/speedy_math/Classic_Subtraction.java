/*
 * Runs a 60-second subtraction quiz round: each question shows two operands and four option
 * buttons, one of which holds the difference. onCreate looks up the views, loads the two sounds
 * and a banner ad, draws the first question, attaches the four answer handlers and starts a timer
 * thread. Each answer handler adjusts score, which randomans uses to pick a harder number range,
 * and result1, the points shown on screen. Each handler then locks the buttons and draws a new
 * question after 200 ms. The timer thread posts a countdown update to the main thread once per
 * second, and at zero finishquiz locks the answers. The timer also saves result1 under the
 * shared-preferences key and shows a next button that forwards result1 to the multiplication
 * screen. pStatus is shared by the timer, randomans and onPause, and is the only thing that ends
 * the round.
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

public class Classic_Subtraction extends AppCompatActivity {
    /**
     * Both players are created once in onCreate, started by the answer handlers on each tap, and
     * released in onDestroy.
     */
    private MediaPlayer correctSound, wrongSound;

    /**
     * Preferences file and key that loadHighscore and updateHighscore both use; the two methods
     * must name the same pair, or the number shown at the end will not match the number saved.
     */
    public static final String SHARED_PREFS1111 = "sharedPrefs1111";
    public static final String KEY_HIGHSCORE1111 = "keyHighscore11111";

    public static final String PREFS_NAME = "MyPrefsFile";
    public static SharedPreferences prefs;

    /**
     * n1 and n2 are the operands of the current question and n3 only feeds the wrong options;
     * randomans overwrites all three on every call.
     */
    public static int n1;
    public static int n2;
    public static int n3;
    public static int n4;
    /**
     * Slot of the correct option, drawn by randomans from 0 to 3: 1 puts it on option 1, 2 on
     * option 2, 3 on option 3 and 0 on option 4.
     */
    public static int n6;

    Button next;
    /**
     * Holds the "S_ADDITION" extra of the launching intent unchanged, and finishquiz forwards it
     * under the key "S_ADDITION_CONT1".
     */
    public String S_ADDITION_CONT1;

    Button optionButton1;
    Button optionButton2;
    Button optionButton3;
    Button optionButton4;

    private ProgressBar progressBar;
    private TextView txtProgress;
    /**
     * Seconds elapsed in the round. The timer thread increments it once per second, randomans
     * unlocks the option buttons only while it is below 60, and onPause pushes it past 60 so the
     * timer loop stops.
     */
    private int pStatus = 0;
    /**
     * Constructed while the activity object is built on the main thread, so it is bound to the
     * main looper and every runnable the timer thread posts through it runs on the UI thread,
     * where views may be changed.
     */
    private Handler handler = new Handler();
    private TextView questionView;
    /**
     * Text of the right option for the current question. Handlers compare button text to it by
     * string equality, so any distractor that happens to produce the same number also counts as
     * correct.
     */
    private String correctAnswer;

    private final static int REQUEST_CODE_QUIZ = 1111;
    public static final String EXTRA_SCORE = "extraScore";
    private TextView scoreView;
    private TextView highscoreView;

    /**
     * In-memory copy of the stored value; loadHighscore refreshes it from preferences and
     * updateHighscore replaces it.
     */
    private int highscore1CC = 0;

    /**
     * score rises by one per correct answer and falls by one per wrong answer while above 1;
     * randomans reads it only to choose the difficulty band, so it acts as a level counter,
     * separate from the points in result1.
     */
    public int score = 0;
    /**
     * Incremented by every randomans call, including the first one in onCreate, so it counts
     * questions shown, not questions answered.
     */
    public int totalquiz = 0;
    public int correctquiz = 0;

    /**
     * Points shown in scoreView. The handlers raise or lower it in tiers, the timer saves it
     * through updateHighscore at zero, and finishquiz sends it to the next screen.
     */
    private int result1;
    private int result11;
    private TextView finalScoreView;

    private AdView mBannerAd;
    private Button mLevelTwoButton;

    private TextView mLevelTextView;
    private TextView plusOrMinus;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_classic);

        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);

        scoreView = findViewById(R.id.tvz);
        highscoreView = findViewById(R.id.tV3);
        questionView = findViewById(R.id.qtv);
        optionButton1 = findViewById(R.id.b1);
        next = findViewById(R.id.next);
        optionButton2 = findViewById(R.id.b2);
        optionButton3 = findViewById(R.id.b3);
        optionButton4 = findViewById(R.id.b4);

        // getExtras returns null when the launching intent carries no extras, so this screen must
        // be started with at least the "S_ADDITION" extra or the getString call below throws.
        Bundle bundle = getIntent().getExtras();

        finalScoreView=findViewById(R.id.rYourScore);

        S_ADDITION_CONT1 = bundle.getString("S_ADDITION");
        plusOrMinus = findViewById(R.id.pulsOrMinus);


        // The callback only logs the name, description and latency of each mediation adapter;
        // nothing in the quiz waits for it or depends on it.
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
        // Load an ad into the AdMob banner view.
        mBannerAd = findViewById(R.id.adView);
        // An empty default request; the banner loads in parallel with the game and does not affect
        // its state.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mBannerAd.loadAd(adRequest);

        // randomans uses questionView and the four option buttons looked up above, so it must run
        // after those lookups. The click handlers are attached further down, still inside
        // onCreate, so no tap can reach the buttons before they exist.
        randomans();
        // Shows the stored value in highscoreView at the start of the round; the timer replaces it
        // when the round ends.
        loadHighscore();

        // Handler for option 1. It locks all four buttons and scores the tap. It colours the
        // buttons and, after 200 ms, restores them and draws the next question.
        optionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All four buttons are locked before scoring so that a second tap during the 200
                // ms feedback delay cannot score the same question twice; randomans unlocks them
                // again.
                optionButton1.setClickable(false);
                optionButton2.setClickable(false);
                optionButton3.setClickable(false);
                optionButton4.setClickable(false);

                if (optionButton1.getText().toString().equals(correctAnswer)) {
                        score++;
                        // correctquiz is incremented in this handler; the handlers of options 2, 3
                        // and 4 leave it unchanged.
                        correctquiz++;
                        // The reward grows with the points already held. For example, 40 is below
                        // 41 so it becomes 50, 120 becomes 140, 320 becomes 360, 980 becomes 1060,
                        // and 1060 becomes 1220.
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
                        String scored1 = "" + result1;



                        // The correct sound plays only on this branch; the button turns green
                        // until the delayed runnable restores its normal background.
                        correctSound.start();
                        scoreView.setText(String.valueOf(scored1));
                        optionButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            // plusOrMinus is blanked now and hidden when the delay ends, so it
                            // shows nothing during the feedback period.
                            plusOrMinus.setText("");
                            // The 200 ms delay keeps the green button visible before the next
                            // question replaces the option texts.
                            plusOrMinus.postDelayed(new Runnable() {

                                public void run() {
                                    plusOrMinus.setVisibility(View.INVISIBLE);
                                    optionButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                                    // randomans both draws the next question and unlocks the
                                    // buttons, but only if the timer has not reached 60 by then.
                                    randomans();

                                }
                            }, 200);

                } else  {
                    wrongSound.start();
                    // Only a score above 1 is reduced step by step. At score 1 or 0, a wrong
                    // answer resets both counters to zero. For example, score 3 with 30 points
                    // becomes score 2 with 25 points, and score 1 with 10 points becomes 0 and 0.
                    if(score > 1) {
                        score--;
                        // Penalties use the same thresholds as the rewards, taken on the current
                        // points. For example, 130 is below 131 and drops to 120, while 131 drops
                        // to 116.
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

                    } else

                    {
                        // Resetting both counters here keeps result1 from going negative when the
                        // score is already at the bottom.
                        score = 0;
                        result1 = 0;
                    }

                    String scored1 = "" + result1;
                    // The tapped button turns red, and the search below turns the button that
                    // holds the right answer green.
                    optionButton1.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    scoreView.setText(String.valueOf(scored1));

                        // Checks options 4, 2 and 3 in that order and colours only the first one
                        // whose text matches, so with two matching buttons only one turns green.
                        if (optionButton4.getText().toString().equals(correctAnswer)) {
                            optionButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                        }

                        else if (optionButton2.getText().toString().equals(correctAnswer)) {
                                optionButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                            }
                            else if (optionButton3.getText().toString().equals(correctAnswer)) {
                                optionButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                            }
                    plusOrMinus.setText("");
                    // After a wrong answer up to two buttons are coloured, so the delayed runnable
                    // restores all four before drawing the next question.
                    plusOrMinus.postDelayed(new Runnable() {

                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            optionButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);


                }
            }
        });

        // Handler for option 2; it scores and colours the buttons the same way as option 1, with
        // option 2 as the tapped button.
        optionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                optionButton1.setClickable(false);
                optionButton2.setClickable(false);
                optionButton3.setClickable(false);
                optionButton4.setClickable(false);

                if (optionButton2.getText().toString().equals(correctAnswer)) {
                    score++;
                    // scored1 is first set to the old points and then overwritten in every branch
                    // below, so the text shown is always the updated result1.
                    String scored1 = "" + result1;
                        if (result1 < 41) {
                            result1 = result1 + 10;
                            scored1 = "" + result1;
                        } else if (result1 < 131) {
                            result1 = result1 + 20;
                                scored1 = "" + result1;
                        } else if (result1 < 331) {
                            result1 = result1 + 40;
                                scored1 = "" + result1;
                        } else if (result1 < 991) {
                            result1 = result1 + 80;
                                scored1 = "" + result1;
                        } else {
                            result1 = result1 + 160;
                                scored1 = "" + result1;
                        }
                        correctSound.start();
                        scoreView.setText(String.valueOf(scored1));
                        optionButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {

                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            optionButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);



                } else {
                    wrongSound.start();
                    if(score > 1) {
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

                    } else

                    {
                        score = 0;
                        result1 = 0;
                    }

                        // After a wrong tap on option 2, the red background goes on option 2, and
                        // options 4, 1 and 3 are then searched in that order for the right answer.
                        optionButton2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                        String a = "" + result1;
                        scoreView.setText(a);

                        if (optionButton4.getText().toString().equals(correctAnswer)) {
                            optionButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        }

                        else if (optionButton1.getText().toString().equals(correctAnswer)) {
                                optionButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            }
                            else if (optionButton3.getText().toString().equals(correctAnswer)) {
                                optionButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            }

                        // All four backgrounds are restored because both a red and a green button
                        // may be showing.
                        plusOrMinus.setText("");
                        plusOrMinus.postDelayed(new Runnable() {

                            public void run() {
                                plusOrMinus.setVisibility(View.INVISIBLE);
                                optionButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                                optionButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                                optionButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                                optionButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                                randomans();
                            }
                        }, 200);

                }
            }
        });

        // Handler for option 3; it uses the same scoring and feedback steps as the other option
        // buttons, with option 3 as the tapped button.
        optionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                optionButton1.setClickable(false);
                optionButton2.setClickable(false);
                optionButton3.setClickable(false);
                optionButton4.setClickable(false);
                if (optionButton3.getText().toString().equals(correctAnswer)) {
                    score++;
                    String scored1 = "" + result1;

                        if (result1 < 41) {
                            result1 = result1 + 10;
                            scored1 = "" + result1;
                        } else if (result1 < 131) {
                            result1 = result1 + 20;
                                scored1 = "" + result1;
                        } else if (result1 < 331) {
                            result1 = result1 + 40;
                                scored1 = "" + result1;
                        } else if (result1 < 991) {
                            result1 = result1 + 80;
                                scored1 = "" + result1;
                        } else {
                            result1 = result1 + 160;
                                scored1 = "" + result1;
                        }
                        correctSound.start();
                        scoreView.setText(String.valueOf(scored1));
                        optionButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {

                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            optionButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);


                } else {
                    wrongSound.start();
                    if(score > 1) {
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

                    } else

                    {
                        score = 0;
                        result1 = 0;
                    }

                        optionButton3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                        String a = "" + result1;
                        scoreView.setText(a);
                        // Searches options 4, 1 and 2 in that order and turns only the first match
                        // green.
                        if (optionButton4.getText().toString().equals(correctAnswer)) {
                            optionButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        }

                        else if (optionButton1.getText().toString().equals(correctAnswer)) {
                                optionButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            }
                            else if (optionButton2.getText().toString().equals(correctAnswer)) {
                                optionButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            }
                        plusOrMinus.setText("");
                        plusOrMinus.postDelayed(new Runnable() {

                            public void run() {
                                plusOrMinus.setVisibility(View.INVISIBLE);
                                optionButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                                optionButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                                optionButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                                optionButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                                randomans();
                            }
                        }, 200);


                }
            }
        });

        // Handler for option 4; it uses the same scoring and feedback steps as the other option
        // buttons, with option 4 as the tapped button.
        optionButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                optionButton1.setClickable(false);
                optionButton2.setClickable(false);
                optionButton3.setClickable(false);
                optionButton4.setClickable(false);

                if (optionButton4.getText().toString().equals(correctAnswer)) {
                    score++;
                    String scored1 = "" + result1;

                        if (result1 < 41) {
                            result1 = result1 + 10;
                            scored1 = "" + result1;
                        } else if (result1 < 131) {
                            result1 = result1 + 20;
                                scored1 = "" + result1;
                        } else if (result1 < 331) {
                            result1 = result1 + 40;
                                scored1 = "" + result1;
                        } else if (result1 < 991) {
                            result1 = result1 + 80;
                                scored1 = "" + result1;
                        } else {
                            result1 = result1 + 160;
                                scored1 = "" + result1;
                        }
                        correctSound.start();
                        scoreView.setText(String.valueOf(scored1));
                        optionButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {

                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            optionButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);


                } else {
                    wrongSound.start();

                    if(score > 1) {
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

                    } else

                    {
                        score = 0;
                        result1 = 0;
                    }
                        optionButton4.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String a = "" + result1;
                    scoreView.setText(a);
                        optionButton2.setClickable(false);
                        optionButton3.setClickable(false);
                        optionButton1.setClickable(false);


                        // Searches options 2, 1 and 3 in that order for the right answer and turns
                        // only the first match green.
                        if (optionButton2.getText().toString().equals(correctAnswer)) {
                                optionButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            }
                            else if (optionButton1.getText().toString().equals(correctAnswer)) {
                                optionButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            }
                            else if (optionButton3.getText().toString().equals(correctAnswer)) {
                                optionButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            }

                        plusOrMinus.setText("");
                        plusOrMinus.postDelayed(new Runnable() {

                            public void run() {
                                plusOrMinus.setVisibility(View.INVISIBLE);
                                optionButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                                optionButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                                optionButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                                optionButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                                randomans();
                            }
                        }, 200);


                }
            }
        });

        // Countdown for the round: a background thread sleeps one second per step and posts each
        // update to the main thread through handler.
        txtProgress = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);
        new Thread(new Runnable() {
            public void run() {
                // The loop runs for pStatus from 0 to 60, about 61 seconds in all, and ends early
                // once onPause sets pStatus past 60.
                while (pStatus <= 60) {
                    // Views may only be changed on the UI thread, so each update is posted instead
                    // of being run on this background thread.
                    handler.post(new Runnable() {
                        public void run() {
                            // pStatus is read when the runnable runs, not when it was posted, so
                            // the bar and text show the value current at that moment.
                            progressBar.setProgress(pStatus);
                            // Remaining seconds. For example, at pStatus 45 the text shows 15, and
                            // at pStatus 60 it shows 0.
                            int a = 60 - pStatus;

                            txtProgress.setText("" + (a));

                            // In the last ten seconds the number is made visible and then hidden
                            // 400 ms later, so it flashes once per second.
                            if (a <= 10) {

                                txtProgress.postDelayed(new Runnable() {

                                    public void run() {
                                        txtProgress.setVisibility(View.INVISIBLE);

                                    }
                                }, 400);
                                txtProgress.setVisibility(View.VISIBLE);
                            } else {
                                txtProgress.setText("" + (a));
                            }
                            // Reached when pStatus is 60, the final pass of the loop, so the round
                            // ends once.
                            if (a == 0) {
                                txtProgress.setText("" + (a));
                                // finishquiz runs first and its loadHighscore shows the stored
                                // value; updateHighscore then replaces both the shown and the
                                // stored value with this round's points.
                                finishquiz();
                                updateHighscore(result1);

                            }
                        }
                    });
                    try {
                        // The one-second sleep sets the pace of the countdown; if the thread is
                        // interrupted, it prints the trace and moves on to the next second early.
                        Thread.sleep(1000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Incremented on the background thread after the sleep, so the next posted
                    // runnable reads the new value.
                    pStatus += 1;
                }
            }
        }).start();
    }

    /**
     * This draws the next question and its four options for the current difficulty band. It counts
     * the question in totalquiz and, while time is left, unlocks all option buttons.
     */
    public void randomans() {
        totalquiz++;

        // Once pStatus reaches 60, the buttons stay locked for any question drawn afterwards, so
        // delayed feedback runnables cannot reopen answers after time is up.
        optionButton1.setClickable(pStatus < 60);
        optionButton2.setClickable(pStatus < 60);
        optionButton3.setClickable(pStatus < 60);
        optionButton4.setClickable(pStatus < 60);

        // Band for score 0 to 4: n1 is 5 to 12, n2 is 1 to 5 and n3 is 7 to 11, so the answer n1 -
        // n2 is between 0 and 11.
        if (score < 5) {
            n1 = new Random().nextInt(8) + 5;
            n2 = new Random().nextInt(5) + 1;
            n3 = new Random().nextInt(5) + 7;

            // For example, n1 = 9 and n2 = 3 give 6, and n3 = 8 then yields the options 6, -1, 5
            // and 16.
            int answer = n1 - n2;

            questionView.setText(n1 + " - " + n2);

            n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(answer);
            // All four arms build the same four texts and differ only in which button gets which
            // text, so n6 alone decides where the answer lands.
            if (n6 == 1) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                // In this band the fourth option adds all three numbers, unlike the later bands,
                // which use n1 - n2 + n3 - 4.
                String item4 = String.valueOf(n1 + n2 + n3 - 4);

                optionButton1.setText(item1);
                optionButton2.setText(item2);
                optionButton3.setText(item3);
                optionButton4.setText(item4);
            } else if (n6 == 2) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 + n2 + n3 - 4);

                optionButton2.setText(item1);
                optionButton1.setText(item2);
                optionButton4.setText(item3);
                optionButton3.setText(item4);
            } else if (n6 == 3) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 + n2 + n3 - 4);

                optionButton3.setText(item1);
                optionButton2.setText(item2);
                optionButton1.setText(item3);
                optionButton4.setText(item4);
            } else if (n6 == 0) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 + n2 + n3 - 4);

                optionButton4.setText(item1);
                optionButton3.setText(item2);
                optionButton2.setText(item3);
                optionButton1.setText(item4);
            }
        } else if (score <= 9) {

            n1 = new Random().nextInt(25) + 10;
            n2 = new Random().nextInt(14) + 5;
            n3 = new Random().nextInt(9) + 18;

            int answer = n1 - n2;

            questionView.setText(n1 + " - " + n2);

            n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(answer);
            if (n6 == 1) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton1.setText(item1);
                optionButton2.setText(item2);
                optionButton3.setText(item3);
                optionButton4.setText(item4);
            } else if (n6 == 2) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton2.setText(item1);
                optionButton1.setText(item2);
                optionButton4.setText(item3);
                optionButton3.setText(item4);
            } else if (n6 == 3) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton3.setText(item1);
                optionButton2.setText(item2);
                optionButton1.setText(item3);
                optionButton4.setText(item4);
            } else if (n6 == 0) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton4.setText(item1);
                optionButton3.setText(item2);
                optionButton2.setText(item3);
                optionButton1.setText(item4);
            }


        } else if (score <= 14) {
            // Band for score 10 to 14: n1 is 10 to 87 and n2 is 10 to 54, so the answer can be
            // negative; n1 = 10 and n2 = 54 give -44.
            n1 = new Random().nextInt(78) + 10;
            n2 = new Random().nextInt(45) + 10;
            n3 = new Random().nextInt(12) + 67;

            int answer = n1 - n2;

            questionView.setText(n1 + " - " + n2);

            n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(answer);
            if (n6 == 1) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton1.setText(item1);
                optionButton2.setText(item2);
                optionButton3.setText(item3);
                optionButton4.setText(item4);
            } else if (n6 == 2) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton2.setText(item1);
                optionButton1.setText(item2);
                optionButton4.setText(item3);
                optionButton3.setText(item4);
            } else if (n6 == 3) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton3.setText(item1);
                optionButton2.setText(item2);
                optionButton1.setText(item3);
                optionButton4.setText(item4);
            } else if (n6 == 0) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton4.setText(item1);
                optionButton3.setText(item2);
                optionButton2.setText(item3);
                optionButton1.setText(item4);
            }
        }

        else if (score <= 21) {
            // Band for score 15 to 21: n1 is 15 to 164, n2 is 48 to 125 and n3 is 130 to 174;
            // negative answers occur whenever n1 is below n2.
            n1 = new Random().nextInt(150) + 15;
            n2 = new Random().nextInt(78) + 48;
            n3 = new Random().nextInt(45) + 130;

            int answer = n1 - n2;

            questionView.setText(n1 + " - " + n2);

            n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(answer);
            if (n6 == 1) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton1.setText(item1);
                optionButton2.setText(item2);
                optionButton3.setText(item3);
                optionButton4.setText(item4);
            } else if (n6 == 2) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton2.setText(item1);
                optionButton1.setText(item2);
                optionButton4.setText(item3);
                optionButton3.setText(item4);
            } else if (n6 == 3) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton3.setText(item1);
                optionButton2.setText(item2);
                optionButton1.setText(item3);
                optionButton4.setText(item4);
            } else if (n6 == 0) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton4.setText(item1);
                optionButton3.setText(item2);
                optionButton2.setText(item3);
                optionButton1.setText(item4);
            }
        }
        else {
            // Band for score 22 and above: n1 is 1 to 1000, n2 is 1 to 780 and n3 is 150 to 899.
            // For example, n1 = 500, n2 = 120 and n3 = 300 give the options 380, -200, 180 and
            // 676.
            n1 = new Random().nextInt(1000) + 1;
            n2 = new Random().nextInt(780) + 1;
            n3 = new Random().nextInt(750) + 150;

            int answer = n1 - n2;

            questionView.setText(n1 + " - " + n2);

            n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(answer);
            if (n6 == 1) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton1.setText(item1);
                optionButton2.setText(item2);
                optionButton3.setText(item3);
                optionButton4.setText(item4);
            } else if (n6 == 2) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton2.setText(item1);
                optionButton1.setText(item2);
                optionButton4.setText(item3);
                optionButton3.setText(item4);
            } else if (n6 == 3) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton3.setText(item1);
                optionButton2.setText(item2);
                optionButton1.setText(item3);
                optionButton4.setText(item4);
            } else if (n6 == 0) {
                String item1 = String.valueOf(n1 - n2);
                String item2 = String.valueOf(n3 - n1);
                String item3 = String.valueOf(n3 - n2);
                String item4 = String.valueOf(n1 - n2 + n3 - 4);

                optionButton4.setText(item1);
                optionButton3.setText(item2);
                optionButton2.setText(item3);
                optionButton1.setText(item4);
            }
        }



    }



    /**
     * Called from the timer runnable on the UI thread when the countdown reaches zero.
     */
    public void finishquiz() {
        optionButton1.setClickable(false);
        optionButton2.setClickable(false);
        optionButton3.setClickable(false);
        optionButton4.setClickable(false);
        // Refreshes highscoreView from preferences; the timer overwrites it right after this
        // returns.
        loadHighscore();

        next.setVisibility(View.VISIBLE);
        // The next button appears only at the end of the round and is the way forward from this
        // screen.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The multiplication screen is started and this one finished, so back navigation
                // does not return to the finished round.
                Intent intent = new Intent(Classic_Subtraction.this, Classic_Multiflication.class);
                Bundle extras = new Bundle();


                // result1 is sent as a string under "S_SUBTRACTION", and the carried addition
                // value goes along under "S_ADDITION_CONT1".
                extras.putString("S_SUBTRACTION", String.valueOf(result1));
                extras.putString("S_ADDITION_CONT1", S_ADDITION_CONT1);
                intent.putExtras(extras);
                startActivity(intent);
                finish();
            }}
        );

    }

    private void startQuiz() {

        Intent intent = new Intent(this, Catergory_Classic.class);
        startActivityForResult(intent,
                REQUEST_CODE_QUIZ);
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,
                                    Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for REQUEST_CODE_QUIZ with RESULT_OK are handled. A missing
        // EXTRA_SCORE_Classic_Addition extra counts as 0.
        if(requestCode==REQUEST_CODE_QUIZ){
            if(resultCode==RESULT_OK){
                int score1111 = data.getIntExtra(Catergory_Classic.EXTRA_SCORE_Classic_Addition,0);
                updateHighscore(score1111);
            }
        }
    }

    /**
     * Returns 0 when nothing has been saved under the key yet; the value is shown as plain text.
     */
    private void loadHighscore(){
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS1111,
                MODE_PRIVATE);

        highscore1CC = prefs.getInt(KEY_HIGHSCORE1111,0);

        highscoreView.setText(""+highscore1CC);
    }

    /**
     * The value passed in replaces the cached and stored value whether it is larger or smaller, so
     * the saved number is whatever was passed last.
     */
    private void updateHighscore(int highscoreNew){
        highscore1CC = highscoreNew;
        highscoreView.setText(""+highscore1CC);

        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS1111,
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_HIGHSCORE1111,highscore1CC);
        // apply commits to memory at once and writes to disk asynchronously, so the call does not
        // block the UI thread.
        editor.apply();
    }


    @Override
    public void onBackPressed() {
        // Not calling **super**, disables back button in current screen.
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press (repeat count 0) opens the exit dialog.
        // The press is not tracked, so onKeyUp does not open the dialog a second time. Returning
        // true consumes the key, so the activity does not close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // Builds a borderless dialog from the shared layout. Its accept button leaves the
            // round, and its decline button closes the dialog.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // The dialog's own attributes are copied first, so only the width and height below
            // differ from its defaults.
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            final TextView content = dialog.findViewById(R.id.tv_content);
            // Makes links in the dialog text respond to taps.
            content.setMovementMethod(LinkMovementMethod.getInstance());


            Button yes = dialog.findViewById(R.id.bt_accept);
            Button no = dialog.findViewById(R.id.bt_decline);

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Leaving finishes this round and opens the practice category screen; the
                    // points of the round are not saved on this path.
                    finish();

                    Intent intent = new Intent(Classic_Subtraction.this, Category_Practice.class);
                    startActivity(intent);

                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining only closes the dialog, and the round continues underneath with
                    // the timer still running.
                    dialog.cancel();
                }
            });

            dialog.show();

            // Full width is applied once the dialog is shown.
            dialog.getWindow().setAttributes(lp);
            // Cancelable is turned off after show, so touching outside or pressing back does not
            // dismiss it; only the two buttons close it.
            dialog.setCancelable(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Runs only for a back release that was tracked and not cancelled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
                && !event.isCanceled()) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            final TextView content = dialog.findViewById(R.id.tv_content);
            content.setMovementMethod(LinkMovementMethod.getInstance());


            Button yes = dialog.findViewById(R.id.bt_accept);
            Button no = dialog.findViewById(R.id.bt_decline);

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finish();

                    Intent intent = new Intent(Classic_Subtraction.this, Category_Practice.class);
                    startActivity(intent);

                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    @Override
    protected void onPause() {
        // Any pause ends this screen, including another activity coming to the front or the screen
        // turning off. A round therefore cannot be resumed. Past 60 the timer thread leaves its
        // loop at its next check.
        pStatus = 61;
        // Finishing here leads to onDestroy, which releases both sound players.
        finish();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        finish();
        // Both players were created in onCreate and are released once here; after this no sound
        // may be started.
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }
}
