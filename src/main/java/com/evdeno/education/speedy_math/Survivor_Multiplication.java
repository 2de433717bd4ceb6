/*
 * Runs a timed multiple-choice multiplication quiz in which each of four answer buttons is checked
 * against the product, which is kept as text in correctAnswer. randomans builds every question and
 * picks its factor range from score. The four click handlers update score, the points total
 * result1 and the shared time counter pStatus. A background thread advances pStatus once a second
 * and posts the countdown display to the main thread. The quiz ends through finishquiz when the
 * posted countdown reaches zero or when a wrong answer pushes pStatus to 10 or more; the best
 * result1 is kept in SharedPreferences and the end dialog passes the totals to Result_sur_mul.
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

public class Survivor_Multiplication extends AppCompatActivity {
    /**
     * Feedback sounds, one played on every answer; both are released in onDestroy.
     */
    private MediaPlayer correctSound, wrongSound;

    public static final String PREFS_NAME = "MyPrefsFile11bbdd";
    private static final int REQUEST_CODE_QUIZ =1;
    public static final String EXTRA_SCORE = "extraScore";
    /**
     * Preference file and key under which loadHighscore and updateHighscore keep the best result1.
     */
    public static final String SHARED_PREFS11bbdd = "sharedPrefs11bbdd";
    public static final String KEY_HIGHSCORE11bbdd = "keyHighscore11bbdd";
    /**
     * Elapsed time on a 0 to 10 scale, shared by the countdown thread and the click handlers. The
     * thread adds 1 each second, a correct answer subtracts 3 and a wrong one adds 3, and a value
     * of 10 or more means time is up. It is a plain int that both threads read and write.
     */
    private int pStatus = 0;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * countdown thread run on the main thread, where the views may be changed.
     */
    private Handler handler = new Handler();
    private TextView txtProgress;
    private ProgressBar progressBar;
    /**
     * Best stored result1. loadHighscore refreshes it from preferences, and it is compared with
     * result1 whenever the quiz ends.
     */
    private int highscore13sua = 0;
    /**
     * Factors and distractor base of the current question, rewritten by every randomans call.
     */
    public static int n1,n2,n3,n4;
    Button b1,b2,b3,b4;
    /**
     * Button that gets the correct product: 1 puts it on b1, 2 on b2, 3 on b3 and 0 on b4.
     */
    public static int n6;
    /**
     * Product of the current question as a decimal string; the handlers compare button text with
     * it.
     */
    private String correctAnswer;
    private TextView tv;
    private TextView plusOrMinus;
    private TextView mLevelTextView, qtv;
    private Button mLevelTwoButton;
    public static SharedPreferences prefs;
     Dialog MyDialog;
     int x = 20000;
    private AdView mBannerAd;
    /**
     * Level counter that picks the factor range in randomans. It goes up by one per correct answer
     * and down by one per wrong answer while above 1; otherwise a wrong answer resets it to 0.
     */
    public int score =0;
    /**
     * Number of questions shown so far, including the one on screen, which is why the result
     * screen gets totalquiz - 1.
     */
    public int totalquiz =0;
    /**
     * Points shown in tv and saved as the high score; every answer changes it by a step that
     * depends on its current size.
     */
    private int result1;
    private TextView tV3;
    private InterstitialAd mInterstitialAd;
    /**
     * Count of correct answers, passed to the result screen.
     */
    private int correctquiz;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views found below come from this layout; MyCustomAlertDialog replaces it with
        // another layout when the quiz ends.
        setContentView(R.layout.activity_catergory_mixed1);

        tv = findViewById(R.id.tvz);
        plusOrMinus = findViewById(R.id.pulsOrMinus);
        tV3 = findViewById(R.id.tV3);
        qtv = findViewById(R.id.qtv);

        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        b3 = findViewById(R.id.b3);
        b4 = findViewById(R.id.b4);

        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
        plusOrMinus.setText("");
        // Initialize the Mobile Ads SDK and log the status of each adapter.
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

        // Banner ad loaded with a default request, independently of the quiz flow.
        mBannerAd = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mBannerAd.loadAd(adRequest);


        AdRequest adRequest1 = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        // The first question is drawn before any handler is attached, so totalquiz is already 1
        // when play starts.
        randomans();

        // Reads the stored best so that tV3 and the end-of-quiz comparison start from the saved
        // value; a missing key gives 0.
        loadHighscore();


        // Handles a tap on b1. The b2, b3 and b4 handlers below follow the same scoring for their
        // own button and differ in step order and in how long the feedback stays.
        b1.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);



                // Answers are matched by text, so whichever button shows the same number as
                // correctAnswer counts as correct, even a distractor that happens to equal it.
                if (b1.getText().toString().equals(correctAnswer)) {


                    // A correct answer gives back 3 seconds. pStatus may drop below 0, which the
                    // countdown then shows as more than 10 seconds left.
                    pStatus = pStatus -3;
                    x=x+5000;

                    score++;
                    correctSound.start();
                    correctquiz++;

                    // Reward grows with the total: below 41 adds 10, 41 to 130 adds 20, 131 to 330
                    // adds 40, 331 to 990 adds 80, and anything higher adds 160. For example, 40
                    // becomes 50 and 130 becomes 150.
                    if (result1<41){
                        result1+=10;
                    }
                    else if (result1<131){
                        result1+=20;
                    }
                    else if (result1<331){
                        result1+=40;
                    }
                    else if (result1<991){
                        result1+=80;
                    }
                    else {
                        result1+=160;
                    }

                    String getres1 = "" + result1;
                    tv.setText(String.valueOf(getres1));


                    // The correct-answer background is set before randomans, so it stays on b1
                    // over the next question until the runnable below resets it after 400 ms.
                    b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+3");


                    // Hides the +3 label and restores b1; randomans makes the label visible again
                    // for the next answer.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 400);


                } else {

                    wrongSound.start();

                    // The penalty applies only while score is above 1; at score 0 or 1 a wrong
                    // answer resets both score and result1 to 0. Penalties follow the same bands
                    // as the rewards: 5, 10, 15, 25 or 45. For example, score 3 with result1 50
                    // drops to score 2 and result1 40.
                    if(score > 1){
                        score--;
                        if (result1<41){
                            result1-=5;
                        }
                        else if (result1<131){
                            result1-=10;
                        }
                        else if (result1<331){
                            result1-=15;
                        }
                        else if (result1<991){
                            result1-=25;
                        }
                        else {
                            result1-=45;
                        }
                    }
                    else {
                        score=0;
                        result1=0;
                    }

                    String getres2 = "" + result1;

                    b1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    // A wrong answer costs 3 seconds. For example, pStatus 8 becomes 11, which
                    // ends the quiz right here.
                    pStatus = pStatus + 3;

                    if (pStatus>=10){
                        b1.setClickable(false);
                        b2.setClickable(false);
                        b3.setClickable(false);
                        b4.setClickable(false);
                        txtProgress.setText("0");
                        // finishquiz reloads the stored best into highscore13sua, so the
                        // comparison right after it is against the saved value and only a larger
                        // result1 is written.
                        finishquiz();
                        if (result1>highscore13sua){
                            updateHighscore(result1);
                        }
                    }
                    tv.setText(String.valueOf(getres2));
                    x=x-3000;

                    // Marks the button that holds the product, checking b4, then b2, then b3; b1
                    // is skipped because it was the wrong pick.
                    if (b4.getText().toString().equals(correctAnswer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else {
                        if (b2.getText().toString().equals(correctAnswer)) {
                            b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        }
                        else
                        {
                            if (b3.getText().toString().equals(correctAnswer)) {
                                b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            }
                        }
                    }
                    // The next question is drawn before the highlight is cleared, so the correct
                    // button keeps its marking for 200 ms over the new numbers.
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-3");

                    // Resets all four backgrounds, because both the wrong and the correct button
                    // may have been recoloured.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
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

        // Same flow as the b1 handler, for b2. Here the highlight is set after randomans, and on a
        // wrong answer the text for tv is built before the time check.
        b2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);


                if (b2.getText().toString().equals(correctAnswer)) {

                    pStatus = pStatus -3;
                    score++;
                    correctSound.start();
                    correctquiz++;

                    if (result1<41){
                        result1+=10;
                    }
                    else if (result1<131){
                        result1+=20;
                    }
                    else if (result1<331){
                        result1+=40;
                    }
                    else if (result1<991){
                        result1+=80;
                    }
                    else {
                        result1+=160;
                    }

                    String getres3 = "" + result1;
                    tv.setText(String.valueOf(getres3));

                    randomans();
                    b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+3");

                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 400);


                } else {

                    wrongSound.start();

                    if(score > 1){
                        score--;
                        if (result1<41){
                            result1-=5;
                        }
                        else if (result1<131){
                            result1-=10;
                        }
                        else if (result1<331){
                            result1-=15;
                        }
                        else if (result1<991){
                            result1-=25;
                        }
                        else {
                            result1-=45;
                        }
                    }
                    else {
                        score=0;
                        result1=0;
                    }

                    // result1 already includes the penalty; tv shows it only after the time check
                    // below.
                    String getres3 = "" + result1;
                    b2.setBackground(getResources().getDrawable(R.drawable.btnwrong));


                    // Looks for the correct product on b4, then b1, then b3.
                    if (b4.getText().toString().equals(correctAnswer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else {
                        if (b1.getText().toString().equals(correctAnswer)) {
                            b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        }
                        else {
                            if (b3.getText().toString().equals(correctAnswer)) {
                                b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            }
                        }
                    }

                    pStatus = pStatus + 3;
                    if (pStatus>=10){
                        b1.setClickable(false);
                        b2.setClickable(false);
                        b3.setClickable(false);
                        b4.setClickable(false);
                        txtProgress.setText("0");
                        finishquiz();
                        if (result1>highscore13sua){
                            updateHighscore(result1);
                        }
                    }
                    tv.setText(String.valueOf(getres3));

                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-3");

                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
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

        // Unlike b1 and b2, this handler disables the buttons only after deciding the answer, and
        // the correct-answer reset runs after 200 ms instead of 400.
        b3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (b3.getText().toString().equals(correctAnswer)) {
                    pStatus = pStatus -3;
                    score++;
                    correctSound.start();

                    b1.setClickable(false);
                    b2.setClickable(false);
                    b3.setClickable(false);
                    b4.setClickable(false);
                    correctquiz++;

                    if (result1<41){
                        result1+=10;
                    }
                    else if (result1<131){
                        result1+=20;
                    }
                    else if (result1<331){
                        result1+=40;
                    }
                    else if (result1<991){
                        result1+=80;
                    }
                    else {
                        result1+=160;
                    }
                    String getres4 = "" + result1;
                    b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    tv.setText(String.valueOf(getres4));
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+3");

                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);


                } else {

                    wrongSound.start();



                    // As in the b1 and b2 handlers, the time limit is checked and the high score
                    // saved after the penalty, so the stored value is the reduced result1.
                    if(score > 1){
                        score--;
                        if (result1<41){
                            result1-=5;
                        }
                        else if (result1<131){
                            result1-=10;
                        }
                        else if (result1<331){
                            result1-=15;
                        }
                        else if (result1<991){
                            result1-=25;
                        }
                        else {
                            result1-=45;
                        }
                    }
                    else {
                        score=0;
                        result1=0;
                    }

                    // Same 3-second penalty and end check as in b1. finishquiz is called before
                    // randomans, which still draws a question afterwards and increments totalquiz.
                    pStatus = pStatus + 3;
                    if (pStatus>=10){
                        b1.setClickable(false);
                        b2.setClickable(false);
                        b3.setClickable(false);
                        b4.setClickable(false);
                        txtProgress.setText("0");
                        finishquiz();
                        if (result1>highscore13sua){
                            updateHighscore(result1);
                        }
                    }

                    String getres4 = "" + result1;

                    b3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    tv.setText(String.valueOf(getres4));

                    // Looks for the correct product on b4, then b1, then b2.
                    if (b4.getText().toString().equals(correctAnswer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else {
                        if (b1.getText().toString().equals(correctAnswer)) {
                            b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        }
                        else {
                            if (b2.getText().toString().equals(correctAnswer)) {
                                b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            }
                        }
                    }
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-3");

                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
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

        // Tap on b4, following the b3 handler; on a wrong pick the correct button is looked for
        // among b2, b1 and b3.
        b4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (b4.getText().toString().equals(correctAnswer)) {
                    pStatus = pStatus -3;
                    score++;
                    correctSound.start();

                    b1.setClickable(false);
                    b2.setClickable(false);
                    b3.setClickable(false);
                    b4.setClickable(false);
                    correctquiz++;

                    if (result1<41){
                        result1+=10;
                    }
                    else if (result1<131){
                        result1+=20;
                    }
                    else if (result1<331){
                        result1+=40;
                    }
                    else if (result1<991){
                        result1+=80;
                    }
                    else {
                        result1+=160;
                    }
                    String getres5 = "" + result1;
                    b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    tv.setText(String.valueOf(getres5));
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.correctcl));
                    plusOrMinus.setText("+3");

                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                        }
                    }, 200);


                } else {

                    wrongSound.start();



                    // As in the b3 handler, the high score is saved after this answer's penalty
                    // is applied.
                    if(score > 1){
                        score--;
                        if (result1<41){
                            result1-=5;
                        }
                        else if (result1<131){
                            result1-=10;
                        }
                        else if (result1<331){
                            result1-=15;
                        }
                        else if (result1<991){
                            result1-=25;
                        }
                        else {
                            result1-=45;
                        }
                    }
                    else {
                        score=0;
                        result1=0;
                    }

                    pStatus = pStatus + 3;
                    if (pStatus>=10){
                        b1.setClickable(false);
                        b2.setClickable(false);
                        b3.setClickable(false);
                        b4.setClickable(false);
                        txtProgress.setText("0");
                        finishquiz();
                        if (result1>highscore13sua){
                            updateHighscore(result1);
                        }
                    }

                    String getres5 = "" + result1;

                    b4.setBackground(getResources().getDrawable(R.drawable.btnwrong));


                    if (b2.getText().toString().equals(correctAnswer)) {
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else {
                        if (b1.getText().toString().equals(correctAnswer)) {
                            b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        }
                        else {
                            if (b3.getText().toString().equals(correctAnswer)) {
                                b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                            }
                        }
                    }
                    tv.setText(String.valueOf(getres5));
                    randomans();
                    plusOrMinus.setTextColor(getResources().getColor(R.color.wrongcl));
                    plusOrMinus.setText("-3");

                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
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

        // Found before the countdown thread starts and before any tap can reach the handler code
        // that writes txtProgress.
        txtProgress = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);


        // Countdown: pStatus grows by one each second until the time runs out.
        new Thread(new Runnable() {
            @Override
            public void run() {


                // Countdown loop. pStatus counts elapsed seconds toward 10, while correct answers
                // subtract 3 and wrong answers add 3 from the UI thread. Time can therefore be
                // banked (pStatus below 0) or lost in jumps. When a wrong answer pushes pStatus
                // to 10 or past it, the loop ends without ever posting tt == 0, which is why the click
                // handlers call finishquiz() themselves.
                while (pStatus <= 10) {

                    // The posted runnable reads pStatus when it runs, not when it was posted, so a
                    // tap in between changes what is shown.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // progressBar receives pStatus directly as its progress.
                            progressBar.setProgress(pStatus);

                            // Seconds left: pStatus 4 shows 6, and pStatus -2 after banked time
                            // shows 12.
                            int tt = 10 - pStatus;
                            txtProgress.setText(""+ tt);

                           // With 10 or fewer seconds left the number blinks: it is shown now and
                           // hidden 500 ms later. With banked time above 10 it stays visible.
                           if (tt<=10){
                               txtProgress.postDelayed(new Runnable() {
                                   @Override
                                   public void run() {

                                       txtProgress.setVisibility(View.INVISIBLE);
                                   }
                               },500);
                               txtProgress.setVisibility(View.VISIBLE);

                           }
                           else {
                               txtProgress.setVisibility(View.VISIBLE);
                               txtProgress.setText(""+tt);
                           }
                            // Timeout path: if pStatus is exactly 10 when this runnable runs, the
                            // quiz ends and result1 is saved if it beats the stored best.
                            if (tt == 0) {
                                txtProgress.setText(""+tt);
                                finishquiz();
                                if (result1>highscore13sua){
                                    updateHighscore(result1);
                                    }
                                }
                        }
                    });
                    try {
                        // Sleep for 1000 milliseconds.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Incremented after the sleep, so a pStatus of 10 is still posted once before
                    // the loop ends at 11.
                    pStatus++;
                }




            }

        }).start();
    }



    /**
     * Shows the next question and counts it in totalquiz, including the first call from onCreate.
     * Difficulty follows score. Below 5, both factors are 1–5. From 5 to 9 they are 5–9, from 10
     * to 14 they are 10–14, from 15 to 21 they are 15–19, and above that they are 1–50.
     * correctAnswer keeps the product as text for the click handlers.
     */
    public void randomans() {
        // Counted first, so the total includes the question about to be shown.
        totalquiz++;
        // Re-enables the buttons that the handlers and finishquiz disabled.
        b1.setClickable(true);
        b2.setClickable(true);
        b3.setClickable(true);
        b4.setClickable(true);
        // Brings back the +3 or -3 label that the handler's delayed runnable hid.
        plusOrMinus.setVisibility(View.VISIBLE);

        if (score<5){


             // Lowest level: factors 1 to 5 and n3 from 6 to 10. The distractors are n3 - n1, n3 -
             // n2 and n1 + n2 + n3. For example, n1 = 2, n2 = 3 and n3 = 7 give 6, 5, 4 and 12.
             n1 = new Random().nextInt(5)+1;
             n2 = new Random().nextInt(5)+1;
             n3 = new Random().nextInt(5)+6;

            int quesans = n1 * n2 ;
            String textquesans = n1+ " * " + n2 ;

            qtv.setText(textquesans);

            // nextInt(4) yields 0 to 3, with one branch below for each, and every branch writes
            // all four buttons.
            n6 = new Random().nextInt(4);
            this.correctAnswer=String.valueOf(quesans);

            if (n6==1){
                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b1.setText(single);
                b2.setText(ms);
                b3.setText(md);
                b4.setText(dma);

            }
            else if (n6==2)
            {

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b2.setText(single);
                b1.setText(ms);
                b4.setText(md);
                b3.setText(dma);


            }
            else if (n6==3){

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b3.setText(single);
                b2.setText(ms);
                b1.setText(md);
                b4.setText(dma);


            } else if (n6==0){

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b4.setText(single);
                b3.setText(ms);
                b2.setText(md);
                b1.setText(dma);

            }

        }
        else if (score<=9){



            // Factors 5 to 9 with n3 from 40 to 44. For example, n1 = 5, n2 = 8 and n3 = 41 give
            // 40, 36, 33 and 54.
            n1 = new Random().nextInt(5)+5;
            n2 = new Random().nextInt(5)+5;
            n3 = new Random().nextInt(5)+40;

            int quesans = n1 * n2 ;
            String textquesans = n1+ " * " + n2 ;

            qtv.setText(textquesans);

            n6 = new Random().nextInt(4);
            this.correctAnswer=String.valueOf(quesans);

            if (n6==1){
                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b1.setText(single);
                b2.setText(ms);
                b3.setText(md);
                b4.setText(dma);

            }
            else if (n6==2)
            {

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b2.setText(single);
                b1.setText(ms);
                b4.setText(md);
                b3.setText(dma);


            }
            else if (n6==3){

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b3.setText(single);
                b2.setText(ms);
                b1.setText(md);
                b4.setText(dma);


            } else if (n6==0){

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b4.setText(single);
                b3.setText(ms);
                b2.setText(md);
                b1.setText(dma);

            }
        } else if (score<=14){

            // Factors 10 to 14 with n3 from 140 to 144, so n3 - n1 and n3 - n2 land near the
            // products. For example, n1 = 12, n2 = 13 and n3 = 142 give 156, 130, 129 and 167.
            n1 = new Random().nextInt(5)+10;
            n2 = new Random().nextInt(5)+10;
            n3 = new Random().nextInt(5)+140;

            int quesans = n1 * n2 ;
            String textquesans = n1+ " * " + n2 ;

            qtv.setText(textquesans);

            n6 = new Random().nextInt(4);
            this.correctAnswer=String.valueOf(quesans);

            if (n6==1){
                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b1.setText(single);
                b2.setText(ms);
                b3.setText(md);
                b4.setText(dma);

            }
            else if (n6==2)
            {

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b2.setText(single);
                b1.setText(ms);
                b4.setText(md);
                b3.setText(dma);


            }
            else if (n6==3){

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b3.setText(single);
                b2.setText(ms);
                b1.setText(md);
                b4.setText(dma);


            } else if (n6==0){

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b4.setText(single);
                b3.setText(ms);
                b2.setText(md);
                b1.setText(dma);

            }
        } else if (score<=21){

            // Factors 15 to 19 with n3 from 225 to 229. For example, n1 = 15, n2 = 16 and n3 = 225
            // give 240, 210, 209 and 256.
            n1 = new Random().nextInt(5)+15;
            n2 = new Random().nextInt(5)+15;
            n3 = new Random().nextInt(5)+225;

            int quesans = n1 * n2 ;
            String textquesans = n1+ " * " + n2 ;

            qtv.setText(textquesans);

            n6 = new Random().nextInt(4);
            this.correctAnswer=String.valueOf(quesans);

            if (n6==1){
                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b1.setText(single);
                b2.setText(ms);
                b3.setText(md);
                b4.setText(dma);

            }
            else if (n6==2)
            {

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b2.setText(single);
                b1.setText(ms);
                b4.setText(md);
                b3.setText(dma);


            }
            else if (n6==3){

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b3.setText(single);
                b2.setText(ms);
                b1.setText(md);
                b4.setText(dma);


            } else if (n6==0){

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3-n1);
                String md =String.valueOf(n3-n2);
                String dma = String.valueOf(n1+n2+n3);

                b4.setText(single);
                b3.setText(ms);
                b2.setText(md);
                b1.setText(dma);

            }
        }
        else {
            // Top level: factors 1 to 50 and n3 from 5 to 54, and the distractors become n3 * n1,
            // n3 * n2 and n1 * n3 - n2. For example, n1 = 4, n2 = 6 and n3 = 10 give 24, 40, 60
            // and 34.
            n1 = new Random().nextInt(50)+1;
            n2 = new Random().nextInt(50)+1;
            n3 = new Random().nextInt(50)+5;

            int quesans = n1 * n2 ;
            String textquesans = n1+ " * " + n2 ;

            qtv.setText(textquesans);

            n6 = new Random().nextInt(4);
            this.correctAnswer=String.valueOf(quesans);

            if (n6==1){
                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3*n1);
                String md =String.valueOf(n3*n2);
                String dma = String.valueOf(n1*n3-n2);

                b1.setText(single);
                b2.setText(ms);
                b3.setText(md);
                b4.setText(dma);

            }
            else if (n6==2)
            {

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3*n1);
                String md =String.valueOf(n3*n2);
                String dma = String.valueOf(n1*n3-n2);

                b2.setText(single);
                b1.setText(ms);
                b4.setText(md);
                b3.setText(dma);


            }
            else if (n6==3){

                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3*n1);
                String md =String.valueOf(n3*n2);
                String dma = String.valueOf(n1*n3-n2);

                b3.setText(single);
                b2.setText(ms);
                b1.setText(md);
                b4.setText(dma);


            } else if (n6==0){
                String single = String.valueOf(n1*n2);
                String ms = String.valueOf(n3*n1);
                String md =String.valueOf(n3*n2);
                String dma = String.valueOf(n1*n3-n2);

                b4.setText(single);
                b3.setText(ms);
                b2.setText(md);
                b1.setText(dma);

            }
        }
    }

    /**
     * Ends the quiz by disabling the answers, reloading the stored best and opening the result
     * dialog. Callers compare result1 with highscore13sua right after it returns.
     */
    public void finishquiz(){
        b1.setClickable(false);
        b2.setClickable(false);
        b3.setClickable(false);
        b4.setClickable(false);

        loadHighscore();
        MyCustomAlertDialog();
    }

    /**
     * Reads the saved best into highscore13sua and shows it in tV3, or 0 when nothing is stored.
     */
    private void loadHighscore() {
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS11bbdd, MODE_PRIVATE);
        highscore13sua = prefs.getInt(KEY_HIGHSCORE11bbdd, 0);
        tV3.setText(""+highscore13sua);

    }
    /**
     * Stores a new best. The in-memory value is set first so later comparisons see it at once, and
     * apply() writes the preference asynchronously.
     */
    private void updateHighscore(int highscoreNew) {
        highscore13sua = highscoreNew;
        tV3.setText("High Score: " + highscore13sua);

        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS11bbdd, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_HIGHSCORE11bbdd, highscore13sua);
        editor.apply();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The first Back press (no repeat) is answered with a confirmation dialog. It is not
        // tracked, so onKeyUp does not open the dialog a second time.
        // Returning true stops the default handling, which would close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
        {
            {
                // Ask the user before leaving the running quiz.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_gdpr_basic);
                dialog.setCancelable(true);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                // Copies the dialog window's current attributes so that only width and height
                // change; they are applied after show().
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                TextView tv_content = dialog.findViewById(R.id.tv_content);
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());

                Button bt_accept = dialog.findViewById(R.id.bt_accept);
                bt_accept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes the quiz and opens the category screen; finishing leads to
                        // onPause and onDestroy, which stop the countdown.
                        finish();
                        Intent intent = new Intent(Survivor_Multiplication.this, Category_Survivor.class);
                        startActivity(intent);
                    }
                });

                Button bt_decline = dialog.findViewById(R.id.bt_decline);
                bt_decline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });

                dialog.show();
                dialog.getWindow().setAttributes(lp);
                // The dialog ends up non-cancelable, so only its two buttons dismiss it.
                dialog.setCancelable(false);
                return true;

            }

        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Builds the same exit dialog as onKeyDown, for a Back release that was tracked and not
        // canceled.
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&  event.isTracking() && !event.isCanceled())
        {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView tv_content = dialog.findViewById(R.id.tv_content);
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());

            Button bt_accept = dialog.findViewById(R.id.bt_accept);
            bt_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    Intent intent = new Intent(Survivor_Multiplication.this, Category_Survivor.class);
                    startActivity(intent);
                }
            });

            Button bt_decline = dialog.findViewById(R.id.bt_decline);
            bt_decline.setOnClickListener(new View.OnClickListener() {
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


    @Override
    public void onBackPressed()
    {
        // Back is handled in onKeyDown/onKeyUp.
        return;
    }
    /**
     * Stops the countdown, reloads the best score and frees both MediaPlayers before the base
     * call.
     */
    @Override
    protected void onDestroy() {
        // Setting pStatus past 10 makes the countdown loop end at its next check.
        pStatus = 11;
        loadHighscore();

        finish();
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        // Leaving the screen ends the round: the countdown stops and the activity finishes, so a
        // paused quiz is never resumed.
        pStatus = 11;
        loadHighscore();
        finish();
        super.onPause();
    }
    /**
     * Shows a non-cancelable end dialog whose two buttons lead either to the result screen or to
     * the main menu; both buttons finish this activity first.
     */
    public void MyCustomAlertDialog(){
        // After this call b1 to b4, tv and tV3 are no longer on screen, so later changes to them
        // are not seen.
        setContentView(R.layout.activity_subtraction);
        MyDialog = new Dialog(this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        MyDialog.setContentView(R.layout.customdialog);
        MyDialog.setCancelable(false);


        Button btnOK = MyDialog.findViewById(R.id.helloResult);
        Button mainmenu = MyDialog.findViewById(R.id.mainmenu);

        btnOK.setEnabled(true);
        mainmenu.setEnabled(true);


        btnOK.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                MyDialog.cancel();
                finish();
                int x = totalquiz;
                Intent intent = new Intent(Survivor_Multiplication.this, Result_sur_mul.class);
                Bundle b= new Bundle();
                // Totals go to Result_sur_mul as strings. total is totalquiz - 1 because the count
                // includes the question on screen when the quiz ended: 5 answers after the first
                // question give totalquiz 6 and total 5.
                String result11 = String.valueOf(result1);
                String correct = String.valueOf(correctquiz);
                String total = String.valueOf(totalquiz-1);
                b.putString("S_ADDITION123411bbdd",result11);
                b.putString("S_ADDITION1234511bbdd",correct);
                b.putString("S_ADDITION1234611bbdd",total);
                intent.putExtras(b);
                startActivity(intent);

            }
        });
        mainmenu.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {

                MyDialog.cancel();
                finish();
                 Intent intent = new Intent(Survivor_Multiplication.this, MainActivity.class);
                 startActivity(intent);
            }
        });

        MyDialog.show();
    }
}
