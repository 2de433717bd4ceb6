/*
 * Runs a multiplication practice quiz. Each question multiplies two random numbers, puts the
 * product on one of four buttons and three larger decoys on the others, then scores the player's
 * tap. randomans builds a question and re-enables the buttons. Each button's listener disables all
 * four, compares its label with the stored answer, updates score, points and the correct count,
 * and colours the buttons; after 600 ms it calls randomans again. The rating bar sets range, the
 * upper bound for both operands, and the quit button opens a result dialog built from the same
 * shared counters. The back key opens a confirmation dialog that can leave for the practice menu,
 * and banner and interstitial ads load alongside.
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

public class Practical_Multiplication extends AppCompatActivity {
    /**
     * Short clips for right and wrong taps. They are created in onCreate and released in
     * onDestroy, so they must not be started after the activity is destroyed.
     */
    private MediaPlayer correctSound, wrongSound;

    private Button Quizbtn;
    /**
     * Decimal text of the current product. The tap handlers compare button labels to it with
     * String.equals, which matches because randomans labels the buttons with String.valueOf of the
     * same product.
     */
    private String answer;
    Button b1;
    Button b2;
    Button b3;
    Button b4;
    /**
     * Set by randomans to a value from 0 to 3 that chooses the button showing the product: 1 puts
     * it on b1, 2 on b2, 3 on b3 and 0 on b4.
     */
    public static int n6;
    /**
     * n1 and n2 hold the operands of the current question, each drawn from 1 to range by
     * randomans.
     */
    public static int n1;
    public static int n2;
    public static int n3;
    public static int n4;
    private TextView tv, qtv, tvcr;
    private TextView mLevelTextView;
    /**
     * Upper bound for both operands, set from the rating bar: one to five stars give 10, 30, 70,
     * 200 and 500. It starts at 0 and must be positive before randomans runs, because
     * Random.nextInt needs a positive bound.
     */
    private int range;
    /**
     * Assigned only by the load callback in onCreate. It stays null until a load succeeds and is
     * set back to null when a load fails, so every show call checks it first.
     */
    InterstitialAd mInterstitialAd;
    private RatingBar ratingBar;
    private AdView mBannerAd;
    /**
     * Running total shown in tv. Both gains and losses grow in tiers with the size of the total
     * itself, as the tap handlers show.
     */
    private int points;
    /**
     * Rises on each right answer and falls on a wrong one. It decides whether a wrong answer only
     * subtracts points or resets both counters to zero.
     */
    public int score = 0;
    Dialog MyDialog;
    private TextView plusOrMinus;

    /**
     * Counts the questions shown, including the one now on screen, because randomans increments it
     * after printing. The number answered is therefore totalquiz - 1.
     */
    public int totalquiz = 0;
    /**
     * Right answers so far, shown with totalquiz in tvcr and again in the result dialog.
     */
    public int correctQuiz = 0;

    /**
     * Binds the views, loads the sounds and ads, wires the rating bar and the four answer buttons,
     * then shows the first question. randomans needs the button fields bound and range set before
     * it is called.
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
        // Initialization runs asynchronously. Its callback only logs each adapter's description
        // and latency and gates nothing else in this activity.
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
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);

        AdRequest adRequests = new AdRequest.Builder().build();

        // The load is asynchronous, so mInterstitialAd is filled in by the callback only once the
        // request completes.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequests,
                new InterstitialAdLoadCallback() {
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
                });

        Quizbtn = findViewById(R.id.Quitbtn);
        plusOrMinus = findViewById(R.id.pulsOrMinus);

        ratingBar = findViewById(R.id.ratingBar);
        // Gives range its first value when the bar starts at two stars; the listener below handles
        // later changes.
        if (ratingBar.getRating() == 2) {
            range = 30;
        }

        // The float rating is compared with whole numbers, so only ratings of exactly 1 to 5
        // change range. If the bar allows fractions, a value such as 2.5 keeps the previous range.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                if (ratingBar.getRating() == 1) {
                    range = 10;
                } else if (ratingBar.getRating() == 2) {
                    range = 30;
                } else if (ratingBar.getRating() == 3) {
                    range = 70;
                } else if (ratingBar.getRating() == 4) {
                    range = 200;
                } else if (ratingBar.getRating() == 5) {
                    range = 500;
                }
            }
        });

        mBannerAd.loadAd(adRequest);
        // Shows the first question, which needs range to be positive at this point.
        randomans();


        // All four button listeners follow the same steps, differing only in which button was
        // tapped and which others are searched for the answer. Every button is disabled first so a
        // second tap cannot score the same question again before randomans re-enables them 600 ms
        // later.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);
                // Text equality finds exactly one right button, since the three decoys are the
                // product plus 7, 10 and 20 and can never equal it.
                if (b1.getText().toString().equals(answer)) {
                    final Toast toast;
                    toast = Toast.makeText(Practical_Multiplication.this, "Well Done!", Toast.LENGTH_SHORT);
                    correctQuiz++;
                    correctSound.start();
                    toast.show();
                    // Cancelling after 300 ms cuts the toast shorter than LENGTH_SHORT, so it is
                    // gone before the next question appears at 600 ms.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    score++;
                    // The reward grows with the current total: below 41 adds 10, below 131 adds
                    // 20, below 331 adds 40, below 991 adds 80, otherwise 160. For example, 40
                    // becomes 50, and the next right answer, starting from 50, adds 20 to make 70.
                    if (points < 41) {
                        points = points + 10;
                    } else if (points < 131) {
                        points = points + 20;
                    } else if (points < 331) {
                        points = points + 40;
                    } else if (points < 991) {
                        points = points + 80;
                    } else {
                        points = points + 160;
                    }

                    String getPoint = String.valueOf(points);
                    tv.setText(getPoint);
                    // Start this Correct answer option flasing.
                    int millisInSecond = 1000;
                    b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    // Cleared now and hidden when the next question is built, so nothing from this
                    // answer stays on screen.
                    plusOrMinus.setText("");
                    // 1000 * 0.6 cast to long gives a 600 ms delay. Only the tapped button needs
                    // its normal background back, because no other button was recoloured on a
                    // right answer.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, (long) (millisInSecond * 0.6));

                } else {
                    wrongSound.start();
                    final Toast toast;
                    toast = Toast.makeText(Practical_Multiplication.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    // A wrong answer costs points only while score is above 1. For example, score
                    // 3 with 120 points becomes score 2 with 110 points, because the below-131
                    // tier takes 10. At score 1 or less, both score and points drop to 0. The
                    // penalties of 5, 10, 15, 25 and 45 use the same limits as the rewards.
                    if (score > 1) {
                        score--;
                        if (points < 41) {
                            points = points - 5;
                        } else if (points < 131) {
                            points = points - 10;
                        } else if (points < 331) {
                            points = points - 15;
                        } else if (points < 991) {
                            points = points - 25;
                        } else {
                            points = points - 45;
                        }
                    } else {
                        score = 0;
                        points = 0;
                    }
                    // to mark the wrong button color/////
                    b1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String getPoint = String.valueOf(points);
                    tv.setText(getPoint);
                    // Marks whichever other button holds the product so the player sees the right
                    // answer. Only one of the three can match, because the tapped button did not.
                    if (b4.getText().toString().equals(answer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b2.getText().toString().equals(answer)) {
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b3.getText().toString().equals(answer)) {
                        b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    // Resets all four backgrounds, since both the wrong button and the right one
                    // were recoloured, then builds the next question.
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


        // Same flow as b1, with b2 as the tapped button.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);

                if (b2.getText().toString().equals(answer)) {
                    final Toast toast;
                    toast = Toast.makeText(Practical_Multiplication.this, "Well Done!", Toast.LENGTH_SHORT);
                    toast.show();
                    correctQuiz++;
                    correctSound.start();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    score++;
                    if (points < 41) {
                        points = points + 10;
                    } else if (points < 131) {
                        points = points + 20;
                    } else if (points < 331) {
                        points = points + 40;
                    } else if (points < 991) {
                        points = points + 80;
                    } else {
                        points = points + 160;
                    }

                    String getPoint = String.valueOf(points);
                    tv.setText(getPoint);
                    // Start this Correct answer option flasing.
                    int millisInSecond = 1000;
                    b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, (long) (millisInSecond * 0.6));

                } else {
                    wrongSound.start();
                    final Toast toast;
                    toast = Toast.makeText(Practical_Multiplication.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    // Same penalty rule as b1: points drop by tier only while score is above 1,
                    // otherwise both counters reset to zero.
                    if (score > 1) {
                        score--;
                        if (points < 41) {
                            points = points - 5;
                        } else if (points < 131) {
                            points = points - 10;
                        } else if (points < 331) {
                            points = points - 15;
                        } else if (points < 991) {
                            points = points - 25;
                        } else {
                            points = points - 45;
                        }
                    } else {
                        score = 0;
                        points = 0;
                    }
                    // to mark the wrong button color/////
                    b2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String getPoint = String.valueOf(points);
                    tv.setText(getPoint);
                    // Searches b4, b1 and b3 in that order for the product; exactly one of them
                    // holds it.
                    if (b4.getText().toString().equals(answer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b1.getText().toString().equals(answer)) {
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b3.getText().toString().equals(answer)) {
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
        // Same flow as b1, with b3 as the tapped button. On a wrong tap it searches b4, b1 and b2
        // for the answer.
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);
                if (b3.getText().toString().equals(answer)) {
                    final Toast toast;
                    toast = Toast.makeText(Practical_Multiplication.this, "Well Done!", Toast.LENGTH_SHORT);
                    correctQuiz++;
                    correctSound.start();
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    score++;
                    if (points < 41) {
                        points = points + 10;
                    } else if (points < 131) {
                        points = points + 20;
                    } else if (points < 331) {
                        points = points + 40;
                    } else if (points < 991) {
                        points = points + 80;
                    } else {
                        points = points + 160;
                    }

                    String getPoint = String.valueOf(points);
                    tv.setText(getPoint);
                    // Start this Correct answer option flasing.
                    int millisInSecond = 1000;
                    b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, (long) (millisInSecond * 0.6));

                } else {
                    wrongSound.start();
                    final Toast toast;
                    toast = Toast.makeText(Practical_Multiplication.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    if (score > 1) {
                        score--;
                        if (points < 41) {
                            points = points - 5;
                        } else if (points < 131) {
                            points = points - 10;
                        } else if (points < 331) {
                            points = points - 15;
                        } else if (points < 991) {
                            points = points - 25;
                        } else {
                            points = points - 45;
                        }
                    } else {
                        score = 0;
                        points = 0;
                    }
                    // to mark the wrong button color/////
                    b3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String getPoint = String.valueOf(points);
                    tv.setText(getPoint);
                    if (b4.getText().toString().equals(answer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b1.getText().toString().equals(answer)) {
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b2.getText().toString().equals(answer)) {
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
        // Same flow as b1, with b4 as the tapped button.
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);
                if (b4.getText().toString().equals(answer)) {
                    final Toast toast;
                    toast = Toast.makeText(Practical_Multiplication.this, "Well Done!", Toast.LENGTH_SHORT);
                    correctQuiz++;
                    correctSound.start();
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    score++;
                    if (points < 41) {
                        points = points + 10;
                    } else if (points < 131) {
                        points = points + 20;
                    } else if (points < 331) {
                        points = points + 40;
                    } else if (points < 991) {
                        points = points + 80;
                    } else {
                        points = points + 160;
                    }

                    String getPoint = String.valueOf(points);
                    tv.setText(getPoint);
                    tv.setText(getPoint);

                    // Start this Correct answer option flasing.
                    int millisInSecond = 1000;
                    b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, (long) (millisInSecond * 0.6));

                } else {
                    wrongSound.start();
                    final Toast toast;
                    toast = Toast.makeText(Practical_Multiplication.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    if (score > 1) {
                        score--;
                        if (points < 41) {
                            points = points - 5;
                        } else if (points < 131) {
                            points = points - 10;
                        } else if (points < 331) {
                            points = points - 15;
                        } else if (points < 991) {
                            points = points - 25;
                        } else {
                            points = points - 45;
                        }
                    } else {
                        score = 0;
                        points = 0;
                    }
                    // to mark the wrong button color/////
                    b4.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    String getPoint = String.valueOf(points);
                    tv.setText(getPoint);

                    b2.setClickable(false);
                    b3.setClickable(false);
                    b1.setClickable(false);

                    // Searches b2, b1 and b3 in that order for the product; only one can match.
                    if (b2.getText().toString().equals(answer)) {
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b1.getText().toString().equals(answer)) {
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (b3.getText().toString().equals(answer)) {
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
        // Ending the quiz goes through finishquiz, which opens the result dialog with the current
        // counters.
        Quizbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishquiz();
            }
        });
        // This runs right after the asynchronous load was started, so the ad shows here only if
        // mInterstitialAd was already set.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Prints the answered-question tally before incrementing totalquiz, so tvcr counts only
     * finished questions: the first call shows 0/0 and leaves totalquiz at 1. It then re-enables
     * the buttons that the tap handlers disabled, draws both operands, and writes the product and
     * three decoys onto the buttons.
     */
    public void randomans() {
        tvcr.setText(correctQuiz + "/" + totalquiz);
        totalquiz++;
        b1.setClickable(true);
        b2.setClickable(true);
        b3.setClickable(true);
        b4.setClickable(true);

        Random r = new Random();
        // nextInt(range) returns 0 to range-1, so adding 1 makes each operand 1 to range. With
        // range 10, the largest question is 10 * 10 = 100.
        n1 = r.nextInt(range) + 1;
        n2 = r.nextInt(range) + 1;
        n3 = r.nextInt(range);
        // With range at most 500, the product stays at or below 250000, well inside int.
        int angser = n1 * n2;
        qtv.setText(n1 + " * " + n2);
        // Picks which of the four buttons holds the correct answer
        n6 = r.nextInt(4);
        answer = String.valueOf(angser);
        // Each branch uses the same decoys, the product plus 7, 20 and 10, placed on different
        // buttons. For 6 * 7 the labels are 42, 49, 62 and 52; with n6 equal to 1, b1 shows 42, b2
        // 49, b3 62 and b4 52. n6 ranges over 0 to 3, so exactly one branch always runs.
        if (n6 == 1) {
            String correctAnswer = String.valueOf(n1 * n2);
            String wrongAnswer1 = String.valueOf((n1 * n2) + 7);
            String wrongAnswer2 = String.valueOf((n1 * n2) + 20);
            String wrongAnswer3 = String.valueOf((n1 * n2) + 10);
            b1.setText(correctAnswer);
            b2.setText(wrongAnswer1);
            b3.setText(wrongAnswer2);
            b4.setText(wrongAnswer3);
        } else if (n6 == 2) {
            String correctAnswer = String.valueOf(n1 * n2);
            String wrongAnswer1 = String.valueOf((n1 * n2) + 7);
            String wrongAnswer2 = String.valueOf((n1 * n2) + 20);
            String wrongAnswer3 = String.valueOf((n1 * n2) + 10);
            b2.setText(correctAnswer);
            b1.setText(wrongAnswer1);
            b4.setText(wrongAnswer2);
            b3.setText(wrongAnswer3);
        } else if (n6 == 3) {
            String correctAnswer = String.valueOf(n1 * n2);
            String wrongAnswer1 = String.valueOf((n1 * n2) + 7);
            String wrongAnswer2 = String.valueOf((n1 * n2) + 20);
            String wrongAnswer3 = String.valueOf((n1 * n2) + 10);
            b3.setText(correctAnswer);
            b2.setText(wrongAnswer1);
            b1.setText(wrongAnswer2);
            b4.setText(wrongAnswer3);
        } else if (n6 == 0) {
            String correctAnswer = String.valueOf(n1 * n2);
            String wrongAnswer1 = String.valueOf((n1 * n2) + 7);
            String wrongAnswer2 = String.valueOf((n1 * n2) + 20);
            String wrongAnswer3 = String.valueOf((n1 * n2) + 10);
            b4.setText(correctAnswer);
            b3.setText(wrongAnswer1);
            b2.setText(wrongAnswer2);
            b1.setText(wrongAnswer3);
        }
    }

    /**
     * Only forwards to MyCustomAlertDialog.
     */
    public void finishquiz() {
        MyCustomAlertDialog();

    }

    /**
     * Returning true consumes the back key here, so the activity is left only through the dialog's
     * accept button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a press is handled, and key repeats fall through.
        // The press is not tracked, so onKeyUp does not open the dialog a second time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
            // Copies the dialog window's current attributes and widens them to full width. They
            // are applied only after show() below, so the shown dialog spans the screen.
            lWindowParams.copyFrom(dialog.getWindow().getAttributes());
            lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView tvContent = dialog.findViewById(R.id.tv_content);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            Button btAccept = dialog.findViewById(R.id.bt_accept);
            btAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes this activity and opens the practice category screen, so the quiz
                    // counters are discarded.
                    finish();
                    Intent mainActivity = new Intent(Practical_Multiplication.this, Category_Practice.class);
                    startActivity(mainActivity);

                }
            });

            Button btDecline = dialog.findViewById(R.id.bt_decline);
            btDecline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            dialog.show();
            dialog.getWindow().setAttributes(lWindowParams);
            // The dialog becomes non-cancelable only after it is shown, so back presses and
            // outside taps cannot dismiss it and the player must choose a button.
            dialog.setCancelable(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);


        }

    }

    /**
     * Builds the same dialog as onKeyDown, but only for a back key release that was tracked and
     * not cancelled; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled()) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
            lWindowParams.copyFrom(dialog.getWindow().getAttributes());
            lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView tvContent = dialog.findViewById(R.id.tv_content);
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            Button btAccept = dialog.findViewById(R.id.bt_accept);
            btAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent mainActivity = new Intent(Practical_Multiplication.this, Category_Practice.class);
                    startActivity(mainActivity);

                }
            });

            Button btDecline = dialog.findViewById(R.id.bt_decline);
            btDecline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            dialog.show();
            dialog.getWindow().setAttributes(lWindowParams);
            dialog.setCancelable(false);
            return true;
        } else {
            return super.onKeyUp(keyCode, event);

        }
    }

    /**
     * Swaps the activity layout for another one, then shows a non-cancelable result dialog with
     * the answered count and the points. Fields such as b1 and tv still refer to the earlier
     * views, which are no longer on screen after this call.
     */
    public void MyCustomAlertDialog() {
        setContentView(R.layout.activity_subtraction);
        MyDialog = new Dialog(this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.customdialogpracticl);
        MyDialog.setCancelable(false);

        Button helloResultBTN = MyDialog.findViewById(R.id.helloResult);
        Button backmanu = MyDialog.findViewById(R.id.mainmenu);
        TextView yrscoetv = MyDialog.findViewById(R.id.yrscoee);
        TextView corrttv = MyDialog.findViewById(R.id.corrttv);
        helloResultBTN.setEnabled(true);
        backmanu.setEnabled(true);

        // totalquiz includes the question still on screen, so one is subtracted. After three
        // answers, with a fourth question shown, totalquiz is 4 and the dialog reports 3.
        int k = totalquiz - 1;
        corrttv.setText("Correct/Total : " + correctQuiz + " / " + k);
        yrscoetv.setText("Your Score: " + points);

        // This button only dismisses the dialog, and the activity stays on the swapped layout.
        helloResultBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.cancel();
            }
        });
        // Opens MainActivity and finishes this activity, so it is not left in the back stack.
        backmanu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.cancel();
                finish();
                Intent mainActivity = new Intent(Practical_Multiplication.this, MainActivity.class);
                startActivity(mainActivity);

            }
        });

        MyDialog.show();
           // Shown after the result dialog, and only if a load has completed by now.
           if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Releases both players to free their native resources; after this they must not be started
     * again.
     */
    @Override
    protected void onDestroy() {
        finish();
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }

    /**
     * Left empty, so a back action delivered here does nothing. The back key itself is consumed
     * earlier in onKeyDown, which opens the leave dialog.
     */
    @Override
    public void onBackPressed() {

    }


}
