/*
 * Runs a timed, four-choice arithmetic quiz whose questions get harder as the running count of
 * correct answers grows, and ends with a results dialog when a 100-second countdown runs out.
 * randomans() builds each question and stores its answer text in correctAnswer. Each answer
 * button's listener compares its own text with that value, changes score and the points in
 * result1, and after 200 ms calls randomans() again for the next question. A background thread
 * posts one countdown update per second to the main thread; when the remaining time reaches zero
 * it opens the dialog and saves result1 to SharedPreferences if it beats the stored best. Back,
 * pause and destroy all set pStatus to 101 so the countdown loop stops, and then close the
 * activity.
 */
package com.evdeno.education.speedy_math;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;
import java.util.Random;

public class Catergory_Mixed extends AppCompatActivity {
    /**
     * Both players are created once in onCreate, restarted on every answer and released in
     * onDestroy, so no code may start them after onDestroy has run.
     */
    private MediaPlayer correctSound, wrongSound;

    /**
     * The banner view is looked up in onCreate and loaded with a default AdRequest; nothing else
     * in this class touches it.
     */
    private AdView mBannerAd;
    Dialog MyDialog;
    /**
     * Shows result1, the points total, as plain text; each answer listener rewrites it right after
     * changing result1.
     */
    private TextView resultView;
    private TextView questionView, mLevelTextView;
    private ProgressBar progressBar;
    Button answerButton1, answerButton2, answerButton3, answerButton4;
    private Button mLevelTwoButton;
    /**
     * Shows highscore13; it is refreshed from storage by loadHighscore and directly by
     * updateHighscore.
     */
    private TextView highscoreView;
    private static final int REQUEST_CODE_QUIZ = 1;
    /**
     * SharedPreferences file that holds the best points total; loadHighscore reads it and
     * updateHighscore writes it, both in private mode.
     */
    public static final String SHARED_PREFSaa = "sharedPrefs13aa";
    /**
     * Key inside SHARED_PREFSaa for the stored best result1; a missing key reads as 0.
     */
    public static final String KEY_HIGHSCOREaa = "keyHighscore13aa";
    /**
     * Elapsed seconds of the countdown, from 0 to 100. It is advanced by the countdown thread and
     * set to 101 by the back, pause and destroy handlers to end the loop.
     */
    private int pStatus = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the countdown thread can post view updates through it.
     */
    private Handler handler = new Handler();
    /**
     * txtProgress shows the remaining seconds; plusOrMinus is cleared when an answer is given and
     * hidden 200 ms later by the answer listeners.
     */
    private TextView txtProgress, plusOrMinus;
    /**
     * The points total shown in resultView, sent to the results screen and compared with the
     * stored best. It starts at 0 and moves by tiered steps in the answer listeners.
     */
    private int result1;

    public static final String EXTRA_SCORE = "extraScore";
    /**
     * In-memory copy of the stored best; the countdown compares result1 against it at time-out,
     * right after finishquiz has reloaded it from storage.
     */
    private int highscore13=0;

    /**
     * n1 and n2 are the operands of the current question and n3 is a random offset used to build
     * wrong answers. Being static, these fields are shared by every instance of this activity.
     */
    public static int n1;
    public static int n2;
    public static int n3;
    /**
     * Text of the right option for the current question; it is set before the buttons are filled,
     * and the listeners compare button text against it, so any button showing exactly this text
     * counts as correct.
     */
    private String correctAnswer;
    /**
     * n6 picks which button gets the correct answer (0 to 3), and n7 picks the kind of question
     * within the current difficulty tier.
     */
    public static int n6;
    public static int n7;


    /**
     * Third distinct small value used as a wrong answer in division questions, chosen so it never
     * equals n1 or n2.
     */
    public static int n4;
    public static final String PREFS_NAME = "MyPrefsFileaa";

    public static SharedPreferences prefs;

    /**
     * Net count of right answers, raised by one on a right answer and lowered on a wrong one. It
     * selects the difficulty tier in randomans, so changing it changes the next question's ranges.
     */
    public int score = 0;
    /**
     * Incremented once per question shown, including the first one shown in onCreate, so at
     * time-out it is one more than the number of questions answered.
     */
    public int totalquiz=0 ;
    /**
     * Number of right answers, never lowered; passed to the results screen.
     */
    public int correctquiz=0 ;

    /**
     * Builds the quiz screen: finds the views, creates the two sounds, starts ad loading, shows
     * the first question and the stored best, attaches a listener to each answer button and
     * finally starts the countdown thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catergory_mixed);

        // These IDs must exist in activity_catergory_mixed; findViewById returns null for a
        // missing ID and the first use would then throw.
        resultView = findViewById(R.id.tvz);
        highscoreView = findViewById(R.id.tV3);
        questionView = findViewById(R.id.qtv);
        answerButton1 = findViewById(R.id.b1);
        answerButton2 = findViewById(R.id.b2);
        answerButton3 = findViewById(R.id.b3);
        answerButton4 = findViewById(R.id.b4);
        mBannerAd = findViewById(R.id.adView);
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);
        plusOrMinus=findViewById(R.id.pulsOrMinus);


        // Initialization runs asynchronously; the callback only logs, for each ad adapter, its
        // class name, description and latency.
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

        mBannerAd =findViewById(R.id.adView);

        // A plain request with no extra targeting; loadAd fills the banner when the response
        // arrives.
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);


        // The first question is built here, before any listener is attached, so correctAnswer and
        // the button texts are set before a tap can be handled; this call also raises totalquiz
        // from 0 to 1.
        randomans();
        loadHighscore();

        // Handles a tap on button 1. A right answer adds tiered points and flashes the button
        // green; a wrong one subtracts points, flashes it red and marks whichever other button
        // holds the right answer. Either way the next question appears after 200 ms.
        answerButton1.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            @Override
            public void onClick(View v) {
                // All four buttons are disabled at once so a second tap in the 200 ms before the
                // next question cannot be scored again; randomans turns them back on.
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);

                // The match is by displayed text, so the comparison depends on button text and
                // correctAnswer being built with the same String.valueOf formatting.
                if (answerButton1.getText().toString().equals(correctAnswer))
                {

                    // Raising score can move the next question into a harder tier, since randomans
                    // reads it before choosing ranges.
                    score++; //add 1 to score if answer is correct
                    correctSound.start();
                    correctquiz++;

                    // The bonus grows with the total: under 41 adds 10, under 131 adds 20, under
                    // 331 adds 40, under 991 adds 80, otherwise 160. From 0, five right answers
                    // give 10, 20, 30, 40, 50, and the sixth, starting at 50, gives 70.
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

                    String text = result1 + "";
                    resultView.setText(text);
                    // The green background stays until the delayed runnable below restores the
                    // normal drawable.
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    plusOrMinus.setText("");
                    // The runnable runs on the main thread after 200 ms; it restores only button
                    // 1, because no other button was recolored on this path, then loads the next
                    // question.
                    plusOrMinus.postDelayed(new Runnable(){
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);
                } else
                    {
                        //If user selects incorrect answer, they will lose points
                        wrongSound.start();
                        // Points are lost only while score is above 1. For example score 3 with
                        // result1 70 becomes score 2 and result1 60, since 70 is under 131 and
                        // costs 10.
                        if (score > 1) {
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
                        }
                        else
                        {
                            // At score 1 or 0 a wrong answer wipes everything: score 1 with
                            // result1 10 drops straight to score 0 and result1 0.
                            score = 0;
                            result1 = 0;
                        }
                    String text = result1 + "";
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    resultView.setText(text);
                        // Only the other three buttons are searched, in the order 4, 2, 3, and at
                        // most one of them is marked green.
                        if (answerButton4.getText().toString().equals(correctAnswer)) //select correct answer button
                    {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton2.getText().toString().equals(correctAnswer)) {
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else if (answerButton3.getText().toString().equals(correctAnswer)) {
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    }
                    plusOrMinus.setText("");
                    // Unlike the right-answer path, all four backgrounds are reset here because
                    // both the tapped button and the one holding the answer may have been
                    // recolored.
                    plusOrMinus.postDelayed(new Runnable(){
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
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

        // Handles a tap on button 2 with the same scoring rules as button 1; on a wrong answer it
        // searches buttons 4, 1 and 3 for the right answer.
        answerButton2.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            @Override
            public void onClick(View view) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);

                // Same text match as for button 1; correctquiz is raised before the sound, which
                // does not affect the result.
                if (answerButton2.getText().toString().equals(correctAnswer)) {
                    score++;
                    correctquiz++;
                    correctSound.start();
                    // At the tier edges: result1 130 gains 20 to 150, while 131 gains 40 to 171.
                    if (result1 < 41) {
                        result1 = result1 + 10;
                    } else if (result1 < 131) {
                        result1 = result1 + 20;
                    } else  if (result1 < 331) {
                        result1 = result1 + 40;
                    } else if (result1 < 991) {
                        result1 = result1 + 80;
                    } else {
                        result1 = result1 + 160;
                    }

                    String text = result1+"";
                    resultView.setText(text);
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable(){
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);
                } else {
                    wrongSound.start();
                    // Penalty example at a higher tier: score 8 with result1 200 becomes score 7
                    // and result1 185, since 200 is under 331 and costs 15.
                    if (score > 1) {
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
                    }
                    else
                    {
                        score = 0;
                        result1 = 0;
                    }

                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String text = result1+"";
                    resultView.setText(text);

                    // The search order for the right answer on this path is 4, 1, 3.
                    if (answerButton4.getText().toString().equals(correctAnswer)) //select correct answer button
                    {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else if (answerButton1.getText().toString().equals(correctAnswer))
                    {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    } else if (answerButton3.getText().toString().equals(correctAnswer))
                    {
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    }
                    plusOrMinus.setText("");
                    // Restores all four buttons and calls randomans, which re-enables clicks for
                    // the new question.
                    plusOrMinus.postDelayed(new Runnable(){
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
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
        // Handles a tap on button 3 with the same scoring rules; on a wrong answer it searches
        // buttons 4, 1 and 2 for the right answer.
        answerButton3.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            @Override
            public void onClick(View v)
            {

                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if (answerButton3.getText().toString().equals(correctAnswer)) {

                    score++;
                    correctquiz++;
                    correctSound.start();
                    // Example near the top tiers: result1 330 gains 40 to 370, and 370 then gains
                    // 80 to 450.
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

                    String text = result1+"";
                    resultView.setText(text);

                    answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable(){
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);
                } else
                    { wrongSound.start();
                        // Example in the fourth tier: score 12 with result1 500 becomes score 11
                        // and result1 475, since 500 is under 991 and costs 25.
                        if (score > 1) {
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
                        }
                        else
                        {
                            score = 0;
                            result1 = 0;
                        }
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                        String text = result1+"";
                        resultView.setText(text);

                        // The search order for the right answer on this path is 4, 1, 2.
                        if (answerButton4.getText().toString().equals(correctAnswer)) { //select correct answer button
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        } else if (answerButton1.getText().toString().equals(correctAnswer)){
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        } else if( answerButton2.getText().toString().equals(correctAnswer)){
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                        }
                        plusOrMinus.setText("");
                        plusOrMinus.postDelayed(new Runnable(){
                            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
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

        // Handles a tap on button 4 with the same scoring rules; on a wrong answer it searches
        // buttons 2, 1 and 3 for the right answer.
        answerButton4.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            @Override
            public void onClick(View view) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);

                if (answerButton4.getText().toString().equals(correctAnswer)) {
                    score++;
                    correctquiz++;

                    correctSound.start();

                    // At the last edge: result1 990 gains 80 to 1070, while 991 or more gains 160,
                    // so 1070 becomes 1230.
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
                    String text = result1+"";
                    resultView.setText(text);

                    resultView.setText(text);
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable(){
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);
                } else
                {
                    wrongSound.start();
                    // From 991 points up each wrong answer costs 45, for example score 20 with
                    // result1 1230 becomes score 19 and result1 1185.
                    if (score > 1) {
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
                    }
                    else
                    {
                        score = 0;
                        result1 = 0;
                    }

                    answerButton4.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String text = result1+"";
                    resultView.setText(text);


                    answerButton2.setClickable(false);
                    answerButton3.setClickable(false);
                    answerButton1.setClickable(false);
                    // The search order for the right answer on this path is 2, 1, 3.
                    if (answerButton2.getText().toString().equals(correctAnswer)) { //select correct answer button

                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else
                        if (answerButton1.getText().toString().equals(correctAnswer)){

                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if( answerButton3.getText().toString().equals(correctAnswer)){
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    // Restores all four buttons after 200 ms and loads the next question.
                    plusOrMinus.postDelayed(new Runnable(){
                        @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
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

        // Both views must be found before the thread starts, because its posted runnables read
        // these fields.
        txtProgress =  findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);

        // Start long running operation in a background thread
        new Thread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
            public void run() {
                // Runs off the main thread: each pass posts one UI update, sleeps one second and
                // then raises pStatus. It posts for pStatus 0 through 100, so 101 updates over
                // about 101 seconds unless a lifecycle handler stops it.
                while (pStatus <= 100) {
                    // The posted runnable reads pStatus when it runs on the main thread, not when
                    // it is posted, so it shows the value current at that moment.
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(pStatus);
                            // Remaining seconds are 100 minus the elapsed count, for example
                            // pStatus 93 shows 7.
                            int animationDuration = 100 - pStatus;
                            txtProgress.setText(""+animationDuration);
                            // In the last ten seconds the number is made visible and hidden again
                            // 250 ms later, so it flashes once per update.
                            if(animationDuration <=10) {
                                txtProgress.postDelayed(new Runnable(){
                                    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                                    public void run() {
                                        txtProgress.setVisibility(View.INVISIBLE);
                                    }
                                }, 250);
                                txtProgress.setVisibility(View.VISIBLE);
                            }
                            else {
                                txtProgress.setText(""+animationDuration);
                            }
                            // Time-out happens when pStatus is 100. finishquiz runs first because
                            // it reloads highscore13 from storage, so the comparison below uses
                            // the saved best and not a stale copy.
                            if(animationDuration == 0){
                                txtProgress.setText(""+animationDuration);
                                finishquiz();
                                // Only a strictly higher total is saved; a tie keeps the old
                                // value. This is the only call to updateHighscore, so leaving
                                // early never saves a score.
                                if (result1 > highscore13) {
                                    updateHighscore(result1);
                                }
                            }
                        }
                    });
                    try {
                        // The one-second sleep paces the countdown; an interrupt only prints the
                        // trace, and the loop then goes on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // pStatus is raised only after the sleep. When a back, pause or destroy
                    // handler sets it to 101, the while condition fails and the thread ends.
                    pStatus++;
                }
            }
        }).start();
    }

    /**
     * Builds the next question: counts it, re-enables the buttons, picks a difficulty tier from
     * score, picks a question type with n7, draws operands, writes the question and correctAnswer,
     * and places the right answer and three wrong ones on the buttons according to n6.
     */
    public void randomans() {
        // Counted when a question is shown, not when it is answered, which is why the results
        // screen is sent totalquiz minus one.
        totalquiz++;
        // Re-enabling here undoes the disabling done in the listeners, so a button becomes usable
        // again only once the next question is on screen.
        answerButton1.setClickable(true);
        answerButton2.setClickable(true);
        answerButton3.setClickable(true);
        answerButton4.setClickable(true);

        // Tiers by score: under 5, 5 to 9, 10 to 14, 15 to 21, and 22 or more. For example score 9
        // still gets the second tier and score 10 the third. Because a wrong answer lowers score,
        // the player can drop back a tier.
        if (score < 5)
        {
            // nextInt(3) gives 0, 1 or 2; in this first tier 0 means addition, 1 multiplication
            // and 2 division.
            n7 = new Random().nextInt(3);

            // Addition with both operands from 1 to 5 and n3 from 0 to 4. Wrong answers are n2+n3,
            // n1+n3 and n1+n2+n3; for n1=2, n2=3, n3=4 the buttons show 5 as the answer and 7, 6,
            // 9 as the others.
            if (n7 == 0)
            {
                //GENERATE NEW QUESTIONS AND 4 ANSWER
                n1 = new Random().nextInt(5) + 1;
                n2 = new Random().nextInt(5) + 1;
                n3 = new Random().nextInt(5);
                int resulttwo = n1 + n2;
                String question = n1 + " + " + n2;
                questionView.setText(question);

                // n6 is 0 to 3. A value of 1 puts the correct answer on button 1, 2 puts it on
                // button 2, 3 on button 3 and 0 on button 4. The wrong answers fill the remaining
                // buttons in a fixed pattern for each value.
                n6 = new Random().nextInt(4);
                // The answer text is fixed before the buttons are filled, so the listeners always
                // compare against the question now shown.
                correctAnswer = String.valueOf(resulttwo);

                // Placement by n6: 1 puts the answer on button 1 and the wrong answers on 2, 3, 4;
                // 2 puts it on 2 and the wrong answers on 1, 4, 3; 3 puts it on 3 and the wrong
                // answers on 2, 1, 4; 0 puts it on 4 and the wrong answers on 3, 2, 1.
                if (n6 == 1) { //set different position for correct answer

                    String resulttwoStr = String.valueOf( n1 + n2);   //correct answer
                    String wrongAnswer1 = String.valueOf(n2 + n3);    //wrong answer
                    String wrongAnswer2 = String.valueOf(n1 + n3);
                    String wrongAnswer3 = String.valueOf(n1 + n2 + n3);

                    answerButton1.setText(resulttwoStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);

                } else if (n6 == 2) {
                    String resulttwoStr = String.valueOf( n1 + n2);   //correct answer
                    String wrongAnswer1 =String.valueOf(n2 + n3);
                    String wrongAnswer2 = String.valueOf(n1 +n3);
                    String wrongAnswer3 = String.valueOf(n1 + n2 + n3);

                    answerButton2.setText(resulttwoStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulttwoStr = String.valueOf( n1 + n2) ;      //correct answer
                    String wrongAnswer1 = String.valueOf(n2 + n3);
                    String wrongAnswer2 =String.valueOf(n1 + n3);
                    String wrongAnswer3 = String.valueOf( n1 + n2 +n3);

                    answerButton3.setText(resulttwoStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulttwoStr = String.valueOf( n1 + n2) ;      //correct answer
                    String wrongAnswer1 = String.valueOf(n2 + n3);
                    String wrongAnswer2 = String.valueOf(n1 + n3);
                    String wrongAnswer3 =String.valueOf( n1 + n2 +n3);

                    answerButton4.setText(resulttwoStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }


            }
            else if (n7 == 1)
            {
                //GENERATE NEW QUESTIONS AND 4 ANSWER
                n1 = new Random().nextInt(5)+1;
                // Multiplication with both operands from 1 to 5 and n3 from 6 to 10. Wrong answers
                // are n3-n1, n3-n2 and n1+n2+n3; for n1=3, n2=4, n3=8 the answer is 12 and the
                // others are 5, 4 and 15.
                n2 = new Random().nextInt(5)+1;
                n3 = new Random().nextInt(5)+6;
                int resulttwo = n1 * n2;
                String question = n1 + " * "+n2 ;
                questionView.setText(question);

                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(resulttwo);

                if (n6 == 1) { //set different position for correct answer
                    String resulttwoStr = String.valueOf( n1 * n2);   //correct answer
                    String wrongAnswer1 = String.valueOf(n3 - n1);    //wrong answer
                    String wrongAnswer2 = String.valueOf(n3 - n2);
                    String wrongAnswer3 = String.valueOf(n1 + n2 + n3);

                    answerButton1.setText(resulttwoStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);

                } else if (n6 == 2) {
                    String resulttwoStr = String.valueOf( n1 * n2);   //correct answer
                    String wrongAnswer1 = String.valueOf(n3 - n1);    //wrong answer
                    String wrongAnswer2 = String.valueOf(n3 - n2);
                    String wrongAnswer3 = String.valueOf(n1 + n2 + n3);

                    answerButton2.setText(resulttwoStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulttwoStr = String.valueOf( n1 * n2);   //correct answer
                    String wrongAnswer1 = String.valueOf(n3 - n1);    //wrong answer
                    String wrongAnswer2 = String.valueOf(n3 - n2);
                    String wrongAnswer3 = String.valueOf(n1 + n2 + n3);

                    answerButton3.setText(resulttwoStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulttwoStr = String.valueOf( n1 * n2);   //correct answer
                    String wrongAnswer1 = String.valueOf(n3 - n1);    //wrong answer
                    String wrongAnswer2 = String.valueOf(n3 - n2);
                    String wrongAnswer3 = String.valueOf(n1 + n2 + n3);

                    answerButton4.setText(resulttwoStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }


            }
            else if(n7 == 2)
            {
                //GENERATE NEW QUESTIONS AND 4 ANSWER
                n1 = new Random().nextInt(5)+1;
                // Division is shown as the product over n2 so the quotient n1 is always a whole
                // number; all three values here run from 1 to 5.
                n2 = new Random().nextInt(5)+1;
                n3 = new Random().nextInt(5)+1;

                // If quotient and divisor match, the divisor is moved up by n3 so they show as
                // different numbers. n4 is then n3, unless n3 equals n2 or n1, in which case it is
                // n3 plus the other one. Case by case, n1, n2 and n4 come out distinct, and
                // n1+n2+n4 is larger than each.
                if(n1==n2)
                n2=n2+n3;
                if(n2==n3)
                n4 = n3 + n1;
                else if(n1==n3)
                n4=n3+n2;
                else {
                n4 = n3;
                }
                // Worked case: n1=3, n2=3, n3=4 makes n2 7, n4 stays 4, and the question reads 21
                // / 7 with answer 3 and wrong answers 7, 4 and 14.
                String question = n1 * n2 + " / "+n2 ;
                questionView.setText(question);

                n6 = new Random().nextInt(4);
                // The answer is the quotient n1, not the product, so the button text must be built
                // from n1 alone.
                correctAnswer = String.valueOf(n1);

                if (n6 == 1) { //set different position for correct answer
                    String resulttwoStr = String.valueOf( n1 );   //correct answer
                    String wrongAnswer1 = String.valueOf(n2 );    //wrong answer
                    String wrongAnswer2 = String.valueOf(n4 );
                    String wrongAnswer3 = String.valueOf(n1 + n2 + n4);

                    answerButton1.setText(resulttwoStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);

                } else if (n6 == 2) {
                    String resulttwoStr = String.valueOf( n1 );   //correct answer
                    String wrongAnswer1 = String.valueOf(n2 );
                    String wrongAnswer2 = String.valueOf(n4 );
                    String wrongAnswer3 = String.valueOf(n1 + n2 + n4);

                    answerButton2.setText(resulttwoStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulttwoStr = String.valueOf( n1 );   //correct answer
                    String wrongAnswer1 = String.valueOf(n2 );    //wrong answer
                    String wrongAnswer2 = String.valueOf(n4 );
                    String wrongAnswer3 = String.valueOf(n1 + n2 + n4);

                    answerButton3.setText(resulttwoStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulttwoStr = String.valueOf( n1 );   //correct answer
                    String wrongAnswer1 = String.valueOf(n2 );
                    String wrongAnswer2 = String.valueOf(n4 );
                    String wrongAnswer3 = String.valueOf(n1 + n2 + n4);

                    answerButton4.setText(resulttwoStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }
            } else if (n7 == 3)
            {
            n1 = new Random().nextInt(8) + 5;
            n2 = new Random().nextInt(5) + 1;
            n3 = new Random().nextInt(5)+7;
            int results3 = n1 - n2;
            String question =  n1 + " - " + n2;
            questionView.setText(question);

            n6 = new Random().nextInt(4);
            correctAnswer = String.valueOf(results3);

            if (n6 == 1) { //set different position for correct answer
                String resulthreeStr = String.valueOf(n1 - n2);   //correct answer
                String wrongAnswer1 = String.valueOf(n3- n1);    //wrong answer
                String wrongAnswer2 = String.valueOf(n3 - n2);
                String wrongAnswer3 = String.valueOf(n1 + n2 + n3-4);

                answerButton1.setText(resulthreeStr); //set correct answer to answerButton1 position
                answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                answerButton3.setText(wrongAnswer2);
                answerButton4.setText(wrongAnswer3);

            } else if (n6 == 2) {
                String resulthreeStr = String.valueOf(n1 - n2) ;  //correct answer
                String wrongAnswer1 = String.valueOf(n3 - n1);
                String wrongAnswer2 = String.valueOf(n3 - n2);
                String wrongAnswer3 = String.valueOf((n1 + n2 + n3)-4);

                answerButton2.setText(resulthreeStr); //set correct answer to answerButton2 position
                answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                answerButton4.setText(wrongAnswer2);
                answerButton3.setText(wrongAnswer3);

            } else if (n6 == 3) {
                String resulthreeStr = String.valueOf(n1 - n2);    //correct answer
                String wrongAnswer1 = String.valueOf(n3 - n1);    //wrong answer
                String wrongAnswer2 = String.valueOf(n3 - n2);
                String wrongAnswer3 =String.valueOf((n1 + n2 + n3)-4);

                answerButton3.setText(resulthreeStr); //set correct answer to answerButton3 position
                answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                answerButton1.setText(wrongAnswer2);
                answerButton4.setText(wrongAnswer3);

            } else if (n6 == 0) {
                String resulthreeStr = String.valueOf(n1 - n2);  //correct answer
                String wrongAnswer1 = String.valueOf(n3 - n1);    //wrong answer
                String wrongAnswer2 = String.valueOf(n3 - n2);
                String wrongAnswer3 = String.valueOf((n1 + n2 + n3)-4);
                answerButton4.setText(resulthreeStr); //set correct answer to answerButton4 position
                answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                answerButton2.setText(wrongAnswer2);
                answerButton1.setText(wrongAnswer3);

            }
            }
        }

        else if (score <= 9)
            {
            // Second tier, score 5 to 9: n7 value 0 gives addition, 1 division and 2 subtraction,
            // with larger operands than the first tier.
            n7 = new Random().nextInt(3);

            if (n7 == 0)
            {
                // Addition with operands from 5 to 9 and n3 from 15 to 19. Wrong answers are
                // n3-n1, n3-n2 and n1+n3-n2; for n1=6, n2=7, n3=16 the answer is 13 and the others
                // are 10, 9 and 15.
                n1 = new Random().nextInt(5) + 5;
                n2 = new Random().nextInt(5) + 5;
                n3 = new Random().nextInt(5) + 15;
                int resulttwo = n1 + n2;
                String question = n1 + " + " + n2;
                questionView.setText(question);
                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(resulttwo);
                if (n6 == 1) { //set different position for correct answer
                    String resulttwoStr = String.valueOf(n1+n2);      //correct answer
                    String wrongAnswer1 = String.valueOf(n3- n1);    //wrong answer
                    String wrongAnswer2 = String.valueOf(n3 - n2);
                    String wrongAnswer3 = String.valueOf((n1 + n3 - n2));

                    answerButton1.setText(resulttwoStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 2) {
                    String resulttwoStr =  String.valueOf(n1+n2) ;     //correct answer
                    String wrongAnswer1 = String.valueOf(n3 - n1) ;
                    String wrongAnswer2 = String.valueOf(n3 - n2);
                    String wrongAnswer3 = String.valueOf((n1 + n3 - n2));
                    answerButton2.setText(resulttwoStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulttwoStr = String.valueOf(n1+n2)  ;    //correct answer
                    String wrongAnswer1 = String.valueOf(n3 - n1)   ;
                    String wrongAnswer2 =  String.valueOf(n3 - n2);
                    String wrongAnswer3 = String.valueOf((n1 + n3 - n2)) ;
                    answerButton3.setText(resulttwoStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulttwoStr = String.valueOf(n1 + n2)  ;     //correct answer
                    String wrongAnswer1 = String.valueOf(n3 - n1)   ;
                    String wrongAnswer2 = String.valueOf(n3 - n2);
                    String wrongAnswer3 = String.valueOf((n1 + n3 - n2)) ;
                    answerButton4.setText(resulttwoStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }
            }
            else if (n7 == 1)

            {   //GENERATE NEW QUESTIONS AND 4 ANSWER
                // Division with all three draws from 5 to 9, using the same divisor adjustment and
                // choice of n4 as the first tier. For n1=7, n2=5, n3=9 nothing moves, n4 is 9, and
                // the question 35 / 5 has answer 7 with wrong answers 5, 9 and 21.
                n1 = new Random().nextInt(5)+5;
                n2 = new Random().nextInt(5)+5;
                n3 = new Random().nextInt(5)+5;
                if(n1==n2)
                n2=n2+n3;
                if(n2==n3)
                n4 = n3 + n1;
                else if(n1==n3)
                n4=n3+n2;

                else {
                n4 = n3;
        }
                String question = n1 * n2+" / "+n2 ;
                questionView.setText(question);

                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(n1);

                if (n6 == 1) { //set different position for correct answer
                String resulttwoStr = String.valueOf( n1 );      //correct answer
                String wrongAnswer1 = String.valueOf(  n2);
                String wrongAnswer2 = String.valueOf(  n4) ;
                String wrongAnswer3 = String.valueOf( n1 + n2 +  n4);

                    answerButton1.setText(resulttwoStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);

                } else if (n6 == 2) {
                    String resulttwoStr = String.valueOf( n1 );     //correct answer
                    String wrongAnswer1 = String.valueOf(  n2 );
                    String wrongAnswer2 =String.valueOf(   n4 ) ;
                    String wrongAnswer3 = String.valueOf( n1 + n2 +  n4) ;

                    answerButton2.setText(resulttwoStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulttwoStr = String.valueOf( n1 )  ;    //correct answer
                    String wrongAnswer1 = String.valueOf(  n2 )   ;
                    String wrongAnswer2 = String.valueOf(  n4) ;
                    String wrongAnswer3 = String.valueOf( n1 + n2 +  n4) ;
                    answerButton3.setText(resulttwoStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulttwoStr =  String.valueOf(n1)  ;     //correct answer
                    String wrongAnswer1 =  String.valueOf( n2)   ;
                    String wrongAnswer2 =  String.valueOf( n4) ;
                    String wrongAnswer3 = String.valueOf(  n1 + n2 + n4) ;
                    answerButton4.setText(resulttwoStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }
            }
            else if(n7 == 2){



                // Subtraction with n1 from 10 to 34 and n2 from 5 to 18, so the answer can be
                // anywhere from -8 to 29, and negative answers are shown with a minus sign. n3
                // runs from 18 to 26.
                n1 = new Random().nextInt(25)+10;
                n2 = new Random().nextInt(14)+5;
                n3 = new Random().nextInt(9)+18;
                int resultthree = n1 - n2;
                String question = n1  + " - " + n2;
                questionView.setText(question);

                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(resultthree);
                if (n6 == 1) { //set different position for correct answer
                    String resulthreeStr = String.valueOf(n1 - n2 );   //correct answer
                    String wrongAnswer1 =  String.valueOf( n3 -n1) ;    //wrong answer
                    String wrongAnswer2 =  String.valueOf( n3 - n2);
                    // For n1=20, n2=8, n3=22 the answer is 12 and the wrong answers are 22-20=2,
                    // 22-8=14 and 12+22-4=30.
                    String wrongAnswer3 = String.valueOf(n1 - n2 + n3-4 );

                    answerButton1.setText(resulthreeStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);

                } else if (n6 == 2) {
                    String resulthreeStr = String.valueOf(n1 - n2 );   //correct answer
                    String wrongAnswer1 =  String.valueOf( n3 -n1) ;    //wrong answer
                    String wrongAnswer2 =  String.valueOf( n3 - n2) ;
                    String wrongAnswer3 = String.valueOf(n1 - n2 + n3-4 );

                    answerButton2.setText(resulthreeStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulthreeStr = String.valueOf(n1 - n2 )  ;  //correct answer
                    String wrongAnswer1 =  String.valueOf( n3 -n1)   ; //wrong answer
                    String wrongAnswer2 =  String.valueOf( n3 - n2);
                    String wrongAnswer3 = String.valueOf(n1 - n2 + n3-4 );

                    answerButton3.setText(resulthreeStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulthreeStr = String.valueOf(n1 - n2);   //correct answer
                    String wrongAnswer1 =  String.valueOf( n3 -n1) ;    //wrong answer
                    String wrongAnswer2 = String.valueOf( n3 - n2);
                    String wrongAnswer3 = String.valueOf(n1 - n2 + n3-4 );

                    answerButton4.setText(resulthreeStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }

            }
            else if(n7 == 3)
            {
                n1 = new Random().nextInt(5) + 5;
                n2 = new Random().nextInt(5) + 5;
                n3 = new Random().nextInt(5) + 40;

                int resultfour = n1 * n2;
                String question = n1 + " * " + n2;
                questionView.setText(question);
                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(resultfour);

                if (n6 == 1) { //set different position for correct answer

                    String resultfourStr = String.valueOf(n1 * n2)  ;     //correct answer
                    String wrongAnswer1 = String.valueOf(n3-n1)  ;  //wrong answer
                    String wrongAnswer2 = String.valueOf( n3- n2) ;
                    String wrongAnswer3 = String.valueOf(n1+n2+n3);
                    answerButton1.setText(resultfourStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);


                } else if (n6 == 2) {
                    String resultfourStr = String.valueOf(n1*n2)   ;  //correct answer
                    String wrongAnswer1 = String.valueOf( n3- n1)  ;  //wrong answer
                    String wrongAnswer2 = String.valueOf( n3- n2);
                    String wrongAnswer3 = String.valueOf(n1+n2+n3);

                    answerButton2.setText(resultfourStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resultfourStr = String.valueOf((n1 * n2) );     //correct answer
                    String wrongAnswer1 =  String.valueOf(n3 - n1) ;    //wrong answer
                    String wrongAnswer2 = String.valueOf(n3 - n2);
                    String wrongAnswer3 = String.valueOf(n1+n2+n3);

                    answerButton3.setText(resultfourStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resultfourStr =  String.valueOf(n1 * n2)   ;   //correct answer
                    String wrongAnswer1 = String.valueOf(n3- n1)  ;  //wrong answer
                    String wrongAnswer2 =  String.valueOf( n3- n2);
                    String wrongAnswer3 = String.valueOf(n1+n2+n3);

                    answerButton4.setText(resultfourStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }
            }
        }
        else if (score <= 14)
        {

            // Third tier, score 10 to 14: the same three question types as the second tier with
            // larger ranges.
            n7 = new Random().nextInt(3);

            if (n7 == 0)
            {                //GENERATE NEW QUESTIONS AND 4 ANSWER
                // Addition with operands from 10 to 14 and n3 from 25 to 29; for n1=11, n2=13,
                // n3=27 the answer is 24 and the wrong answers are 16, 14 and 25.
                n1 = new Random().nextInt(5) + 10;
                n2 = new Random().nextInt(5) + 10;
                n3 = new Random().nextInt(5) + 25;
                int resulttwo = n1 + n2;
                String question =  n1 + " + " + n2;
                questionView.setText(question);

                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(resulttwo);

                if (n6 == 1) { //set different position for correct answer
                    String resulttwoStr =  String.valueOf(n1 + n2) ;     //correct answer
                    String wrongAnswer1 =  String.valueOf(n3 -n1) ;    //wrong answer
                    String wrongAnswer2 =  String.valueOf(n3 - n2);
                    String wrongAnswer3 =  String.valueOf(n1 + n3 - n2);

                    answerButton1.setText(resulttwoStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 2) {
                    String resulttwoStr = String.valueOf(n1 + n2)  ;     //correct answer
                    String wrongAnswer1 =  String.valueOf(n3 -n1) ;    //wrong answer
                    String wrongAnswer2 = String.valueOf(n3 - n2);
                    String wrongAnswer3 =  String.valueOf(n1 + n3 - n2);

                    answerButton2.setText(resulttwoStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulttwoStr = String.valueOf(n1 + n2) ;      //correct answer
                    String wrongAnswer1 = String.valueOf(n3 -n1);    //wrong answer
                    String wrongAnswer2 =  String.valueOf(n3 - n2);
                    String wrongAnswer3 =  String.valueOf(n1 + n3 - n2);

                    answerButton3.setText(resulttwoStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulttwoStr =  String.valueOf(n1 + n2)  ;     //correct answer
                    String wrongAnswer1 =  String.valueOf(n3 -n1)  ;    //wrong answer
                    String wrongAnswer2 =  String.valueOf(n3 - n2) ;
                    String wrongAnswer3 = String.valueOf(n1 + n3 - n2);

                    answerButton4.setText(resulttwoStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }
            }
            else
            if (n7 == 1)
            {
                //GENERATE NEW QUESTIONS AND 4 ANSWER
                n1 = new Random().nextInt(5)+10;
                // Division with all draws from 10 to 14. For n1=12, n2=12, n3=10 the divisor
                // becomes 22 and n4 stays 10, so 264 / 22 has answer 12 and wrong answers 22, 10
                // and 44.
                n2 = new Random().nextInt(5)+10;
                n3 = new Random().nextInt(5)+10;
                if(n1==n2)
                n2=n2+n3;
                if(n2==n3)
                n4 = n3 + n1;
                else if(n1==n3)
                n4=n3+n2;
                else {
                n4 = n3;
                }
                String question = n1 * n2 + " / "+n2 ;
                questionView.setText(question);

                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(n1);

                if (n6 == 1) { //set different position for correct answer
                String resulttwoStr =  String.valueOf( n1 );      //correct answer
                String wrongAnswer1 =  String.valueOf(  n2 );
                String wrongAnswer2 = String.valueOf(  n4);
                String wrongAnswer3 =  String.valueOf( n1 + n2 +  n4) ;

                    answerButton1.setText(resulttwoStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);

                } else if (n6 == 2) {
                    String resulttwoStr =  String.valueOf( n1 )  ;    //correct answer
                    String wrongAnswer1 = String.valueOf(  n2 ) ;
                    String wrongAnswer2 =  String.valueOf(  n4);
                    String wrongAnswer3 =  String.valueOf( n1 + n2 +  n4) ;

                    answerButton2.setText(resulttwoStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulttwoStr = String.valueOf( n1 )  ;    //correct answer
                    String wrongAnswer1 = String.valueOf(  n2 )  ;
                    String wrongAnswer2 =  String.valueOf(  n4 );
                    String wrongAnswer3 =  String.valueOf( n1 + n2 +  n4) ;

                    answerButton3.setText(resulttwoStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulttwoStr = String.valueOf( n1 ) ;      //correct answer
                    String wrongAnswer1 = String.valueOf(  n2);
                    String wrongAnswer2 = String.valueOf(  n4) ;
                    String wrongAnswer3 = String.valueOf( n1 + n2 +  n4);

                    answerButton4.setText(resulttwoStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }

            }
            else if(n7 == 2){
                //GENERATE NEW QUESTIONS AND 4 ANSWER
                n1 = new Random().nextInt(78)+10;
                // Subtraction with n1 from 10 to 87, n2 from 10 to 54 and n3 from 67 to 78, so
                // answers run from -44 to 77. For n1=60, n2=25, n3=70 the answer is 35 and the
                // wrong answers are 10, 45 and 101.
                n2 = new Random().nextInt(45)+10;
                n3 = new Random().nextInt(12)+67;
                int resultthree = n1 - n2;
                String question = n1  + " - " + n2;
                questionView.setText(question);

                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(resultthree);

                if (n6 == 1) { //set different position for correct answer
                    String resulthreeStr =  String.valueOf(n1 - n2);  //correct answer
                    String wrongAnswer1 =  String.valueOf(n3 -n1)  ;  //wrong answer
                    String wrongAnswer2 =  String.valueOf(n3 - n2);
                    String wrongAnswer3 = String.valueOf(n1 - n2 + n3-4);

                    answerButton1.setText(resulthreeStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);

                } else if (n6 == 2) {
                    String resulthreeStr =String.valueOf(n1 - n2)  ;   //correct answer
                    String wrongAnswer1 = String.valueOf( n3 -n1) ;    //wrong answer
                    String wrongAnswer2 = String.valueOf( n3 - n2);
                    String wrongAnswer3 = String.valueOf(n1 - n2 + n3-4);

                    answerButton2.setText(resulthreeStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulthreeStr =  String.valueOf(n1 - n2)  ;   //correct answer
                    String wrongAnswer1 = String.valueOf( n3 -n1) ;     //wrong answer
                    String wrongAnswer2 = String.valueOf( n3 - n2);
                    String wrongAnswer3 =  String.valueOf(n1 - n2 + n3-4);

                    answerButton3.setText(resulthreeStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulthreeStr = String.valueOf(n1 - n2)  ; //correct answer
                    String wrongAnswer1 = String.valueOf( n3 -n1) ;  //wrong answer
                    String wrongAnswer2 =  String.valueOf( n3 - n2);
                    String wrongAnswer3 = String.valueOf(n1 - n2 + n3-4);

                    answerButton4.setText(resulthreeStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }

            }
            else if(n7 == 3)
            {
                n1 = new Random().nextInt(5) + 10;
                n2 = new Random().nextInt(5) + 10;
                n3 = new Random().nextInt(5) + 140;

                int resultfour = n1 * n2;
                String question =  n1 + " * " + n2;

                questionView.setText(question);
                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(resultfour);
                if (n6 == 1) { //set different position for correct answer

                    String resultfourStr = String.valueOf(n1 * n2)  ;     //correct answer
                    String wrongAnswer1 =  String.valueOf(n3 - n1)   ; //wrong answer
                    String wrongAnswer2 =  String.valueOf(n3- n2) ;
                    String wrongAnswer3 = String.valueOf(n1+n2+n3);

                    answerButton1.setText(resultfourStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);



                } else if (n6 == 2) {

                    String resultfourStr = String.valueOf(n1*n2)   ; //correct answer
                    String wrongAnswer1 = String.valueOf( n3- n1)  ; //wrong answer
                    String wrongAnswer2 =  String.valueOf(n3- n2)  ;

                    String wrongAnswer3 =  String.valueOf(n1+n2+n3);

                    answerButton2.setText(resultfourStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resultfourStr = String.valueOf((n1 * n2))   ;     //correct answer
                    String wrongAnswer1 = String.valueOf(n3 - n1)  ;  //wrong answer
                    String wrongAnswer2 =  String.valueOf(n3 - n2);
                    String wrongAnswer3 = String.valueOf(n1+n2+n3);

                    answerButton3.setText(resultfourStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resultfourStr =  String.valueOf(n1 * n2)   ;  //correct answer
                    String wrongAnswer1 =  String.valueOf(n3- n1)   ;  //wrong answer
                    String wrongAnswer2 = String.valueOf( n3- n2) ;
                    String wrongAnswer3 =  String.valueOf(n1+n2+n3);

                    answerButton4.setText(resultfourStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }
            }
        }

         else if (score<=21)
            {
            // Fourth tier, score 15 to 21: the same three question types again with larger ranges.
            n7 = new Random().nextInt(3);

            if (n7 == 0)
            {   //GENERATE NEW QUESTIONS AND 4 ANSWER
                // Addition with operands from 15 to 19 and n3 from 35 to 39; for n1=16, n2=18,
                // n3=37 the answer is 34 and the wrong answers are 21, 19 and 35.
                n1 = new Random().nextInt(5) + 15;
                n2 = new Random().nextInt(5) + 15;
                n3 = new Random().nextInt(5) + 35;
                int resulttwo = n1 + n2;
                String question =   n1 + " + "+ n2;
                questionView.setText(question);

                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(resulttwo);

                if (n6 == 1) { //set different position for correct answer
                    String resulttwoStr =  String.valueOf(n1+n2)  ;      //correct answer
                    String wrongAnswer1 =  String.valueOf(n3- n1)  ;    //wrong answer
                    String wrongAnswer2 =  String.valueOf(n3 - n2);
                    String wrongAnswer3 =  String.valueOf(n1+n3 - n2);

                    answerButton1.setText(resulttwoStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 2) {
                    String resulttwoStr = String.valueOf(n1+n2) ;      //correct answer
                    String wrongAnswer1 =  String.valueOf(n3- n1) ;
                    String wrongAnswer2 =  String.valueOf(n3 - n2) ;
                    String wrongAnswer3 =  String.valueOf(n1+n3 - n2) ;

                    answerButton2.setText(resulttwoStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulttwoStr =  String.valueOf(n1+n2)   ;   //correct answer
                    String wrongAnswer1 =   String.valueOf( n3- n1)   ;
                    String wrongAnswer2 =   String.valueOf(n3 - n2)   ;
                    String wrongAnswer3 =  String.valueOf(n1+n3 - n2)   ;

                    answerButton3.setText(resulttwoStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulttwoStr = String.valueOf(n1+n2)   ;     //correct answer
                    String wrongAnswer1 = String.valueOf(n3- n1)   ;    //wrong answer
                    String wrongAnswer2 =  String.valueOf(n3 - n2);
                    String wrongAnswer3 =  String.valueOf(n1+n3 - n2);

                    answerButton4.setText(resulttwoStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }
            }
            else if (n7 == 1)
            {  //GENERATE NEW QUESTIONS AND 4 ANSWER
                // Division with all draws from 15 to 19. For n1=16, n2=18, n3=18 the divisor
                // equals n3, so n4 becomes 18+16=34, and 288 / 18 has answer 16 with wrong answers
                // 18, 34 and 68.
                n1 = new Random().nextInt(5)+15;
                n2 = new Random().nextInt(5)+15;
                n3 = new Random().nextInt(5)+15;
                if(n1==n2)
                n2=n2+n3;
                if(n2==n3)
                n4 = n3 + n1;
                else if(n1==n3)
                n4=n3+n2;
                else {
                n4 = n3;
                }
                String question = n1 * n2 + " / "+n2 ;
                questionView.setText(question);

                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(n1);

                if (n6 == 1) { //set different position for correct answer
                String resulttwoStr =  String.valueOf( n1 );      //correct answer
                String wrongAnswer1 =  String.valueOf(  n2);
                String wrongAnswer2 =  String.valueOf(  n4) ;
                String wrongAnswer3 =  String.valueOf( n1 + n2 +  n4) ;

                    answerButton1.setText(resulttwoStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);

                } else if (n6 == 2) {
                    String resulttwoStr =   String.valueOf( n1 )   ;    //correct answer
                    String wrongAnswer1 =   String.valueOf(n2)   ;
                    String wrongAnswer2 =  String.valueOf(  n4) ;
                    String wrongAnswer3 =  String.valueOf( n1 + n2 +  n4) ;

                    answerButton2.setText(resulttwoStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulttwoStr =  String.valueOf( n1 )   ;    //correct answer
                    String wrongAnswer1 =  String.valueOf( n2 )   ;
                    String wrongAnswer2 =  String.valueOf(  n4);
                    String wrongAnswer3 =  String.valueOf( n1 + n2 +  n4) ;


                    answerButton3.setText(resulttwoStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulttwoStr =  String.valueOf( n1 ) ;      //correct answer
                    String wrongAnswer1 =  String.valueOf(  n2)   ;
                    String wrongAnswer2 =   String.valueOf(  n4)   ;
                    String wrongAnswer3 = String.valueOf( n1 + n2 +  n4);

                    answerButton4.setText(resulttwoStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }

            }

            else if(n7 == 2){
                //GENERATE NEW QUESTIONS AND 4 ANSWER
                n1 = new Random().nextInt(150)+15;
                // Subtraction with n1 from 15 to 164, n2 from 48 to 125 and n3 from 130 to 174, so
                // answers run from -110 to 116. For n1=100, n2=60, n3=150 the answer is 40 and the
                // wrong answers are 50, 90 and 186.
                n2 = new Random().nextInt(78)+48;
                n3 = new Random().nextInt(45)+130;
                int resultthree = n1 - n2;
                String question =n1  + " - " + n2 ;
                questionView.setText(question);

                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(resultthree);

                if (n6 == 1) { //set different position for correct answer
                    String resulthreeStr =  String.valueOf(n1 - n2) ;  //correct answer
                    String wrongAnswer1 = String.valueOf(n3 -n1)  ;  //wrong answer
                    String wrongAnswer2 = String.valueOf(n3 - n2) ;
                    String wrongAnswer3 =String.valueOf(n1 - n2 + n3-4);

                    answerButton1.setText(resulthreeStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);

                } else if (n6 == 2) {
                    String resulthreeStr = String.valueOf(n1 - n2)   ;  //correct answer
                    String wrongAnswer1 =   String.valueOf(n3 -n1)   ;  //wrong answer
                    String wrongAnswer2 = String.valueOf( n3 - n2)  ;
                    String wrongAnswer3 = String.valueOf( n1 - n2 + n3-4);

                    answerButton2.setText(resulthreeStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resulthreeStr = String.valueOf( n1 - n2)  ;   //correct answer
                    String wrongAnswer1 =  String.valueOf( n3 -n1)   ;  //wrong answer
                    String wrongAnswer2 = String.valueOf( n3 - n2)   ;
                    String wrongAnswer3 =  String.valueOf(n1 - n2 + n3-4);

                    answerButton3.setText(resulthreeStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resulthreeStr = String.valueOf(n1 - n2) ;    //correct answer
                    String wrongAnswer1 = String.valueOf( n3 -n1) ;  //wrong answer
                    String wrongAnswer2 =  String.valueOf(n3 - n2);
                    String wrongAnswer3 =  String.valueOf(n1 - n2 + n3-4);

                    answerButton4.setText(resulthreeStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }

            }
            else if(n7 == 3)

            {n1 = new Random().nextInt(5) + 15;
                n2 = new Random().nextInt(5) + 15;
                n3 = new Random().nextInt(5) + 225;

                int resultfour = n1 * n2;
                String question =   n1 + " * " + n2;
                questionView.setText(question);

                n6 = new Random().nextInt(4);
                correctAnswer = String.valueOf(resultfour);

                if (n6 == 1) { //set different position for correct answer

                    String resultfourStr = String.valueOf(n1 * n2) ;     //correct answer
                    String wrongAnswer1 = String.valueOf(n3- n1);   //wrong answer
                    String wrongAnswer2 =  String.valueOf(n3- n2);
                    String wrongAnswer3 =  String.valueOf(n1+n2+n3);

                    answerButton1.setText(resultfourStr); //set correct answer to answerButton1 position
                    answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                    answerButton3.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);


                } else if (n6 == 2) {
                    String resultfourStr = String.valueOf(n1*n2);  //correct answer
                    String wrongAnswer1 = String.valueOf(n3- n1)   ;  //wrong answer
                    String wrongAnswer2 =   String.valueOf(n3- n2);

                    String wrongAnswer3 = String.valueOf( n1+n2+n3);

                    answerButton2.setText(resultfourStr); //set correct answer to answerButton2 position
                    answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                    answerButton4.setText(wrongAnswer2);
                    answerButton3.setText(wrongAnswer3);
                } else if (n6 == 3) {
                    String resultfourStr = String.valueOf((n1 * n2))  ;     //correct answer
                    String wrongAnswer1 =   String.valueOf(n3 - n1)   ;    //wrong answer
                    String wrongAnswer2 = String.valueOf( n3 - n2)   ;
                    String wrongAnswer3 =  String.valueOf( n1+n2+n3);

                    answerButton3.setText(resultfourStr); //set correct answer to answerButton3 position
                    answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                    answerButton1.setText(wrongAnswer2);
                    answerButton4.setText(wrongAnswer3);
                } else if (n6 == 0) {
                    String resultfourStr =  String.valueOf( n1 * n2);   //correct answer
                    String wrongAnswer1 =  String.valueOf(  n3- n1) ;  //wrong answer
                    String wrongAnswer2 =  String.valueOf( n3- n2)  ;
                    String wrongAnswer3 =  String.valueOf(n1+n2+n3);

                    answerButton4.setText(resultfourStr); //set correct answer to answerButton4 position
                    answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                    answerButton2.setText(wrongAnswer2);
                    answerButton1.setText(wrongAnswer3);
                }
            }
        }
        else {

                // Last tier, score 22 or more: the same three question types drawn from wide,
                // overlapping ranges, so hard and easy items are mixed.
                n7 = new Random().nextInt(3);
                if (n7 == 0)
                {
                    //GENERATE NEW QUESTIONS AND 4 ANSWER
                    n1 = new Random().nextInt(50) +1;
                    // Addition with operands from 1 to 50 and n3 from 15 to 64, so n3-n1 or n3-n2
                    // can be negative. For n1=30, n2=20, n3=45 the answer is 50 and the wrong
                    // answers are 15, 25 and 55.
                    n2 = new Random().nextInt(50)+1;
                    n3 = new Random().nextInt(50) + 15;
                    int resulttwo = n1 + n2;
                    String question = n1 + " + "+n2;
                    questionView.setText(question);

                    n6 = new Random().nextInt(4);
                    correctAnswer = String.valueOf(resulttwo);
                    if (n6 == 1) { //set different position for correct answer
                        String resulttwoStr =  String.valueOf(n1 + n2) ;      //correct answer
                        String wrongAnswer1 =  String.valueOf(n3- n1)  ;    //wrong answer
                        String wrongAnswer2 =  String.valueOf(n3 - n2)  ;
                        String wrongAnswer3 = String.valueOf( n1 + n3 - n2);

                        answerButton1.setText(resulttwoStr); //set correct answer to answerButton1 position
                        answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                        answerButton3.setText(wrongAnswer2);
                        answerButton4.setText(wrongAnswer3);
                    } else if (n6 == 2) {
                        String resulttwoStr = String.valueOf(n1+n2)   ;     //correct answer
                        String wrongAnswer1 =  String.valueOf( n3- n1)  ;    //wrong answer
                        String wrongAnswer2 =  String.valueOf(n3 - n2)   ;
                        String wrongAnswer3 =  String.valueOf(  n1 + n3 - n2) ;

                        answerButton2.setText(resulttwoStr); //set correct answer to answerButton2 position
                        answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                        answerButton4.setText(wrongAnswer2);
                        answerButton3.setText(wrongAnswer3);
                    } else if (n6 == 3) {
                        String resulttwoStr = String.valueOf(n1 + n2)   ;     //correct answer
                        String wrongAnswer1 = String.valueOf(n3- n1)  ;    //wrong answer
                        String wrongAnswer2 =  String.valueOf(n3- n2) ;
                        String wrongAnswer3 = String.valueOf(n1 + n3 - n2) ;

                        answerButton3.setText(resulttwoStr); //set correct answer to answerButton3 position
                        answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                        answerButton1.setText(wrongAnswer2);
                        answerButton4.setText(wrongAnswer3);
                    } else if (n6 == 0) {
                        String resulttwoStr = String.valueOf(n1 + n2) ;      //correct answer
                        String wrongAnswer1 =  String.valueOf( n3- n1)   ;    //wrong answer
                        String wrongAnswer2 =  String.valueOf(n3 - n2)  ;
                        String wrongAnswer3 =  String.valueOf( n1 + n3 - n2);

                        answerButton4.setText(resulttwoStr); //set correct answer to answerButton4 position
                        answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                        answerButton2.setText(wrongAnswer2);
                        answerButton1.setText(wrongAnswer3);
                    }
                }
                else if (n7 == 1)
                {  //GENERATE NEW QUESTIONS AND 4 ANSWER
                    // Division with all draws from 1 to 50; when n1 equals n2 the divisor can rise
                    // to 100. For n1=12, n2=12, n3=5 the divisor becomes 17 and n4 is 5, so 204 /
                    // 17 has answer 12 and wrong answers 17, 5 and 34.
                    n1 = new Random().nextInt(50)+1;
                    n2 = new Random().nextInt(50)+1;
                    n3 = new Random().nextInt(50)+1;
                    if(n1==n2)
                     n2=n2+n3;
                    if(n2==n3)
                    n4 = n3 + n1;
                    else if(n1==n3)
                    n4=n3+n2;
                    else {
                    n4 = n3;
                }
                    String question = n1 * n2+" / "+n2 ;
                    questionView.setText(question);

                    n6 = new Random().nextInt(4);
                    correctAnswer = String.valueOf(n1);

                    if (n6 == 1) { //set different position for correct answer
                        String resulttwoStr =  String.valueOf(n1)  ;    //correct answer
                        String wrongAnswer1 =  String.valueOf( n2)    ;
                        String wrongAnswer2 = String.valueOf( n4)  ;
                        String wrongAnswer3 =  String.valueOf( n1 + n2 +  n4) ;

                        answerButton1.setText(resulttwoStr); //set correct answer to answerButton1 position
                        answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                        answerButton3.setText(wrongAnswer2);
                        answerButton4.setText(wrongAnswer3);

                    } else if (n6 == 2) {
                        String resulttwoStr =String.valueOf( n1)  ;    //correct answer
                        String wrongAnswer1 = String.valueOf( n2) ;
                        String wrongAnswer2 = String.valueOf( n4) ;
                        String wrongAnswer3 =  String.valueOf(n1 + n2 +  n4) ;
                        answerButton2.setText(resulttwoStr); //set correct answer to answerButton2 position
                        answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                        answerButton4.setText(wrongAnswer2);
                        answerButton3.setText(wrongAnswer3);
                    } else if (n6 == 3) {
                        String resulttwoStr = String.valueOf( n1)    ;    //correct answer
                        String wrongAnswer1 =  String.valueOf( n2 );
                        String wrongAnswer2 = String.valueOf( n4);
                        String wrongAnswer3 = String.valueOf( n1 + n2 +  n4) ;
                        answerButton3.setText(resulttwoStr); //set correct answer to answerButton3 position
                        answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                        answerButton1.setText(wrongAnswer2);
                        answerButton4.setText(wrongAnswer3);
                    } else if (n6 == 0) {
                        String resulttwoStr = String.valueOf( n1)    ;    //correct answer
                        String wrongAnswer1 = String.valueOf( n2)   ;
                        String wrongAnswer2 = String.valueOf( n4)  ;
                        String wrongAnswer3 = String.valueOf( n1 + n2 +  n4) ;
                        answerButton4.setText(resulttwoStr); //set correct answer to answerButton4 position
                        answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                        answerButton2.setText(wrongAnswer2);
                        answerButton1.setText(wrongAnswer3);
                    }

                }
                else if(n7 == 2){
                    //GENERATE NEW QUESTIONS AND 4 ANSWER
                    n1 = new Random().nextInt(1000)+1;
                    // Subtraction with n1 up to 1000, n2 up to 780 and n3 from 150 to 899. For
                    // n1=500, n2=300, n3=400 the answer is 200 and the wrong answers are -100, 100
                    // and 596.
                    n2 = new Random().nextInt(780)+1;
                    n3 = new Random().nextInt(750)+150;
                    int resultthree = n1 - n2;
                    String question =n1  + " - " + n2 ;
                    questionView.setText(question);

                    n6 = new Random().nextInt(4);
                    correctAnswer = String.valueOf(resultthree);

                    if (n6 == 1) { //set different position for correct answer
                        String resulthreeStr = String.valueOf(n1 - n2 )  ;  //correct answer
                        String wrongAnswer1 =  String.valueOf(n3 -n1)    ;  //wrong answer
                        String wrongAnswer2 =  String.valueOf(n3 - n2)   ;
                        String wrongAnswer3 = String.valueOf(n1 - n2 + n3-4 );

                        answerButton1.setText(resulthreeStr); //set correct answer to answerButton1 position
                        answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                        answerButton3.setText(wrongAnswer2);
                        answerButton4.setText(wrongAnswer3);

                    } else if (n6 == 2) {
                        String resulthreeStr = String.valueOf( n1 - n2)  ;  //correct answer
                        String wrongAnswer1 =  String.valueOf(  n3 -n1) ;     //wrong answer
                        String wrongAnswer2=   String.valueOf( n3 - n2 )   ;

                        String wrongAnswer3 =  String.valueOf(n1 - n2 + n3-4 );

                        answerButton2.setText(resulthreeStr); //set correct answer to answerButton2 position
                        answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                        answerButton4.setText(wrongAnswer2);
                        answerButton3.setText(wrongAnswer3);
                    } else if (n6 == 3) {
                        String resulthreeStr = String.valueOf( n1 - n2)    ;  //correct answer
                        String wrongAnswer1 = String.valueOf(  n3 -n1 ) ;      //wrong answer
                        String wrongAnswer2 = String.valueOf( n3 - n2 )  ;


                        String wrongAnswer3 = String.valueOf(n1 - n2 + n3-4 );
                        answerButton3.setText(resulthreeStr); //set correct answer to answerButton3 position
                        answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                        answerButton1.setText(wrongAnswer2);
                        answerButton4.setText(wrongAnswer3);
                    } else if (n6 == 0) {
                        String resulthreeStr =  String.valueOf(n1 - n2)     ;  //correct answer
                        String wrongAnswer1 =  String.valueOf(  n3 -n1) ;      //wrong answer
                        String wrongAnswer2 =  String.valueOf( n3 - n2);

                        String wrongAnswer3 = String.valueOf(n1 - n2 + n3-4 );
                        answerButton4.setText(resulthreeStr); //set correct answer to answerButton4 position
                        answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                        answerButton2.setText(wrongAnswer2);
                        answerButton1.setText(wrongAnswer3);
                    }

                }
                else if(n7 == 3)
                {
                    n1 = new Random().nextInt(50)+1;
                    n2 = new Random().nextInt(50)+1;
                    n3 = new Random().nextInt(50)+5;
                    int resultfour = n1 * n2;

                    String question = n1 + " * "+ n2;
                    questionView.setText(question);
                    n6 = new Random().nextInt(4);
                    correctAnswer = String.valueOf(resultfour);


                    if (n6 == 1) { //set different position for correct answer

                        String resultfourStr =  String.valueOf(n1 * n2)  ;     //correct answer
                        String wrongAnswer1 = String.valueOf( n3 * n1) ;   //wrong answer
                        String wrongAnswer2 = String.valueOf( n3* n2);
                        String wrongAnswer3 = String.valueOf(n1*n3-n2);

                        answerButton1.setText(resultfourStr); //set correct answer to answerButton1 position
                        answerButton2.setText(wrongAnswer1); //set the first wrong answer to answerButton2 position
                        answerButton3.setText(wrongAnswer2);
                        answerButton4.setText(wrongAnswer3);


                    } else if (n6 == 2) {
                        String resultfourStr = String.valueOf(n1*n2)  ;     //correct answer
                        String wrongAnswer1 = String.valueOf( n3 * n1)   ;    //wrong answer
                        String wrongAnswer2 = String.valueOf( n3* n2) ;
                        String wrongAnswer3 = String.valueOf(n1*n3-n2);

                        answerButton2.setText(resultfourStr); //set correct answer to answerButton2 position
                        answerButton1.setText(wrongAnswer1);    //set the first wrong answer to answerButton1 position
                        answerButton4.setText(wrongAnswer2);
                        answerButton3.setText(wrongAnswer3);
                    } else if (n6 == 3) {
                        String resultfourStr = String.valueOf((n1 * n2) )    ;    //correct answer
                        String wrongAnswer1 = String.valueOf( n3 * n1 ) ;      //wrong answer
                        String wrongAnswer2 =  String.valueOf( n3* n2);
                        String wrongAnswer3 =  String.valueOf(n1*n3-n2);

                        answerButton3.setText(resultfourStr); //set correct answer to answerButton3 position
                        answerButton2.setText(wrongAnswer1);    //set the first wrong answer to answerButton2 position
                        answerButton1.setText(wrongAnswer2);
                        answerButton4.setText(wrongAnswer3);
                    } else if (n6 == 0) {
                        String resultfourStr = String.valueOf(n1 * n2)    ;   //correct answer
                        String wrongAnswer1 =String.valueOf(   n3 * n1)  ;      //wrong answer
                        String wrongAnswer2 = String.valueOf(  n3* n2) ;
                        String wrongAnswer3 = String.valueOf(n1*n3-n2);

                        answerButton4.setText(resultfourStr); //set correct answer to answerButton4 position
                        answerButton3.setText(wrongAnswer1);    //set the first wrong answer to answerButton3 position
                        answerButton2.setText(wrongAnswer2);
                        answerButton1.setText(wrongAnswer3);
                    }
                }
            }
        }

    /**
     * Called from the countdown runnable at time-out. It reloads the stored best first, so the
     * caller's comparison that follows uses the saved value, and then shows the end dialog.
     */
    public void finishquiz() {
        loadHighscore();
        MyCustomAlertDialog();
    }

    /**
     * Reads the stored best into highscore13 and shows it; with no stored value it reads 0, so the
     * first finished game with positive points is saved.
     */
    private void loadHighscore(){
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFSaa, MODE_PRIVATE);
        highscore13 = prefs.getInt(KEY_HIGHSCOREaa, 0);
        highscoreView.setText(""+highscore13);
    }
    /**
     * Updates memory and display at once; apply() writes to storage in the background, so the call
     * returns before the write finishes.
     */
    private void updateHighscore(int highscoreNew){
        highscore13 = highscoreNew;
        highscoreView.setText(""+highscore13);

        SharedPreferences prefs = getSharedPreferences(SHARED_PREFSaa, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_HIGHSCOREaa, highscore13);
        editor.apply();
    }

    /**
     * Handles the first press of Back itself and returns true, so the default Back handling does
     * not run for this press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first press is handled; repeat events from a held key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // The press is not tracked, so onKeyUp does not leave a second time.

            pStatus=101;


            // Only the display of the stored best is refreshed; the current result1 is not saved
            // when leaving early.
            loadHighscore();

            // The quiz is finished before the main menu starts, so it is not left on the back
            // stack.
            finish();
            startActivity(new Intent(Catergory_Mixed.this, MainActivity.class));

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles Back on release only if the event is tracked and not cancelled, then runs the same
     * stop-and-leave steps as onKeyDown.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
                && !event.isCanceled()) {

            pStatus=101;

            loadHighscore();

            finish();
            startActivity(new Intent(Catergory_Mixed.this, MainActivity.class));

            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Runs the same stop-and-leave steps as the key handlers: stop the countdown, refresh the
     * best, finish and open the main menu.
     */
    @Override
    public void onBackPressed() {
        // if Back key pressed
        pStatus=101;

        loadHighscore();

        finish();
        startActivity(new Intent(Catergory_Mixed.this, MainActivity.class));
    }
    /**
     * Builds and shows the end-of-game dialog with two buttons, one opening the results screen and
     * one returning to the main menu; both close this activity.
     */
    public void MyCustomAlertDialog(){
        // Replacing the content view removes the quiz layout, so the question and answer buttons
        // are no longer on screen behind the dialog.
        setContentView(R.layout.activity_subtraction);
        MyDialog = new Dialog(Catergory_Mixed.this);
        // The no-title feature must be requested before the dialog gets its content view, or the
        // request is rejected.
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.customdialog);

        // Both buttons come from the customdialog layout; a missing ID there would give null and
        // fail at the calls below.
        Button MyEndGame = MyDialog.findViewById(R.id.helloResult);
        Button HideDialog = MyDialog.findViewById(R.id.mainmenu);

        MyEndGame.setEnabled(true);
        HideDialog.setEnabled(true);

        MyEndGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Cancels the dialog before finishing so it is not left attached to an activity
                // that is closing.
                MyDialog.cancel();

                finish();



                Intent intent = new Intent(Catergory_Mixed.this, Result_mixed.class);

                Bundle dataBundle = new Bundle();
                String s_ADDITION1234sm =String.valueOf(result1);
                String s_ADDITION12345sm =String.valueOf(correctquiz);
                // Answered questions are totalquiz minus one, since the question on screen at
                // time-out was counted but not answered; after 3 answers totalquiz is 4 and "3" is
                // sent.
                String s_ADDITION12346sm =String.valueOf(totalquiz-1);


                // Values are sent as strings under these exact keys, so the results screen has to
                // read the same names and parse them back.
                dataBundle.putString("S_ADDITION1234smaa",s_ADDITION1234sm);
                dataBundle.putString("S_ADDITION12345smaa",s_ADDITION12345sm);
                dataBundle.putString("S_ADDITION12346smaa",s_ADDITION12346sm);
                intent.putExtras(dataBundle);


                startActivity(intent);
            }
        });

        HideDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Returns to the main menu without passing any results.
                MyDialog.cancel();

                finish();

                Intent intent = new Intent(Catergory_Mixed.this, MainActivity.class);




                startActivity(intent);
            }
        });
        // Shown while the countdown runnable is still running, so the high-score comparison after
        // finishquiz happens with the dialog already open.
        MyDialog.show();
    }


    /**
     * Stops the countdown loop, refreshes the best, and releases both sound players before the
     * activity is torn down; a tap after this point would start a released player.
     */
    @Override
    protected void onDestroy() {

        // Setting pStatus to 101 ends the background loop at its next check, so the thread stops
        // posting updates after the activity is gone.
        pStatus=101;

        loadHighscore();

        finish();

        // Releasing frees the native players, and they are not used again after this.
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }
    /**
     * Any pause, such as switching apps or a dialog from another app, stops the countdown and
     * closes the quiz, so an unfinished game is not resumed.
     */
    @Override
    protected void onPause() {

        // The countdown is stopped here as well, so no update is posted while the activity is
        // closing.
        pStatus=101;

        loadHighscore();

        // Finishing here means leaving the screen always ends the game and leads to onDestroy,
        // which releases the sounds.
        finish();

        super.onPause();
    }
}
