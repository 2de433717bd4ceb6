/*
 * Runs a timed division drill. Each question shows n1*n2 divided by n2, and four buttons hold n1
 * (the answer) and three other values. A background thread ticks once a second and posts countdown
 * updates to the main thread. When the count reaches zero it ends the round, shows a result dialog
 * and saves a higher points total in shared preferences. Each button's listener scores the tap,
 * colors the buttons, and 200 ms later calls randomans() for the next question, which also
 * re-enables the buttons the listener disabled. Pausing or destroying the activity stops the timer
 * and finishes it.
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

public class Specialty_Division extends AppCompatActivity {
    /**
     * Both players are created in onCreate, started by the click handlers on every answer, and
     * released in onDestroy.
     */
    private MediaPlayer correctPlayer, wrongPlayer;
    Button option1Button, option2Button, option3Button, option4Button;
    private TextView questionTextView, highscoreTextView, resultTextView,plusOrMinus;
    private Button mLevelTwoButton;
    /**
     * File and key for the saved best points total. loadHighscore reads this pair with a default
     * of 0, and updateHighscore writes the same pair.
     */
    public static final String SHARED_PREFS2smdv = "sharedPrefs13smdv";
    public static final String KEY_HIGHSCORE2smdv = "keyHighscore13smdv";
    private TextView mLevelTextView;
    private ProgressBar progressBar;
    /**
     * Countdown tick, running from 0 to 100. The timer thread and onPause/onDestroy write it, and
     * the runnables posted to the main thread read it. The seconds shown on screen are 100 minus
     * this value.
     */
    private int pStatus = 0;
    /**
     * Created with no looper argument while the activity is being built, so it posts to the main
     * thread. That is what lets the timer thread's runnables change views.
     */
    private Handler handler = new Handler();
    private TextView txtProgress;
    /**
     * Cached copy of the saved best. loadHighscore refreshes it, and the end-of-round check
     * compares result1 against it.
     */
    private int highscore13dv = 0;
    Dialog MyDialog;
    /**
     * Goes up by one on each correct tap. On a wrong tap it goes down by one only while above 1,
     * and otherwise resets to 0, so it never goes negative. randomans uses it to pick the number
     * range.
     */
    public int score=0;
    /**
     * Points shown in resultTextView and handed to the result screen. The size of each step up or
     * down depends on this value's current level.
     */
    private int result1;
    /**
     * Text form of n1, set by randomans. The handlers match a button by comparing its text with
     * equals, so the check is by string, not by number.
     */
    private String correctAnswer;
    private InterstitialAd mInterstitialAd;
    private AdView mBannerAd;
    /**
     * Counts questions shown, because randomans increments it once per question, including the
     * first one and the one still on screen when time runs out.
     */
    public int totalquiz = 0;
    /**
     * Counts correct taps only. It is passed to the result screen next to totalquiz.
     */
    public int correctquiz = 0;
    public static final String PREFS_NAME = "MyPrefsFilesmdv";
    /**
     * These are static, so every instance of the class shares them, and randomans overwrites them
     * for each new question.
     */
    public static int n1;
    public static int n2;
    public static int n3;

    public static int n4;
    /**
     * Layout index from 0 to 3 that decides which button receives the correct answer.
     */
    public static int n6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or every view lookup below returns
        // null.
        setContentView(R.layout.activity_catergory_mixed);

        resultTextView = findViewById(R.id.tvz);
        highscoreTextView=findViewById(R.id.tV3);
        questionTextView = findViewById(R.id.qtv);
        option1Button = findViewById(R.id.b1);
        option2Button = findViewById(R.id.b2);
        option3Button = findViewById(R.id.b3);
        option4Button = findViewById(R.id.b4);
        // Each player is prepared once here and reused for every answer instead of being created
        // per tap.
        correctPlayer = MediaPlayer.create(this, R.raw.correct);
        wrongPlayer = MediaPlayer.create(this, R.raw.wrong);
        plusOrMinus=findViewById(R.id.pulsOrMinus);

        // The completion callback only logs each mediation adapter's description and latency;
        // nothing in this class waits for it.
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


        // The banner request is built and sent right away, without waiting for the initialization
        // above to finish.
        mBannerAd = findViewById(R.id.adView);
        AdRequest adRequestp = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequestp);

        InterstitialAd.load(  this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),

                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });

        // The first question is generated before the listeners are attached. That sets totalquiz
        // to 1 and enables the buttons. loadHighscore then shows the saved best.
        randomans();
        loadHighscore();
        // All four listeners run the same steps and differ only in which button was tapped and
        // which other buttons are searched for the correct answer.
        option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four buttons are disabled first, so a second tap during the 200 ms feedback
                // cannot be scored again. randomans turns them back on.
                option1Button.setClickable(false);
                option2Button.setClickable(false);
                option3Button.setClickable(false);
                option4Button.setClickable(false);

                if(option1Button.getText().toString().equals(correctAnswer) ){

                    score++;
                    correctPlayer.start();
                    correctquiz++;
                    // The points step grows in tiers. For example, 35 becomes 45, 45 becomes 65,
                    // 130 becomes 150, 330 becomes 370, 990 becomes 1070, and anything above 990
                    // gains 160.
                    if (result1 < 41) {
                        result1 += 10;
                    } else if (result1 < 131) {
                        result1 += 20;
                    } else if (result1 < 331) {
                        result1 += 40;
                    } else if (result1 < 991) {
                        result1 += 80;
                    } else {
                        result1 += 160;
                    }
                    String mResultInt = String.valueOf(result1);
                    resultTextView.setText(mResultInt);
                    option1Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    // After 200 ms only the tapped button is reset, because it is the only one
                    // recolored on a correct answer. Then the next question is built.
                    plusOrMinus.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            option1Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            randomans();
                        }
                    }, 200);
                }

                else {
                    wrongPlayer.start();
                    // A penalty applies only while score is above 1. For example, score 3 with 100
                    // points becomes score 2 with 90. Score 1 with 40 points resets both to 0.
                    if (score > 1) {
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
                    } else {
                        score = 0;
                        result1=0;
                    }
                    String mResultInt = String.valueOf(result1);
                    option1Button.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    resultTextView.setText(mResultInt);
                    // The other three buttons are checked in this order, and the first whose text
                    // equals the answer is shown as correct so the player sees it.
                    if (option4Button.getText().toString().equals(correctAnswer)) {
                        option4Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else if (option2Button.getText().toString().equals(correctAnswer)) {
                        option2Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else if (option3Button.getText().toString().equals(correctAnswer)) {
                        option3Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    // On a wrong tap two buttons may have been recolored, so all four are reset
                    // before the next question.
                    plusOrMinus.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            option1Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            option2Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            option3Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            option4Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            randomans();
                        }
                    }, 200);

                }

            }
        });


        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option1Button.setClickable(false);
                option2Button.setClickable(false);
                option3Button.setClickable(false);
                option4Button.setClickable(false);

                // Same scoring and feedback as option 1's listener, with option 2 as the tapped
                // button.
                if(option2Button.getText().toString().equals(correctAnswer) ){

                    score++;
                    correctPlayer.start();
                    correctquiz++;
                    if (result1 < 41) {
                        result1 += 10;
                    } else if (result1 < 131) {
                        result1 += 20;
                    } else if (result1 < 331) {
                        result1 += 40;
                    } else if (result1 < 991) {
                        result1 += 80;
                    } else {
                        result1 += 160;
                    }
                    String mResultInt = String.valueOf(result1);
                    resultTextView.setText(mResultInt);
                    option2Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            option2Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            randomans();
                        }
                    }, 200);
                }

                else {

                    wrongPlayer.start();
                    if (score > 1) {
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
                    } else {
                        score = 0;
                        result1=0;
                    }
                    option2Button.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String mResultInt = String.valueOf(result1);

                    resultTextView.setText(mResultInt);
                    // The correct answer is searched among buttons 4, 1 and 3.
                    if (option4Button.getText().toString().equals(correctAnswer)) {
                        option4Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else if (option1Button.getText().toString().equals(correctAnswer)) {
                        option1Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else if (option3Button.getText().toString().equals(correctAnswer)) {
                        option3Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    }

                        plusOrMinus.setText("");
                        plusOrMinus.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                plusOrMinus.setVisibility(View.INVISIBLE);
                                option1Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                                option2Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                                option3Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                                option4Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                                randomans();
                            }
                        }, 200);

                }

            }
        });
        option3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option1Button.setClickable(false);
                option2Button.setClickable(false);
                option3Button.setClickable(false);
                option4Button.setClickable(false);
                // Same steps again, with option 3 as the tapped button.
                if(option3Button.getText().toString().equals(correctAnswer) ){

                    score++;
                    correctPlayer.start();
                    correctquiz++;
                    if (result1 < 41) {
                        result1 += 10;
                    } else if (result1 < 131) {
                        result1 += 20;
                    } else if (result1 < 331) {
                        result1 += 40;
                    } else if (result1 < 991) {
                        result1 += 80;
                    } else {
                        result1 += 160;
                    }
                    String mResultInt = String.valueOf(result1);
                    resultTextView.setText(mResultInt);

                    option3Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            option3Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            randomans();
                        }
                    }, 200);
                }

                else {

                    wrongPlayer.start();
                    if (score > 1) {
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
                    } else {
                        score = 0;
                        result1=0;
                    }
                    option3Button.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    String mResultInt = String.valueOf(result1);

                    resultTextView.setText(mResultInt);
                    // The correct answer is searched among buttons 4, 1 and 2.
                    if (option4Button.getText().toString().equals(correctAnswer)) {
                        option4Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else if (option1Button.getText().toString().equals(correctAnswer)) {
                        option1Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else if (option2Button.getText().toString().equals(correctAnswer)) {
                        option2Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    }
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            option1Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            option2Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            option3Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            option4Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            randomans();
                        }
                    }, 200);

                }

            }
        });
        option4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                option1Button.setClickable(false);
                option2Button.setClickable(false);
                option3Button.setClickable(false);
                option4Button.setClickable(false);

                // Same steps again, with option 4 as the tapped button.
                if(option4Button.getText().toString().equals(correctAnswer) ){
                    score++;
                    correctPlayer.start();
                    correctquiz++;
                    if (result1 < 41) {
                        result1 += 10;
                    } else if (result1 < 131) {
                        result1 += 20;
                    } else if (result1 < 331) {
                        result1 += 40;
                    } else if (result1 < 991) {
                        result1 += 80;
                    } else {
                        result1 += 160;
                    }
                    String mResultInt = String.valueOf(result1);
                    resultTextView.setText(mResultInt);

                    resultTextView.setText(mResultInt);
                    option4Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            option4Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            randomans();

                        }
                    }, 200);
                }

                else {

                    wrongPlayer.start();
                    if (score > 1) {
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
                    } else {
                        score = 0;
                        result1=0;
                    }
                    option4Button.setBackground(getResources().getDrawable(R.drawable.btnwrong));

                    String mResultInt = String.valueOf(result1);
                    resultTextView.setText(mResultInt);
                    option2Button.setClickable(false);
                    option3Button.setClickable(false);
                    option1Button.setClickable(false);

                    // The correct answer is searched among buttons 2, 1 and 3.
                    if (option2Button.getText().toString().equals(correctAnswer)) {
                        option2Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else if (option1Button.getText().toString().equals(correctAnswer)) {
                        option1Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else if (option3Button.getText().toString().equals(correctAnswer)) {
                        option3Button.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    }

                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            option1Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            option2Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            option3Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            option4Button.setBackground(getResources().getDrawable(R.drawable.btn));//set default bg
                            randomans();
                        }
                    }, 200);

                }
            }
        });

        // The countdown views must be looked up before the thread starts, because its first posted
        // runnable uses them at once.
        txtProgress = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);
        // Start long running operation in a background thread
        new Thread(new Runnable() {
            public void run() {
                // Each pass posts one screen update, sleeps a second, then advances. A normal
                // round runs 101 passes, from pStatus 0 showing 100 to pStatus 100 showing 0.
                // Setting pStatus to 101 elsewhere ends the loop at its next check.
                while (pStatus <= 100) {
                    handler.post(new Runnable() {
                        public void run() {

                            progressBar.setProgress(pStatus);

                            // Seconds left. For example, pStatus 93 shows 7.
                            int x = 100 - pStatus;
                            txtProgress.setText("" + x);
                            // In the last ten seconds the text is made visible and hidden again
                            // 400 ms later, so it blinks once per tick.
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
                            // At zero the round ends. finishquiz reloads the saved best first, so
                            // the comparison uses the stored value. For example, a stored 300 and
                            // a result1 of 420 writes 420, while 250 writes nothing.
                            if (x == 0) {
                                txtProgress.setText("" + x);
                                finishquiz();
                                if (result1 > highscore13dv) {
                                    updateHighscore(result1);


                                }

                            }
                        }
                    });
                    // An interruption only prints its stack trace, and the loop goes on to the
                    // next tick.
                    try {
                        // One tick per second
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Advanced after the sleep, so the value posted in this pass stays in place
                    // for about a second.
                    pStatus++;
                }
            }
        }).start();

    }



    /**
     * Builds the next question and its four options, and re-enables the buttons that the click
     * handlers disabled.
     */
    public void   randomans (){

        // Counted when a question is shown, not when it is answered. That is why the result screen
        // receives totalquiz minus 1.
        totalquiz++;
        option1Button.setClickable(true);
        option2Button.setClickable(true);
        option3Button.setClickable(true);
        option4Button.setClickable(true);



        // The range follows score. Score 0–4 uses 1..5, 5–9 uses 5..9, 10–14 uses 10..14, 15–21
        // uses 15..19, and 22 or more uses 1..50.
        if(score<5){
            n1=(new Random().nextInt(5)+1);
            n2=(new Random().nextInt(5)+1);
            n3=(new Random().nextInt(5)+1);}
        else if(score<=9)
        { n1=(new Random().nextInt(5)+5);
            n2 =(new Random().nextInt(5)+5);
            n3=(new Random().nextInt(5)+5);}
        else if(score<=14)
        {  n1=(new Random().nextInt(5)+10);
            n2=(new Random().nextInt(5)+10);
            n3=(new Random().nextInt(5)+10);}
        else if(score<=21)
        {  n1=(new Random().nextInt(5)+15);
            n2=(new Random().nextInt(5)+15);
            n3=(new Random().nextInt(5)+15);}
        else{
            n1=(new Random().nextInt(50)+1);
            n2 = (new Random().nextInt(50)+1);
            n3=(new Random().nextInt(50)+1);
        }





        // n3 is at least 1, so adding it makes n2 differ from n1. For example, n1=n2=3 with n3=2
        // gives n2=5.
        if (n1==n2)
        {
            n2=n2 + n3;
        }
        // n4 is n3 moved past n1 and n2 where it equals one of them, so no two choices match.
        if (n2==n3){
            n4 = n3 + n1;
        }
        else if (n1==n3) {
            n4 = n3 + n2;
        }
        else {
            n4=n3;
        }
        // The dividend is built as a product, so the division is always exact and the answer is
        // n1. For example, n1=4 and n2=3 shows "12 / 3" with answer 4.
        int dividendValue= (n1 * n2 );
        questionTextView.setText(dividendValue + " / " + n2) ;


        // Picks which button layout is used (0..3)
        n6 = new Random().nextInt(4);
        // The fourth option, n1+n2+n4, is larger than each of the other three because all of them
        // are positive.
        correctAnswer = String.valueOf(n1);
        // n6=1 puts the answer on button 1, n6=2 on button 2, n6=3 on button 3, and n6=0 on button
        // 4. The other values are spread over the remaining buttons.
        if (n6 == 1){
            String mAns = String.valueOf(n1);
            String mAns1 = String.valueOf(n2);
            String mAns2 = String.valueOf(n4);
            String mAns3 = String.valueOf(n1+n2+n4);
            option1Button.setText(mAns);
            option2Button.setText(mAns1);
            option3Button.setText(mAns2);
            option4Button.setText(mAns3);
        }
        else if (n6 == 2){
            String mAns = String.valueOf(n1);
            String mAns1 = String.valueOf(n2);
            String mAns2 = String.valueOf(n4);
            String mAns3 = String.valueOf(n1+n2+n4);
            option2Button.setText(mAns);
            option1Button.setText(mAns1);
            option4Button.setText(mAns2);
            option3Button.setText(mAns3);

        } else if (n6 == 3){
            String mAns = String.valueOf(n1);
            String mAns1 = String.valueOf(n2);
            String mAns2 = String.valueOf(n4);
            String mAns3 = String.valueOf(n1+n2+n4);
            option3Button.setText(mAns);
            option2Button.setText(mAns1);
            option1Button.setText(mAns2);
            option4Button.setText(mAns3);
        }
        else if (n6 == 0){
            String mAns = String.valueOf(n1);
            String mAns1 = String.valueOf(n2);
            String mAns2 = String.valueOf(n4);
            String mAns3 = String.valueOf(n1+n2+n4);
            option4Button.setText(mAns);
            option3Button.setText(mAns1);
            option2Button.setText(mAns2);
            option1Button.setText(mAns3);
        }



    }

    /**
     * The buttons are disabled so no tap scores after time is up. The best is reloaded before the
     * dialog opens, and the timer compares against it right after this returns.
     */
    public void finishquiz() {
        option1Button.setClickable(false);
        option2Button.setClickable(false);
        option3Button.setClickable(false);
        option4Button.setClickable(false);
        loadHighscore();
        MyCustomAlertDialog();
    }

    /**
     * Reads the saved best, or 0 when nothing has been stored yet, and shows it in the best-score
     * label.
     */
    private void loadHighscore() {
        SharedPreferences sharePrefs = getSharedPreferences(SHARED_PREFS2smdv, MODE_PRIVATE);
        highscore13dv = sharePrefs.getInt(KEY_HIGHSCORE2smdv, 0);
        highscoreTextView.setText("" + highscore13dv);

    }

    /**
     * The field and label change first. apply() then writes to disk in the background, so the call
     * returns without waiting for the write.
     */
    private void updateHighscore(int highScore2) {
        highscore13dv = highScore2;
        highscoreTextView.setText("" + highscore13dv);
        SharedPreferences sharePrefs = getSharedPreferences(SHARED_PREFS2smdv, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharePrefs.edit();
        editor.putInt(KEY_HIGHSCORE2smdv, highscore13dv);
        editor.apply();
    }


    //  Handling to back press using mobile keypad
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle the back button
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            //back pressed
            // A back press opens a confirm dialog instead of leaving. The press is not tracked, so
            // onKeyUp does not open the dialog a second time.
            final Dialog dialog = new Dialog(this);
            // The confirm dialog has no title bar, and its content comes from the layout set on
            // the next line.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            // The dialog is made not cancelable after it is shown, so back and outside touches
            // cannot close it. Only the two buttons can.
            dialog.setCancelable(true);
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            // The full-width sizing only takes effect when these parameters are applied after
            // show().
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            TextView tv = dialog.findViewById(R.id.tv_content);
            // This makes links in the dialog's content text clickable.
            tv.setMovementMethod (LinkMovementMethod.getInstance());
            Button bt_accept = dialog.findViewById(R.id.bt_accept);
            bt_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // finish() ends this screen, which runs onPause and onDestroy and so stops the
                    // timer. Then the category screen is opened.
                    finish();
                    Intent mintent=new Intent(Specialty_Division.this,Category_Specialty.class);
                    startActivity(mintent);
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


            // Returning true consumes the back key, so the default handling that would close the
            // activity does not run.
            return true;
        }

        return super.onKeyDown(keyCode, event);


    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Builds and shows the same confirm dialog as onKeyDown, but only for a tracked,
        // non-canceled back key-up.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            TextView tv = dialog.findViewById(R.id.tv_content);
            tv.setMovementMethod (LinkMovementMethod.getInstance());
            Button bt_accept = dialog.findViewById(R.id.bt_accept);
            bt_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finish();
                    Intent mintent=new Intent(Specialty_Division.this,Category_Specialty.class);
                    startActivity(mintent);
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
     * The empty body means a back press routed here leaves the activity open.
     */
    @Override
    public void onBackPressed() { }





    //custom dialog
    public void MyCustomAlertDialog() {
        // The quiz layout is swapped for another layout before the dialog opens, so the quiz
        // buttons are no longer on screen behind it.
        setContentView(R.layout.activity_subtraction);
        MyDialog = new Dialog(Specialty_Division.this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.customdialog);
        // The dialog cannot be dismissed by back or outside touch, so the player must choose
        // results or main menu.
        MyDialog.setCancelable(false);

        Button btnOK = MyDialog.findViewById(R.id.helloResult);
        Button mainmenu= MyDialog.findViewById(R.id.mainmenu);
        btnOK.setEnabled(true);
        mainmenu.setEnabled(true);
        // Closes the dialog and this activity, then opens the result screen with the round's
        // numbers as strings.
        btnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyDialog.cancel();
                finish();

                Intent intent = new Intent(Specialty_Division.this, Result_spe_div.class);
                Bundle extras = new Bundle();
                String mResultString = String.valueOf(result1);
                String mCorrectQuiz = String.valueOf(correctquiz);
                // One is subtracted for the question still on screen when time ran out, which was
                // never answered. For example, 12 questions shown are reported as 11.
                String mTotalQuiz = String.valueOf(totalquiz-1);
                extras.putString("S_ADDITION1234smdv", mResultString);
                extras.putString("S_ADDITION12345smdv", mCorrectQuiz);
                extras.putString("S_ADDITION12346smdv", mTotalQuiz);
                intent.putExtras(extras);

                startActivity(intent);

            }
        });


        // Closes the dialog and this activity and goes straight to the main screen without passing
        // the results.
        mainmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyDialog.cancel();
                finish();
                Intent intent = new Intent(Specialty_Division.this, MainActivity.class);
                startActivity(intent);

            }
        });
        MyDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Pushing pStatus past 100 makes the timer loop stop at its next check, and a tick still
        // queued does not end the round.
        pStatus=101;
        loadHighscore();
        finish();
        correctPlayer.release();
        wrongPlayer.release();
        super.onDestroy();

    }
    @Override
    protected void onPause() {

        // As in onDestroy, leaving the foreground stops the countdown and closes the activity
        // instead of pausing the round.
        pStatus=101;
        loadHighscore();
        finish();

        super.onPause();
    }
}
