/*
 * Runs a timed division drill in which each round shows a product divided by one of its factors,
 * with four answer buttons, one of them holding the other factor. randomans builds each round from
 * the current score. The four click handlers grade the tapped button against correctAnswer, adjust
 * score, result1 and the timer value pStatus, then call randomans for the next round. A background
 * thread advances pStatus once a second and posts UI updates through handler; a correct tap moves
 * pStatus back 3, a wrong tap moves it forward 3, and reaching 10 calls finishquiz. finishquiz
 * opens a dialog that passes result1, correctquiz and totalquiz - 1 to the result screen, and the
 * best result1 is kept in SharedPreferences.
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
 * Instance fields start fresh with each new activity. The static n1 to n4 and n6 keep the last
 * round's values across instances, but randomans overwrites all of them before it reads any.
 */
public class Survivor_Division  extends AppCompatActivity {
    /**
     * Short clips started on each graded tap; onDestroy releases both.
     */
    private MediaPlayer correctSound, wrongSound;
    private AdView mBannerAd;
    private Button mLevelTwoButton;
    private TextView mLevelTextView;
    private InterstitialAd mInterstitialAd;
    /**
     * Shows result1, the running points total, rewritten after every graded tap.
     */
    TextView tv;
    /**
     * Shows the question as "dividend / divisor", written by randomans.
     */
    private TextView qtv;
    /**
     * Counts correct taps only; wrong taps never lower it, unlike score, and it goes to the result
     * screen unchanged.
     */
    private int correctquiz;
    int x = 20000;
    /**
     * Points total shown in tv and saved as the best. Gains and losses grow as it climbs: +10/-5
     * below 41, +20/-10 below 131, +40/-15 below 331, +80/-25 below 991, then +160/-45. From 0,
     * five correct taps give 10, 20, 30, 40, 50, and the sixth adds 20 because 50 is no longer
     * below 41.
     */
    private int result1;
    /**
     * Drives the difficulty tier in randomans. It gains 1 per correct tap. A wrong tap removes 1
     * only while it is above 1; otherwise score and result1 both drop to 0. With score 3 and
     * result1 30, a wrong tap gives 2 and 25; with score 1 it gives 0 and 0.
     */
    public int score = 0;
    /**
     * Incremented once per randomans call, including the first round drawn in onCreate, so after k
     * graded taps it holds k + 1. The result screen therefore receives totalquiz - 1.
     */
    public int totalquiz = 0;
    private TextView tV3;
    Button b1,b2,b3,b4;
    /**
     * Random 0 to 3 choosing where the correct answer lands: 1 puts it on b1, 2 on b2, 3 on b3 and
     * 0 on b4.
     */
    public static int n6;
    private TextView plusOrMinus;
    /**
     * n1 is the quotient and the correct answer, n2 the divisor, n3 a third draw used only to keep
     * values apart, and n4 the third choice shown.
     */
    public static int n1;
    public static int n2;
    public static int n3;
    public static int n4;
    /**
     * Compared with String.equals, so a button label must match String.valueOf output exactly to
     * count as correct.
     */
    private String correctAnswer;

    private ProgressBar progressBar;
    /**
     * Elapsed timer ticks, read and written by both the timer thread and the UI thread. The run
     * ends when it reaches 10. Values above 10 stop the timer loop, which onPause and onDestroy
     * use by setting 11.
     */
    private int pStatus = 0;
    /**
     * Shows the seconds left as 10 - pStatus.
     */
    private TextView  txtProgress;
    /**
     * Created during construction on the main thread, so runnables the timer thread posts here run
     * on the UI thread, where view calls are allowed.
     */
    private Handler handler = new Handler();

    /**
     * Result dialog built by MyCustomAlertDialog; it is kept as a field so that its button
     * listeners can cancel it.
     */
    Dialog MyDialog;

    /**
     * File and key under which the best result1 is stored; loadHighscore reads the key with a
     * default of 0 and updateHighscore writes it.
     */
    public static final String SHARED_PREFS11bbdd = "sharedPrefs11bbdd";
    public static final String KEY_HIGHSCORE11bbdd = "keyHighscore11bbdd";

    /**
     * In-memory copy of the stored best; callers compare result1 against it to decide whether to
     * save.
     */
    private int highscore13sua = 0;

    public static final String EXTRA_SCORE = "extraScore";

    private static final int REQUEST_CODE_QUIZ = 1;

    public static final String PREFS_NAME = "MyPrefsFile11bbdd";
    public static SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById call in onCreate resolves against this layout.
        setContentView(R.layout.activity_catergory_mixed1);

        correctSound = MediaPlayer.create(Survivor_Division.this,R.raw.correct);  //this is for correct answer music
        wrongSound = MediaPlayer.create(Survivor_Division.this,R.raw.wrong);  //this is for wrong answer music

        tv = findViewById(R.id.tvz);

        plusOrMinus = findViewById(R.id.pulsOrMinus);
        tV3 = findViewById(R.id.tV3);    //leaderboard
        qtv = findViewById(R.id.qtv);
        b1=findViewById(R.id.b1);
        b2=findViewById(R.id.b2);
        b3=findViewById(R.id.b3);
        b4=findViewById(R.id.b4);

        // The label stays empty until the first graded tap writes +3 or -3 into it.
        plusOrMinus.setText("");

        //ADS CODE
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs one line per mediation adapter with its description and latency. The banner
                // and interstitial requests below are sent without waiting for this callback.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
        // One banner request per activity creation.
        mBannerAd = findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        mBannerAd.loadAd(request);
        //INTERSTITIAL AD CODE
        AdRequest adRequest = new AdRequest.Builder().build();

        // The interstitial loads asynchronously; mInterstitialAd is written only from these two
        // callbacks.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000",adRequest,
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

        // The first round is drawn before any tap, while score is 0, so it comes from the easiest
        // tier and sets totalquiz to 1.
        randomans();
        // Shows the stored best in tV3 and primes highscore13sua before any comparison.
        loadHighscore();

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Locks all four buttons while this tap is graded; randomans, called later in both
                // branches, makes them clickable again for the next round.
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);

                // Grades by label text: the tapped label must equal correctAnswer exactly.
                if(b1.getText().toString().equals(correctAnswer)){
                    // A correct tap gives back three timer ticks; from pStatus 5 it becomes 2,
                    // leaving 8 seconds instead of 5. pStatus may go below 0 this way, and the
                    // timer loop keeps running because it only checks the upper bound.
                    pStatus = pStatus-3;

                    x = x+5000;
                    score++;
                    //play music
                    correctSound.start();
                    correctquiz++;

                    // The step is chosen from the total before the gain, so 40 becomes 50 but 41
                    // becomes 61.
                    if (result1 < 41) {                         //second level
                        result1 += 10;
                    } else if (result1 < 131) {                    //third level
                        result1 += 20;
                    } else if (result1 < 331) {                    //fourth level
                        result1 += 40;
                    } else if (result1 < 991) {              //fifth level
                        result1 += 80;
                    }else
                    {
                        result1 += 160;
                    }


                    final String abc = ""+result1;
                    tv.setText(abc);

                    // Green flags the tapped button; the delayed runnable below restores the plain
                    // background after 400 ms.
                    b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    // The next round is drawn at once. The highlight stays on b1 even though b1
                    // now carries a new label, because randomans changes labels, not backgrounds.
                    randomans();

                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));

                    // randomans has just made plusOrMinus visible and the runnable hides it, so
                    // the +3 flashes for about 400 ms.
                    plusOrMinus.setText("+3");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 400);
                }
                else {
                    wrongSound.start();
                    // A score above 1 loses one point and a tiered slice of result1. At 0 or 1
                    // both reset to 0, so a miss early in a run wipes the total.
                    if(score>1)
                    {
                        score--;
                        // The loss is picked from the total before subtracting: 45 loses 10 and
                        // drops to 35, while 35 loses 5 and drops to 30.
                        if (result1 < 41) {                         //second level
                            result1 += -5;
                        } else if (result1 < 131) {                    //third level
                            result1 += -10;
                        } else if (result1 < 331) {                    //fourth level
                            result1 += -15;
                        } else if (result1 < 991) {              //fifth level
                            result1 += -25;
                        }else
                        {
                            result1 += -45;
                        }
                    }else
                    {
                        score=0;
                        result1=0;
                    }
                    // Captured after the penalty; tv is written with it only after the timer check
                    // below.
                    final String abc = ""+result1;
                    b1.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    // A miss costs three ticks. From pStatus 7 or more the value reaches 10, so
                    // the run ends here without waiting for the timer thread; for example, 8
                    // becomes 11.
                    pStatus = pStatus+3;
                    if (pStatus >= 10) {
                        b1.setClickable(false);
                        b2.setClickable(false);
                        b3.setClickable(false);
                        b4.setClickable(false);
                        txtProgress.setText("0");
                        // The comparison below runs after finishquiz, against the best it
                        // reloaded; a higher result1 is saved and shown in tV3.
                        finishquiz();
                        if (result1 > highscore13sua) {

                            updateHighscore(result1);
                        }
                    }
                    tv.setText(abc);
                    x = x-3000;

                    // Marks the correct answer among the other three buttons. This must run before
                    // randomans on the next line replaces both the labels and correctAnswer; b1
                    // cannot match here because this is the wrong branch.
                    if(b4.getText().toString().equals(correctAnswer)){
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if (b2.getText().toString().equals(correctAnswer)){
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if ( b3.getText().toString().equals(correctAnswer)){
                        b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    // Still called when the run has just ended, which keeps totalquiz one ahead of
                    // the taps made and matches the totalquiz - 1 sent to the result screen.
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));

                    plusOrMinus.setText("-3");
                    // After 200 ms all four backgrounds reset, clearing both the red mark and the
                    // green one.
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);
                }

            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same grading as the b1 handler; only the button that is highlighted and the
                // order of the steps differ.
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);
                if(b2.getText().toString().equals(correctAnswer)){
                    pStatus = pStatus - 3;

                    score++;
                    //play music
                    correctSound.start();
                    correctquiz++;

                    if (result1 < 41) {                         //second level
                        result1 += 10;
                    } else if (result1 < 131) {                    //third level
                        result1 += 20;
                    } else if (result1 < 331) {                    //fourth level
                        result1 += 40;
                    } else if (result1 < 991) {              //fifth level
                        result1 += 80;
                    }else
                    {
                        result1 += 160;
                    }

                    final String abc = ""+result1;
                    tv.setText(abc);

                    // randomans runs before the highlight here. That order works because randomans
                    // changes labels and clickability, not backgrounds.
                    randomans();

                    b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));

                    plusOrMinus.setText("+3");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 400);
                }
                else {
                    wrongSound.start();
                    if(score>1)
                    {
                        score--;
                        if (result1 < 41) {                         //second level
                            result1 += -5;
                        } else if (result1 < 131) {                    //third level
                            result1 += -10;
                        } else if (result1 < 331) {                    //fourth level
                            result1 += -15;
                        } else if (result1 < 991) {              //fifth level
                            result1 += -25;
                        }else
                        {
                            result1 += -45;
                        }
                    }else
                    {
                        score=0;
                        result1=0;
                    }
                    final String abc = ""+result1;
                    b2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    // Checks b4, b1 and b3, the buttons other than the tapped one, while their
                    // labels still belong to this round.
                    if(b4.getText().toString().equals(correctAnswer)){
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if (b1.getText().toString().equals(correctAnswer)){
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if ( b3.getText().toString().equals(correctAnswer)){
                        b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    // Same timer penalty as the b1 handler: reaching 10 ends the run immediately.
                    pStatus = pStatus + 3;
                    if (pStatus >= 10) {
                        b1.setClickable(false);
                        b2.setClickable(false);
                        b3.setClickable(false);
                        b4.setClickable(false);
                        txtProgress.setText("0");
                        finishquiz();
                        if (result1 > highscore13sua) {

                            updateHighscore(result1);
                        }
                    }

                    tv.setText(abc);
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));

                    plusOrMinus.setText("-3");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);
                }

            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In this handler the buttons are locked only inside the correct branch, after the
                // grading test.
                if(b3.getText().toString().equals(correctAnswer)){

                    pStatus = pStatus -3;
                    score++;
                    //play music
                    correctSound.start();
                    b1.setClickable(false);
                    b2.setClickable(false);
                    b3.setClickable(false);
                    b4.setClickable(false);
                    correctquiz++;

                    if (result1 < 41) {                         //second level
                        result1 += 10;
                    } else if (result1 < 131) {                    //third level
                        result1 += 20;
                    } else if (result1 < 331) {                    //fourth level
                        result1 += 40;
                    } else if (result1 < 991) {              //fifth level
                        result1 += 80;
                    }else
                    {
                        result1 += 160;
                    }

                    final String abc = ""+result1;

                    b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    tv.setText(abc);
                    randomans();

                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));

                    plusOrMinus.setText("+3");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            // The green mark on b3 clears after 200 ms, half the delay used by the
                            // b1 and b2 handlers.
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);
                }
                else {
                    wrongSound.start();

                    if(score>1)
                    {
                        score--;
                        if (result1 < 41) {                         //second level
                            result1 += -5;
                        } else if (result1 < 131) {                    //third level
                            result1 += -10;
                        } else if (result1 < 331) {                    //fourth level
                            result1 += -15;
                        } else if (result1 < 991) {              //fifth level
                            result1 += -25;
                        }else
                        {
                            result1 += -45;
                        }
                    }else
                    {
                        score=0;
                        result1=0;
                    }
                    pStatus = pStatus +3;

                    // The timer check runs before tv and the highlights are updated, so the result
                    // dialog is already shown while this handler finishes its view changes.
                    if (pStatus >= 10) {
                        b1.setClickable(false);
                        b2.setClickable(false);
                        b3.setClickable(false);
                        b4.setClickable(false);
                        txtProgress.setText("0");
                        finishquiz();
                        if (result1 > highscore13sua) {

                            updateHighscore(result1);
                        }

                    }
                    final String abc = ""+result1;
                    b3.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    tv.setText(abc);
                    // Picks among b4, b1 and b2 before randomans replaces the labels and
                    // correctAnswer.
                    if(b4.getText().toString().equals(correctAnswer)){
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if (b1.getText().toString().equals(correctAnswer)){
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if ( b2.getText().toString().equals(correctAnswer)){
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    randomans();

                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));

                    plusOrMinus.setText("-3");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);
                }

            }
        });

        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same grading as the other handlers, applied to b4's label.
                if(b4.getText().toString().equals(correctAnswer)){
                    pStatus = pStatus - 3;
                    score++;
                    //play music
                    correctSound.start();
                    b1.setClickable(false);
                    b2.setClickable(false);
                    b3.setClickable(false);
                    b4.setClickable(false);
                    correctquiz++;

                    if (result1 < 41) {                         //second level
                        result1 += 10;
                    } else if (result1 < 131) {                    //third level
                        result1 += 20;
                    } else if (result1 < 331) {                    //fourth level
                        result1 += 40;
                    } else if (result1 < 991) {              //fifth level
                        result1 += 80;
                    }else
                    {
                        result1 += 160;
                    }

                    final String abc = ""+result1;
                    b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    tv.setText(abc);
                    randomans();

                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));

                    plusOrMinus.setText("+3");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);

                }
                else {
                    wrongSound.start();

                    if(score>1)
                    {
                        score--;
                        if (result1 < 41) {                         //second level
                            result1 += -5;
                        } else if (result1 < 131) {                    //third level
                            result1 += -10;
                        } else if (result1 < 331) {                    //fourth level
                            result1 += -15;
                        } else if (result1 < 991) {              //fifth level
                            result1 += -25;
                        }else
                        {
                            result1 += -45;
                        }
                    }else
                    {
                        score=0;
                        result1=0;
                    }

                    // A miss costs three ticks; at 10 or more the run ends here.
                    pStatus = pStatus + 3;
                    if (pStatus >= 10) {
                        b1.setClickable(false);
                        b2.setClickable(false);
                        b3.setClickable(false);
                        b4.setClickable(false);
                        txtProgress.setText("0");
                        finishquiz();
                        if (result1 > highscore13sua) {

                            updateHighscore(result1);
                        }
                    }
                    final String abc = ""+result1;
                    b4.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    // Checks b2, b1 and b3 while they still show this round's choices.
                    if(b2.getText().toString().equals(correctAnswer)){
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if (b1.getText().toString().equals(correctAnswer)){
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if ( b3.getText().toString().equals(correctAnswer)){
                        b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    randomans();

                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));

                    plusOrMinus.setText("-3");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);
                }

            }
        });

        //PROGRESSBAR
        txtProgress = findViewById(R.id.txtProgress);
        // txtProgress and progressBar are found only here, after the listeners are set. The
        // listeners read txtProgress only on a tap, which comes after onCreate returns.
        progressBar = findViewById(R.id.progressBar);
        // The timer thread makes one pass per second while pStatus is at most 10, until the run
        // ends or onPause or onDestroy raise pStatus to 11.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (pStatus <= 10){
                    // Update the progress bar and display the
                    //current value in the text view
                    handler.post(new Runnable(){
                        @Override
                        public void run() {
                            // pStatus is read when this runnable runs on the UI thread, not when
                            // it was posted, so a tap in between is reflected.
                            progressBar.setProgress(pStatus);

                            // Seconds left: pStatus 0 shows 10 and pStatus 7 shows 3; a negative
                            // pStatus from correct taps shows more than 10.
                            int num = 10-pStatus;


                            txtProgress.setText(""+ num);
                            // Each tick shows the count and hides it 500 ms later, so it blinks
                            // once a second; a num above 10 skips the hide and is only shown.
                            if(num <= 10){
                                txtProgress.postDelayed(new Runnable() {
                                    public void run() {
                                        txtProgress.setVisibility(View.INVISIBLE);
                                    }
                                }, 500);
                                txtProgress.setVisibility(View.VISIBLE);
                            } else {
                                txtProgress.setVisibility(View.VISIBLE);
                                txtProgress.setText(""+ num);
                            }

                            // Reaching 0 ends the run from the timer side; the loop then raises
                            // pStatus to 11 after its sleep and exits.
                            if (num == 0) {
                                txtProgress.setText(""+ num);
                                finishquiz();
                                if (result1 > highscore13sua) {

                                    updateHighscore(result1);

                                }
                            }
                        }
                    });
                    try {
                        // Sleep for one second per tick
                        Thread.sleep(1000);
                    } catch (
                            InterruptedException e) {
                        // An interrupt is only logged, and the loop goes on to the increment.
                        e.printStackTrace();
                    }
                    // The increment comes after the sleep. A pStatus set to 11 from outside ends
                    // the loop.
                    pStatus++;
                }
            }
        }).start();
    }

    public void randomans()
    {

        // Counted before drawing, once per round, including a round that is never answered.
        totalquiz++;

        // Re-enables the buttons that every graded tap locks.
        b1.setClickable(true);
        b2.setClickable(true);
        b3.setClickable(true);
        b4.setClickable(true);

        // Shows the feedback label again; the tap's delayed runnable hides it shortly after.
        plusOrMinus.setVisibility(View.VISIBLE);


        // Difficulty follows score. Below 5 the draws are 1 to 5; from 5 to 9 they are 5 to 9;
        // from 10 to 14 they are 10 to 14; from 15 to 21 they are 15 to 19; above 21 they are 1 to
        // 50. Every tier repeats the same steps with its own range.
        if(score<5){
            n1 = new Random().nextInt(5)+1;
            n2 = new Random().nextInt(5)+1;
            n3 = new Random().nextInt(5)+1;
            // Forces a distinct divisor: with n1 = n2 = 3 and n3 = 4, n2 becomes 7, so the choices
            // 3 and 7 differ.
            if(n1==n2){
                n2=n2+n3;
            }
            // n4 is n3 moved past n1 and n2 where it equals one of them, so no two choices match.
            if(n2==n3) {
                n4 = n3 + n1;
            }
            else if(n1==n3)
            {
                n4 = n3 + n2;
            }else
            {
                n4=n3;
            }


            // The dividend is built as n1 times n2, so dividing by n2 is exact and the quotient is
            // n1; for example, n1 = 3 and n2 = 4 show 12 / 4.
            int product = n1*n2;
            int sa = product;

            qtv.setText(""+sa+" / "+n2);
            // Position of the correct answer. With n6 = 2, n1 = 3, n2 = 4 and n4 = 2, the buttons
            // read b1 4, b2 3, b3 9, b4 2.
            n6 = new Random().nextInt(4);

            // correctAnswer holds the answer as text. Every click handler decides right or wrong
            // by comparing its button text with it, so it must be set here before the buttons are
            // re-enabled for taps.
            correctAnswer =String.valueOf(n1);
            if(n6==1) {
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                // The fourth choice is the sum n1 + n2 + n4, which is larger than each of the
                // other three because all of them are positive.
                String m4 = String.valueOf(n1+n2+n4);
                b1.setText(m1);
                b2.setText(m2);
                b3.setText(m3);
                b4.setText(m4);
            }else  if(n6==2){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b2.setText(m1);
                b1.setText(m2);
                b4.setText(m3);
                b3.setText(m4);
            }else  if(n6==3){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b3.setText(m1);
                b2.setText(m2);
                b1.setText(m3);
                b4.setText(m4);

            }else  if(n6==0){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b4.setText(m1);
                b3.setText(m2);
                b2.setText(m3);
                b1.setText(m4);
            }
        }
        else if(score<=9){
            // Same steps as the tier above, drawing from 5 to 9.
            n1 = new Random().nextInt(5)+5;
            n2 = new Random().nextInt(5)+5;
            n3 = new Random().nextInt(5)+5;
            if(n1==n2){
                n2=n2+n3;
            }
            if(n2==n3) {
                n4 = n3 + n1;
            }
            else if(n1==n3)
            {
                n4 = n3 + n2;
            }else
            {
                n4=n3;
            }


            int product = n1*n2;
            int sa = product;

            qtv.setText(""+sa+" / "+n2);
            n6 = new Random().nextInt(4);

            correctAnswer =String.valueOf(n1);
            if(n6==1) {
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b1.setText(m1);
                b2.setText(m2);
                b3.setText(m3);
                b4.setText(m4);
            }else  if(n6==2){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b2.setText(m1);
                b1.setText(m2);
                b4.setText(m3);
                b3.setText(m4);
            }else  if(n6==3){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b3.setText(m1);
                b2.setText(m2);
                b1.setText(m3);
                b4.setText(m4);

            }else  if(n6==0){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b4.setText(m1);
                b3.setText(m2);
                b2.setText(m3);
                b1.setText(m4);
            }
        }
        else if(score<=14){
            // Same steps, drawing from 10 to 14.
            n1 = new Random().nextInt(5)+10;
            n2 = new Random().nextInt(5)+10;
            n3 = new Random().nextInt(5)+10;
            if(n1==n2){
                n2=n2+n3;
            }
            if(n2==n3) {
                n4 = n3 + n1;
            }
            else if(n1==n3)
            {
                n4 = n3 + n2;
            }else
            {
                n4=n3;
            }


            int product = n1*n2;
            int sa = product;

            qtv.setText(""+sa+" / "+n2);
            n6 = new Random().nextInt(4);

            correctAnswer =String.valueOf(n1);
            if(n6==1) {
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b1.setText(m1);
                b2.setText(m2);
                b3.setText(m3);
                b4.setText(m4);
            }else  if(n6==2){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b2.setText(m1);
                b1.setText(m2);
                b4.setText(m3);
                b3.setText(m4);
            }else  if(n6==3){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b3.setText(m1);
                b2.setText(m2);
                b1.setText(m3);
                b4.setText(m4);

            }else  if(n6==0){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b4.setText(m1);
                b3.setText(m2);
                b2.setText(m3);
                b1.setText(m4);
            }
        }
        else if(score<=21){
            // Same steps, drawing from 15 to 19; score 20 and 21 still fall in this tier.
            n1 = new Random().nextInt(5)+15;
            n2 = new Random().nextInt(5)+15;
            n3 = new Random().nextInt(5)+15;
            if(n1==n2){
                n2=n2+n3;
            }
            if(n2==n3) {
                n4 = n3 + n1;
            }
            else if(n1==n3)
            {
                n4 = n3 + n2;
            }else
            {
                n4=n3;
            }


            int product = n1*n2;
            int sa = product;

            qtv.setText(""+sa+" / "+n2);
            n6 = new Random().nextInt(4);

            correctAnswer =String.valueOf(n1);
            if(n6==1) {
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b1.setText(m1);
                b2.setText(m2);
                b3.setText(m3);
                b4.setText(m4);
            }else  if(n6==2){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b2.setText(m1);
                b1.setText(m2);
                b4.setText(m3);
                b3.setText(m4);
            }else  if(n6==3){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b3.setText(m1);
                b2.setText(m2);
                b1.setText(m3);
                b4.setText(m4);

            }else  if(n6==0){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b4.setText(m1);
                b3.setText(m2);
                b2.setText(m3);
                b1.setText(m4);
            }
        }
        else
        {
            // Above 21 the range widens to 1 to 50, so divisors can be small again while quotients
            // reach 50.
            n1 = new Random().nextInt(50)+1;
            n2 = new Random().nextInt(50)+1;
            n3 = new Random().nextInt(50)+1;
            if(n1==n2){
                n2=n2+n3;
            }
            if(n2==n3) {
                n4 = n3 + n1;
            }
            else if(n1==n3)
            {
                n4 = n3 + n2;
            }else
            {
                n4=n3;
            }


            int product = n1*n2;
            int sa = product;

            qtv.setText(""+sa+" / "+n2);
            n6 = new Random().nextInt(4);

            correctAnswer =String.valueOf(n1);
            if(n6==1) {
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b1.setText(m1);
                b2.setText(m2);
                b3.setText(m3);
                b4.setText(m4);
            }else  if(n6==2){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b2.setText(m1);
                b1.setText(m2);
                b4.setText(m3);
                b3.setText(m4);
            }else  if(n6==3){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b3.setText(m1);
                b2.setText(m2);
                b1.setText(m3);
                b4.setText(m4);

            }else  if(n6==0){
                String m1 = String.valueOf(n1);
                String m2 = String.valueOf(n2);
                String m3 = String.valueOf(n4);
                String m4 = String.valueOf(n1+n2+n4);
                b4.setText(m1);
                b3.setText(m2);
                b2.setText(m3);
                b1.setText(m4);
            }
        }
    }

    //DISABLE PHONE BACK BUTTON


    @Override
    public void onBackPressed() {  }



    /**
     * This is reached both from the timer and from a wrong answer that pushes pStatus to 10 or past it. It
     * locks the buttons, refreshes the stored best, and then shows the result dialog.
     */
    public void finishquiz()
    {
        b1.setClickable(false);
        b2.setClickable(false);
        b3.setClickable(false);
        b4.setClickable(false);
        // Callers compare result1 with highscore13sua right after finishquiz returns, so reading
        // storage here makes that comparison use the saved best rather than the value read at
        // start.
        loadHighscore();
        //result method here
        MyCustomAlertDialog();
    }

    //leaderboards

    private void loadHighscore() {
        // The default 0 applies when nothing has been saved yet, so the first run with a positive
        // total counts as a new best.
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS11bbdd, MODE_PRIVATE);
        highscore13sua = prefs.getInt(KEY_HIGHSCORE11bbdd, 0);
        tV3.setText(highscore13sua + "");

    }

    /**
     * Callers check result1 > highscore13sua first, so this is called only with a higher value; it
     * caches, shows and saves that value.
     */
    private void updateHighscore(int highscoreNew) {
        highscore13sua = highscoreNew;
        tV3.setText(highscore13sua + "");

        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS11bbdd, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_HIGHSCORE11bbdd, highscore13sua);
        // apply updates the preferences in memory at once and writes to disk in the background, so
        // loadHighscore sees the new value right away.
        editor.apply();

    }

    //BACK BUTTON ALERTDIALOG
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first press counts, and repeats from a held key are ignored. The press is not
        // tracked, so onKeyUp does not open the dialog a second time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
        {

            // Confirmation dialog for leaving the run; the timer keeps running behind it.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Copies the dialog window's attributes and widens them to full width; they are
            // applied after show.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;


            TextView textView = dialog.findViewById(R.id.tv_content);

            // Lets links inside the dialog text be tapped.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            Button yes = dialog.findViewById(R.id.bt_accept);
            yes.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {

                    // Ends this run and opens the survivor category screen; finishing also
                    // triggers onPause, which stops the timer.
                    finish();

                    Intent f = new Intent(Survivor_Division.this,Category_Survivor.class);
                    startActivity(f);

                }
            });

            Button no = dialog.findViewById(R.id.bt_decline);
            no.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {

                    // Only dismisses the dialog; the run continues where the timer now stands.
                    dialog.cancel();
                }
            });


            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);


            // Switched to non-cancelable after show, so the back key and outside taps no longer
            // close it; only the two buttons do.
            dialog.setCancelable(false);


            // Returning true consumes the key, so the framework's own back handling does not run
            // for this press.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }




    //BACK BUTTON ALERTDIALOG ON RELEASE
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {

        // Builds the same dialog as onKeyDown, but only for a back release that the framework
        // reports as tracked and not canceled.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled())
        {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;


            TextView textView = dialog.findViewById(R.id.tv_content);

            textView.setMovementMethod(LinkMovementMethod.getInstance());

            Button yes = dialog.findViewById(R.id.bt_accept);
            yes.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {

                    finish();
                    Intent f = new Intent(Survivor_Division.this,Category_Survivor.class);
                    startActivity(f);

                }
            });

            Button no = dialog.findViewById(R.id.bt_decline);
            no.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {

                    dialog.cancel();
                }
            });


            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);


            dialog.setCancelable(false);


            return true;
        }

        return super.onKeyUp(keyCode, event);
    }




    @Override
    protected void onDestroy() {

        // Setting pStatus past 10 lets the timer thread leave its loop at its next check.
        pStatus = 11;
        // Refreshes tV3 and highscore13sua from storage during teardown.
        loadHighscore();

        finish();

        // Frees the two players created in onCreate.
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // Leaving the screen ends the run: the timer loop stops and the activity finishes, so the
        // run cannot be resumed.
        pStatus = 11;
        loadHighscore();

        finish();


        super.onPause();
    }

    //ALERTDIALOG RESULT

    public void MyCustomAlertDialog(){

        // Swaps the activity's layout before the result dialog is shown.
        setContentView(R.layout.activity_subtraction);

        MyDialog = new Dialog(this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.customdialog);

        // Non-cancelable, so only the two buttons close it.
        MyDialog.setCancelable(false);

        Button helloResult = MyDialog.findViewById(R.id.helloResult);
        Button mainmenu = MyDialog.findViewById(R.id.mainmenu);

        helloResult.setEnabled(true);
        mainmenu.setEnabled(true);

        helloResult.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                MyDialog.cancel();
                // finish runs before the new screen starts, so back from the result screen does
                // not return here.
                finish();

                int num = totalquiz;
                Intent intent1 = new Intent(Survivor_Division.this,Result_sur_div.class);
                Bundle mBundle = new Bundle();
                // Sends result1, correctquiz and totalquiz - 1 as strings under three keys that
                // the result screen reads. For example, 6 rounds drawn with 4 correct sends 4
                // correct out of 5 answered.
                int highscoreCurecad = result1;
                int correctquizcurecad = correctquiz;
                int totalquizcurecad = totalquiz-1;

                String da = String.valueOf(highscoreCurecad);
                String da1 = String.valueOf(correctquizcurecad);
                String da2 = String.valueOf(totalquizcurecad);

                mBundle.putString("S_ADDITION123411bbdd",da);
                mBundle.putString("S_ADDITION1234511bbdd",da1);
                mBundle.putString("S_ADDITION1234611bbdd",da2);
                intent1.putExtras(mBundle);

                startActivity(intent1);
            }

        });

        mainmenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                MyDialog.cancel();
                finish();
                // Leaves the run for the main menu; finish already removed this screen from the
                // back stack.
                Intent f = new Intent(Survivor_Division.this,MainActivity.class);
                startActivity(f);

            }

        });

        MyDialog.show();
    }

}
