/*
 * Runs a timed multiple-choice multiplication quiz. randomans shows a product question and writes
 * the correct answer and three derived wrong choices onto four buttons. Each button's click
 * handler compares its text with correctAnswer, updates score, resultScore and the counters, and
 * calls randomans again after 200 ms. A background thread counts progressStatus from 0 to 100, one
 * step per second, and posts each step to the main thread through handler; at zero remaining,
 * finishquiz opens the end dialog and a higher resultScore is saved as the best score in
 * SharedPreferences. The back key asks for confirmation before leaving, and onPause and onDestroy
 * stop the timer loop by pushing progressStatus past 100.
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
 * Activity holding all quiz state in instance fields. Apart from the ticker thread's
 * progressStatus increments, every read and write shown here runs on the main thread.
 */
public class Speciality_Multiplication extends AppCompatActivity {
    /**
     * Sound effects for a right or wrong answer, created in onCreate and released in onDestroy.
     */
    private MediaPlayer correctPlayer, wrongPlayer;

    private TextView resultText;
    private TextView txtProgress;
    private ProgressBar progressBar;
    /**
     * The four answer buttons. randomans picks at random which one holds the correct product, and
     * all four are locked from a tap until the next question is drawn.
     */
    Button answerButton1;
    Button answerButton2;
    Button answerButton3;
    Button answerButton4;
    private TextView questionText;
    private Button mLevelTwoButton;
    /**
     * mInterstitialAd holds the loaded interstitial, or null while a load is pending or after it
     * failed.
     */
    private AdView mBannerAd;
    private TextView mLevelTextView;
    private InterstitialAd mInterstitialAd;

    /**
     * Seconds elapsed in the round, 0 to 100; the remaining time shown is 100 minus this. It is
     * written by the ticker thread and by onPause and onDestroy, which set it to 101 to end the
     * loop.
     */
    private int progressStatus = 0;
    /**
     * Created along with the activity on the main thread, so runnables posted from the ticker
     * thread run on the UI thread, where views may be changed.
     */
    private Handler handler = new Handler();
    /**
     * Preference file and key for the best resultScore, read by loadHighscore and written by
     * updateHighscore.
     */
    public static final String SHARED_PREFS2sm = "sharedPrefs13sm";
    public static final String KEY_HIGHSCORE2sm = "keyHighscore13sm";
    /**
     * In-memory copy of the stored best score, reloaded from preferences before it is compared
     * with resultScore at the end of the round.
     */
    private int highscore = 0;
    private TextView highscoreText;


    /**
     * Feedback label that every answer handler clears and then hides once the 200 ms pause is
     * over.
     */
    private TextView plusOrMinus;

    /**
     * Points total shown in resultText. Right answers add steps that grow with the total, and
     * wrong answers take off smaller tiered amounts.
     */
    private int resultScore;
    /**
     * Difficulty counter: plus one per right answer, and minus one per wrong answer while above 1,
     * otherwise reset to 0. randomans picks the number range from it.
     */
    public int score=0;
    /**
     * totalquiz counts questions drawn by randomans, including the one still on screen, and
     * correctquiz counts right answers.
     */
    public int totalquiz = 0;
    public int correctquiz =0;

    /**
     * n1 and n2 are the operands, n3 is a random base used only to build the wrong choices, and n6
     * (0 to 3) selects the button that gets the correct product.
     */
    public static int n1, n2, n3, n4, n6;
    /**
     * Correct product as text; handlers compare button labels with this string, not numbers.
     */
    private String correctAnswer;

    public static final String PREFS_NAME = "MyPrefsFilesm";

    /**
     * End-of-round dialog, built in MyCustomAlertDialog.
     */
    Dialog MyDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_catergory_mixed);

        resultText = findViewById(R.id.tvz);
        highscoreText = findViewById(R.id.tV3);
        questionText = findViewById(R.id.qtv);
        answerButton1 = findViewById(R.id.b1);
        answerButton2 = findViewById(R.id.b2);
        answerButton3 = findViewById(R.id.b3);
        answerButton4 = findViewById(R.id.b4);
        // MediaPlayer.create returns a prepared player, so the click handlers can call start()
        // directly.
        correctPlayer = MediaPlayer.create(this, R.raw.correct);
        wrongPlayer = MediaPlayer.create(this, R.raw.wrong);
        plusOrMinus = findViewById(R.id.pulsOrMinus);

        // Starts the ads SDK asynchronously; the callback only logs each adapter's name,
        // description and latency.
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


        // Requests a banner for the ad view declared in the layout.
        mBannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);


        AdRequest adRequest1 = new AdRequest.Builder().build();

        // Loads an interstitial asynchronously. The callback stores it on success and clears the
        // field on failure, so mInterstitialAd stays null until a load succeeds.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;

                    }
                });



        // The first question is drawn before the listeners and the timer are set up, so totalquiz
        // is already 1 when the round starts.
        randomans();

        // Shows the saved best score at the start; when nothing is stored yet, it reads 0.
        loadHighscore();



        //first button
        answerButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All four buttons are locked first, so taps during the 200 ms feedback pause
                // cannot score the same question again; randomans unlocks them.
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                // Matching is by text, so any button whose label equals correctAnswer counts as
                // correct.
                if (answerButton1.getText().toString().equals(correctAnswer)){
                    // score moves the difficulty tier, and correctquiz is the count sent to the
                    // results screen.
                    score++;
                    correctPlayer.start();
                    correctquiz++;
                    // The reward grows with the current total. From 0 it goes 10, 20, 30, 40, 50
                    // (40 is still under 41), then +20 up to 150, then +40 up to 370, then +80 up
                    // to 1010, and +160 from there on.
                    if (resultScore <41){
                        resultScore += 10;
                    }else if (resultScore <131){
                        resultScore += 20;
                    }else if (resultScore <331){
                        resultScore += 40;
                    }else if (resultScore <991){
                        resultScore += 80;
                    }else{
                        resultScore += 160;
                    }

                    String s = String.valueOf(resultScore);
                    resultText.setText(s);
                    // Only the tapped button turns green, so the delayed step below resets only
                    // that one.
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    // After 200 ms on the main thread, the feedback is cleared and the next
                    // question is drawn, which also unlocks the buttons.
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);

                }
                else {
                    wrongPlayer.start();
                    // A wrong answer costs points only while score is above 1; at 0 or 1 both
                    // counters reset, e.g. score 1 with resultScore 10 becomes 0 and 0. Above
                    // that, a total of 150 loses 15 and a total of 1010 loses 45.
                    if (score > 1) {
                        score--;
                        if (resultScore < 41){
                            resultScore -= 5;
                        }else if (resultScore < 131){
                            resultScore -= 10;
                        }else if (resultScore < 331){
                            resultScore -= 15;
                        }else if (resultScore < 991){
                            resultScore -= 25;
                        }else{
                            resultScore -= 45;
                        }
                    }else{
                        score = 0;
                        resultScore = 0;
                    }

                    String s = String.valueOf(resultScore);
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    resultText.setText(s);

                    // Turns the other button holding the correct answer green, checking button 4
                    // first; the tapped button has already failed the match.
                    if (answerButton4.getText().toString().equals(correctAnswer)){
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton2.getText().toString().equals(correctAnswer)){

                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton3.getText().toString().equals(correctAnswer)){
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }

                    plusOrMinus.setText("");
                    // All four backgrounds are reset, because both the tapped button and the one
                    // showing the right answer are coloured.
                    plusOrMinus.postDelayed(new Runnable() {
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

        //second button
        answerButton2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the first button's handler: lock every button, score by text match,
                // show colours, then draw the next question after 200 ms.
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if (answerButton2.getText().toString().equals(correctAnswer)) {
                    score++;
                    correctPlayer.start();
                    correctquiz++;
                    // Same growing reward steps as the first handler, e.g. a total of 130 gains 20
                    // and one of 330 gains 40.
                    if (resultScore <41){
                        resultScore += 10;
                    }else if (resultScore <131){
                        resultScore += 20;
                    }else if (resultScore <331){
                        resultScore += 40;
                    }else if (resultScore <991){
                        resultScore += 80;
                    }else{
                        resultScore += 160;
                    }

                    String s = String.valueOf(resultScore);
                    resultText.setText(s);
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);

                }
                else{
                    wrongPlayer.start();
                    // Same floor rule: at score 0 or 1, a wrong answer sets both score and
                    // resultScore to 0.
                    if (score > 1) {
                        score--;
                        if (resultScore < 41){
                            resultScore -= 5;
                        }else if (resultScore < 131){
                            resultScore -= 10;
                        }else if (resultScore < 331){
                            resultScore -= 15;
                        }else if (resultScore < 991){
                            resultScore -= 25;
                        }else{
                            resultScore -= 45;
                        }
                    }else{
                        score = 0;
                        resultScore = 0;
                    }

                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String s = String.valueOf(resultScore);
                    resultText.setText(s);

                    // Looks for the correct answer among buttons 4, 1 and 3, the ones that were
                    // not tapped.
                    if (answerButton4.getText().toString().equals(correctAnswer)){
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)){
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton3.getText().toString().equals(correctAnswer)){
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }

                    plusOrMinus.setText("");
                    // Resets every background, because the right answer may be coloured on any
                    // other button.
                    plusOrMinus.postDelayed(new Runnable() {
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

        //third button

        answerButton3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the other handlers, for the third button.
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if (answerButton3.getText().toString().equals(correctAnswer)){
                    score++;
                    correctPlayer.start();
                    correctquiz++;
                    if (resultScore <41){
                        resultScore += 10;
                    }else if (resultScore <131){
                        resultScore += 20;
                    }else if (resultScore <331){
                        resultScore += 40;
                    }else if (resultScore <991){
                        resultScore += 80;
                    }else{
                        resultScore += 160;
                    }
                    String s = String.valueOf(resultScore);
                    resultText.setText(s);

                    answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);

                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);
                }
                else
                {
                    wrongPlayer.start();
                    // Same tiered penalty, e.g. a total of 50 drops to 40.
                    if (score > 1) {
                        score--;
                        if (resultScore <41){
                            resultScore -= 5;
                        }else if (resultScore < 131){
                            resultScore -= 10;
                        }else if (resultScore < 331){
                            resultScore -= 15;
                        }else if (resultScore < 991){
                            resultScore -= 25;
                        }else{
                            resultScore -= 45;
                        }
                    }else{
                        score = 0;
                        resultScore = 0;
                    }

                    answerButton3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String s = String.valueOf(resultScore);
                    resultText.setText(s);

                    // Checks buttons 4, 1 and 2 for the correct answer.
                    if (answerButton4.getText().toString().equals(correctAnswer)){
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)){
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton2.getText().toString().equals(correctAnswer)){
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }

                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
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

        //fourth button
        answerButton4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same flow as the other handlers, for the fourth button.
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if (answerButton4.getText().toString().equals(correctAnswer)) {
                    score++;
                    correctPlayer.start();
                    correctquiz++;
                    if (resultScore <41){
                        resultScore += 10;
                    }else if (resultScore <131){
                        resultScore += 20;
                    }else if (resultScore <331){
                        resultScore += 40;
                    }else if (resultScore <991){
                        resultScore += 80;
                    }else{
                        resultScore += 160;
                    }

                    String s = String.valueOf(resultScore);
                    resultText.setText(s);
                    resultText.setText(s);
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);
                }
                else{
                    wrongPlayer.start();
                    // Same tiered penalty, e.g. a total of 400 drops to 375.
                    if (score > 1) {
                        score--;
                        if (resultScore <41){
                            resultScore -= 5;
                        }else if (resultScore < 131){
                            resultScore -= 10;
                        }else if (resultScore < 331){
                            resultScore -= 15;
                        }else if (resultScore < 991){
                            resultScore -= 25;
                        }else{
                            resultScore -= 45;
                        }
                    }else{
                        score = 0;
                        resultScore = 0;
                    }

                    answerButton4.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String s = String.valueOf(resultScore);
                    resultText.setText(s);

                    answerButton2.setClickable(false);
                    answerButton3.setClickable(false);
                    answerButton1.setClickable(false);

                    // Checks buttons 2, 1 and 3 for the correct answer.
                    if (answerButton2.getText().toString().equals(correctAnswer)){
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)){
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton3.getText().toString().equals(correctAnswer)){
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }

                    plusOrMinus.setText("");
                    // Clears every colour and draws the next question after 200 ms, as in the
                    // other handlers.
                    plusOrMinus.postDelayed(new Runnable() {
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


        txtProgress = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);

        // Ticker thread: it makes one pass per second while progressStatus is at most 100, which
        // is 101 passes for values 0 through 100, so zero remaining is reached after about 100
        // seconds.
        new Thread(new Runnable() {
            public void run() {
                while (progressStatus <= 100) {
                    // Update the progress bar and display the
                    // remaining time in the text view
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progressStatus);
                            // Seconds remaining, e.g. progressStatus 93 gives 7.
                            int inR = 100 - progressStatus;
                            txtProgress.setText(""+inR);

                            // In the last ten seconds, the counter is made visible and hidden
                            // again 400 ms later, so it blinks once per tick.
                            if(inR <= 10){
                                txtProgress.postDelayed(new Runnable() {
                                    public void run() {
                                        txtProgress.setVisibility(View.INVISIBLE);
                                    }
                                }, 400);

                                txtProgress.setVisibility(View.VISIBLE);
                            }
                            else {
                                txtProgress.setText("" + inR);

                            }

                            // At zero the round ends. finishquiz reloads highscore from
                            // preferences first, so the check below compares against the stored
                            // best, and a higher resultScore replaces it.
                            if (inR == 0){
                                txtProgress.setText("" + inR);

                                finishquiz();
                                if (resultScore > highscore) {
                                    updateHighscore(resultScore);
                                }
                            }

                        }
                    });
                    try {
                        // Sleep for one second per tick.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts that second short; the counter still advances and
                        // the loop goes on.
                        e.printStackTrace();
                    }
                    // Incremented on this background thread. The loop ends once the value passes
                    // 100, or sooner when onPause or onDestroy sets it to 101.
                    progressStatus++;

                }
            }
        }).start();



    }

    /**
     * Draws the next question: counts it in totalquiz, unlocks the buttons, picks operands from a
     * range set by score, and writes the product and three wrong choices onto the buttons in the
     * order chosen by n6.
     */
    public void randomans(){

        // Counted on every draw, including the first one from onCreate, so the question still on
        // screen when time runs out is included; the results bundle subtracts 1 for it.
        totalquiz++;

        answerButton1.setClickable(true);
        answerButton2.setClickable(true);
        answerButton3.setClickable(true);
        answerButton4.setClickable(true);

        // Tier 1 (score 0 to 4): operands 1 to 5 and n3 6 to 10. For example, 3, 4 and 8 give the
        // product 12 with wrong choices 5, 4 and 15.
        if (score <5){
            n1 = new Random().nextInt(5) + 1;
            n2 = new Random().nextInt(5) + 1;
            n3 = new Random().nextInt(5) + 6;
            int correctAnswerInt = n1 * n2;

            questionText.setText(n1 + " * " + n2);

            // nextInt(4) yields 0 to 3, and each value has a branch: 1 puts the product on button
            // 1, 2 on button 2, 3 on button 3 and 0 on button 4.
            n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(correctAnswerInt);

            if (n6 ==1){
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton1.setText(correctAnswerString);
                answerButton2.setText(firstDistractorString);
                answerButton3.setText(secondDistractorString);
                answerButton4.setText(thirdDistractorString);
            }else if (n6 == 2) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton2.setText(correctAnswerString);
                answerButton1.setText(firstDistractorString);
                answerButton4.setText(secondDistractorString);
                answerButton3.setText(thirdDistractorString);
            }else if (n6 ==3) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton3.setText(correctAnswerString);
                answerButton2.setText(firstDistractorString);
                answerButton1.setText(secondDistractorString);
                answerButton4.setText(thirdDistractorString);
            }else if (n6 == 0) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton4.setText(correctAnswerString);
                answerButton3.setText(firstDistractorString);
                answerButton2.setText(secondDistractorString);
                answerButton1.setText(thirdDistractorString);
            }
        }else if (score <=9){
            n1 = new Random().nextInt(5) + 5;
            n2 = new Random().nextInt(5) + 5;
            n3 = new Random().nextInt(5) + 40;
            int correctAnswerInt = n1 * n2;

            questionText.setText(n1 + " * " + n2);

            n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(correctAnswerInt);

            if (n6 ==1){
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton1.setText(correctAnswerString);
                answerButton2.setText(firstDistractorString);
                answerButton3.setText(secondDistractorString);
                answerButton4.setText(thirdDistractorString);
            }else if (n6 == 2) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton2.setText(correctAnswerString);
                answerButton1.setText(firstDistractorString);
                answerButton4.setText(secondDistractorString);
                answerButton3.setText(thirdDistractorString);
            }else if (n6 ==3) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton3.setText(correctAnswerString);
                answerButton2.setText(firstDistractorString);
                answerButton1.setText(secondDistractorString);
                answerButton4.setText(thirdDistractorString);
            }else if (n6 == 0) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton4.setText(correctAnswerString);
                answerButton3.setText(firstDistractorString);
                answerButton2.setText(secondDistractorString);
                answerButton1.setText(thirdDistractorString);
            }
        } else if (score <=14){
            n1 = new Random().nextInt(5) + 10;
            n2 = new Random().nextInt(5) + 10;
            n3 = new Random().nextInt(5) + 140;
            int correctAnswerInt = n1 * n2;

            questionText.setText(n1 + " * " + n2);

            n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(correctAnswerInt);

            if (n6 ==1){
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton1.setText(correctAnswerString);
                answerButton2.setText(firstDistractorString);
                answerButton3.setText(secondDistractorString);
                answerButton4.setText(thirdDistractorString);
            }else if (n6 == 2) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton2.setText(correctAnswerString);
                answerButton1.setText(firstDistractorString);
                answerButton4.setText(secondDistractorString);
                answerButton3.setText(thirdDistractorString);
            }else if (n6 ==3) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton3.setText(correctAnswerString);
                answerButton2.setText(firstDistractorString);
                answerButton1.setText(secondDistractorString);
                answerButton4.setText(thirdDistractorString);
            }else if (n6 == 0) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton4.setText(correctAnswerString);
                answerButton3.setText(firstDistractorString);
                answerButton2.setText(secondDistractorString);
                answerButton1.setText(thirdDistractorString);
            }

        }else if (score <= 21){
            n1 = new Random().nextInt(5) + 15;
            n2 = new Random().nextInt(5) + 15;
            n3 = new Random().nextInt(5) + 225;
            int correctAnswerInt = n1 * n2;

            questionText.setText(n1 + " * " + n2);

            n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(correctAnswerInt);

            if (n6 ==1){
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton1.setText(correctAnswerString);
                answerButton2.setText(firstDistractorString);
                answerButton3.setText(secondDistractorString);
                answerButton4.setText(thirdDistractorString);
            }else if (n6 == 2) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton2.setText(correctAnswerString);
                answerButton1.setText(firstDistractorString);
                answerButton4.setText(secondDistractorString);
                answerButton3.setText(thirdDistractorString);
            }else if (n6 ==3) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton3.setText(correctAnswerString);
                answerButton2.setText(firstDistractorString);
                answerButton1.setText(secondDistractorString);
                answerButton4.setText(thirdDistractorString);
            }else if (n6 == 0) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 - n1);
                String secondDistractorString = String.valueOf(n3 - n2);
                String thirdDistractorString = String.valueOf(n1 + n2 + n3);
                answerButton4.setText(correctAnswerString);
                answerButton3.setText(firstDistractorString);
                answerButton2.setText(secondDistractorString);
                answerButton1.setText(thirdDistractorString);
            }
        }else{
            n1 = new Random().nextInt(50) + 1;
            n2 = new Random().nextInt(50) + 1;
            n3 = new Random().nextInt(50) + 5;
            int correctAnswerInt = n1 * n2;

            questionText.setText(n1 + " * " + n2);

            n6 = new Random().nextInt(4);

            correctAnswer = String.valueOf(correctAnswerInt);

            if (n6 ==1){
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 * n1);
                String secondDistractorString = String.valueOf(n3 * n2);
                String thirdDistractorString = String.valueOf(n1*n3 - n2);
                answerButton1.setText(correctAnswerString);
                answerButton2.setText(firstDistractorString);
                answerButton3.setText(secondDistractorString);
                answerButton4.setText(thirdDistractorString);
            }else if (n6 == 2) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 * n1);
                String secondDistractorString = String.valueOf(n3 * n2);
                String thirdDistractorString = String.valueOf(n1*n3 - n2);
                answerButton2.setText(correctAnswerString);
                answerButton1.setText(firstDistractorString);
                answerButton4.setText(secondDistractorString);
                answerButton3.setText(thirdDistractorString);
            }else if (n6 ==3) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 * n1);
                String secondDistractorString = String.valueOf(n3 * n2);
                String thirdDistractorString = String.valueOf(n1*n3 - n2);
                answerButton3.setText(correctAnswerString);
                answerButton2.setText(firstDistractorString);
                answerButton1.setText(secondDistractorString);
                answerButton4.setText(thirdDistractorString);
            }else if (n6 == 0) {
                String correctAnswerString = String.valueOf(n1 * n2);
                String firstDistractorString = String.valueOf(n3 * n1);
                String secondDistractorString = String.valueOf(n3 * n2);
                String thirdDistractorString = String.valueOf(n1*n3 - n2);
                answerButton4.setText(correctAnswerString);
                answerButton3.setText(firstDistractorString);
                answerButton2.setText(secondDistractorString);
                answerButton1.setText(thirdDistractorString);
            }
        }


    }

    //dialogbox
    public void finishquiz(){

        // Runs from the ticker's final step on the main thread; locking the buttons stops answers
        // after time is up.
        answerButton1.setClickable(false);
        answerButton2.setClickable(false);
        answerButton3.setClickable(false);
        answerButton4.setClickable(false);

        // Refreshes highscore from preferences before the ticker compares resultScore with it.
        loadHighscore();
        MyCustomAlertDialog();
    }


    /**
     * Reads the stored best score into highscore and its label, or 0 if none has been saved.
     */
    private void loadHighscore() {
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS2sm, MODE_PRIVATE);
        highscore = prefs.getInt(KEY_HIGHSCORE2sm, 0);
        highscoreText.setText("" + highscore);

    }

    /**
     * Records a new best score in memory, on screen and in preferences. apply() writes to disk in
     * the background, so the call returns at once.
     */
    private void updateHighscore(int highscoreNew) {
        highscore = highscoreNew;
        highscoreText.setText("" + highscore);

        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS2sm, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_HIGHSCORE2sm, highscore);
        editor.apply();
    }

    /**
     * Intercepts the back key to ask before leaving the quiz; any other key gets the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key-down of a back press is handled; auto-repeats fall through.
        // The press is not tracked, so onKeyUp does not open the dialog a second time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {


            //set up dialog
            Dialog pDialog = new Dialog(this);
            // The title feature must be requested before the dialog's content is set.
            pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pDialog.setContentView(R.layout.dialog_gdpr_basic);
            pDialog.setCancelable(true);
            // Copies the dialog window's attributes and widens them to full width; they are
            // applied after show() below.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(pDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView tv = pDialog.findViewById(R.id.tv_content);
            // Lets links inside the dialog text be tapped.
            tv.setMovementMethod(LinkMovementMethod.getInstance());

            Button btn = pDialog.findViewById(R.id.bt_accept);
            // Confirm: ends this activity and opens the category screen.
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //close current activity
                    finish();

                    //target activity
                    Intent intent = new Intent(Speciality_Multiplication.this, Category_Specialty.class);

                    //navigating between activity
                    startActivity(intent);
                }
            });

            Button btn1 = pDialog.findViewById(R.id.bt_decline);
            // Decline: closes the dialog, and the quiz goes on because the ticker thread keeps
            // running meanwhile.
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pDialog.cancel();
                }
            });

            pDialog.show();
            // The attributes are applied after show(), so the full width takes effect on the shown
            // window. Cancelable is then turned off, so the back key and outside touches no longer
            // close the dialog.
            pDialog.getWindow().setAttributes(layoutParams);
            pDialog.setCancelable(false);

            // Returning true consumes the press, so the default back handling does not close the
            // activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back is handled by onKeyDown/onKeyUp.
    }

    /**
     * Builds the same confirmation dialog as onKeyDown, but only for a back release that was
     * tracked and not canceled.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled()) {

            //set up dialog
            Dialog pDialog = new Dialog(this);
            pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pDialog.setContentView(R.layout.dialog_gdpr_basic);
            pDialog.setCancelable(true);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(pDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView tv = pDialog.findViewById(R.id.tv_content);
            tv.setMovementMethod(LinkMovementMethod.getInstance());

            Button btn = pDialog.findViewById(R.id.bt_accept);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //close current activity
                    finish();

                    //target activity
                    Intent intent = new Intent(Speciality_Multiplication.this, Category_Specialty.class);

                    //navigating between activity
                    startActivity(intent);
                }
            });

            Button btn1 = pDialog.findViewById(R.id.bt_decline);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pDialog.cancel();
                }
            });

            pDialog.show();
            pDialog.getWindow().setAttributes(layoutParams);
            pDialog.setCancelable(false);

            // Consumes the release, as onKeyDown does for the press.
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Replaces the quiz layout with another one behind a non-cancelable end-of-round dialog that
     * has two buttons: one to the results screen and one to the main menu.
     */
    public void MyCustomAlertDialog() {
        setContentView(R.layout.activity_subtraction);
        MyDialog = new Dialog(this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.customdialog);
        // Not cancelable, so the round can only be left through one of the two buttons.
        MyDialog.setCancelable(false);

        Button helloButton = MyDialog.findViewById(R.id.helloResult);
        Button mainMenuButton = MyDialog.findViewById(R.id.mainmenu);

        helloButton.setEnabled(true);
        mainMenuButton.setEnabled(true);

        helloButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the dialog, ends this activity and opens the results activity with the
                // round's figures.
                MyDialog.cancel();
                finish();

                //target activity
                Intent intent = new Intent(Speciality_Multiplication.this, Result_spe_mul.class);

                //storing variables into bundle and sharing it with other activity
                final Bundle intentbundle = new Bundle();
                // resultScore, correctquiz and the answered count travel as strings under three
                // bundle keys.
                String s = String.valueOf(resultScore);
                String c = String.valueOf(correctquiz);
                // totalquiz minus the question left unanswered on screen, e.g. 12 drawn means 11
                // answered.
                String t = String.valueOf(totalquiz - 1);
                intentbundle.putString("S_ADDITION1234sm", s);
                intentbundle.putString("S_ADDITION12345sm", c);
                intentbundle.putString("S_ADDITION12346sm", t);
                intent.putExtras(intentbundle);

                //navigating between activity
                startActivity(intent);

            }
        });

        mainMenuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Goes back to the main menu without passing any results.
                MyDialog.cancel();
                finish();

                //target activity
                Intent intent = new Intent(Speciality_Multiplication.this, MainActivity.class);

                //navigating between activity
                startActivity(intent);
            }
        });
        MyDialog.show();
    }

    @Override
    protected void onDestroy() {

        // Setting progressStatus past 100 stops the background loop at its next check, and a tick
        // still queued does not end the round again.
        progressStatus = 101;
        // Reloads the best score from preferences during teardown.
        loadHighscore();
        finish();

        // Frees the two sound players created in onCreate; they cannot be started after this.
        correctPlayer.release();
        wrongPlayer.release();
        super.onDestroy();

    }

    /**
     * Leaving the screen ends the round. The ticker is stopped as in onDestroy and the activity is
     * finished, so it is not resumed later.
     */
    @Override
    protected void onPause() {
        // Pushing the value past 100 ends the ticker loop at its next check, and a step still
        // queued on the main thread sees -1 remaining, so it does not end the round.
        progressStatus = 101;
        loadHighscore();
        finish();

        super.onPause();
    }
}
