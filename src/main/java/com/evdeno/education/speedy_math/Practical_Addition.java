/*
 * Runs a four-choice addition drill. randomans builds a sum whose operand ranges grow with score,
 * puts the correct total and three derived wrong totals on buttons b1 to b4, and stores the total
 * as text in correctAnswer. Each button's click handler compares its own text with correctAnswer
 * and updates score, the point total result1 and the correct count. It then colours the buttons
 * and, after 600 ms, resets them and calls randomans again. The fields score, result1, correctQuiz
 * and totalquiz are shared by all four handlers and read by MyCustomAlertDialog, which the quit
 * button opens to show the totals. onCreate requests a banner ad and an interstitial ad, and the
 * back key opens a confirmation dialog whose accept button leads to Category_Practice.
 */
package com.evdeno.education.speedy_math;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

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
 * Activity hosting the drill; the question, the counters and the points all live in instance
 * fields, except the operands, which are static and so shared by every instance of this activity.
 */
public class Practical_Addition extends AppCompatActivity {
    /**
     * Both players are created once in onCreate, restarted with start() for each answer, and
     * released in onDestroy.
     */
    private MediaPlayer correctSound, wrongSound;
    private TextView tv, plusOrMinus, tv1, qtv, tvcr;

    /**
     * Point total shown in tv and in the end dialog; a right answer adds a step that grows with
     * the total itself (10, 20, 40, 80 or 160), and a wrong answer takes off 5 to 45, or resets it
     * to 0 when score is 1 or less.
     */
    private int result1;
    /**
     * Set from the rating bar's stars, 1 to 5 mapping to 10, 30, 70, 200 and 500; stays 0 while
     * the bar has no matching whole-star rating.
     */
    private int p1;
    private AdView mBannerAd;

    private RatingBar ratingBar;
    /**
     * Right answers minus wrong answers, never below 0; randomans reads it to pick the difficulty
     * tier, so it must be updated before randomans runs for the next question.
     */
    public int score = 0;
    /**
     * Counts questions generated, including the one currently on screen, because randomans
     * increments it when the question is drawn; answered questions are therefore totalquiz minus
     * one.
     */
    public int totalquiz = 0;
    /**
     * Number of right answers; shown before the slash in tvcr and in the end dialog.
     */
    public int correctQuiz = 0;
    /**
     * Static, so every instance of this activity writes the same operands; n1 and n2 are the
     * addends, n3 feeds one wrong option, and n6 picks the button arrangement.
     */
    public static int n1, n2, n3, n4, n6;
    /**
     * Text form of n1 + n2; matched by exact string equality against button text, so the button
     * labelled "7" is correct only when the sum is 7.
     */
    private String correctAnswer;
    private Button Quizbtn;
    private TextView mLevelTextView;
    Button b1, b2, b3, b4;
    /**
     * Stays null until the load callback delivers an ad, and is set back to null on a failed load;
     * the back-key dialog checks it before showing.
     */
    InterstitialAd mInterstitialAd;
    /**
     * End-of-quiz dialog built and shown by MyCustomAlertDialog.
     */
    Dialog MyDialog;

    /**
     * Finds the views, creates the sounds, starts the ad requests and registers every listener,
     * then draws the first question so the screen shows a question and the 0/0 counter before any
     * click.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practical);
        tv = findViewById(R.id.tvz);
        qtv = findViewById(R.id.qtv);
        tvcr = findViewById(R.id.tvcr);
        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        b3 = findViewById(R.id.b3);
        b4 = findViewById(R.id.b4);
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);

        // Ad SDK start-up; the completion callback only logs each adapter's class name,
        // description and latency, and nothing else in the quiz waits for it.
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
        // The banner loads on its own; the quiz does not depend on whether it succeeds.
        mBannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);
        // A new request object is built for the interstitial rather than passing the one already
        // given to the banner.
        adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, so the result arrives later through the callback; until then
        // mInterstitialAd is null, and a back-key accept before that point skips the ad.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

        Quizbtn = findViewById(R.id.Quitbtn);
        plusOrMinus = findViewById(R.id.pulsOrMinus);
        ratingBar = findViewById(R.id.ratingBar);
        // Reads the rating the bar starts with; only a starting value of exactly 2 sets p1 here,
        // and any other start leaves p1 at 0 until the user changes the stars.
        if (ratingBar.getRating() == 2) {
            p1 = 30;
        }
        // The rating is a float compared with whole numbers, so a half-star value such as 2.5
        // matches no branch and leaves p1 at whatever it held before.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (ratingBar.getRating() == 1) {
                    p1 = 10;
                } else if (ratingBar.getRating() == 2) {
                    p1 = 30;
                } else if (ratingBar.getRating() == 3) {
                    p1 = 70;
                } else if (ratingBar.getRating() == 4) {
                    p1 = 200;
                } else if (ratingBar.getRating() == 5) {
                    p1 = 500;
                }

            }
        });
        // Draws the first question and enables the four buttons; every later question comes from
        // the delayed runnables in the click handlers.
        randomans();

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four buttons are disabled at once so a second tap cannot be scored against
                // the same question during the 600 ms pause; randomans turns them back on when the
                // next question is drawn.
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);
                // Only a button whose text equals correctAnswer counts as correct.
                if (b1.getText().toString().equals(correctAnswer)) {
                    final Toast toast = Toast.makeText(Practical_Addition.this, "Well Done!", Toast.LENGTH_SHORT);
                    correctQuiz++;
                    correctSound.start();
                    toast.show();
                    // Cancels the toast after 300 ms, well before LENGTH_SHORT would end it, so
                    // messages do not queue up over quick answers.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    score++;
                    // Step by current total, for example 40 is under 41 so it becomes 50, 50 is
                    // under 131 so it becomes 70, 330 gives 370, 990 gives 1070, and from 991 on
                    // each right answer adds 160.
                    if (result1 < 41)
                        result1 = result1 + 10;
                    else if (result1 < 131)
                        result1 = result1 + 20;
                    else if (result1 < 331)
                        result1 = result1 + 40;
                    else if (result1 < 991)
                        result1 = result1 + 80;
                    else result1 = result1 + 160;
                    // Turns result1 into text for tv, so a total of 70 is displayed as "70".
                    String bb1 = "";
                    bb1 += result1;
                    String b11 = String.valueOf(bb1);
                    tv.setText(b11);
                    // On a right answer only the clicked button changes colour, which is why the
                    // delayed reset below restores just b1.
                    b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    // The 600 ms delay keeps the green button visible; the buttons stay disabled
                    // through it, because only randomans inside the runnable makes them clickable
                    // again.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);

                } else {
                    wrongSound.start();
                    final Toast toast = Toast.makeText(Practical_Addition.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    // Penalty needs score above 1: for example score 3 with result1 80 becomes
                    // score 2 and 70, since 80 is under 131 and loses 10; at score 1 or 0 both
                    // fields drop to 0, so an early mistake wipes all points.
                    if (score > 1) {
                        score--;
                        if (result1 < 41)
                            result1 = result1 - 5;
                        else if (result1 < 131)
                            result1 = result1 - 10;
                        else if (result1 < 331)
                            result1 = result1 - 15;
                        else if (result1 < 991)
                            result1 = result1 - 25;
                        else result1 = result1 - 45;
                    } else {
                        score = 0;
                        result1 = 0;
                    }
                    // The clicked button turns red here, and the search below turns the button
                    // holding correctAnswer green, so both colours show during the pause.
                    b1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String bb1 = "";
                    bb1 += result1;
                    String b11 = String.valueOf(bb1);
                    tv.setText(b11);
                    // Shows the right answer by marking whichever other button holds correctAnswer.
                    if (b4.getText().toString().equals(correctAnswer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b2.getText().toString().equals(correctAnswer)) {
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b3.getText().toString().equals(correctAnswer)) {
                        b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText(" ");
                    // After 600 ms all four backgrounds are reset, because both the clicked button
                    // and the correct one may have been recoloured.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);
                }

            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);
                // Same flow as the b1 handler; only the button compared with correctAnswer and the
                // set searched after a wrong answer differ.
                if (b2.getText().toString().equals(correctAnswer)) {
                    final Toast toast = Toast.makeText(Practical_Addition.this, "Well Done!", Toast.LENGTH_SHORT);
                    toast.show();
                    correctQuiz++;
                    correctSound.start();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    score++;
                    if (result1 < 41)
                        result1 = result1 + 10;
                    else if (result1 < 131)
                        result1 = result1 + 20;
                    else if (result1 < 331)
                        result1 = result1 + 40;
                    else if (result1 < 991)
                        result1 = result1 + 80;
                    else result1 = result1 + 160;
                    String bb1 = "";
                    bb1 += result1;
                    String b11 = String.valueOf(bb1);
                    tv.setText(b11);
                    b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);

                } else {
                    wrongSound.start();
                    final Toast toast = Toast.makeText(Practical_Addition.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    // Same penalty rule as in the b1 handler: with score 2 and result1 150, the
                    // result is score 1 and 135, since 150 is under 331.
                    if (score > 1) {
                        score--;
                        if (result1 < 41)
                            result1 = result1 - 5;
                        else if (result1 < 131)
                            result1 = result1 - 10;
                        else if (result1 < 331)
                            result1 = result1 - 15;
                        else if (result1 < 991)
                            result1 = result1 - 25;
                        else result1 = result1 - 45;
                    } else {
                        score = 0;
                        result1 = 0;
                    }
                    b2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String bb1 = "";
                    bb1 += result1;
                    String b11 = String.valueOf(bb1);
                    tv.setText(b11);
                    // Searches b4, b1 and b3, every button except the clicked b2, for the correct
                    // answer so it can be shown in green.
                    if (b4.getText().toString().equals(correctAnswer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b1.getText().toString().equals(correctAnswer)) {
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b3.getText().toString().equals(correctAnswer)) {
                        b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);
                }

            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);
                // Same flow as the b1 handler, scoring b3's text against correctAnswer.
                if (b3.getText().toString().equals(correctAnswer)) {
                    final Toast toast = Toast.makeText(Practical_Addition.this, "Well Done!", Toast.LENGTH_SHORT);
                    correctQuiz++;
                    correctSound.start();
                    toast.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    score++;
                    if (result1 < 41)
                        result1 = result1 + 10;
                    else if (result1 < 131)
                        result1 = result1 + 20;
                    else if (result1 < 331)
                        result1 = result1 + 40;
                    else if (result1 < 991)
                        result1 = result1 + 80;
                    else result1 = result1 + 160;
                    String bb1 = "";
                    bb1 += result1;
                    String b11 = String.valueOf(bb1);
                    tv.setText(b11);
                    b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();

                        }
                    }, 600);

                } else {
                    wrongSound.start();
                    final Toast toast = Toast.makeText(Practical_Addition.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    if (score > 1) {
                        score--;
                        if (result1 < 41)
                            result1 = result1 - 5;
                        else if (result1 < 131)
                            result1 = result1 - 10;
                        else if (result1 < 331)
                            result1 = result1 - 15;
                        else if (result1 < 991)
                            result1 = result1 - 25;
                        else result1 = result1 - 45;
                    } else {
                        score = 0;
                        result1 = 0;
                    }
                    b3.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    String bb1 = "";
                    bb1 += result1;
                    String b11 = String.valueOf(bb1);
                    tv.setText(b11);
                    // Searches b4, b1 and b2, skipping the clicked b3, which is already known to
                    // be wrong.
                    if (b4.getText().toString().equals(correctAnswer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b1.getText().toString().equals(correctAnswer)) {
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b2.getText().toString().equals(correctAnswer)) {
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);

                }

            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);
                // Same flow as the b1 handler, scoring b4's text against correctAnswer.
                if (b4.getText().toString().equals(correctAnswer)) {
                    final Toast toast = Toast.makeText(Practical_Addition.this, "Well Done!", Toast.LENGTH_SHORT);
                    correctQuiz++;
                    correctSound.start();
                    toast.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    score++;
                    if (result1 < 41)
                        result1 = result1 + 10;
                    else if (result1 < 131)
                        result1 = result1 + 20;
                    else if (result1 < 331)
                        result1 = result1 + 40;
                    else if (result1 < 991)
                        result1 = result1 + 80;
                    else result1 = result1 + 160;
                    String bb1 = "";
                    bb1 += result1;
                    String b11 = String.valueOf(bb1);
                    tv.setText(b11);
                    tv.setText(b11);
                    b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);

                } else {
                    wrongSound.start();
                    final Toast toast = Toast.makeText(Practical_Addition.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    if (score > 1) {
                        score--;
                        if (result1 < 41)
                            result1 = result1 - 5;
                        else if (result1 < 131)
                            result1 = result1 - 10;
                        else if (result1 < 331)
                            result1 = result1 - 15;
                        else if (result1 < 991)
                            result1 = result1 - 25;
                        else result1 = result1 - 45;
                    } else {
                        score = 0;
                        result1 = 0;
                    }
                    b4.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String bb1 = "";
                    bb1 += result1;
                    String b11 = String.valueOf(bb1);
                    tv.setText(b11);
                    b2.setClickable(false);
                    b3.setClickable(false);
                    b1.setClickable(false);
                    // Searches b2, b1 and b3, skipping the clicked b4, to colour the button
                    // holding the correct sum.
                    if (b2.getText().toString().equals(correctAnswer)) {
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b1.getText().toString().equals(correctAnswer)) {
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b3.getText().toString().equals(correctAnswer)) {
                        b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);

                }

            }
        });

        // The quit button opens the end-of-quiz dialog through finishquiz.
        Quizbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishquiz();
            }
        });
    }

    // Builds the next question; number ranges grow with the score
    public void randomans() {
        // The counter is shown before totalquiz grows: the first call shows "0/0" and leaves
        // totalquiz at 1; after one right answer the next call shows "1/1".
        tvcr.setText(correctQuiz + "/" + totalquiz);
        totalquiz++;
        // Re-enables the buttons that every click handler disabled, so answering is possible again
        // only once a new question is on screen.
        b1.setClickable(true);
        b2.setClickable(true);
        b3.setClickable(true);
        b4.setClickable(true);
        // Tiers by score: 0 to 4 uses operands 1 to 5, 5 to 9 uses 5 to 9, 10 to 14 uses 10 to 14,
        // 15 to 21 uses 15 to 19, and above 21 uses 1 to 50.
        if (score < 5) {
            // nextInt(5) + 1 gives 1 to 5; for example n1 2, n2 3 and n3 8 give the right answer 5
            // and wrong answers 2·3+5 = 11, 2+8 = 10 and 5+10 = 15.
            n1 = new Random().nextInt(5) + 1;
            n2 = new Random().nextInt(5) + 1;
            n3 = new Random().nextInt(5) + 6;
            int ww = n1 + n2;
            qtv.setText(n1 + " + " + n2);
            // n6 chooses which arrangement puts the correct sum on which button: 1 puts it on b1,
            // 2 on b2, 3 on b3, 0 on b4.
            n6 = new Random().nextInt(4);
            correctAnswer = String.valueOf(ww);
            // In this tier no wrong option can equal the sum: the doubled-n2 value would need n1 =
            // n2 + 5, at least 6; n1 + n3 would need n3 = n2, but n3 is 6 to 10; and the last
            // option is always 10 more.
            if (n6 == 1) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b1.setText(kk1);
                b2.setText(kk2);
                b3.setText(kk3);
                b4.setText(kk4);
            } else if (n6 == 2) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b2.setText(kk1);
                b1.setText(kk2);
                b4.setText(kk3);
                b3.setText(kk4);
            } else if (n6 == 3) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b3.setText(kk1);
                b2.setText(kk2);
                b1.setText(kk3);
                b4.setText(kk4);

            } else if (n6 == 0) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b4.setText(kk1);
                b3.setText(kk2);
                b2.setText(kk3);
                b1.setText(kk4);
            }
        } else if (score <= 9) {
            // Operands 5 to 9 and n3 15 to 19, so n1 + n3 is at least 20, above the largest
            // possible sum of 18.
            n1 = new Random().nextInt(5) + 5;
            n2 = new Random().nextInt(5) + 5;
            n3 = new Random().nextInt(5) + 15;
            int ww = n1 + n2;
            qtv.setText(n1 + " + " + n2);
            n6 = new Random().nextInt(4);
            correctAnswer = String.valueOf(ww);
            if (n6 == 1) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b1.setText(kk1);
                b2.setText(kk2);
                b3.setText(kk3);
                b4.setText(kk4);
            } else if (n6 == 2) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b2.setText(kk1);
                b1.setText(kk2);
                b4.setText(kk3);
                b3.setText(kk4);
            } else if (n6 == 3) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b3.setText(kk1);
                b2.setText(kk2);
                b1.setText(kk3);
                b4.setText(kk4);

            } else if (n6 == 0) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b4.setText(kk1);
                b3.setText(kk2);
                b2.setText(kk3);
                b1.setText(kk4);
            }
        } else if (score <= 14) {
            // Operands 10 to 14 and n3 25 to 29; the sum lies between 20 and 28, and each wrong
            // option is larger.
            n1 = new Random().nextInt(5) + 10;
            n2 = new Random().nextInt(5) + 10;
            n3 = new Random().nextInt(5) + 25;
            int ww = n1 + n2;
            qtv.setText(n1 + " + " + n2);
            n6 = new Random().nextInt(4);
            correctAnswer = String.valueOf(ww);
            if (n6 == 1) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b1.setText(kk1);
                b2.setText(kk2);
                b3.setText(kk3);
                b4.setText(kk4);
            } else if (n6 == 2) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b2.setText(kk1);
                b1.setText(kk2);
                b4.setText(kk3);
                b3.setText(kk4);
            } else if (n6 == 3) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b3.setText(kk1);
                b2.setText(kk2);
                b1.setText(kk3);
                b4.setText(kk4);

            } else if (n6 == 0) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b4.setText(kk1);
                b3.setText(kk2);
                b2.setText(kk3);
                b1.setText(kk4);
            }
        } else if (score <= 21) {
            // Operands 15 to 19 and n3 35 to 39; this tier covers score 15 up to 21, a wider band
            // than the earlier tiers of five.
            n1 = new Random().nextInt(5) + 15;
            n2 = new Random().nextInt(5) + 15;
            n3 = new Random().nextInt(5) + 35;
            int ww = n1 + n2;
            qtv.setText(n1 + " + " + n2);
            n6 = new Random().nextInt(4);
            correctAnswer = String.valueOf(ww);
            if (n6 == 1) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b1.setText(kk1);
                b2.setText(kk2);
                b3.setText(kk3);
                b4.setText(kk4);
            } else if (n6 == 2) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b2.setText(kk1);
                b1.setText(kk2);
                b4.setText(kk3);
                b3.setText(kk4);
            } else if (n6 == 3) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b3.setText(kk1);
                b2.setText(kk2);
                b1.setText(kk3);
                b4.setText(kk4);

            } else if (n6 == 0) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b4.setText(kk1);
                b3.setText(kk2);
                b2.setText(kk3);
                b1.setText(kk4);
            }
        } else {
            // Both operands range 1 to 50 and n3 15 to 64, so n3 can equal n2 or n1 can be n2 + 5;
            // a wrong option may then show the same number as the sum, and since answers are
            // compared as text, that button is accepted too.
            n1 = new Random().nextInt(50) + 1;
            n2 = new Random().nextInt(50) + 1;
            n3 = new Random().nextInt(50) + 15;
            int ww = n1 + n2;
            qtv.setText(n1 + " + " + n2);
            n6 = new Random().nextInt(4);
            correctAnswer = String.valueOf(ww);
            if (n6 == 1) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b1.setText(kk1);
                b2.setText(kk2);
                b3.setText(kk3);
                b4.setText(kk4);
            } else if (n6 == 2) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b2.setText(kk1);
                b1.setText(kk2);
                b4.setText(kk3);
                b3.setText(kk4);
            } else if (n6 == 3) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b3.setText(kk1);
                b2.setText(kk2);
                b1.setText(kk3);
                b4.setText(kk4);

            } else if (n6 == 0) {
                String kk1 = String.valueOf(n1 + n2);
                String kk2 = String.valueOf(n2 + n2 + 5);
                String kk3 = String.valueOf(n1 + n3);
                String kk4 = String.valueOf(n1 + n2 + 10);
                b4.setText(kk1);
                b3.setText(kk2);
                b2.setText(kk3);
                b1.setText(kk4);
            }
        }
    }

    /**
     * Quit goes straight to the end dialog; no score is saved here.
     */
    public void finishquiz() {
        MyCustomAlertDialog();

    }

    /**
     * The empty body means a back press that reaches this method does not finish the activity; the
     * key handlers below open the confirmation dialog instead.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int KeyCode, final KeyEvent event) {
        // Only the first down event of a back press acts; repeats produced by holding the key fall
        // through to the superclass.
        if ((KeyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // The press is not tracked, so onKeyUp does not open the dialog a second time.

            final Dialog dialog = new Dialog(Practical_Addition.this);
            // The title bar is removed before setContentView, the order Dialog requires for window
            // features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            // Copies the dialog window's current attributes and widens them to full screen width;
            // they are applied at 827, after show.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            TextView textView = dialog.findViewById(R.id.tv_content);
            // LinkMovementMethod lets any links in the tv_content text be tapped.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            Button accept = dialog.findViewById(R.id.bt_accept);
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Finishes this activity, shows the interstitial if one has loaded, then opens
                    // Category_Practice.
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Practical_Addition.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }
                    Intent intent = new Intent(Practical_Addition.this, Category_Practice.class);
                    startActivity(intent);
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
            // Cancelable is set to false after show, so the back key or a touch outside cannot
            // dismiss the dialog; it closes only through its two buttons.
            dialog.setCancelable(false);
            // Returning true consumes the back key so the superclass does not handle it as well.
            return true;

        }
        return super.onKeyDown(KeyCode, event);
    }

    @Override
    public boolean onKeyUp(int KeyCode, final KeyEvent event) {

        // Acts only on a back release that was tracked and not cancelled; its accept button opens
        // Category_Practice without showing the interstitial.
        if ((KeyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled()) {


            final Dialog dialog = new Dialog(Practical_Addition.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            TextView textView = dialog.findViewById(R.id.tv_content);
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            Button accept = dialog.findViewById(R.id.bt_accept);
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    finish();
                    Intent intent = new Intent(Practical_Addition.this, Category_Practice.class);
                    startActivity(intent);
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
        return super.onKeyUp(KeyCode, event);

    }

    /**
     * Swaps the activity's layout for activity_subtraction, then shows a non-cancelable dialog
     * with the correct count and the point total.
     */
    public void MyCustomAlertDialog() {

        setContentView(R.layout.activity_subtraction);

        MyDialog = new Dialog(Practical_Addition.this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.customdialogpracticl);
        MyDialog.setCancelable(false);

        Button Result = MyDialog.findViewById(R.id.helloResult);
        Button Menu = MyDialog.findViewById(R.id.mainmenu);
        TextView Scr = MyDialog.findViewById(R.id.yrscoee);
        TextView Cor = MyDialog.findViewById(R.id.corrttv);
        Result.setEnabled(true);
        Menu.setEnabled(true);
        // Subtracts one so the unanswered question on screen is not counted: after three answers
        // totalquiz is 4 and the dialog reads "/ 3".
        Cor.setText("Correct/Total : " + correctQuiz + " / " + (totalquiz - 1));

        Scr.setText("Your Score: " + result1);
        Result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Result only closes the dialog, leaving the activity on the layout set at 886.
                MyDialog.cancel();
            }
        });
        Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Menu closes the dialog, finishes this activity and starts MainActivity, so the
                // quiz is not left on the back stack.
                MyDialog.cancel();
                finish();
                Intent intent = new Intent(Practical_Addition.this, MainActivity.class);
                startActivity(intent);
            }

        });

        MyDialog.show();


    }


    @Override
    protected void onDestroy() {
        finish();
        // Frees both players created in onCreate before the superclass tears the activity down.
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }

    /**
     * Only passes the pause on to the superclass; the quiz counters stay as they are.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }
}
