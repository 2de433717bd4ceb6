/*
 * Runs a 60-second timed addition quiz. randomans writes a sum and four answer choices onto the
 * buttons. Each button's click listener checks the tapped choice against correctAnswer, updates
 * score and points, shows the result backgrounds, and after 200 ms calls randomans for the next
 * question. A background thread raises pStatus once per second and posts each tick to the main
 * thread through handler, which updates the progress bar and countdown and calls finishquiz when
 * the count reaches zero. finishquiz locks the buttons, returns points as the activity result and
 * sets the next button to open Classic_Subtraction; the back key opens a confirm dialog instead of
 * closing the screen.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;
import java.util.Random;

public class Catergory_Classic extends AppCompatActivity {
    /**
     * Created once in onCreate and replayed with start() on every graded tap; onDestroy releases
     * both, so neither may be used after that.
     */
    private MediaPlayer correctSound, wrongSound;

    /**
     * Key under which finishquiz stores the final points, as an int, in the result intent passed
     * to setResult.
     */
    public static final String EXTRA_SCORE_Classic_Addition = "extraScore_Classic_Addition";
    private TextView highscoreView;
    Button choiceButton1;
    Button choiceButton2;
    Button choiceButton3;
    Button choiceButton4;
    Button next;
    private TextView scoreView;
    private TextView questionView;
    /**
     * Displayed score, separate from score. Each correct answer adds a step that grows with the
     * current total: from 40 a correct answer gives 50, from 130 it gives 150, from 990 it gives
     * 1070. A wrong answer subtracts a smaller tiered step.
     */
    private int points = 0;
    /**
     * Decimal text of n1 + n2, set by randomans. The handlers grade by comparing a button's label
     * to it as a string, so button labels must be built the same way, with "" + int.
     */
    private String correctAnswer;
    /**
     * Static, so the addends (n1, n2), the distractor offset (n3) and the slot choice (n6) of the
     * latest question are held at class level and shared by every instance of the activity;
     * randomans overwrites them on each call.
     */
    public static int n1;
    public static int n2;
    public static int n3;
    public static int n4;
    public static int n6;
    private TextView plusOrMinus;
    private Button mLevelTwoButton;
    private TextView mLevelTextView;
    private ProgressBar progressBar;
    /**
     * Seconds elapsed, from 0 to 60. It is advanced only by the timer thread; onDestroy sets it
     * past 60 to stop that thread.
     */
    private int pStatus = 0;
    /**
     * Built while the activity is constructed, so it posts to the main thread's looper; the timer
     * thread routes all view updates through it because views may only be touched on that thread.
     */
    private Handler handler = new Handler();
    private TextView txtProgress;
    private AdView mBannerAd;
    /**
     * Highest points seen by this instance; it is raised only once, when the countdown reaches
     * zero.
     */
    private int highscore_Classic_Addition=0;
    /**
     * score counts net correct answers and picks the question level in randomans: +1 per correct
     * answer, -1 per wrong answer while it is above 1, otherwise reset to 0. totalquiz counts the
     * questions randomans has set up, including the first one from onCreate.
     */
    public int score=0,totalquiz=0,correctquiz=0;
    public static SharedPreferences prefs;

    /**
     * Order matters: the views and sounds are bound before randomans and the listeners use them,
     * and the timer thread starts last, once progressBar and txtProgress are assigned.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_classic);
        scoreView =findViewById(R.id.tvz);
        highscoreView= findViewById(R.id.tV3);
        questionView=findViewById(R.id.qtv);
        choiceButton1=findViewById(R.id.b1);
        next=findViewById(R.id.next);
        choiceButton2=findViewById(R.id.b2);
        choiceButton3=findViewById(R.id.b3);
        choiceButton4=findViewById(R.id.b4);
        plusOrMinus=findViewById(R.id.pulsOrMinus);
        // MediaPlayer.create prepares each clip, so a later start() plays it without a separate
        // prepare step.
        correctSound =MediaPlayer.create(this,R.raw.correct);
        wrongSound =MediaPlayer.create(this,R.raw.wrong);

        // The listener only logs each ad adapter's name, description and latency once the SDK has
        // finished starting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
        mBannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request is sent without waiting for the initialization callback above.
        mBannerAd.loadAd(adRequest);
        // The first question is set up before any listener exists, so the buttons have labels and
        // correctAnswer is set before the first tap. This call also counts that question in
        // totalquiz.
        randomans();

        // Grades a tap on the first button. The other three listeners follow the same steps,
        // differing only in which button they test and the order in which they look for the
        // correct one.
        choiceButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // All four buttons are locked before grading, so a second tap during the 200 ms
                // feedback delay cannot be scored again. randomans unlocks them for the next
                // question.
                choiceButton1.setClickable(false);
                choiceButton2.setClickable(false);
                choiceButton3.setClickable(false);
                choiceButton4.setClickable(false);
                // Correct if this button's label equals the expected sum as text.
                if(choiceButton1.getText().toString().equals(correctAnswer)){
                    score=score+1;
                    correctquiz=correctquiz+1;
                    correctSound.start();
                    // Tiered reward, chosen by the total before the add: below 41 adds 10 (40 →
                    // 50), below 131 adds 20 (130 → 150), below 331 adds 40 (330 → 370), below 991
                    // adds 80 (990 → 1070), and 991 or more adds 160 (1000 → 1160).
                    if(points<41)
                        points += 10;
                    else if(points<131)
                        points += 20;
                    else if(points<331)
                        points += 40;
                    else if(points<991)
                        points += 80;
                    else
                        points += 160;
                    String theResult = "" + points;
                    String theResult2 = String.valueOf(theResult);
                    scoreView.setText(theResult2);
                    // Only the tapped button changes background on a correct answer, so the
                    // delayed reset below restores just that one.
                    choiceButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    // After 200 ms, on the main thread, this hides plusOrMinus, restores the plain
                    // background and sets up the next question.
                    plusOrMinus.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    plusOrMinus.setVisibility(View.INVISIBLE);
                                                    choiceButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    randomans();
                                                }
                                            },
                            200L);
                }else {
                    // Wrong answer: play the wrong sound and apply the penalty.
                    wrongSound.start();
                    // The penalty uses the same thresholds with smaller steps: with score 3 and
                    // points 50, points drop by 10 to 40. With score 1 or 0 the else branch resets
                    // both score and points to zero, e.g. score 1 and points 10 become 0 and 0.
                    if(score>1){
                        score=score-1;
                        if(points<41)
                            points -= 5;
                        else if(points<131)
                            points -= 10;
                        else if(points<331)
                            points -= 15;
                        else if(points<991)
                            points -= 25;
                        else
                            points -= 45;
                    }else {
                        score=0;
                        points=0;
                    }
                    String theResult = "" + points;
                    String theResult2 = String.valueOf(theResult);
                    // The tapped button gets the wrong background, and the chain below marks the
                    // right one.
                    choiceButton1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    scoreView.setText(theResult2);

                    // Checks the other three buttons in the order 4, 2, 3 and gives the correct
                    // background to the first whose label matches, so at most one is marked.
                    if(choiceButton4.getText().toString().equals(correctAnswer)){
                        choiceButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    }else if(choiceButton2.getText().toString().equals(correctAnswer)){

                        choiceButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(choiceButton3.getText().toString().equals(correctAnswer)){

                        choiceButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    // All four backgrounds are reset here, because a wrong answer can leave both a
                    // wrong and a correct background on screen.
                    plusOrMinus.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    plusOrMinus.setVisibility(View.INVISIBLE);
                                                    choiceButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    randomans();
                                                }
                                            },
                            200L);
                }

            }
        });
        // Same grading as the first button's listener, for the second button; on a wrong answer it
        // looks for the right button in the order 4, 1, 3.
        choiceButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choiceButton1.setClickable(false);
                choiceButton2.setClickable(false);
                choiceButton3.setClickable(false);
                choiceButton4.setClickable(false);
                if(choiceButton2.getText().toString().equals(correctAnswer)){
                    score=score+1;
                    correctSound.start();
                    // Same reward tiers as the first listener: for example 200 points becomes 240.
                    if(points<41)
                        points += 10;
                    else if(points<131)
                        points += 20;
                    else if(points<331)
                        points += 40;
                    else if(points<991)
                        points += 80;
                    else
                        points += 160;
                    String theResult = "" + points;
                    String theResult2 = String.valueOf(theResult);
                    scoreView.setText(theResult2);
                    choiceButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    plusOrMinus.setVisibility(View.INVISIBLE);
                                                    choiceButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    randomans();
                                                }
                                            },
                            200L);
                } else  {
                    wrongSound.start();
                    // Same penalty tiers: with score above 1 and points 500, points drop by 25 to
                    // 475. Otherwise score and points reset to zero.
                    if(score>1){
                        score=score-1;
                        if(points<41)
                            points -= 5;
                        else if(points<131)
                            points -= 10;
                        else if(points<331)
                            points -= 15;
                        else if(points<991)
                            points -= 25;
                        else
                            points -= 45;
                    }else {
                        score=0;
                        points=0;
                    }
                    choiceButton2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String theResult2 ="" +points;
                    scoreView.setText(theResult2);
                    // Only one of the other buttons can carry the expected text when the labels
                    // are distinct, and the else-if chain marks at most one.
                    if(choiceButton4.getText().toString().equals(correctAnswer)){

                        choiceButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                     }else if(choiceButton1.getText().toString().equals(correctAnswer)){

                        choiceButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(choiceButton3.getText().toString().equals(correctAnswer)){

                        choiceButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    // Resets every background after 200 ms and sets up the next question.
                    plusOrMinus.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    plusOrMinus.setVisibility(View.INVISIBLE);
                                                    choiceButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    randomans();
                                                }
                                            },
                            200L);
                }

            }
        });
        // Same grading as the first button's listener, for the third button; on a wrong answer it
        // looks for the right button in the order 4, 1, 2.
        choiceButton3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                choiceButton1.setClickable(false);
                choiceButton2.setClickable(false);
                choiceButton3.setClickable(false);
                choiceButton4.setClickable(false);
                if(choiceButton3.getText().toString().equals(correctAnswer)){
                    score=score+1;
                    correctSound.start();
                    // Same reward tiers: from 980, the below-991 step adds 80 to give 1060.
                    if(points<41)
                        points += 10;
                    else if(points<131)
                        points += 20;
                    else if(points<331)
                        points += 40;
                    else if(points<991)
                        points += 80;
                    else
                        points += 160;
                    String theResult = "" + points;
                    String theResult2 = String.valueOf(theResult);
                    scoreView.setText(theResult2);
                    choiceButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    plusOrMinus.setVisibility(View.INVISIBLE);
                                                    choiceButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    randomans();
                                                }
                                            },
                            200L);
                } else  {
                    wrongSound.start();
                    // Same penalty tiers: with score above 1 and points 1200, points drop by 45 to
                    // 1155.
                    if(score>1){
                        score=score-1;
                        if(points<41)
                            points -= 5;
                        else if(points<131)
                            points -= 10;
                      else  if(points<331)
                            points -= 15;
                     else   if(points<991)
                            points -= 25;
                        else
                            points -= 45;
                    }else {
                        score=0;
                        points=0;
                    }
                    choiceButton3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String theResult2 = "" + points;
                    scoreView.setText(theResult2);
                    if(choiceButton4.getText().toString().equals(correctAnswer)){

                        choiceButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                   }else if(choiceButton1.getText().toString().equals(correctAnswer)){
                        choiceButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(choiceButton2.getText().toString().equals(correctAnswer)){

                        choiceButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    // Delayed reset of all four backgrounds, followed by the next question.
                    plusOrMinus.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    plusOrMinus.setVisibility(View.INVISIBLE);
                                                    choiceButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    randomans();
                                                }
                                            },
                            200L);
                }
            }
        });
        // Same grading as the first button's listener, for the fourth button; on a wrong answer it
        // looks for the right button in the order 2, 1, 3.
        choiceButton4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                choiceButton1.setClickable(false);
                choiceButton2.setClickable(false);
                choiceButton3.setClickable(false);
                choiceButton4.setClickable(false);

                if(choiceButton4.getText().toString().equals(correctAnswer)){
                    score=score+1;
                    correctSound.start();
                    // Same reward tiers: from 0, the first step adds 10.
                    if(points<41)
                        points += 10;
                    else if(points<131)
                        points += 20;
                    else if(points<331)
                        points += 40;
                    else if(points<991)
                        points += 80;
                    else
                        points += 160;
                    String theResult = "" + points;
                    String theResult2 = String.valueOf(theResult);
                    scoreView.setText(theResult2);
                    scoreView.setText(theResult2);
                    choiceButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    plusOrMinus.setVisibility(View.INVISIBLE);
                                                    choiceButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    randomans();
                                                }
                                            },
                            200L);

                } else{
                    wrongSound.start();
                    // Same penalty tiers: with score above 1 and points 120, points drop by 10 to
                    // 110.
                    if(score>1){
                        score=score-1;
                        if(points<41)
                            points -= 5;
                        else if(points<131)
                            points -= 10;
                        else if(points<331)
                            points -= 15;
                        else if(points<991)
                            points -= 25;
                        else
                            points -= 45;
                    }else {
                        score=0;
                        points=0;
                    }
                    choiceButton4.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String theResult2 =""+points;
                    scoreView.setText(theResult2);
                    choiceButton2.setClickable(false);
                    choiceButton3.setClickable(false);
                    choiceButton1.setClickable(false);
                    // The fourth button was the one tapped, so only buttons 2, 1 and 3 are checked
                    // for the right answer.
                    if(choiceButton2.getText().toString().equals(correctAnswer)){
                        choiceButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                    }else if(choiceButton1.getText().toString().equals(correctAnswer)){

                        choiceButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(choiceButton3.getText().toString().equals(correctAnswer)){

                        choiceButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    // After 200 ms every background returns to normal and randomans sets up the
                    // next question.
                    plusOrMinus.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    plusOrMinus.setVisibility(View.INVISIBLE);
                                                    choiceButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    choiceButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                                                    randomans();
                                                }
                                            },
                            200L);
                }
            }
        });


        // These two views are bound before the thread starts, because the first runnable it posts
        // reads them.
        txtProgress = findViewById(R.id.txtProgress);
        progressBar =findViewById(R.id.progressBar);
        // Countdown thread. It never touches views directly: each tick is handed to the main
        // thread through handler.
        new Thread(new Runnable() {
            public void run() {
                // Runs while pStatus is 0 through 60, so the loop makes 61 passes and the shown
                // count goes from 60 down to 0. onDestroy sets pStatus to 61 so the loop exits at
                // its next check.
                while (pStatus <=60) {
                    // The posted runnable reads pStatus when it runs on the main thread, not when
                    // it is posted.
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(pStatus);
                            // Seconds left, e.g. pStatus 45 gives 15.
                            int per=60-pStatus;
                            txtProgress.setText(""+per);
                            // In the last ten seconds the count is made visible and then hidden
                            // again 400 ms later on each tick, so it blinks once per second.
                            if(per<=10){
                                txtProgress.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                txtProgress.setVisibility(View.INVISIBLE);
                                                            }
                                                        },
                                        400L);
                                txtProgress.setVisibility(View.VISIBLE);
                            } else  {
                                txtProgress.setText(""+per);
                            }
                            // per reaches 0 only on the pass where pStatus is 60, so the quiz ends
                            // at most once.
                            if (per==0) {
                                txtProgress.setText(""+per);
                                finishquiz();
                                 // The high score is compared after finishquiz, which has already
                                 // put the same points value into the result intent.
                                 int highscore_Addition = points;
                                if(highscore_Addition>highscore_Classic_Addition){
                                    highscore_Classic_Addition=points;
                                }
                            }
                        }

                    });
                    // The one-second sleep sets the pace of the countdown; an interrupt only
                    // prints the trace, and the loop goes on.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The increment comes after the sleep, so each value of pStatus is posted
                    // once, about a second apart.
                    pStatus += 1;
                }
            }
        }).start();

    }
    /**
     * Sets up the next question. Net correct answers pick the addend range: under 5, 1–5; 5 to 9,
     * 5–9; 10 to 14, 10–14; 15 to 21, 15–19; 22 and up, 1–50. It also counts the question in
     * totalquiz and, while time is left, re-enables the four buttons that the click handlers
     * disabled.
     */
    public void randomans(){
        // Every call counts one question, whether it follows a correct or a wrong answer.
        totalquiz+=1;
        // Checking the time left keeps a delayed randomans that runs after the countdown ends,
        // when pStatus is 60, from unlocking buttons that finishquiz has locked.
        choiceButton1.setClickable(pStatus < 60);
        choiceButton2.setClickable(pStatus < 60);
        choiceButton3.setClickable(pStatus < 60);
        choiceButton4.setClickable(pStatus < 60);

        if(score<5){
            // A new Random is created on every call and used for all four draws of this question.
            Random rand = new Random();

            n1 = rand.nextInt(5) + 1;

            n2 = rand.nextInt(5) + 1;
            // n3 runs 6 to 10, above the 1 to 5 range of n1 and n2, so none of the three wrong
            // choices can equal n1 + n2. For example, n1 = 2, n2 = 3 and n3 = 7 give 5 (correct),
            // 10, 9 and 12.
            n3 = rand.nextInt(5) + 6;
            int expectedAnswer =  n1 + n2;
            questionView.setText(""+ n1 + " + " + n2);
            // n6, from 0 to 3, picks the slot of the correct answer: 1 puts it on button 1, 2 on
            // button 2, 3 on button 3 and 0 on button 4.
            n6 = rand.nextInt(4);
            correctAnswer = String.valueOf(expectedAnswer);

            // n6 == 1: labels go onto buttons 1 to 4 in the order the sums are built.
            if(n6 == 1){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n2  + n3);
                String theResult3 = "" + (n1 + n3);
                String theResult4 = "" + (n1 + n2 + n3);
                choiceButton1.setText(theResult);
                choiceButton2.setText(theResult2);
                choiceButton3.setText(theResult3);
                choiceButton4.setText(theResult4);
            }else if(n6 == 2){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n2 + n3);
                String theResult3 = "" + (n1 + n3);
                String theResult4 = "" + (n1 + n2 + n3);
                choiceButton2.setText(theResult);
                choiceButton1.setText(theResult2);
                choiceButton4.setText(theResult3);
                choiceButton3.setText(theResult4);
            }else if(n6 == 3){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n2+ n3);
                String theResult3 = "" + (n1 + n3);
                String theResult4 = "" + (n1 + n2 + n3);
                choiceButton3.setText(theResult);
                choiceButton2.setText(theResult2);
                choiceButton1.setText(theResult3);
                choiceButton4.setText(theResult4);
            }else if(n6 == 0){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n2 + n3);
                String theResult3 = "" + (n1 + n3);
                String theResult4 = "" + (n1 + n2 + n3);
                choiceButton4.setText(theResult);
                choiceButton3.setText(theResult2);
                choiceButton2.setText(theResult3);
                choiceButton1.setText(theResult4);
            }

        } else  if(score<=9){
            Random rand = new Random();
            n1 = rand.nextInt(5) + 5;
            n2 = rand.nextInt(5) + 5;
            // From this level on, the wrong choices come from subtracting from an offset n3. For
            // example, n1 = 6, n2 = 8 and n3 = 17 give 14 (correct), 11, 9 and 15.
            n3 = rand.nextInt(5) + 15;
            int expectedAnswer =  n1 + n2;
            questionView.setText(""+ n1 + " + " +  n2);
            n6 = rand.nextInt(4);

            correctAnswer = String.valueOf(expectedAnswer);

            // The same four slot layouts as the first level, chosen by n6.
            if(n6 == 1){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n3-n1 ) ;
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1+n3-n2 );
                choiceButton1.setText(theResult);
                choiceButton2.setText(theResult2);
                choiceButton3.setText(theResult3);
                choiceButton4.setText(theResult4);
            }else if(n6 == 2){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1 + n3 - n2);
                choiceButton2.setText(theResult);
                choiceButton1.setText(theResult2);
                choiceButton4.setText(theResult3);
                choiceButton3.setText(theResult4);
            }else if(n6 == 3){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1 + n3 - n2);
                choiceButton3.setText(theResult);
                choiceButton2.setText(theResult2);
                choiceButton1.setText(theResult3);
                choiceButton4.setText(theResult4);
            }else if(n6 == 0){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1 + n3 - n2);
                choiceButton4.setText(theResult);
                choiceButton3.setText(theResult2);
                choiceButton2.setText(theResult3);
                choiceButton1.setText(theResult4);
            }

        } else if(score<=14){
            Random rand = new Random();

            n1 = rand.nextInt(5) + 10;

            n2 = rand.nextInt(5) + 10;
            n3 = rand.nextInt(5) + 25;
            int expectedAnswer =  n1 + n2;
             questionView.setText(""+  n1 + " + " +   n2);
            n6 = rand.nextInt(4);

            correctAnswer = String.valueOf(expectedAnswer);

            // The slot layout again follows n6, with 1 putting the correct sum on button 1 and 0
            // putting it on button 4.
            if(n6 == 1){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n3-n1 );
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1+n3-n2 );
                choiceButton1.setText(theResult);
                choiceButton2.setText(theResult2);
                choiceButton3.setText(theResult3);
                choiceButton4.setText(theResult4);
            }else if(n6 == 2){
                String theResult = "" + (n1 +   n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 -  n2);
                String theResult4 = "" + (n1 + n3 -  n2);
                choiceButton2.setText(theResult);
                choiceButton1.setText(theResult2);
                choiceButton4.setText(theResult3);
                choiceButton3.setText(theResult4);
            }else if(n6 == 3){
                String theResult = "" + (n1 +  n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 -  n2);
                String theResult4 = "" + (n1 + n3 -  n2);
                choiceButton3.setText(theResult);
                choiceButton2.setText(theResult2);
                choiceButton1.setText(theResult3);
                choiceButton4.setText(theResult4);
            }else if(n6 == 0){
                String theResult = "" + (n1 +  n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1 + n3 - n2);
                choiceButton4.setText(theResult);
                choiceButton3.setText(theResult2);
                choiceButton2.setText(theResult3);
                choiceButton1.setText(theResult4);
            }

        }else if(score<=21){
            Random rand = new Random();

            n1 = rand.nextInt(5) + 15;

            n2 = rand.nextInt(5) + 15;
            n3 = rand.nextInt(5) + 35;
            int expectedAnswer =   n1 +  n2;
            questionView.setText(""+  n1 + " + " +   n2);
            n6 = rand.nextInt(4);
            correctAnswer = String.valueOf(expectedAnswer);

            if(n6 == 1){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n3-n1 );
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1+n3-n2 );
                choiceButton1.setText(theResult);
                choiceButton2.setText(theResult2);
                choiceButton3.setText(theResult3);
                choiceButton4.setText(theResult4);
            }else if(n6 == 2){
                String theResult = "" + (n1 +   n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 -  n2);
                String theResult4 = "" + (n1 + n3 -  n2);
                choiceButton2.setText(theResult);
                choiceButton1.setText(theResult2);
                choiceButton4.setText(theResult3);
                choiceButton3.setText(theResult4);
            }else if(n6 == 3){
                String theResult = "" + (n1 +  n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 -  n2);
                String theResult4 = "" + (n1 + n3 -  n2);
                choiceButton3.setText(theResult);
                choiceButton2.setText(theResult2);
                choiceButton1.setText(theResult3);
                choiceButton4.setText(theResult4);
            }else if(n6 == 0){
                String theResult = "" + (n1 +  n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1 + n3 - n2);
                choiceButton4.setText(theResult);
                choiceButton3.setText(theResult2);
                choiceButton2.setText(theResult3);
                choiceButton1.setText(theResult4);
            }

        }  else{
            Random rand = new Random();
            n1 = rand.nextInt(50) + 1;

            n2 = rand.nextInt(50) + 1;
            n3 = rand.nextInt(50) + 15;
            int expectedAnswer =  n1 + n2;
            questionView.setText(""+  n1 + " + " +   n2);

            // The slot is chosen the same way as at every other level.
            n6 = rand.nextInt(4);

            correctAnswer = String.valueOf(expectedAnswer);

            if(n6 == 1){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n3-n1 );
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1+n3-n2 );
                choiceButton1.setText(theResult);
                choiceButton2.setText(theResult2);
                choiceButton3.setText(theResult3);
                choiceButton4.setText(theResult4);
            }else if(n6 == 2){
                String theResult = "" + (n1 +  n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1 + n3 - n2);
                choiceButton2.setText(theResult);
                choiceButton1.setText(theResult2);
                choiceButton4.setText(theResult3);
                choiceButton3.setText(theResult4);
            }else if(n6 == 3){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1 + n3 - n2);
                choiceButton3.setText(theResult);
                choiceButton2.setText(theResult2);
                choiceButton1.setText(theResult3);
                choiceButton4.setText(theResult4);
            }else if(n6 == 0){
                String theResult = "" + (n1 + n2);
                String theResult2 = "" + (n3-n1);
                String theResult3 = "" + (n3 - n2);
                String theResult4 = "" + (n1 + n3-  n2 );
                choiceButton4.setText(theResult);
                choiceButton3.setText(theResult2);
                choiceButton2.setText(theResult3);
                choiceButton1.setText(theResult4);
            }


        }
    }

    /**
     * Called from the timer's last tick on the main thread. It ends play, publishes the score as
     * the activity result and shows the next button, which leads on.
     */
    public void finishquiz() {

        // The answer buttons stay locked from here on: randomans only unlocks them while pStatus
        // is below 60.
        choiceButton1.setClickable(false);
        choiceButton2.setClickable(false);
        choiceButton3.setClickable(false);
        choiceButton4.setClickable(false);
        next.setVisibility(View.VISIBLE);

        Intent replyIntent = new Intent();
        // The result holds points as they are at this moment; the buttons are locked, so points
        // should not change afterwards.
        replyIntent.putExtra(EXTRA_SCORE_Classic_Addition, points);
        setResult(RESULT_OK, replyIntent);
        // The listener reads points when tapped and passes them on to the subtraction round.
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent(Catergory_Classic.this, Classic_Subtraction.class);
                Bundle bundle =new Bundle();
                // The score travels as a String under "S_ADDITION", unlike the int stored in the
                // result intent.
                bundle.putString("S_ADDITION",String.valueOf(points));
                intent.putExtras(bundle);
                startActivity(intent);

                // finish removes this screen from the back stack, so going back from the next
                // screen does not return to it.
                finish();

            }
        });


    }


    /**
     * Intercepts the first back-key press and opens a confirmation dialog instead of letting the
     * activity close.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A repeat count of 0 means only the first event of a held back key opens a dialog, not
        // the auto-repeats.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // The press is not tracked, so onKeyUp does not open the dialog a second time.
            // Returning true consumes the press.


            final Dialog dialog = new Dialog(this);

            // The title bar is removed before the content view is set, because a window feature
            // must be requested before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);



            dialog.setContentView(R.layout.dialog_gdpr_basic);

            // The dialog is cancelable while it is being built; it is made non-cancelable after
            // show below.
            dialog.setCancelable(true);


            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

            // Starting from the dialog window's current attributes means only width and height
            // change when they are applied.
            lp.copyFrom(dialog.getWindow().getAttributes());

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView textView = dialog.findViewById(R.id.tv_content);

            // Makes any links in the dialog's content text respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());


            final Button btnYes = dialog.findViewById(R.id.bt_accept);

            final Button btnNo = dialog.findViewById(R.id.bt_decline);



            // Accept leaves the quiz: it finishes this activity and opens Category_Practice.
            btnYes.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    finish();
                    Intent intent =new Intent(Catergory_Classic.this, Category_Practice.class);
                    startActivity(intent);

                }

            });



            // Decline only closes the dialog, and the quiz and its timer keep running.
            btnNo.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {

                    dialog.cancel();

                }

            });


            dialog.show();

            // The layout params are applied after show, when the window exists, so the dialog
            // spans the screen width.
            dialog.getWindow().setAttributes(lp);

            // Turning off cancel after show means back presses and outside touches no longer close
            // the dialog, so it closes through its two buttons.
            dialog.setCancelable(false);

            // Returning true tells the system this key press has been handled.
            return true;

        }

        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event);

    }



    /**
     * Shows the same confirmation dialog, but only for the release of a back press that was
     * tracked and not canceled.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // isTracking is true only for a down event on which startTracking was called.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
            final Dialog dialog = new Dialog(this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);



            dialog.setContentView(R.layout.dialog_gdpr_basic);

            dialog.setCancelable(true);


            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

            lp.copyFrom(dialog.getWindow().getAttributes());

            lp.width = WindowManager.LayoutParams.MATCH_PARENT;

            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView textView = dialog.findViewById(R.id.tv_content);

            textView.setMovementMethod(LinkMovementMethod.getInstance());


            final Button btnYes = dialog.findViewById(R.id.bt_accept);

            final Button btnNo = dialog.findViewById(R.id.bt_decline);



            btnYes.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View v) {
                    finish();
                    Intent intent =new Intent(Catergory_Classic.this, Category_Practice.class);
                    startActivity(intent);

                }

            });



            btnNo.setOnClickListener(new View.OnClickListener() {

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

        // Any other key release goes to the default handling.
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Left empty, so a back event that reaches here does not finish the activity; the quiz is left
     * through the dialog or the next button.
     */
    @Override

    public void onBackPressed() {

    }
    /**
     * The banner is paused before the activity itself pauses.
     */
    @Override
    public void onPause() {
        if (mBannerAd != null) {
            mBannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner resumes only after the activity has resumed.
        super.onResume();
        if (mBannerAd != null) {
            mBannerAd.resume();
        }
    }


    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Calling finish while already being destroyed has no further effect here.
        finish();
        // Past 60 the timer thread leaves its loop at its next check.
        pStatus = 61;
        // Destroying the banner frees its resources when the activity goes away.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        // The players are released last because the delayed click runnables no longer run sounds;
        // each is released once here.
        correctSound.release();
        wrongSound.release();
        // super.onDestroy runs after the timer is told to stop and the ad and sounds are released.
        super.onDestroy();
    }



}
