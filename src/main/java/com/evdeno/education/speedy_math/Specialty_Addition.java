/*
 * Runs a timed addition quiz: a background thread counts down about 100 seconds while the player
 * taps one of four buttons to answer sums. Each tap is judged by comparing the button's text with
 * correctAnswer. Score and totalPoints then change, and 200 ms later randomans() builds the next
 * question, choosing number ranges from score. When the countdown reaches zero, finishquiz() locks
 * the buttons and shows a result dialog, and a higher totalPoints is saved as the highscore in
 * SharedPreferences. onPause and onDestroy set progressCount past 100 to stop the timer and close
 * the screen, so a round never resumes.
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

public class Specialty_Addition extends AppCompatActivity {
    /**
     * Short clips for right and wrong answers. They are created in onCreate, started from the
     * click handlers and released in onDestroy.
     */
    private MediaPlayer correctSound, wrongSound;
    /**
     * Set by the load callback in onCreate when an interstitial finishes loading, and reset to
     * null if loading fails.
     */
    private InterstitialAd mInterstitialAd;
    public static final String EXTRA_SCORE = "extraScore";
    public static final String EXTRA_SCOREzzz = "extraScorezzz";
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Points shown in resultView and compared with the stored highscore when the round ends. A
     * correct answer adds 10, 20, 40, 80 or 160 depending on the current total. A wrong one
     * subtracts 5 to 45, or resets the total to 0.
     */
    private int totalPoints;
    /**
     * Seconds elapsed. The timer thread increments it after each one-second sleep. The main thread
     * reads it to draw the countdown and sets it to 101 in onPause and onDestroy to end the loop.
     */
    private int progressCount = 0;
    /**
     * Created while the activity is constructed on the main thread, so runnables the timer thread
     * posts through it run on the main thread and may touch views.
     */
    private Handler handler = new Handler();
    /**
     * Best totalPoints, read from SharedPreferences by loadHighscore() and replaced by
     * updateHighscore() when a round ends higher.
     */
    private int highscore = 0;
    /**
     * Difficulty level. It rises by one per correct answer and falls by one per wrong answer while
     * above 1, otherwise it drops to 0. randomans() picks the number ranges from it.
     */
    public int score = 0;
    /**
     * Counts calls to randomans(), so it includes the question still on screen when time runs out;
     * the result screen receives totalquiz - 1.
     */
    public int totalquiz = 0;
    /**
     * Correct answers in this round, passed to the result screen as a string.
     */
    public int correctquiz = 0;



    private TextView resultView;
    private TextView highscoreView;
    private TextView questionView;
    private TextView mLevelTextView;
    private TextView plusOrMinus;

    private Button mLevelTwoButton;

    // first addend, second addend and base for the wrong answers
    public static int n1;
    public static int n2;
    public static int n3;
    public static int n4;

    // position of the correct answer among the buttons
    public static int n6;
    /**
     * Text of the sum n1 + n2 for the question on screen. Every click handler compares a button's
     * text with it, so any button showing the same number counts as correct.
     */
    private String correctAnswer;
    Dialog MyDialog;

    private ProgressBar progressBar;
    private TextView txtProgress;

    /**
     * Name of the SharedPreferences file that holds this quiz's highscore under KEY_HIGHSCORE2;
     * loadHighscore() and updateHighscore() open it in private mode.
     */
    public static final String SHARED_PREFS2 = "sharedPrefs13";
    public static final String KEY_HIGHSCORE2 = "keyHighscore13";
    Button answerButton1, answerButton2, answerButton3, answerButton4;
    private static final int REQUEST_CODE_QUIZ = 1;


    public static SharedPreferences prefs;
    private AdView mBannerAd;
    /**
     * Builds the screen in a fixed order: views and sounds first, then ads, then the first
     * question and stored highscore, then the click handlers, and last the countdown thread.
     * randomans() must run after the four buttons and questionView are found, because it writes to
     * them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catergory_mixed);
        resultView = findViewById(R.id.tvz);
        highscoreView = findViewById(R.id.tV3);
        questionView = findViewById(R.id.qtv);
        answerButton1 = findViewById(R.id.b1);
        answerButton2 = findViewById(R.id.b2);
        answerButton3 = findViewById(R.id.b3);
        answerButton4 = findViewById(R.id.b4);
        correctSound = MediaPlayer.create(this,R.raw.correct);
        wrongSound = MediaPlayer.create(this,R.raw.wrong);

        plusOrMinus = findViewById(R.id.pulsOrMinus);




        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each adapter's description and latency under the tag MyApp; the quiz does
                // not depend on the result.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);

                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
        // Banner ad view from the layout, loaded at once with a default request.
        mBannerAd = findViewById( R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mBannerAd.loadAd(adRequest);


        AdRequest adRequest2 = new AdRequest.Builder().build();

        // Loads an interstitial in the background with its own request; the callbacks run later
        // and only store or clear mInterstitialAd.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest2,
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


        // Shows the first question and brings totalquiz to 1 before any answer is given.
        randomans();

        // Shows the stored best so the player sees it during the round.
        loadHighscore();




        // Each of the four handlers follows the same steps with its own button: lock all buttons,
        // judge the tapped text, update score and totalPoints, recolor buttons, then after 200 ms
        // restore the backgrounds and ask the next question. A change to the scoring has to be
        // made in all four.
        answerButton1.setOnClickListener(new View.OnClickListener() {



            public void onClick(View v) {

                // Locking all four buttons keeps a second tap from being scored before randomans()
                // unlocks them for the next question.
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);

                if(answerButton1.getText().toString().equals(correctAnswer)) {
                    score ++;
                    correctSound.start();


                    correctquiz++;
                    // The reward grows with the current total, which is tested before adding:
                    // below 41 gives 10, below 131 gives 20, below 331 gives 40, below 991 gives
                    // 80, otherwise 160. For example 40 becomes 50, and the next correct answer,
                    // starting at 50, adds 20 to reach 70.
                    if(totalPoints<41){
                        totalPoints = totalPoints +10;
                    }else if(totalPoints<131 ){
                        totalPoints = totalPoints +20;
                    }else if(totalPoints<331 ){
                        totalPoints = totalPoints + 40;
                    }else if(totalPoints<991 ){
                        totalPoints = totalPoints + 80;
                    }else{
                        totalPoints = totalPoints + 160;
                    }

                    String pointsOutput = String.valueOf(totalPoints);
                    resultView.setText(pointsOutput);

                    // Marks the tapped button with the correct-answer drawable until the delayed
                    // reset.
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    // After 200 ms only the tapped button needs its plain background back, since
                    // it is the only one recolored, and then the next question appears.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);
                }else{
                    wrongSound.start();
                    // Above 1, a miss lowers score by one and applies a penalty banded like the
                    // reward: 5, 10, 15, 25 or 45. For example score 3 with 130 points becomes
                    // score 2 with 120. With score 0 or 1 a miss sets both score and totalPoints
                    // to 0, however many points there were.
                    if (score>1) {
                        score--;

                        if (totalPoints < 41) {
                            totalPoints = totalPoints - 5;
                        } else if (totalPoints < 131) {
                            totalPoints = totalPoints - 10;
                        } else if (totalPoints < 331) {
                            totalPoints = totalPoints - 15;
                        } else if (totalPoints < 991) {
                            totalPoints = totalPoints - 25;
                        } else {
                            totalPoints = totalPoints - 45;
                        }
                    }else{
                        score = 0;
                        totalPoints = 0;
                    }


                    String pointsOutput = String.valueOf(totalPoints);
                    // Marks the tapped button with the wrong-answer drawable before the right one
                    // is revealed.
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    resultView.setText(pointsOutput);

                    // Reveals the right answer by checking the other three buttons in turn and
                    // recoloring the first whose text matches; the tapped button keeps its
                    // wrong-answer look.
                    if(answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if(answerButton2.getText().toString().equals(correctAnswer))
                    {
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else
                    {
                        if(answerButton3.getText().toString().equals(correctAnswer))
                        {
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        }

                    }

                    plusOrMinus.setText("");
                    // Both the tapped button and the revealed one were recolored, so all four
                    // backgrounds are reset before the next question.
                    plusOrMinus.postDelayed(new Runnable(){
                        @Override
                        public void run(){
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


        // Same flow as the first button's handler, with button 2 as the tapped one and buttons 4,
        // 1 and 3 searched for the right answer on a miss.
        answerButton2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);

                if(answerButton2.getText().toString().equals(correctAnswer)) {
                    score ++;
                    correctSound.start();
                    correctquiz++;

                    // Same reward bands as button 1: under 41 adds 10, under 131 adds 20, under
                    // 331 adds 40, under 991 adds 80, otherwise 160.
                    if(totalPoints<41){
                        totalPoints = totalPoints +10;
                    }else if(totalPoints<131 ){

                        totalPoints = totalPoints +20;
                    }else if(totalPoints<331 ){

                        totalPoints = totalPoints + 40;
                    }else if(totalPoints<991 ){

                        totalPoints = totalPoints + 80;
                    }else{

                        totalPoints = totalPoints + 160;
                    }

                    String pointsOutput = String.valueOf(totalPoints);
                    resultView.setText(pointsOutput);

                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);



                }else{

                    wrongSound.start();

                    // Same penalty rule as button 1: a score above 1 loses one and points drop by
                    // the band's penalty, otherwise both reset to 0.
                    if (score>1) {
                        score--;



                        if (totalPoints < 41) {
                            totalPoints = totalPoints - 5;
                        } else if (totalPoints < 131) {
                            totalPoints = totalPoints - 10;
                        } else if (totalPoints < 331) {
                            totalPoints = totalPoints - 15;
                        } else if (totalPoints < 991) {
                            totalPoints = totalPoints - 25;
                        } else {
                            totalPoints = totalPoints - 45;
                        }
                    }else{
                        score = 0;
                        totalPoints = 0;

                    }



                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    String pointsOutput = String.valueOf(totalPoints);
                    resultView.setText(pointsOutput);

                    // Buttons 4, 1 and 3 are checked in that order, and only the first match is
                    // recolored.
                    if(answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if(answerButton1.getText().toString().equals(correctAnswer))
                    {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else
                    {
                        if(answerButton3.getText().toString().equals(correctAnswer))
                        {
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        }

                    }

                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable(){
                        @Override
                        public void run(){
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



        // Same flow for button 3; on a miss buttons 4, 1 and 2 are searched for the right answer.
        answerButton3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if(answerButton3.getText().toString().equals(correctAnswer)) {
                    score ++;
                    correctSound.start();



                    correctquiz++;

                    if(totalPoints<41){
                        totalPoints = totalPoints +10;
                    }else if(totalPoints<131 ){

                        totalPoints = totalPoints +20;
                    }else if(totalPoints<331 ){

                        totalPoints = totalPoints + 40;
                    }else if(totalPoints<991 ){

                        totalPoints = totalPoints + 80;
                    }else{

                        totalPoints = totalPoints + 160;
                    }
                    String pointsOutput = String.valueOf(totalPoints);
                    resultView.setText(pointsOutput);

                    answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);


                }else{
                    wrongSound.start();

                    // A score above 1 loses one with a banded penalty; at 0 or 1 both score and
                    // points reset to 0.
                    if (score>1) {
                        score--;



                        if (totalPoints < 41) {
                            totalPoints = totalPoints - 5;
                        } else if (totalPoints < 131) {
                            totalPoints = totalPoints - 10;
                        } else if (totalPoints < 331) {
                            totalPoints = totalPoints - 15;
                        } else if (totalPoints < 991) {
                            totalPoints = totalPoints - 25;
                        } else {
                            totalPoints = totalPoints - 45;
                        }
                    }else{
                        score = 0;
                        totalPoints = 0;

                    }


                    answerButton3.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    String pointsOutput = String.valueOf(totalPoints);
                    resultView.setText(pointsOutput);

                    if(answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if(answerButton1.getText().toString().equals(correctAnswer))
                    {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else
                    {
                        if(answerButton2.getText().toString().equals(correctAnswer))
                        {
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        }

                    }

                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable(){
                        @Override
                        public void run(){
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

        // Same flow for button 4; on a miss buttons 2, 1 and 3 are searched for the right answer.
        answerButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);


                if(answerButton4.getText().toString().equals(correctAnswer)) {
                    score ++;
                    correctSound.start();
                    correctquiz++;
                    if(totalPoints<41){
                        totalPoints = totalPoints +10;
                    }else if(totalPoints<131 ){
                        totalPoints = totalPoints +20;
                    }else if(totalPoints<331 ){

                        totalPoints = totalPoints + 40;
                    }else if(totalPoints<991 ){

                        totalPoints = totalPoints + 80;
                    }else{

                        totalPoints = totalPoints + 160;
                    }

                    String pointsOutput = String.valueOf(totalPoints);
                    resultView.setText(pointsOutput);

                    answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable(){
                        @Override
                        public void run(){
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);

                }else{
                    wrongSound.start();

                    // Same penalty rule as the other three handlers, so the four stay in step.
                    if (score>1) {
                        score--;



                        if (totalPoints < 41) {
                            totalPoints = totalPoints - 5;
                        } else if (totalPoints < 131) {
                            totalPoints = totalPoints - 10;
                        } else if (totalPoints < 331) {
                            totalPoints = totalPoints - 15;
                        } else if (totalPoints < 991) {
                            totalPoints = totalPoints - 25;
                        } else {
                            totalPoints = totalPoints - 45;
                        }
                    }else{
                        score = 0;
                        totalPoints = 0;

                    }

                    answerButton4.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    String pointsOutput = String.valueOf(totalPoints);
                    resultView.setText(pointsOutput);

                    answerButton2.setClickable(false);
                    answerButton3.setClickable(false);
                    answerButton1.setClickable(false);

                    if(answerButton2.getText().toString().equals(correctAnswer)) {
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else if(answerButton1.getText().toString().equals(correctAnswer))
                    {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    else
                    {
                        if(answerButton3.getText().toString().equals(correctAnswer))
                        {
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        }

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








        // Countdown views, updated only from the main thread by runnables the timer thread posts.
        txtProgress = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);

        // Runs one pass per second while progressCount is at most 100, about 101 passes in all.
        // Each pass posts a UI update and then sleeps. The posted runnable reads progressCount
        // when it runs, which is normally before this thread increments it a second later.
        new Thread(new Runnable() {
            public void run() {
                while (progressCount <= 100) {

                    handler.post(new Runnable() {
                        public void run() {

                            progressBar.setProgress(progressCount);
                            // Seconds left: progressCount 0 shows 100, 90 shows 10, and 100 shows
                            // 0. A value of 101 set by onPause or onDestroy gives -1, which
                            // matches neither the zero check nor a normal count.
                            int number = 100 -progressCount;
                            txtProgress.setText(""+number);

                            // In the last ten seconds the number is shown and hidden 400 ms later,
                            // so it blinks once per tick.
                            if (number <= 10) {
                                txtProgress.postDelayed(new Runnable(){
                                    @Override
                                    public void run(){
                                        txtProgress.setVisibility(View.INVISIBLE);
                                    }
                                }, 400);
                                // Made visible again on each late tick, undoing the previous
                                // tick's hide.
                                txtProgress.setVisibility(View.VISIBLE);
                            } else {
                                txtProgress.setText("" + number);
                            }

                            // The tick that shows 0 ends the round. finishquiz() reloads the
                            // stored highscore first, so the comparison below is made against the
                            // saved value.
                            if(number == 0) {
                                txtProgress.setText("" + number);
                                finishquiz();

                                if (totalPoints > highscore) {
                                    updateHighscore(totalPoints);
                                }
                            }
                        }
                    });

                    // The sleep sets the pace of one tick per second. An interrupt only prints the
                    // trace, and the count still advances.
                    try {
                        // Sleep for 1000 milliseconds.
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    progressCount++;
                }



            }
        }).start();

    }
    // Generates a new question and places the answers on the buttons
    public void randomans(){
        // Each call counts as one question asked, including the first call from onCreate.
        totalquiz++;
        // Unlocks the buttons that the click handlers locked.
        answerButton1.setClickable(true);
        answerButton2.setClickable(true);
        answerButton3.setClickable(true);
        answerButton4.setClickable(true);
        // The band is chosen from score: below 5, 5 to 9, 10 to 14, 15 to 21, and 22 or more. Each
        // band draws n1 and n2, stores their sum as correctAnswer, and builds three wrong answers
        // using n3.
        if(score < 5) {
            // nextInt(5) + 1 gives 1 to 5 for both addends and n3 is 6 to 10, so n2 + n3, n1 + n3
            // and n1 + n2 + n3 are all larger than the sum. For example n1 = 2, n2 = 4, n3 = 7
            // gives the choices 6, 11, 9 and 13.
            n1 = new Random().nextInt(5) + 1;
            n2 = new Random().nextInt(5) + 1;
            n3 = new Random().nextInt(5) + 6;
            int answer = n1 + n2;
            questionView.setText(n1 + " + " + n2);
            // n6 from 0 to 3 picks where the sum d1 goes: 1 puts it on button 1, 2 on button 2, 3
            // on button 3, and 0 on button 4. The other three buttons get d2, d3 and d4 in a fixed
            // pattern for each value.
            n6 = new Random().nextInt(4);

            correctAnswer = "" + answer;

            if (n6 == 1) {
                String d1 = "" + (n1+n2);
                String d2 = "" + (n2 + n3);
                String d3 =  "" + (n1 + n3);
                String d4 = "" + (n1 + n2 + n3);
                answerButton1.setText(d1);
                answerButton2.setText(d2);
                answerButton3.setText(d3);
                answerButton4.setText(d4);
            } else if (n6 == 2) {
                String d1 = "" + (n1+n2);
                String d2 = "" + (n2 + n3);
                String d3 =  "" + (n1 + n3);
                String d4 = "" + (n1 + n2 + n3);
                answerButton2.setText(d1);
                answerButton1.setText(d2);
                answerButton4.setText(d3);
                answerButton3.setText(d4);
            } else if (n6 == 3) {
                String d1 = "" + (n1+n2);
                String d2 = "" + (n2 + n3);
                String d3 =  "" + (n1 + n3);
                String d4 = "" + (n1 + n2 + n3);
                answerButton3.setText(d1);
                answerButton2.setText(d2);
                answerButton1.setText(d3);
                answerButton4.setText(d4);
            } else if (n6 == 0) {
                String d1 = "" + (n1+n2);
                String d2 = "" + (n2 + n3);
                String d3 =  "" + (n1 + n3);
                String d4 = "" + (n1 + n2 + n3);
                answerButton4.setText(d1);
                answerButton3.setText(d2);
                answerButton2.setText(d3);
                answerButton1.setText(d4);
            }
        }else if(score <= 9){

            // Addends 5 to 9 and n3 15 to 19; the wrong answers are n3 - n1, n3 - n2 and n1 + n3 -
            // n2. For example n1 = 6, n2 = 8, n3 = 17 gives 14 as the answer and 11, 9 and 15 as
            // the others. A wrong answer can equal the sum: n1 = n2 = 5 with n3 = 15 makes n3 - n1
            // also 10, and a tap on either button counts as correct.
            n1 =  new Random().nextInt(5)+5;
            n2 =  new Random().nextInt(5)+5;
            n3 = new Random().nextInt(5)+15;
            int answer = n1 + n2;
            questionView.setText(n1 + " + " + n2);
            n6 = new Random().nextInt(4);

            correctAnswer = ""+answer;

            if (n6  == 1)
            {
                String d1 = ""+(n1+n2);
                String d2 = ""+(n3-n1);
                String d3 = ""+(n3-n2);
                String d4 = ""+(n1 + n3-n2);
                answerButton1.setText(d1);
                answerButton2.setText(d2);
                answerButton3.setText(d3);
                answerButton4.setText(d4);
            }
            else if (n6  == 2)
            {
                String d1 = ""+(n1+n2);
                String d2 = ""+(n3-n1);
                String d3 = ""+(n3-n2);
                String d4 = ""+(n1 + n3-n2);
                answerButton2.setText(d1);
                answerButton1.setText(d2);
                answerButton4.setText(d3);
                answerButton3.setText(d4);
            }
            else if (n6 == 3)
            {
                String d1 = ""+(n1+n2);
                String d2 = ""+(n3-n1);
                String d3 = ""+(n3-n2);
                String d4 = ""+(n1 + n3-n2);
                answerButton3.setText(d1);
                answerButton2.setText(d2);
                answerButton1.setText(d3);
                answerButton4.setText(d4);
            }
            else if (n6 == 0)
            {

                String d1 = ""+(n1+n2);
                String d2 = ""+(n3-n1);
                String d3 = ""+(n3-n2);
                String d4 = ""+(n1 + n3-n2);
                answerButton4.setText(d1);
                answerButton3.setText(d2);
                answerButton2.setText(d3);
                answerButton1.setText(d4);
            }




        }else if(score <= 14) {
            // Addends 10 to 14 and n3 25 to 29, with the same three wrong-answer formulas as the
            // previous band.
            n1 = new Random().nextInt(5) + 10;
            n2 = new Random().nextInt(5) + 10;
            n3 = new Random().nextInt(5) + 25;
            int answer = n1 + n2;
            questionView.setText(n1 + " + " + n2);
            n6 = new Random().nextInt(4);

            correctAnswer = "" + answer;


            if (n6 == 1) {
                String d1 = ""+(n1+n2);
                String d2 = "" + (n3 - n1);
                String d3 = "" + (n3 - n2);
                String d4 = "" + (n1 + n3 - n2);
                answerButton1.setText(d1);
                answerButton2.setText(d2);
                answerButton3.setText(d3);
                answerButton4.setText(d4);
            } else if (n6 == 2) {
                String d1 = ""+(n1+n2);
                String d2 = "" + (n3 - n1);
                String d3 = "" + (n3 - n2);
                String d4 = "" + (n1 + n3 - n2);
                answerButton2.setText(d1);
                answerButton1.setText(d2);
                answerButton4.setText(d3);
                answerButton3.setText(d4);
            } else if (n6 == 3) {

                String d1 = ""+(n1+n2);
                String d2 = "" + (n3 - n1);
                String d3 = "" + (n3 - n2);
                String d4 = "" + (n1 + n3 - n2);
                answerButton3.setText(d1);
                answerButton2.setText(d2);
                answerButton1.setText(d3);
                answerButton4.setText(d4);
            } else if (n6 == 0){

                String d1 = ""+(n1+n2);
                String d2 = "" + (n3 - n1);
                String d3 = "" + (n3 - n2);
                String d4 = "" + (n1 + n3 - n2);
               answerButton4.setText(d1);
                answerButton3.setText(d2);
                answerButton2.setText(d3);
                answerButton1.setText(d4);
            }

        }else if(score <= 21) {
            // Addends 15 to 19 and n3 35 to 39, with the same formulas again.
            n1 = new Random().nextInt(5) + 15;
            n2 = new Random().nextInt(5) + 15;
            n3 = new Random().nextInt(5) + 35;
            int answer = n1 + n2;
            questionView.setText(n1 + " + " + n2);
            n6 = new Random().nextInt(4);

            correctAnswer = "" + answer;



           if (n6 == 1) {
                String d1 = ""+(n1+n2);
                String d2 = "" + (n3 - n1);
                String d3 = "" + (n3 - n2);
                String d4 = "" + (n1 + n3 - n2);
                answerButton1.setText(d1);
                answerButton2.setText(d2);
                answerButton3.setText(d3);
                answerButton4.setText(d4);
            } else if (n6 == 2) {

               String d1 = ""+(n1+n2);
               String d2 = "" + (n3 - n1);
               String d3 = "" + (n3 - n2);
               String d4 = "" + (n1 + n3 - n2);
               answerButton2.setText(d1);
               answerButton1.setText(d2);
               answerButton4.setText(d3);
               answerButton3.setText(d4);
            } else if (n6 == 3) {


               String d1 = ""+(n1+n2);
               String d2 = "" + (n3 - n1);
               String d3 = "" + (n3 - n2);
               String d4 = "" + (n1 + n3 - n2);
               answerButton3.setText(d1);
               answerButton2.setText(d2);
               answerButton1.setText(d3);
               answerButton4.setText(d4);
            } else if (n6 == 0) {

               String d1 = ""+(n1+n2);
               String d2 = "" + (n3 - n1);
               String d3 = "" + (n3 - n2);
               String d4 = "" + (n1 + n3 - n2);
               answerButton4.setText(d1);
               answerButton3.setText(d2);
               answerButton2.setText(d3);
               answerButton1.setText(d4);
            }

        }else{
            // From score 22 upward, addends range from 1 to 50 and n3 from 15 to 64, so n3 - n1 or
            // n3 - n2 can be negative; for example n1 = 40 and n3 = 20 give -20.
            n1 = new Random().nextInt(50) + 1;
            n2 = new Random().nextInt(50) + 1;
            n3 = new Random().nextInt(50) + 15;
            int answer = n1 + n2;
            questionView.setText(n1 + " + " + n2);
            n6 = new Random().nextInt(4);

            correctAnswer = "" + answer;

            if (n6 == 1) {
                String d1 = ""+(n1+n2);
                String d2 = "" + (n3 - n1);
                String d3 = "" + (n3 - n2);
                String d4 = "" + (n1 + n3 - n2);
                answerButton1.setText(d1);
                answerButton2.setText(d2);
                answerButton3.setText(d3);
                answerButton4.setText(d4);
            } else if (n6 == 2) {

                String d1 = ""+(n1+n2);
                String d2 = "" + (n3 - n1);
                String d3 = "" + (n3 - n2);
                String d4 = "" + (n1 + n3 - n2);
                answerButton2.setText(d1);
                answerButton1.setText(d2);
                answerButton4.setText(d3);
                answerButton3.setText(d4);
            } else if (n6 == 3) {


                String d1 = ""+(n1+n2);
                String d2 = "" + (n3 - n1);
                String d3 = "" + (n3 - n2);
                String d4 = "" + (n1 + n3 - n2);
                answerButton3.setText(d1);
                answerButton2.setText(d2);
                answerButton1.setText(d3);
                answerButton4.setText(d4);
            } else if (n6 == 0) {

                String d1 = ""+(n1+n2);
                String d2 = "" + (n3 - n1);
                String d3 = "" + (n3 - n2);
                String d4 = "" + (n1 + n3 - n2);
                answerButton4.setText(d1);
                answerButton3.setText(d2);
                answerButton2.setText(d3);
                answerButton1.setText(d4);
            }
        }




    }



    /**
     * Runs on the main thread from the zero tick. It locks the answer buttons so no tap is scored
     * after time runs out, refreshes highscore from storage, and opens the result dialog. The
     * caller then decides whether to save a new highscore.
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
     * Reads the saved best, or 0 if none was ever stored, and shows it.
     */
    private void loadHighscore(){
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS2,MODE_PRIVATE);
        highscore = prefs.getInt(KEY_HIGHSCORE2,0);
        highscoreView.setText(highscore + "");
    }


    /**
     * Updates the field and the label, then writes the value with apply(), which changes the
     * in-memory preferences at once and writes to disk in the background. It does no comparison
     * itself; the timer's end branch calls it only when totalPoints is higher.
     */
    private void updateHighscore (int highscoreNew){
        highscore = highscoreNew;
        highscoreView.setText("" + highscore);
        // saving to sharedPreferences
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS2,MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_HIGHSCORE2,highscore);
        editor.apply();
    }

    /**
     * A first back press, not a held repeat, opens a confirmation dialog. Returning true consumes
     * the key, so the default back handling does not close the screen. Other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {


            // The press is not tracked, so onKeyUp does not open the dialog a second time.



            final Dialog dialog = new Dialog(Specialty_Addition.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            // Copies the dialog window's attributes and widens them to the full screen width; they
            // are applied after show() further down.
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;




            TextView txt = dialog.findViewById(R.id.tv_content);

            // Lets links in the dialog text respond to taps.
            txt.setMovementMethod(LinkMovementMethod.getInstance());


            Button accept_button = dialog.findViewById(R.id.bt_accept);
            accept_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Accept ends this quiz with no result screen and no highscore check, and
                    // opens Category_Specialty. finish() leads to onPause and onDestroy, which
                    // stop the timer.
                    finish();
                    Intent intent = new Intent(Specialty_Addition.this,Category_Specialty.class);
                    startActivity(intent);


                }
            });

            Button decline_button = dialog.findViewById(R.id.bt_decline);
            decline_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Decline only closes the dialog; the countdown thread kept running while the
                    // dialog was open.
                    dialog.cancel();
                }
            });
            dialog.show();




            // Applies the full-width parameters to the window that show() has just displayed.
            dialog.getWindow().setAttributes(wmlp);
            // Replaces the earlier setCancelable(true), so back presses and outside taps leave the
            // dialog open and only its buttons act.
            dialog.setCancelable(false);

            return true;
        }

        return super.onKeyDown(keyCode, event);


    }

    /**
     * Builds the same confirmation dialog as onKeyDown, but only for a tracked, uncanceled release
     * of the back key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.isTracking() && !event.isCanceled()) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);


            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;


            TextView txt = dialog.findViewById(R.id.tv_content);
            txt.setMovementMethod(LinkMovementMethod.getInstance());


            Button accept_button = dialog.findViewById(R.id.bt_accept);
            accept_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    finish();
                    Intent intent = new Intent(Specialty_Addition.this,Category_Specialty.class);
                    startActivity(intent);



                }
            });

            Button decline_button = dialog.findViewById(R.id.bt_decline);
            decline_button.setOnClickListener(new View.OnClickListener() {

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

    /**
     * Swaps the window's content to R.layout.activity_subtraction, then shows a non-cancelable
     * dialog from R.layout.customdialog with two choices. The view fields found in onCreate still
     * refer to the old layout after the swap.
     */
    public void MyCustomAlertDialog(){
        setContentView(R.layout.activity_subtraction);
        MyDialog = new Dialog(this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.customdialog);
        MyDialog.setCancelable(false);

        Button helloResultButton =MyDialog.findViewById(R.id.helloResult);
        Button mainMenuButton =MyDialog.findViewById(R.id.mainmenu);
        helloResultButton.setEnabled(true);
        mainMenuButton.setEnabled(true);

        // View results closes this screen and starts Result_spe_add with three string extras:
        // totalPoints, correctquiz and totalquiz - 1. The -1 removes the question that was on
        // screen, unanswered, when time ran out. For example, 12 answers mean 13 calls to
        // randomans(), and 12 is sent.
        helloResultButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                MyDialog.cancel();
                finish();
                // Code here executes on main thread after user presses button


                Intent intent = new Intent(Specialty_Addition.this, Result_spe_add.class);


                Bundle extras = new Bundle();

                // The values travel as strings, so the receiving screen has to read them with
                // getString under these same keys.
                String combinedScoreToPassToResult = String.valueOf(totalPoints);
                String combinedScoreToPassToResult2 = String.valueOf(correctquiz);
                String combinedScoreToPassToResult3 = String.valueOf(totalquiz - 1);
                extras.putString("S_ADDITION1234",combinedScoreToPassToResult);
                extras.putString("S_ADDITION12345",combinedScoreToPassToResult2);
                extras.putString("S_ADDITION12346",combinedScoreToPassToResult3);

                intent.putExtras(extras);
                startActivity(intent);
            }
        });

        // Main menu closes this screen and opens MainActivity without passing any results.
        mainMenuButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                MyDialog.cancel();
                finish();
                // Code here executes on main thread after user presses button


                Intent intent = new Intent(Specialty_Addition.this, MainActivity.class);

                startActivity(intent);
            }
        });
        MyDialog.show();}

    /**
     * Stops the timer loop as onPause does, then frees both MediaPlayers; once released they must
     * not be started again.
     */
    @Override
    protected void onDestroy() {
        progressCount = 101;
        loadHighscore();
        finish();
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }
    @Override
    protected void onPause() {
        // Setting progressCount past 100 makes the timer loop end at its next check, and a tick
        // still queued does not end the round. finish() means leaving this screen abandons the round with no result screen and no
        // highscore write.
        progressCount = 101;
        // Only reads the stored best; nothing is written here.
        loadHighscore();
        finish();
        super.onPause();
    }
    /**
     * Left empty, so a call here does not close the screen.
     */
    @Override public void onBackPressed() {
        //Do nothing

    }
}
