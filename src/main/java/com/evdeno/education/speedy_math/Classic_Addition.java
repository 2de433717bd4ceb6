/*
 * Runs a 60-second timed addition quiz in which each question shows n1 + n2 and four numeric
 * options, one of them the sum. onCreate draws the first question and wires four button handlers.
 * Each handler judges the tapped button's text against expectedAnswer, adjusts score and points,
 * colours the buttons, and after 200 ms calls randomans for the next question. A background thread
 * advances pStatus from 0 to 60 once per second and posts each tick to the main thread through
 * handler. When no time is left it calls finishquiz, which locks the options, stores points as the
 * activity result and shows a button leading to Classic_Subtraction. score picks the difficulty
 * tier in randomans, while points is the banded total shown to the player and passed on.
 */
package com.evdeno.education.speedy_math;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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

/**
 * Holds the state of one quiz run. n1 to n4 and n6 are static, so they belong to the class and are
 * overwritten by each randomans call.
 */
public class Classic_Addition extends AppCompatActivity {
    private MediaPlayer correctSound, wrongSound;
    /**
     * Key under which finishquiz puts points into the result Intent. A caller reading the result
     * must use this key and read the value as an int.
     */
    public static final String EXTRA_SCORE_Classic_Addition = "extraScore_Classic_Addition";
    /////////////Progress Bar////////////////////////
    private ProgressBar progressBar;
    /**
     * Seconds elapsed, from 0 to 60. The timer thread increments it. The main thread reads it to
     * draw the bar and, in randomans, to decide whether the options may be unlocked. Any value
     * above 60 ends the timer loop.
     */
    private int pStatus = 0;
    /**
     * Created with the activity, so it posts to the main thread's looper. The timer thread goes
     * through it because views may only be changed on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Shows the seconds left and blinks during the last ten.
     */
    private TextView txtProgress;

    private TextView mLevelTextView;


    Button optionButton1, next, optionButton2,optionButton3,optionButton4;
    /**
     * n1 and n2 are the operands that are added, and n3 is only used to build the wrong options.
     */
    public static int n1, n2,n3,n4;
    // Position of the correct answer among the four buttons
    public static int n6;
    /**
     * points is the displayed total. It grows and shrinks by amounts that depend on its own size,
     * and finishquiz hands it on.
     */
    private int points,highscore_Classic_Addition=0;
    /**
     * score is a net count of right answers and chooses the difficulty tier in randomans. It never
     * drops below 0, because a wrong answer at 0 or 1 resets it to 0. totalquiz counts every
     * question drawn, including the first one.
     */
    public int score=0,totalquiz=0,correctquiz=0;
    /**
     * Decimal text of n1 + n2, set by randomans. Handlers compare button labels against it as
     * strings, so the options must be formatted the same way, as plain int-to-String
     * concatenation.
     */
    private String expectedAnswer;
    private TextView questionView;
    private TextView scoreView;
    private TextView highscoreView;
    /**
     * Feedback label. Each answer clears its text, and the delayed step hides it.
     */
    private TextView plusOrMinus;
    private Button mLevelTwoButton;
    private AdView mBannerAd;
    public static SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic);
        // All views must be found before the first randomans call below, which writes to the
        // question view and all four buttons.
        scoreView = findViewById(R.id.tvz);
        highscoreView = findViewById(R.id.tV3);
        questionView = findViewById(R.id.qtv);
         optionButton1 = findViewById(R.id.b1);
        next = findViewById(R.id.next);
         optionButton2 = findViewById(R.id.b2);
        optionButton3 = findViewById(R.id.b3);
        optionButton4 = findViewById(R.id.b4);
        plusOrMinus = findViewById(R.id.pulsOrMinus);

        // Both players are created once per activity, used by the click handlers and released in
        // onDestroy.
        correctSound = MediaPlayer.create(Classic_Addition.this, R.raw.correct);
        wrongSound = MediaPlayer.create(Classic_Addition.this, R.raw.wrong);

        // Starts the Google Mobile Ads SDK. The callback only logs each adapter's name,
        // description and latency under the tag MyApp, and the banner load below does not wait for
        // it.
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
        // The banner request is sent right away, in the same onCreate pass.
        mBannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);

        // Fills the first question before any listener exists. The buttons come out clickable
        // because pStatus is still 0.
        randomans();
        // Handler for the first option. The other three handlers take the same steps and differ
        // only in which button they judge and in which order they search the rest for the right
        // answer.
        optionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four are locked before anything else, so a second tap during the 200 ms
                // feedback delay cannot score the same question again. randomans unlocks them.
                optionButton1.setClickable(false);
                optionButton2.setClickable(false);
                optionButton3.setClickable(false);
                optionButton4.setClickable(false);
                // A right answer is any button whose label text equals expectedAnswer.
                if ((optionButton1.getText().toString()).equals(expectedAnswer)) {
                    score++;
                    correctquiz++;
                    correctSound.start();
                    // The reward grows with the running total in bands: below 41 adds 10, below
                    // 131 adds 20, below 331 adds 40, below 991 adds 80, otherwise 160. Example:
                    // 40 becomes 50, and then 50 falls in the second band and becomes 70.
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
                    String C_score =String.valueOf(points) ;
                    scoreView.setText(C_score);
                    optionButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    // After 200 ms the label is hidden, this button gets its normal background
                    // back and the next question is drawn. On a right answer only the tapped
                    // button changed colour, so only it is reset.
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            optionButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);


                } else {
                    wrongSound.start();
                    // A penalty applies only while score is at least 2. With score 0 or 1, a wrong
                    // answer resets both score and points to 0. Penalties use the same bands as
                    // rewards: 5, 10, 15, 25 or 45. Example: score 3 with points 30 gives score 2
                    // and points 25, while score 1 with points 10 gives 0 and 0.
                    if (score>1){
                        score--;
                        if (points <41)
                        {
                            points=points-5;
                        }
                        else if (points < 131)
                        {
                            points=points-10;
                        }
                        else if (points < 331)
                        {
                            points=points-15;
                        }
                        else if (points < 991)
                        {
                            points=points-25;
                        }
                        else { points=points-45;
                        }
                    }
                    else {

                        score=0;
                        points=0;
                    }
                    String C_score =String.valueOf(points) ;
                    optionButton1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    scoreView.setText(C_score);
                    // Marks the right option among the other three. The checks run in a fixed
                    // order and stop at the first button whose text matches expectedAnswer.
                    if (optionButton4.getText().toString().equals(expectedAnswer)) {
                        optionButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (optionButton2.getText().toString().equals(expectedAnswer)) {
                        optionButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (optionButton3.getText().toString().equals(expectedAnswer)) {
                        optionButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    // On a wrong answer two buttons changed colour, so all four backgrounds are
                    // reset before the next question is drawn.
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);


                            optionButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);
                }
            }
        });
        // Handler for the second option, with the same lock, scoring and delay steps as the first.
        optionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionButton1.setClickable(false);
                optionButton2.setClickable(false);
                optionButton3.setClickable(false);
                optionButton4.setClickable(false);
                if ((optionButton2.getText().toString()).equals(expectedAnswer)) {
                    score++;
                    correctSound.start();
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
                    String C_score =String.valueOf(points) ;
                    scoreView.setText(C_score);
                    optionButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);


                            optionButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);


                } else {
                    wrongSound.start();
                    // Same banded penalty and low-score reset as the first handler.
                    if (score>1){
                        score--;
                        if (points <41)
                        {
                            points=points-5;
                        }
                        else if (points < 131)
                        {
                            points=points-10;
                        }
                        else if (points < 331)
                        {
                            points=points-15;
                        }
                        else if (points < 991)
                        {
                            points=points-25;
                        }
                        else { points=points-45;
                        }
                    }
                    else {

                        score=0;
                        points=0;
                    }

                    optionButton2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String C_score =String.valueOf(points) ;
                    scoreView.setText(C_score);
                    // Searches buttons four, one and three, in that order, for the right answer to
                    // mark.
                    if (optionButton4.getText().toString().equals(expectedAnswer)) {
                        optionButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (optionButton1.getText().toString().equals(expectedAnswer)) {
                        optionButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (optionButton3.getText().toString().equals(expectedAnswer)) {
                        optionButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);

                            optionButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);
                }
            }
        });
        // Handler for the third option. It follows the same steps and searches buttons four, one
        // and two on a miss.
        optionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionButton1.setClickable(false);
                optionButton2.setClickable(false);
                optionButton3.setClickable(false);
                optionButton4.setClickable(false);
                if ((optionButton3.getText().toString()).equals(expectedAnswer)) {
                    score++;
                    correctSound.start();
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
                    String C_score =String.valueOf(points) ;
                    scoreView.setText(C_score);
                    optionButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);


                            optionButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);


                } else {
                    wrongSound.start();
                    if (score>1){
                        score--;
                        if (points <41)
                        {
                            points=points-5;
                        }
                        else if (points < 131)
                        {
                            points=points-10;
                        }
                        else if (points < 331)
                        {
                            points=points-15;
                        }
                        else if (points < 991)
                        {
                            points=points-25;
                        }
                        else { points=points-45;
                        }
                    }
                    else {

                        score=0;
                        points=0;
                    }


                    optionButton3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String C_score =String.valueOf(points) ;
                    scoreView.setText(C_score);
                    if (optionButton4.getText().toString().equals(expectedAnswer)) {
                        optionButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (optionButton1.getText().toString().equals(expectedAnswer)) {
                        optionButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (optionButton2.getText().toString().equals(expectedAnswer)) {
                        optionButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }

                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);

                            optionButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);

                }
            }
        });
        // Handler for the fourth option. It follows the same steps and searches buttons two, one
        // and three on a miss.
        optionButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionButton1.setClickable(false);
                optionButton2.setClickable(false);
                optionButton3.setClickable(false);
                optionButton4.setClickable(false);
                if ((optionButton4.getText().toString()).equals(expectedAnswer)) {
                    score++;
                    correctSound.start();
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
                    String C_score =String.valueOf(points) ;
                    scoreView.setText(C_score);
                    scoreView.setText(C_score);
                    optionButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);


                            optionButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);


                } else {
                    wrongSound.start();
                    if (score>1){
                        score--;
                        if (points <41)
                        {
                            points=points-5;
                        }
                        else if (points < 131)
                        {
                            points=points-10;
                        }
                        else if (points < 331)
                        {
                            points=points-15;
                        }
                        else if (points < 991)
                        {
                            points=points-25;
                        }
                        else { points=points-45;
                        }
                    }
                    else {

                        score=0;
                        points=0;
                    }


                    optionButton4.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String C_score =String.valueOf(points) ;
                    scoreView.setText(C_score);
                    optionButton2.setClickable(false);
                    optionButton3.setClickable(false);
                    optionButton1.setClickable(false);

                    if (optionButton2.getText().toString().equals(expectedAnswer)) {
                        optionButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (optionButton1.getText().toString().equals(expectedAnswer)) {
                        optionButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (optionButton3.getText().toString().equals(expectedAnswer)) {
                        optionButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }

                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);

                            optionButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            optionButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 200);

                }
            }
        });
        txtProgress = findViewById(R.id.txtProgress);

        progressBar = findViewById(R.id.progressBar);

        // Timer thread that makes 61 passes, for pStatus 0 through 60. Each pass posts one UI
        // update and then sleeps a second. Views are touched only inside the posted runnable.
        new Thread(new Runnable() {
            public void run() {


                while (pStatus <= 60) {
                    // The runnable reads pStatus when it runs on the main thread, not when it was
                    // posted.
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(pStatus);
                            // Seconds remaining: pStatus 0 shows 60, and pStatus 60 shows 0.
                            int left = 60 - pStatus;
                            txtProgress.setText("" + left);
                            // In the last ten seconds the label is made visible now and hidden 400
                            // ms later, so each one-second tick gives a short blink.
                            if (left <= 10)
                            {
                                txtProgress.postDelayed(new Runnable() {
                                    public void run() {
                                        txtProgress.setVisibility(View.INVISIBLE);
                                    }
                                }, 400);
                                txtProgress.setVisibility(View.VISIBLE);
                            }
                            else  txtProgress.setText("" + left);
                            // Reaching zero ends the quiz. This runs on the main thread, so
                            // finishquiz can change views directly.
                            if (left == 0) {
                                txtProgress.setText("" + left);

                                finishquiz();

                            }
                        }


                    });

                    try {
                        // Count down one second per step
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt only prints the stack trace. The loop goes on and pStatus
                        // still advances.
                        e.printStackTrace();
                    }
                    // Incremented on this thread after the sleep, and the loop test then reads it
                    // again. Raising pStatus past 60 from outside therefore stops the loop at its
                    // next check.
                    pStatus++;
                }



            }

        }).start();

    }


    /**
     * Draws the next question. Difficulty follows score, not points: below 5, 5 to 9, 10 to 14, 15
     * to 21, then 22 and above. While time is left it also re-enables the buttons locked by the
     * click handlers. It counts the question in totalquiz.
     */
    public void randomans() {
        // Counted before the time check, so a draw made after time is up is counted as well.
        totalquiz++;

        // pStatus below 60 means time remains. Once the last tick has run, a delayed call left
        // over from a click keeps the options locked, so no answer can be given after finishquiz.
        optionButton1.setClickable(pStatus < 60);
        optionButton2.setClickable(pStatus < 60);
        optionButton3.setClickable(pStatus < 60);
        optionButton4.setClickable(pStatus < 60);

        if (score < 5) {
            // Tier for score 0 to 4: n1 and n2 fall in 1..5 and n3 in 6..10. The wrong options are
            // n2 + n3, n1 + n3 and n1 + n2 + n3. Because n3 is larger than either operand, none of
            // them can equal n1 + n2. Example: n1 2, n2 3 and n3 7 give answer 5 with options 10,
            // 9 and 12.
            n1 = new Random().nextInt(5) + 1;
            n2 = new Random().nextInt(5) + 1;
            n3 = new Random().nextInt(5) + 6;
            final int Int_Answer = n1 + n2;

            String question = n1+" + "+n2 ;

            questionView.setText(question);

            // A value from 0 to 3 chooses the layout. 1 puts the answer on button one, 2 on button
            // two, 3 on button three and 0 on button four. Each case places the three wrong
            // options in its own fixed order.
            n6 = new Random().nextInt(4);
            expectedAnswer =String.valueOf(Int_Answer);
            if (n6 == 1) {
                /////ROption1
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n2 +n3+"";
                ///ROption3
                String op03 = n1 + n3+"";

                // The additions happen before the empty string is appended, because + groups left
                // to right. So 2 + 3 + 7 + "" gives "12", not "237".
                String op04 = n1 + n2 + n3+"";

                optionButton1.setText(op01);
                optionButton2.setText(op02);
                optionButton3.setText(op03);
                optionButton4.setText(op04);
            } else if (n6 == 2) {
                ///AOption
                String op01 = n1 + n2 + "";
                ///AOption2
                String op02 = n2 + n3 + "";
                ///AOption3
                String op03 = n1 + n3 + "";

                String op05 = n1 + n2 + n3 + "";
                optionButton2.setText(op01);
                optionButton1.setText(op02);
                optionButton4.setText(op03);
                optionButton3.setText(op05);
            } else if (n6 == 3) {
                ///ROption
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n2 + n3 + "";
                ///ROption3
                String op03 = n1 + n3 + "";

                String op04 = n1 + n2 + n3 + "";
                optionButton3.setText(op01);
                optionButton2.setText(op02);
                optionButton1.setText(op03);
                optionButton4.setText(op04);
            }
            else if (n6 == 0) {
                ///ROption
                String op01 = n1 + n2 +"";
                ///ROption2
                String op02 = n2 + n3 +"";
                ///ROption3
                String op03 = n1 + n3 +"";

                String op04 = n1 + n2 + n3+"";
                optionButton4.setText(op01);
                optionButton3.setText(op02);
                optionButton2.setText(op03);
                optionButton1.setText(op04);
            }

        }
        else if (score <= 9) {
            // Tier for score 5 to 9: n1 and n2 fall in 5..9 and n3 in 15..19. From here on, the
            // wrong options are n3 - n1, n3 - n2 and n1 + n3 - n2. Example: n1 6, n2 8 and n3 17
            // give answer 14 with options 11, 9 and 15.
            n1 = new Random().nextInt(5) + 5;
            n2 = new Random().nextInt(5) + 5;
            n3 = new Random().nextInt(5) + 15;
            final int Int_Answer = n1 + n2;

            String question = n1+" + "+n2 ;

            questionView.setText(question);

            // The same 0-to-3 layout rule as the first tier places the answer.
            n6 = new Random().nextInt(4);
            expectedAnswer =String.valueOf(Int_Answer);
            if (n6 == 1) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3 - n2 + "";

                String op04 = n1 + n3 - n2 + "";

                optionButton1.setText(op01);
                optionButton2.setText(op02);
                optionButton3.setText(op03);
                optionButton4.setText(op04);
            } else if (n6 == 2) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3 - n2 + "";

                String op04 = n1 + n3 - n2 + "";

                optionButton2.setText(op01);
                optionButton1.setText(op02);
                optionButton4.setText(op03);
                optionButton3.setText(op04);
            } else if (n6 == 3) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3 - n2 + "";

                String op04 = n1 + n3 - n2 + "";
                optionButton3.setText(op01);
                optionButton2.setText(op02);
                optionButton1.setText(op03);
                optionButton4.setText(op04);
            }
            else if (n6 == 0) {
                String op01 = n1 + n2 +"";
                ///ROption2
                String op02 = n3 - n1 +"";
                ///ROption3
                String op03 = n3 - n2 +"";

                String op04 = n1 + n3 -n2+"";
                optionButton4.setText(op01);
                optionButton3.setText(op02);
                optionButton2.setText(op03);
                optionButton1.setText(op04);
            }

        } else if (score <= 14) {
            // Tier for score 10 to 14: operands fall in 10..14 and n3 in 25..29, with options
            // built as in the tier before. Example: n1 12, n2 13 and n3 27 give answer 25 with
            // options 15, 14 and 26.
            n1 = new Random().nextInt(5) + 10;
            n2 = new Random().nextInt(5) + 10;
            n3 = new Random().nextInt(5) + 25;
            final int Int_Answer = n1 + n2;

            String question = n1+" + "+n2 ;

            questionView.setText(question);

            n6 = new Random().nextInt(4);
            expectedAnswer =String.valueOf(Int_Answer);
            if (n6 == 1) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3 - n2 + "";

                String op04 = n1 + n3 - n2 + "";

                optionButton1.setText(op01);
                optionButton2.setText(op02);
                optionButton3.setText(op03);
                optionButton4.setText(op04);
            } else if (n6 == 2) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3 - n2 + "";

                String op04 = n1 + n3 - n2 + "";
                optionButton2.setText(op01);
                optionButton1.setText(op02);
                optionButton4.setText(op03);
                optionButton3.setText(op04);
            } else if (n6 == 3) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3  - n2 + "";

                String op04 = n1 + n3 - n2 + "";
                optionButton3.setText(op01);
                optionButton2.setText(op02);
                optionButton1.setText(op03);
                optionButton4.setText(op04);
            }
            else if (n6 == 0) {
                String op01 = n1 + n2 +"";
                ///ROption2
                String op02 = n3 - n1 +"";
                ///ROption3
                String op03 = n3  - n2 +"";

                String op04 = n1 + n3 -  n2 +"";
                optionButton4.setText(op01);
                optionButton3.setText(op02);
                optionButton2.setText(op03);
                optionButton1.setText(op04);
            }

        }

        else if (score <= 21) {
            // Tier for score 15 to 21: operands fall in 15..19 and n3 in 35..39. Example: n1 16,
            // n2 17 and n3 36 give answer 33 with options 20, 19 and 35.
            n1 = new Random().nextInt(5) + 15;
            n2 = new Random().nextInt(5) + 15;
            n3 = new Random().nextInt(5) + 35;
            final int Int_Answer = n1 + n2;

            String question = n1+" + "+n2 ;

            questionView.setText(question);

            n6 = new Random().nextInt(4);
            expectedAnswer =String.valueOf(Int_Answer);
            if (n6 == 1) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3 - n2 + "";

                String op04 = n1 + n3 - n2 + "";

                optionButton1.setText(op01);
                optionButton2.setText(op02);
                optionButton3.setText(op03);
                optionButton4.setText(op04);
            } else if (n6 == 2) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3 - n2 + "";

                String op04 = n1 + n3 - n2 + "";
                optionButton2.setText(op01);
                optionButton1.setText(op02);
                optionButton4.setText(op03);
                optionButton3.setText(op04);
            } else if (n6 == 3) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3 - n2 + "";

                String op04 = n1 + n3 - n2 + "";
                optionButton3.setText(op01);
                optionButton2.setText(op02);
                optionButton1.setText(op03);
                optionButton4.setText(op04);
            }
            else if (n6 == 0) {
                String op01 = n1 + n2 +"";
                ///ROption2
                String op02 = n3 - n1 +"";
                ///ROption3
                String op03 = n3  - n2 +"";

                String op04 = n1 + n3 -  n2 +"";
                optionButton4.setText(op01);
                optionButton3.setText(op02);
                optionButton2.setText(op03);
                optionButton1.setText(op04);
            }

        }
        else {
            // Tier for score 22 and above: operands fall in 1..50 and n3 in 15..64, so a wrong
            // option can be negative. Example: n1 40, n2 30 and n3 20 give answer 70 with options
            // -20, -10 and 30.
            n1 = new Random().nextInt(50) + 1;
            n2 = new Random().nextInt(50) + 1;
            n3 = new Random().nextInt(50) + 15;
            final int Int_Answer = n1 + n2;

            String question = n1+" + "+n2 ;

            questionView.setText(question);

            n6 = new Random().nextInt(4);
            expectedAnswer =String.valueOf(Int_Answer);
            if (n6 == 1) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3 - n2 + "";

                String op04 = n1 + n3 - n2 + "";

                optionButton1.setText(op01);
                optionButton2.setText(op02);
                optionButton3.setText(op03);
                optionButton4.setText(op04);
            } else if (n6 == 2) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3 - n2 + "";

                String op04 = n1 + n3 -  n2 + "";
                optionButton2.setText(op01);
                optionButton1.setText(op02);
                optionButton4.setText(op03);
                optionButton3.setText(op04);
            } else if (n6 == 3) {
                String op01 = n1 + n2 + "";
                ///ROption2
                String op02 = n3 - n1 + "";
                ///ROption3
                String op03 = n3 - n2 + "";

                String op04 = n1 + n3 - n2 + "";
                optionButton3.setText(op01);
                optionButton2.setText(op02);
                optionButton1.setText(op03);
                optionButton4.setText(op04);
            }
            else if (n6 == 0) {
                String op01 = n1 + n2 +"";
                ///ROption2
                String op02 = n3 - n1 +"";
                ///ROption3
                String op03 = n3 - n2 +"";

                String op04 = n1 + n3 -  n2 +"";
                optionButton4.setText(op01);
                optionButton3.setText(op02);
                optionButton2.setText(op03);
                optionButton1.setText(op04);
            }

        }
    }

    /**
     * Called from the timer's final tick on the main thread. It locks the options, publishes
     * points and reveals the next button. Only the next button leaves the screen from here.
     */
    public void finishquiz() {


                optionButton1.setClickable(false);
                optionButton2.setClickable(false);
                optionButton3.setClickable(false);
                optionButton4.setClickable(false);
                next.setVisibility(View.VISIBLE);
                Intent scoreA = new Intent();
                scoreA.putExtra(EXTRA_SCORE_Classic_Addition, points);
                // The result reaches only a caller that started this activity for a result. The
                // next button passes points separately.
                setResult(RESULT_OK, scoreA);


                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves on to Classic_Subtraction, carrying points as a decimal string
                        // under S_ADDITION. It then closes this quiz, so it is no longer on the
                        // back stack.
                        Intent intent = new Intent(Classic_Addition.this, Classic_Subtraction.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("S_ADDITION", String.valueOf(points));
                        intent.putExtras(bundle1);
                        startActivity(intent);

                        finish();
                    }
                });


    }

    /**
     * Back is handled on its first down event: the quiz closes and MainActivity starts. Key
     * repeats fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // The press is not tracked, so onKeyUp does not leave a second time.
            finish();
            // finish only marks this activity to close, so starting MainActivity after it still
            // works.
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Same exit as onKeyDown, taken only for a back release that was tracked and not canceled.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {


            finish();
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }

        return super.onKeyUp(keyCode, event);

    }

    /**
     * Same exit as the key handlers, for back requests that arrive by this route.
     */
    @Override
    public void onBackPressed() {



        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Pauses the banner before the activity pauses. The null check covers a layout without the ad
     * view.
     */
    @Override
    public void onPause() {
        if (mBannerAd != null) {
            mBannerAd.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the activity resumes, mirroring onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBannerAd != null) {
            mBannerAd.resume();
        }
    }

    /**
     * Tears down in order: stop the timer, destroy the banner, then release both players.
     */
    @Override
    public void onDestroy() {
        finish();
        // Past 60 the timer thread leaves its loop at its next check.
        pStatus = 61;
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        // Once released, the players must not be started again.
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }
}
