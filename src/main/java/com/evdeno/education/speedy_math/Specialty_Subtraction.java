/*
 * Runs a 100-second subtraction quiz with four answer buttons, a points counter and a stored best
 * score, with banner and interstitial ads loaded beside it. onCreate binds the views, shows the
 * first question through randomans, and starts a background counter that posts one tick per second
 * to the UI thread. A tap locks the buttons, compares the button's text with correctAnswer, and
 * moves score and result1. After 200 ms the colours reset and randomans draws the next question,
 * picking its number range from score. At zero, finishquiz shows a dialog that goes to the result
 * screen or the main menu, and a higher result1 is saved to SharedPreferences.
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

public class Specialty_Subtraction extends AppCompatActivity {
    /**
     * Created in onCreate and started on every correct or wrong tap; onDestroy releases them, so
     * nothing may play them after that.
     */
    private MediaPlayer correctSound, wrongSound;

    private TextView highScoreText;
    private InterstitialAd mInterstitialAd;
    private AdView mBannerAd;

    private TextView questionText;
    private TextView resultText;
    private TextView txtProgress;
    private TextView mLevelTextView;
    private TextView plusOrMinus;
    private Button mLevelTwoButton;

    /**
     * Draws 0 to 3 in randomans to pick one of four fixed button layouts, which puts the correct
     * answer on button 1, 2, 3 or 4. Being static, it is shared by every instance of this class.
     */
    public static int n6;
    /**
     * The decimal text of n1 - n2 for the question on screen. Answers are judged by string
     * equality with a button's label, so any button whose label is the same number is scored as
     * correct.
     */
    private String correctAnswer;

    /**
     * Operands of the question on screen (n1 - n2); n3 is a third random value used only to build
     * the wrong options. These are static fields, so every instance of the class shares them.
     */
    public static int n1;
    public static int n2;
    public static int n3;
    public static int n4;

    ProgressBar progressBar;

    /**
     * Seconds elapsed in the round, from 0 to 100. The counter thread writes it and the posted UI
     * ticks read it, and any value above 100 makes the counter loop stop.
     */
    private int pStatus = 0;
    /**
     * Built while the activity is constructed on the main thread, so work posted through it runs
     * on the UI thread, where the views may be touched.
     */
    private Handler handler = new Handler();

    Button answerButton1;
    Button answerButton2;
    Button answerButton3;
    Button answerButton4;
    /**
     * Points shown in resultText. They rise and fall by tier, are compared with the best score at
     * time-up, and are passed to the result screen.
     */
    private int result1;
    /**
     * Cached copy of the stored best score. loadHighscore refreshes it from SharedPreferences and
     * updateHighscore writes it back.
     */
    private int highscore13su = 0;
    /**
     * Preferences file name and key, shared by loadHighscore and updateHighscore, so the best
     * score for this quiz lives under this pair only.
     */
    public static final String SHARED_PREFS2smsu = "sharedPrefs13smsu";
    public static final String KEY_HIGHSCORE2smsu = "keyHighscore13smsu";

    /**
     * Net count of right answers that picks the difficulty tier in randomans and decides whether a
     * miss costs points or wipes them. It is separate from the points in result1.
     */
    public int score = 0;
    /**
     * totalquiz rises once per randomans call, counting questions shown. correctquiz rises once
     * per correct tap and never falls.
     */
    public int totalquiz = 0;
    public int correctquiz= 0;

    public static final String PREFS_NAME = "MyPrefsFilesmsu" ;

    /**
     * End-of-round dialog built in MyCustomAlertDialog; it stays open until one of its two buttons
     * is pressed.
     */
    Dialog MyDialog;


    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below, or the lookups find nothing.
        setContentView(R.layout.activity_catergory_mixed);



        resultText = findViewById(R.id.tvz);
        highScoreText = findViewById(R.id.tV3);
        questionText = findViewById(R.id.qtv);
        answerButton1 = findViewById(R.id.b1);
        answerButton2 = findViewById(R.id.b2);
        answerButton3 = findViewById(R.id.b3);
        answerButton4 = findViewById(R.id.b4);

        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
        plusOrMinus = findViewById(R.id.pulsOrMinus);

        // Starts the ads SDK; when it is ready, the callback writes each mediation adapter's
        // description and latency to the debug log.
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
        // The banner loads on its own; the quiz does not wait for it.
        mBannerAd.loadAd(adRequest);


        AdRequest adRequest3 = new AdRequest.Builder().build();

        // Loads a full-screen ad in the background, and the callback stores it in mInterstitialAd
        // once it arrives.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest3,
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





        // Shows the first question, so totalquiz is already 1 before any tap. This is why the
        // result screen is sent totalquiz - 1.
        randomans();
        loadHighscore();

        // Every handler starts by locking all four buttons, so extra taps during the 200 ms
        // feedback are not scored again. randomans unlocks them when the next question appears.
        answerButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);


                // Matching is by text, not by which button holds option1, so two buttons showing
                // the same number would both count as correct.
                if(answerButton1.getText().toString().equals(correctAnswer)){
                    score++;
                    correctSound.start();
                   correctquiz++;
                    // The gain grows with result1: +10 below 41, +20 below 131, +40 below 331, +80
                    // below 991, else +160. For example, 35 becomes 45, and a second correct
                    // answer then adds 20 to make 65.
                    if (result1 < 41){
                        result1 += 10;
                    }else if (result1 < 131){
                        result1 += 20;
                    }else if (result1 < 331){
                        result1 += 40;
                    }else if (result1 < 991){
                        result1 += 80;
                    }else {
                        result1 += 160;
                    }

                    String scoreString = String.valueOf(result1);
                    resultText.setText(scoreString);

                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    plusOrMinus.setText("");

                    // The green button stays up for 200 ms; then the label is cleared and hidden,
                    // the colour reset, and a new question drawn.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();

                        }
                    }, 200);

                }else {
                    // A miss is only penalised in points once score is at least 2. Then score
                    // drops by one and result1 loses 5, 10, 15, 25 or 45 by the same bands, so 140
                    // drops by 15 to 125.
                    wrongSound.start();
                    if (score >= 2) {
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
                    }
                    else {
                        // With score at 0 or 1, any miss wipes both the streak and the points back
                        // to 0.
                        score = 0;
                        result1 = 0;
                    }
                    String scoreString = String.valueOf(result1);
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    resultText.setText(scoreString);

                    // Colours the correct button green so the player sees the answer. Only the
                    // first match in the order 4, 2, 3 is coloured.
                    if (answerButton4.getText().toString().equals(correctAnswer)){
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if (answerButton2.getText().toString().equals(correctAnswer)){
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if (answerButton3.getText().toString().equals(correctAnswer)){
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    }
                    plusOrMinus.setText("");

                    // All four backgrounds are reset, because both the red tapped button and the
                    // green correct one must lose their colour before the next question.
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


        // Same scoring and timing as button 1; on a miss the correct button is searched in the
        // order 4, 1, 3.
        answerButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);



                if(answerButton2.getText().toString().equals(correctAnswer)){
                    score++;
                    correctSound.start();
                    correctquiz++;
                    if (result1 < 41){
                        result1 += 10;
                    }else if (result1 < 131){
                        result1 += 20;
                    }else if (result1 < 331){
                        result1 += 40;
                    }else if (result1 < 991){
                        result1 += 80;
                    }else {
                        result1 += 160;
                    }
                    String scoreString = String.valueOf(result1);
                    resultText.setText(scoreString);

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

                }else {
                    wrongSound.start();
                    if (score >= 2) {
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
                    }
                    else {
                        score = 0;
                        result1 = 0;
                    }
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String scoreString = String.valueOf(result1);
                    resultText.setText(scoreString);

                    if (answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if (answerButton3.getText().toString().equals(correctAnswer)){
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


        // Same scoring and timing as button 1; on a miss the correct button is searched in the
        // order 4, 1, 2.
        answerButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if(answerButton3.getText().toString().equals(correctAnswer)){



                    score++;
                    correctSound.start();
                    correctquiz++;
                    if (result1 < 41){
                        result1 += 10;
                    }else if (result1 < 131){
                        result1 += 20;
                    }else if (result1 < 331){
                        result1 += 40;
                    }else if (result1 < 991){
                        result1 += 80;
                    }else {
                        result1 += 160;
                    }
                    String scoreString = String.valueOf(result1);
                    resultText.setText(scoreString);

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

                }else {
                    wrongSound.start();
                    if (score >= 2) {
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
                    }
                    else {
                        score = 0;
                        result1 = 0;
                    }
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String scoreString = String.valueOf(result1);
                    resultText.setText(scoreString);

                    if (answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if (answerButton2.getText().toString().equals(correctAnswer)){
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

        // Same scoring and timing as button 1; on a miss the correct button is searched in the
        // order 2, 1, 3.
        answerButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);



                if(answerButton4.getText().toString().equals(correctAnswer)){
                    score++;
                    correctSound.start();
                    correctquiz++;
                    if (result1 < 41){
                        result1 += 10;
                    }else if (result1 < 131){
                        result1 += 20;
                    }else if (result1 < 331){
                        result1 += 40;
                    }else if (result1 < 991){
                        result1 += 80;
                    }else {
                        result1 += 160;
                    }
                    String scoreString = String.valueOf(result1);
                    resultText.setText(scoreString);
                    resultText.setText(scoreString);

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

                }else {
                    wrongSound.start();
                    if (score >= 2) {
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
                    }
                    else {
                        score = 0;
                        result1 = 0;
                    }
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String scoreString = String.valueOf(result1);
                    resultText.setText(scoreString);

                    answerButton2.setClickable(false);
                    answerButton3.setClickable(false);
                    answerButton1.setClickable(false);

                    if (answerButton2.getText().toString().equals(correctAnswer)) {
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if (answerButton3.getText().toString().equals(correctAnswer)){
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

        // Bound before the counter thread starts, because its first posted tick already writes to
        // both views.
        txtProgress = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);


        // Counts off the round on a worker thread. Views may only be touched on the UI thread, so
        // each tick's screen work is posted through handler.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Runs for pStatus from 0 to 100, which is 101 ticks about one second apart.
                // onPause and onDestroy stop it early by setting pStatus to 101.
                while (pStatus <= 100) {

                    // Update the progress status
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            progressBar.setProgress(pStatus);

                            // Seconds left: at pStatus 37 the label shows 63, and the last tick
                            // shows 0.
                            int time = 100 - pStatus;
                            txtProgress.setText(time+"");
                            // From 10 seconds down, the label is shown now and hidden 500 ms
                            // later, which makes it blink once each second.
                            if (time <= 10){
                                txtProgress.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        txtProgress.setVisibility(View.INVISIBLE);
                                    }
                                }, 500);
                                txtProgress.setVisibility(View.VISIBLE);
                            }else {
                                txtProgress.setText(time + "");

                            }

                            // Only the tick with pStatus at 100 gets here, and after it the loop
                            // ends, so the round is closed once.
                            if (time == 0) {
                                txtProgress.setText(""+time);
                                finishquiz();

                                // finishquiz has just reloaded highscore13su from storage, so the
                                // points are compared with the saved best and not a stale copy.
                                if (result1 > highscore13su) {
                                    updateHighscore(result1);
                                }
                            }
                        }
                    });

                    try {
                        // If the sleep is interrupted, the stack trace is printed and the tick
                        // still counts, so the round keeps moving on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    pStatus++;
                }
            }
        }).start();

    }




    /**
     * Draws a new question, sets correctAnswer, and writes four options in one of four layouts,
     * all on the UI thread. It is called once from onCreate and again 200 ms after every tap.
     */
    public void randomans() {
        totalquiz++;
        // Undoes the lock set at the start of each tap handler, so the new question can be
        // answered.
        answerButton1.setClickable(true);
        answerButton2.setClickable(true);
        answerButton3.setClickable(true);
        answerButton4.setClickable(true);


        // The tier comes from score, which a miss can lower, so play can drop back to easier
        // ranges. Bands: below 5, 5–9, 10–14, 15–21, and 22 or more.
        if (score < 5) {

             // n1 is 5 to 12 and n2 is 1 to 5, so the answer is 0 to 11 and never negative. n3 is
             // 7 to 11.
             n1 = new Random().nextInt(8) + 5;
             n2 = new Random().nextInt(5) + 1;
             n3 = new Random().nextInt(5) + 7;

            int difference = n1 - n2;

            questionText.setText(n1 + " - " + n2);
            // n6 decides where the correct answer lands: 1 puts it on button 1, 2 on button 2, 3
            // on button 3, and 0 on button 4. The other three options fill the rest in a fixed
            // order.
            n6 = (new Random()).nextInt(4);

            correctAnswer = String.valueOf(difference);

            if (n6 == 1) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                // Only in this first tier is the last option built from n1 + n2. For n1 = 9, n2 =
                // 3, n3 = 8 the options are 6, -1, 5 and 16.
                String option4 = String.valueOf((n1 + n2) + n3 - 4);

                answerButton1.setText(option1);
                answerButton2.setText(option2);
                answerButton3.setText(option3);
                answerButton4.setText(option4);

            } else if (n6 == 2) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 + n2) + n3 - 4);

                answerButton2.setText(option1);
                answerButton1.setText(option2);
                answerButton4.setText(option3);
                answerButton3.setText(option4);

            } else if (n6 == 3) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 + n2) + n3 - 4);

                answerButton3.setText(option1);
                answerButton2.setText(option2);
                answerButton1.setText(option3);
                answerButton4.setText(option4);

            }
            else if (n6 == 0) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 + n2) + n3 - 4);

                answerButton4.setText(option1);
                answerButton3.setText(option2);
                answerButton2.setText(option3);
                answerButton1.setText(option4);

            }
        }
        else if(score <= 9) {

             // n1 is 10 to 34, n2 is 5 to 18, n3 is 18 to 26, so the answer runs from -8 to 29.
             n1 = new Random().nextInt(25) + 10;
             n2 = new Random().nextInt(14) + 5;
             n3 = new Random().nextInt(9) + 18;
            int difference = n1 - n2;

            questionText.setText(n1 + " - " + n2);
            n6 = (new Random()).nextInt(4);

            correctAnswer = String.valueOf(difference);

            if (n6 == 1) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                // From here on, the last option is the difference plus n3 minus 4. For n1 = 20, n2
                // = 7, n3 = 22 the options are 13, 2, 15 and 31.
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton1.setText(option1);
                answerButton2.setText(option2);
                answerButton3.setText(option3);
                answerButton4.setText(option4);

            } else if (n6 == 2) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton2.setText(option1);
                answerButton1.setText(option2);
                answerButton4.setText(option3);
                answerButton3.setText(option4);

            } else if (n6 == 3) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton3.setText(option1);
                answerButton2.setText(option2);
                answerButton1.setText(option3);
                answerButton4.setText(option4);

            }
            else if (n6 == 0) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton4.setText(option1);
                answerButton3.setText(option2);
                answerButton2.setText(option3);
                answerButton1.setText(option4);

            }
        }
        else if (score <= 14) {

            // n1 is 10 to 87 and n2 is 10 to 54, so answers run from -44 to 77 and can be
            // negative. n3 is 67 to 78.
            n1 = new Random().nextInt(78) + 10;
            n2 = new Random().nextInt(45) + 10;
            n3 = new Random().nextInt(12) + 67;
            int difference = n1 - n2;

            questionText.setText(n1 + " - " + n2);
            n6 = (new Random()).nextInt(4);

            correctAnswer = String.valueOf(difference);

            if (n6 == 1) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton1.setText(option1);
                answerButton2.setText(option2);
                answerButton3.setText(option3);
                answerButton4.setText(option4);

            } else if (n6 == 2) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton2.setText(option1);
                answerButton1.setText(option2);
                answerButton4.setText(option3);
                answerButton3.setText(option4);

            } else if (n6 == 3) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton3.setText(option1);
                answerButton2.setText(option2);
                answerButton1.setText(option3);
                answerButton4.setText(option4);

            }
            else if (n6 == 0) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton4.setText(option1);
                answerButton3.setText(option2);
                answerButton2.setText(option3);
                answerButton1.setText(option4);

            }
        }
        else if (score <= 21) {

            // n1 is 15 to 164 and n2 is 48 to 125, so answers run from -110 to 116. n3 is 130 to
            // 174.
            n1 = new Random().nextInt(150) + 15;
            n2 = new Random().nextInt(78) + 48;
            n3 = new Random().nextInt(45) + 130;
            int difference = n1 - n2;

            questionText.setText(n1 + " - " + n2);
            n6 = (new Random()).nextInt(4);

            correctAnswer = String.valueOf(difference);

            if (n6 == 1) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton1.setText(option1);
                answerButton2.setText(option2);
                answerButton3.setText(option3);
                answerButton4.setText(option4);

            } else if (n6 == 2) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton2.setText(option1);
                answerButton1.setText(option2);
                answerButton4.setText(option3);
                answerButton3.setText(option4);

            } else if (n6 == 3) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton3.setText(option1);
                answerButton2.setText(option2);
                answerButton1.setText(option3);
                answerButton4.setText(option4);

            }
            else if (n6 == 0) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton4.setText(option1);
                answerButton3.setText(option2);
                answerButton2.setText(option3);
                answerButton1.setText(option4);

            }
        }
        else {

            // From score 22 on, n1 is 1 to 1000 and n2 is 1 to 780, so answers run from -779 to
            // 999. n3 is 150 to 899.
            n1 = new Random().nextInt(1000) + 1;
            n2 = new Random().nextInt(780) + 1;
            n3 = new Random().nextInt(750) + 150;
            int difference = n1 - n2;

            questionText.setText(n1 + " - " + n2);
            n6 = (new Random()).nextInt(4);

            correctAnswer = String.valueOf(difference);

            if (n6 == 1) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton1.setText(option1);
                answerButton2.setText(option2);
                answerButton3.setText(option3);
                answerButton4.setText(option4);

            } else if (n6 == 2) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton2.setText(option1);
                answerButton1.setText(option2);
                answerButton4.setText(option3);
                answerButton3.setText(option4);

            } else if (n6 == 3) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton3.setText(option1);
                answerButton2.setText(option2);
                answerButton1.setText(option3);
                answerButton4.setText(option4);

            }
            else if (n6 == 0) {

                String option1 = String.valueOf((n1 - n2));
                String option2 = String.valueOf(n3 - n1);
                String option3 = String.valueOf(n3 - n2);
                String option4 = String.valueOf((n1 - n2) + n3 - 4);

                answerButton4.setText(option1);
                answerButton3.setText(option2);
                answerButton2.setText(option3);
                answerButton1.setText(option4);

            }
        }
    }

    /**
     * Ends play when the counter reaches zero: it locks the buttons, refreshes the stored best,
     * and opens the end-of-round dialog.
     */
    public void finishquiz() {
        answerButton1.setClickable(false);
        answerButton2.setClickable(false);
        answerButton3.setClickable(false);
        answerButton4.setClickable(false);
        // Reloads the stored best before the counter tick compares it with result1.
        loadHighscore();
        MyCustomAlertDialog();

    }



    /**
     * Reads the saved best score, or 0 when none has been stored yet, and shows it in
     * highScoreText.
     */
    private void loadHighscore() {
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS2smsu, MODE_PRIVATE);
        highscore13su = prefs.getInt(KEY_HIGHSCORE2smsu, 0);
        highScoreText.setText(""+highscore13su);
    }


    /**
     * The parameter shadows the field, so this. is needed to store the new best, show it, and
     * persist it under the same file and key that loadHighscore reads.
     */
    private void updateHighscore(int highscore13su) {
        this.highscore13su = highscore13su;
        highScoreText.setText(""+this.highscore13su);

        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS2smsu, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_HIGHSCORE2smsu, this.highscore13su);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // Back is caught on the first key-down only (repeat count 0). It opens a confirm dialog
        // instead of leaving, and accepting finishes this screen and opens Category_Specialty.
        // The press is not tracked, so onKeyUp does not open the dialog a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Builds the leave-confirmation dialog from a fresh layout on each Back press; nothing
            // refers to it after this method returns.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            // Copies the dialog window's current attributes so that only width and height change.
            // The dialog is then full width and as tall as its content.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


            TextView tv = dialog.findViewById(R.id.tv_content);
            // Makes links inside the dialog text respond to taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());

            // Accepting closes this quiz and opens Category_Specialty. finish() only marks the
            // activity to close, so startActivity after it still runs.
            Button bt_accept = dialog.findViewById(R.id.bt_accept);
            bt_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    Intent intent = new Intent(Specialty_Subtraction.this, Category_Specialty.class);
                    startActivity(intent);
                }
            });

            // cancel() still closes the dialog after setCancelable(false), because that flag
            // blocks only the Back key and outside touches.
            Button bt_decline = dialog.findViewById(R.id.bt_decline);
            bt_decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            dialog.show();
            // The size is applied after show(), once the dialog window exists in its shown state.
            dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) lp);
            // From here on, Back and outside taps cannot close the dialog; only its two buttons
            // can.
            dialog.setCancelable(false);
            return true;

        }

        // Any key other than the first Back key-down gets the default handling.
        return super.onKeyDown (keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Builds the same dialog as onKeyDown, but only when a Back key-up arrives from a tracked
        // press that was not cancelled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


            TextView tv = dialog.findViewById(R.id.tv_content);
            tv.setMovementMethod(LinkMovementMethod.getInstance());

            Button bt_accept = dialog.findViewById(R.id.bt_accept);
            bt_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    Intent intent = new Intent(Specialty_Subtraction.this, Category_Specialty.class);
                    startActivity(intent);                }
            });

            Button bt_decline = dialog.findViewById(R.id.bt_decline);
            bt_decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            dialog.show();
            dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) lp);
            dialog.setCancelable(false);
            return true;
        }

        return super.onKeyUp (keyCode, event);
    }



    /**
     * Shown once the counter reaches zero. It swaps the screen layout and then offers two ways out
     * of the round: the result screen or the main menu.
     */
    public  void MyCustomAlertDialog()
    {

        // Replaces the whole quiz layout. The button and text fields still point to the old views,
        // which are no longer on screen.
        setContentView(R.layout.activity_subtraction);
        MyDialog = new Dialog(this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.customdialog);
        // The player must choose a button; Back and outside taps do not close this dialog.
        MyDialog.setCancelable(false);

        Button btOK = MyDialog.findViewById(R.id.helloResult);
        Button btCancel = MyDialog.findViewById(R.id.mainmenu);
        btOK.setEnabled(true);
        btCancel.setEnabled(true);

        btOK.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                finish();

                Intent intent = new Intent(Specialty_Subtraction.this, Result_spe_sub.class);
                Bundle bundle = new Bundle();
                // The result screen gets three numbers as strings under these keys: points,
                // correct answers, and questions shown.
                bundle.putString("S_ADDITION1234smsu", String.valueOf(result1));
                bundle.putString("S_ADDITION12345smsu", String.valueOf(correctquiz));
                // Subtracts the question still on screen at time-up, which was never answered. For
                // example, 1 first question plus 12 answered taps makes totalquiz 13, and 12 is
                // sent.
                bundle.putString("S_ADDITION12346smsu", String.valueOf(totalquiz - 1));
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        // Closes the dialog, ends this activity, and opens the main menu without any result data.
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.cancel();
                finish();
                Intent intent = new Intent(Specialty_Subtraction.this, MainActivity.class);
                startActivity(intent);

            }
        });


        MyDialog.show();

    }




    /**
     * Left empty so a Back press that reaches here does not run the default close; Back is handled
     * in onKeyDown instead.
     */
    @Override
    public void onBackPressed() {


    }



    @Override
    protected void onDestroy() {

        // Moving pStatus past 100 lets the countdown thread leave its loop at its next check, and
        // a tick still queued does not end the round.
        pStatus = 101;
        // Reloads the stored best, then ends the activity and frees both sound players before the
        // framework's own teardown.
        loadHighscore();
        finish();
        correctSound.release();
        wrongSound.release();
        super.onDestroy();

    }

    /**
     * Any pause, such as the Home key or another activity opening on top, stops the counter and
     * finishes the quiz, so a round cannot resume.
     */
    @Override
    protected void onPause() {

        // Ends the counter loop at its next check, and a tick already queued shows a negative time
        // and does not call finishquiz.
        pStatus = 101;
        loadHighscore();
        finish();
        super.onPause();

    }
}
