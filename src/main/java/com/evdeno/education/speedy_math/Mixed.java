/*
 * Runs a timed division drill: each question shows a product and one factor, and the player picks
 * the other factor from four buttons. A background thread advances pStatus every half second and
 * posts to the main-thread handler, which mirrors it in the progress bar and countdown and ends
 * the round when the countdown reaches zero. Answer clicks move pStatus back or forward, update
 * the score, and call randomans for the next question. The best score is read from and written to
 * private shared preferences. Leaving the screen, by a pause or through the back dialog, finishes
 * the activity.
 */
package com.evdeno.education.speedy_math;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

public class Mixed extends AppCompatActivity {
    /**
     * Created in onCreate, started on each answer click and released in onDestroy.
     */
    private MediaPlayer correctSound, wrongSound;

    /**
     * Name of the preference file that holds this mode's best score; loadHighscore and
     * updateHighscore both use it with KEY_HIGHSCORE2.
     */
    public static final String SHARED_PREFS2 = "sharedPrefs13";
    public static final String KEY_HIGHSCORE2 = "keyHighscore13";
    public static SharedPreferences prefs;
    public static final String PREFS_NAME = "MyPrefsFile";
    public int score = 0;
    public static final String EXTRA_SCORE = "extraScore";
    private static final int REQUEST_CODE_QUIZ = 1;
    /**
     * Text of the right answer for the question on screen, set in randomans; each click compares
     * its button's text against it with equals.
     */
    private String correctAnswer;
    private ProgressBar progressBar;
    /**
     * Elapsed ticks of the round, starting at 0; the countdown shown is 100 minus this value, so a
     * round lasts about 50 seconds at one tick per 500 ms. Both the timer thread and the click
     * handlers write it.
     */
    private int pStatus = 0;
    /**
     * Created during construction on the main thread, so runnables the timer thread posts to it
     * run on the UI thread, where views may be touched.
     */
    private Handler handler = new Handler();
    private TextView txtProgress;
    private TextView tV3;
    /**
     * Cached best score; loadHighscore refreshes it from preferences and updateHighscore replaces
     * it.
     */
    private int highscore13 = 0;
    /**
     * n1 is the answer (5 to 19) and n2 the divisor (6 to 15) of the current question; randomans
     * rewrites both on each call.
     */
    public static int n1;
    public static int n2;
    /**
     * Slot from 0 to 3 that holds the answer; see randomans for how slots map to buttons.
     */
    public static int n3;
    public static int n4;
    private TextView qtv;
    int x = 20000;
    /**
     * Questions shown so far. Because the score text is built before the next randomans call, it
     * reads 3/4 after four answers with three right.
     */
    public int totalquiz = 0;
    private TextView tv;
    /**
     * Briefly shows the +5 or -3 time change after each answer; randomans makes it visible and a
     * 100 ms delayed post hides it again.
     */
    private TextView plusOrMinus;
    Button answerButton1;
    Button answerButton2;
    Button answerButton3;
    Button answerButton4;

    private AdView mBannerAd;
    private Button mLevelTwoButton;
    private TextView mLevelTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catergory_mixed);

        tv = findViewById(R.id.tvz);
        plusOrMinus = findViewById(R.id.pulsOrMinus);
        tV3 = findViewById(R.id.tV3);
        qtv = findViewById(R.id.qtv);
        answerButton1 = findViewById(R.id.b1);
        answerButton2 = findViewById(R.id.b2);
        answerButton3 = findViewById(R.id.b3);
        answerButton4 = findViewById(R.id.b4);
        // Starts empty, so nothing shows before the first answer sets +5 or -3.
        plusOrMinus.setText("");

        correctSound = MediaPlayer.create(this, R.raw.correct);

        wrongSound = MediaPlayer.create(this, R.raw.wrong);

        //load ads from google
        MobileAds.initialize(this,new OnInitializationCompleteListener(){
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each mediation adapter's description and latency once the ads SDK finishes
                // starting; the result is not used otherwise.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

            }
        });

        //banner ad
        mBannerAd = findViewById(R.id.adView);
        // The banner load starts right away and does not wait for the initialization callback
        // above.
        AdRequest adMobRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adMobRequest);

        // randomans writes the text of the buttons and the visibility of plusOrMinus, so it must
        // run after they are found above.
        randomans();
        loadHighscore();

        answerButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Matching is by text, so a wrong choice that happens to equal n1 also counts (n1
                // = 8 with n4 = 9 makes n4 - 1 also 8). A right pick gives back five half-second
                // ticks: pStatus 40 becomes 35 and the countdown goes from 60 to 65. Early in a
                // round pStatus can drop below zero, so the countdown may read above 100.
                if(answerButton1.getText().toString().equals(correctAnswer)) {
                    pStatus -= 5;
                    x += 5000;
                    score++;

                    correctSound.start();
                    // score is already counted, while totalquiz still counts the question just
                    // answered, because randomans below raises it only afterwards.
                    String scoreText = "Score :" + score + "/" + totalquiz;
                    tv.setText(scoreText);


                    // randomans makes plusOrMinus visible again before the new text is set, and
                    // the post below hides it 100 ms later.
                    randomans();
                    plusOrMinus.setText("+5");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                        }
                    }, 100);

                } else {
                    // The penalty stops one tick short of the end, so the timer's own tick at 100
                    // still comes and ends the round.
                    pStatus = Math.min(pStatus + 3, 99);

                    wrongSound.start();
                    String scoreText = "Score :" + score + "/" + totalquiz;
                    tv.setText(scoreText);

                    x -= 3000;
                    randomans();
                    plusOrMinus.setText("-3");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                        }
                    }, 100);
                }
            }
        });
        answerButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rules as the first button, but x is left alone: a right pick gives five
                // ticks back and a wrong one adds three, capped at 99.
                if(answerButton2.getText().toString().equals(correctAnswer)) {
                    pStatus -= 5;
                    score++;

                    correctSound.start();
                    String scoreText = "Score :" + score + "/" + totalquiz;
                    tv.setText(scoreText);

                    randomans();
                    plusOrMinus.setText("+5");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                        }
                    }, 100);
                } else {
                    pStatus = Math.min(pStatus + 3, 99);

                    wrongSound.start();
                    String scoreText = "Score :" + score + "/" + totalquiz;
                    tv.setText(scoreText);

                    randomans();
                    plusOrMinus.setText("-3");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                        }
                    }, 100);
                }
            }
        });
        answerButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same handling as the second button, applied to the third.
                if(answerButton3.getText().toString().equals(correctAnswer)) {
                    pStatus -= 5;
                    score++;

                    correctSound.start();
                    String scoreText = "Score :" + score + "/" + totalquiz;
                    tv.setText(scoreText);

                    randomans();
                    plusOrMinus.setText("+5");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                        }
                    }, 100);
                } else {
                    pStatus = Math.min(pStatus + 3, 99);

                    wrongSound.start();
                    String scoreText = "Score :" + score + "/" + totalquiz;
                    tv.setText(scoreText);

                    randomans();
                    plusOrMinus.setText("-3");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                        }
                    }, 100);
                }
            }
        });
        answerButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same handling as the second button, applied to the fourth.
                if(answerButton4.getText().toString().equals(correctAnswer)) {
                    pStatus -= 5;
                    score++;

                    correctSound.start();
                    String scoreText = "Score :" + score + "/" + totalquiz;
                    tv.setText(scoreText);
                    tv.setText(scoreText);

                    randomans();
                    plusOrMinus.setText("+5");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                        }
                    }, 100);
                } else {
                    pStatus = Math.min(pStatus + 3, 99);

                    wrongSound.start();
                    String scoreText = "Score :" + score + "/" + totalquiz;
                    tv.setText(scoreText);

                    randomans();
                    plusOrMinus.setText("-3");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                        }
                    }, 100);
                }
            }
        });


        // These must be found before the thread starts, since its first posted runnable updates
        // them.
        txtProgress = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);

        // Countdown timer running in a background thread
        new Thread(new Runnable() {
            public void run() {
                // Runs ticks 0 through 100, and onPause setting 101 stops it at the next check.
                // Each pass posts a UI update, sleeps 500 ms, then advances pStatus. The posted
                // runnable reads pStatus when it runs, not when it was posted, so it also sees
                // changes made by clicks.
                while (pStatus <= 100) {
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(pStatus);
                            int x = 100 - pStatus;
                            txtProgress.setText("" + x);

                            // Zero means pStatus is exactly 100. Wrong answers cap it at 99, so
                            // only a timer tick reaches this.
                            if (x == 0) {
                                txtProgress.setText("" + x);
                                finishquiz();

                                // finishquiz has just reloaded highscore13 from preferences, so
                                // this compares against the stored best: score 12 against a stored
                                // 10 saves 12.
                                if (score > highscore13) {
                                    updateHighscore(score);
                                }
                            }
                        }
                    });
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    pStatus++;
                }
            }
        }).start();
    }

    public void randomans() {
        // Counts every question shown, so the first call from onCreate makes it 1.
        totalquiz++;
        plusOrMinus.setVisibility(View.VISIBLE);

        // nextInt(15) + 5 yields 5 to 19, the answer.
        n1 = new Random().nextInt(20 - 5) + 5;

        n2 = new Random().nextInt((15 - 6) + 1) + 6;

        // offset used to build the wrong answers
        // Second random value, 6 to 15. Together with n1 and n2 it yields three wrong choices: n2
        // + 2 (8 to 17), n4 - 1 (5 to 14) and n1 - n4 + 3 (-7 to 16).
        n4 = new Random().nextInt((15 - 6) + 1) + 6;


        // The dividend is built from the answer, so the division is always exact: n1 = 7 and n2 =
        // 9 show "63 / 9" with answer 7.
        int quiz1 = n1 * n2;
        qtv.setText(quiz1 + " / " + n2);

        // picks which button holds the correct answer
        n3 = new Random().nextInt(4);
        // n3 = 1 puts the answer on button 1, 2 on button 2, 3 on button 3 and 0 on button 4. In
        // each case the three wrong values fill the other buttons in a fixed order. With n1 = 7,
        // n2 = 9 and n4 = 10 the wrong values are 11, 9 and 0.
        correctAnswer = String.valueOf(n1);
        if (n3 == 1) {
            String ansval = String.valueOf(n2 + 2);
            String ansarr2 = String.valueOf(n4 - 1);
            String ansarr3 = String.valueOf(n1 - n4 + 3);
            String ansarr4 = String.valueOf(n1);
            answerButton1.setText(ansarr4);
            answerButton2.setText(ansarr3);
            answerButton3.setText(ansarr2);
            answerButton4.setText(ansval);
        } else if (n3 == 2) {
            String ansarr4 = String.valueOf(n1);
            String ansarr3 = String.valueOf(n1 - n4 + 3);
            String ansarr2 = String.valueOf(n4 - 1);
            String ansval = String.valueOf(n2 + 2);
            answerButton2.setText(ansarr4);
            answerButton1.setText(ansarr3);
            answerButton4.setText(ansarr2);
            answerButton3.setText(ansval);
        } else if (n3 == 3) {
            String ansval = String.valueOf(n2 + 2);
            String ansarr2 = String.valueOf(n4 - 1);
            String ansarr3 = String.valueOf(n1 - n4 + 3);
            String ansarr4 = String.valueOf(n1);
            answerButton3.setText(ansarr4);
            answerButton2.setText(ansarr3);
            answerButton1.setText(ansarr2);
            answerButton4.setText(ansval);
        } else if (n3 == 0) {
            String ansval = String.valueOf(n2 + 2);
            String ansarr2 = String.valueOf(n4 - 1);
            String ansarr3 = String.valueOf(n1 - n4 + 3);
            String ansarr4 = String.valueOf(n1);
            answerButton4.setText(ansarr4);
            answerButton3.setText(ansarr3);
            answerButton2.setText(ansarr2);
            answerButton1.setText(ansval);
        }
    }


    // ends the game when the timer runs out and shows the final score
    public void finishquiz() {
        // With clicks disabled, answers can no longer change score or pStatus after the round. The
        // dialog cannot be cancelled, so its button is the only way on.
        answerButton1.setClickable(false);
        answerButton2.setClickable(false);
        answerButton3.setClickable(false);
        answerButton4.setClickable(false);

        // Refreshes highscore13 and its label; the timer callback relies on this having run before
        // it compares the score.
        loadHighscore();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Game over");
        builder.setCancelable(false);
        builder.setMessage("You Scored " + score + " points");
        builder.setPositiveButton("Close Appication", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishes this activity and opens MainActivity.
                finish();
                Intent intent = new Intent(Mixed.this, MainActivity.class);
                startActivity(intent);
            }
        });
        builder.show();
    }

    private void loadHighscore() {
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS2, MODE_PRIVATE);
        // Defaults to 0 when nothing has been saved yet, so any positive score becomes the first
        // best.
        highscore13 = prefs.getInt(KEY_HIGHSCORE2, 0);
        tV3.setText("High Score" + ": " + highscore13);
    }

    private void updateHighscore(int highscoreNew) {
        // Updates the cached value and the label at once; apply writes the preference in the
        // background without blocking the UI thread.
        highscore13 = highscoreNew;
        tV3.setText("High Score" + ": " + highscore13);

        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS2, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_HIGHSCORE2, highscore13);
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        finish();
        // Both players are released here, so no sound can be started after this.
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Any pause, such as switching apps or the screen turning off, ends the round. There is no
        // resume path. Past 100 the timer thread leaves its loop and no tick ends the round again.
        pStatus = 101;
        finish();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key opens the exit dialog; repeats go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The press is not tracked, so onKeyUp does not open the dialog a second time.

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            TextView textView = dialog.findViewById(R.id.tv_content);
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            // Accept leaves for Category_Practice, while decline below only closes the dialog and
            // the round keeps running.
            Button bt_accept = dialog.findViewById(R.id.bt_accept);
            bt_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent intent = new Intent(Mixed.this, Category_Practice.class);
                    startActivity(intent);

                }
            });

            Button bt_decline = dialog.findViewById(R.id.bt_decline);
            bt_decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            dialog.show();
            dialog.getWindow().setAttributes(lp);
            // From here on the dialog ignores back and outside touches, so only its two buttons
            // close it. The earlier setCancelable(true) has no lasting effect.
            dialog.setCancelable(false);
            // Returning true consumes the press, so the default back handling does not finish the
            // activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Builds the same exit dialog, but only for a tracked back release that was not canceled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
                && !event.isCanceled()) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            TextView textView = dialog.findViewById(R.id.tv_content);
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            Button bt_accept = dialog.findViewById(R.id.bt_accept);
            bt_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent intent = new Intent(Mixed.this, Category_Practice.class);
                    startActivity(intent);
                }
            });

            Button bt_decline = dialog.findViewById(R.id.bt_decline);
            bt_decline.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Empty, so the default back action, which would finish the activity, does not run here;
     * leaving goes through the dialog instead.
     */
    @Override
    public void onBackPressed() {


    }

}
