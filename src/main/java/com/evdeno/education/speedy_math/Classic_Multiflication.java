/*
 * Runs one timed multiplication round. onCreate binds the views, loads a banner ad and shows the
 * first question through randomans, then starts a background thread that counts 60 seconds by
 * posting UI updates through a main-thread Handler. Each of the four answer buttons locks all
 * four, compares its own text with correctAnswer, moves score (which picks the difficulty band)
 * and result1 (the points shown), flashes colours, and after 200 ms calls randomans again. When
 * the count reaches zero, finishquiz returns result1 and reveals a button that carries result1 and
 * the two incoming strings on to Classic_Division.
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
import android.widget.LinearLayout;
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
 * The activity keeps all round state in its own fields, and every callback that touches views runs
 * on the main thread. The timer thread is the one exception: it only reads and increments pStatus.
 */
public class Classic_Multiflication extends AppCompatActivity {
    private MediaPlayer correctSound, wrongSound;
    /**
     * Key under which finishquiz stores result1 in the result Intent passed to setResult.
     */
    public static final String EXTRA_SCORE_Classic_Addition = "extraScore_Classic_Addition";
   /**
    * n1 and n2 are the operands, n3 is the seed the distractors are built from, and n6 is the slot
    * (0 to 3) that holds the correct product. Being static, they are shared by every instance of
    * the class.
    */
   public static int n1, n2, n3, n4, n6;
    public static SharedPreferences prefs;
    /**
     * Strings taken from the incoming extras in onCreate and handed on unchanged in the Bundle
     * built by the next button in finishquiz.
     */
    public String S_ADDITION_CONT2,S_SUBTRACTION_CONT1;
    Button answerButton1;
    Button answerButton2;
    Button answerButton3;
    Button answerButton4;
    Button next;
    private TextView mLevelTextView, qtv, statusTextView, highscoreView;
    private TextView resultTextView,plusOrMinus;
    /**
     * Compared with each button's text by String.equals, so the button text and this value must
     * both come from String.valueOf of the same int.
     */
    private String correctAnswer; //Stores the text of the correct answer
    private ProgressBar progressBar;
    /**
     * Seconds elapsed in the round. The timer thread increments it once a second, onPause jumps it
     * to 61, and randomans reads it to decide whether the buttons may be tapped.
     */
    private int pStatus = 0;
    /**
     * Created during construction, which happens on the main thread, so runnables posted from the
     * timer thread run on the UI thread where views may be touched.
     */
    private Handler handler = new Handler();
    private TextView txtProgress;
    private Button mLevelTwoButton;
    private int highscore_Classic_Addition = 0;
    /**
     * Points shown in resultTextView and returned by finishquiz. It rises and falls by amounts
     * that depend on its current tier (see the answer handlers).
     */
    private int result1;






    /**
     * score counts net correct answers and only selects the difficulty band in randomans.
     * totalquiz is raised once per question built.
     */
    public int score=0, totalquiz = 0, correctquiz = 0;

    //AdMob banner
    private AdView mBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic);
        // Both players are released in onDestroy, after which they must not be started again.
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);

        resultTextView = findViewById(R.id.tvz);
        highscoreView = findViewById(R.id.tV3);
        qtv=findViewById(R.id.qtv);
        answerButton1 = findViewById(R.id.b1);
        next=findViewById(R.id.next);
        answerButton2 = findViewById(R.id.b2);
        answerButton3 = findViewById(R.id.b3);
        answerButton4 = findViewById(R.id.b4);
        plusOrMinus=findViewById(R.id.pulsOrMinus);
        // getExtras returns null when the starting Intent carries no extras, so this activity must
        // be started with a Bundle; otherwise the next two getString calls throw.
        Bundle extras = getIntent().getExtras();
        S_ADDITION_CONT2=extras.getString("S_ADDITION_CONT1");
        S_SUBTRACTION_CONT1=extras.getString("S_SUBTRACTION");





        // The initialization callback only logs each ad adapter's name, description and latency.
        // The banner request below does not wait for it.
        MobileAds.initialize(Classic_Multiflication.this, new OnInitializationCompleteListener() {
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
        // The banner view must exist in activity_classic; the request is built with default
        // settings and loaded once per activity.
        mBannerAd = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);



       // The first question is drawn before any listener is attached. Since pStatus is still 0
       // here, randomans leaves all four buttons clickable.
       randomans();
        //When answer button 1 is clicked
        answerButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four buttons are locked first, so a second tap during the 200 ms feedback
                // cannot be scored again. randomans unlocks them when it builds the next question.
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);

                //Check if it is the right answer
                if (answerButton1.getText().toString().equals(correctAnswer)) {
                    //If the answer was correct
                    score += 1;
                    correctSound.start();
                    correctquiz += 1; //Counts the correct answers
                    // Reward by tier of the current result1. Examples: 35 gives 45, 100 gives 120,
                    // 300 gives 340, 990 gives 1070 and 1000 gives 1160. Each test is a strict
                    // less-than, so 41 already falls into the +20 tier.
                    if(result1<41)
                        result1 = result1 + 10;
                    else if(result1<131)
                        result1 = result1 + 20;
                    else if(result1<331)
                        result1 = result1 + 40;
                    else if(result1<991)
                        result1 = result1 + 80;
                    else
                        result1 = result1 + 160;


                    // String concatenation turns the int into the text shown as points.
                    String ff="" + result1;
                    resultTextView.setText(ff);


                    //Set the button colour to green to notify the player they were correct
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    // After 200 ms only the pressed button needs its background restored, because
                    // on a correct answer it is the only one repainted. randomans then draws the
                    // next question and unlocks the buttons.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            //Generates the next question
                            randomans();

                        }
                    }, 200);
                } else {
                    //If answer was incorrect
                    wrongSound.start();
                    // A wrong answer costs a tier-sized penalty only while score is above 1.
                    // Example: score 3 and result1 50 become 2 and 40. With score at 0 or 1, both
                    // score and result1 drop straight to 0.
                    if (score > 1) {
                        //If score is above 1, lower it
                        score -= 1; //Decreases score by 1
                        // Penalty tiers use the same bounds as the reward tiers: minus 5 below 41,
                        // 10 below 131, 15 below 331, 25 below 991, otherwise 45.
                        if (result1 < 41)
                            result1 = result1 - 5;
                        else if (result1 < 131)
                            result1 = result1 - 10;
                        else if (result1 < 331)
                            result1 = result1 - 15;
                        else if (result1 < 991)
                            result1 = result1 - 25;
                        else
                            result1 = result1 - 45;
                    } else {
                        //Otherwise make sure that the score is 0
                        score = 0;
                        result1 = 0;
                    }
                    String f="" + result1;
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    resultTextView.setText(f);

                    //Highlight the correct answer in green
                    if (answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton2.getText().toString().equals(correctAnswer)) {
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton3.getText().toString().equals(correctAnswer)) {
                        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }

                    plusOrMinus.setText("");
                    // Two buttons may have been repainted on this path, so the delayed reset
                    // restores all four before the next question is drawn.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));

                            //Generates the next question
                            randomans();

                        }
                    }, 200);
                    //Sets a timer to reset the buttons after they have answered to next level
                }
            }
        });

        //Answer button 2
        answerButton2.setOnClickListener(new View.OnClickListener() {
            // Same flow as the first button's handler, with the pressed button being the second
            // and the other three checked when a wrong answer needs the correct one highlighted.
            @Override
            public void onClick(View view) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);

                // Text comparison against correctAnswer decides the branch. Button text is written
                // only by randomans, so it always belongs to the question currently shown.
                if (answerButton2.getText().toString().equals(correctAnswer)) {
                    score += 1; //Player has answered correctly
                    correctSound.start();
                    if(result1<41)
                        result1 = result1 + 10;
                    else if(result1<131)
                        result1 = result1 + 20;
                    else if(result1<331)
                        result1 = result1 + 40;
                    else if(result1<991)
                        result1 = result1 + 80;
                    else
                        result1 = result1 + 160;

                    String ff="" + result1;
                    resultTextView.setText(ff);

                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            //Generates the next question
                            randomans();

                        }
                    }, 200);
                } else {
                    //If answer was incorrect
                    wrongSound.start();
                    if (score > 1) {
                        //If score is above 1, lower it
                        score -= 1; //Decreases score by 1
                        // Same tiered penalty as in the first handler, applied only while score is
                        // above 1.
                        if (result1 < 41)
                            result1 = result1 - 5;
                        else if (result1 < 131)
                            result1 = result1 - 10;
                        else if (result1 < 331)
                            result1 = result1 - 15;
                        else if (result1 < 991)
                            result1 = result1 - 25;
                        else
                            result1 = result1 - 45;
                    } else {
                        //Otherwise make sure that the score is 0
                        score = 0;
                        result1 = 0;
                    }
                    answerButton2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String f="" + result1;
                    resultTextView.setText(f);
                    //Highlight the correct answer in green

                    if (answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton3.getText().toString().equals(correctAnswer)) {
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

                            //Generates the next question
                            randomans();

                        }
                    }, 200);
                    //Sets a timer to reset the buttons after they have answered to next level

                }
            }
        });

        //Answer button 3
        answerButton3.setOnClickListener(new View.OnClickListener() {
            // Same flow as the other answer handlers, for the third button.
            @Override
            public void onClick(View view) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if (answerButton3.getText().toString().equals(correctAnswer)) {
                    score += 1; //Increase score
                    correctSound.start();

                    if(result1<41)
                        result1 = result1 + 10;
                    else if(result1<131)
                        result1 = result1 + 20;
                    else if(result1<331)
                        result1 = result1 + 40;
                    else if(result1<991)
                        result1 = result1 + 80;
                    else
                        result1 = result1 + 160;

                    String ff="" + result1;
                    resultTextView.setText(ff);

                    answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                            //Generates the next question
                            randomans();

                        }
                    }, 200);
                } else {
                    //If answer was incorrect
                    wrongSound.start();
                    if (score > 1) {
                        //If score is above 1, lower it
                        score -= 1; //Decreases score by 1
                        // Same tiered penalty, applied only while score is above 1.
                        if (result1 < 41)
                            result1 = result1 - 5;
                        else if (result1 < 131)
                            result1 = result1 - 10;
                        else if (result1 < 331)
                            result1 = result1 - 15;
                        else if (result1 < 991)
                            result1 = result1 - 25;
                        else
                            result1 = result1 - 45;
                    } else {
                        //Otherwise make sure that the score is 0
                        score = 0;
                        result1 = 0;
                    }
                    answerButton3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String f="" + result1;
                    resultTextView.setText(f);
                    //Highlight the correct answer in green
                    if (answerButton4.getText().toString().equals(correctAnswer)) {
                        answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton2.getText().toString().equals(correctAnswer)) {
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

                            //Generates the next question
                            randomans();

                        }
                    }, 200);
                    //Sets a timer to reset the buttons after they have answered to next level
                }

            }
        });
        //Answer button 4
        answerButton4.setOnClickListener(new View.OnClickListener() {
            // Same flow as the other answer handlers, for the fourth button.
            @Override
            public void onClick(View view) {
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                answerButton4.setClickable(false);
                if (answerButton4.getText().toString().equals(correctAnswer)) {

                    score += 1; //increase score
                    correctSound.start();
                    if(result1<41)
                        result1 = result1 + 10;
                    else if(result1<131)
                        result1 = result1 + 20;
                    else if(result1<331)
                        result1 = result1 + 40;
                    else if(result1<991)
                        result1 = result1 + 80;
                    else
                        result1 = result1 + 160;


                    String ff="" + result1;
                    resultTextView.setText(ff);

                    resultTextView.setText(ff);

                    answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                            //Generates the next question
                            randomans();

                        }
                    }, 200);

                } else {
                    //If answer was incorrect
                    wrongSound.start();
                    if (score > 1) {
                        //If score is above 1, lower it
                        score -= 1; //Decreases score by 1
                        // Same tiered penalty, applied only while score is above 1.
                        if (result1 < 41)
                            result1 = result1 - 5;
                        else if (result1 < 131)
                            result1 = result1 - 10;
                        else if (result1 < 331)
                            result1 = result1 - 15;
                        else if (result1 < 991)
                            result1 = result1 - 25;
                        else
                            result1 = result1 - 45;
                    } else {
                        //Otherwise make sure that the score is 0
                        score = 0;
                        result1 = 0;
                    }
                    answerButton4.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String f="" + result1;
                    resultTextView.setText(f);
                    answerButton2.setClickable(false);
                    answerButton3.setClickable(false);
                    answerButton1.setClickable(false);

                    //Highlight the correct answer in green
                    if (answerButton2.getText().toString().equals(correctAnswer)) {
                        answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton1.getText().toString().equals(correctAnswer)) {
                        answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    } else if (answerButton3.getText().toString().equals(correctAnswer)) {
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

                            //Generates the next question
                            randomans();

                        }
                    }, 200);
                    //Sets a timer to reset the buttons after they have answered to next level
                }
            }
        });

        // The countdown views are looked up before the timer thread starts, because its posted
        // runnables use them from the first tick.
        txtProgress = findViewById(R.id.txtProgress);
        progressBar = findViewById(R.id.progressBar);

        // Each pass posts one UI update, sleeps a second, then increments pStatus, so the posts
        // cover pStatus 0 through 60 over about a minute. The loop ends once pStatus passes 60,
        // which also happens early when onPause sets it to 61.
        new Thread(new Runnable() {

            public void run() {
                // pStatus is read again inside the posted runnable, so the value shown is whatever
                // it holds when the main thread runs that update.
                while (pStatus <= 60) {
                    // below code will incroment progress value
                    handler.post(new Runnable() {
                        // Update Main UI thread
                        @Override
                        public void run() {
                            // update progressbar value
                            progressBar.setProgress(pStatus);
                            // set remaining seconds to textview
                            int Left = 60 - pStatus;
                            // Remaining seconds are 60 minus elapsed. Example: pStatus 52 shows 8.
                            txtProgress.setText("" + Left);
                            // blink the countdown during the last 10 seconds
                                if (Left <= 10) {
                                    txtProgress.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            txtProgress.setVisibility(View.INVISIBLE);
                                        }
                                    }, 400);
                                    txtProgress.setVisibility(View.VISIBLE);

                                } else
                                    txtProgress.setText("" + Left);


                            // Left reaches 0 only on the post made with pStatus 60, so finishquiz
                            // runs once per timer thread.
                            if (Left == 0) {

                                txtProgress.setText("" + Left);

                finishquiz();
                                if (result1 > highscore_Classic_Addition) {
                                }

                            }


                        }
                    });
                    // An interrupt is only logged; the loop keeps counting after it.
                    try {
                        // sleep for 1 second
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // incrementing progress bar
                    pStatus++;


                }
            }
        }).start();

    }

    /**
     * Builds the next question, counts it in totalquiz and, while time is left, re-enables the
     * buttons. score picks the band: below 5, 5 to 9, 10 to 14, 15 to 21, then anything higher.
     * Each band draws the operands n1 and n2, a distractor seed n3, and a slot n6 for the correct
     * product.
     */
    public void randomans() {
        //Generates a new question when called

        totalquiz = totalquiz + 1;
        // Buttons are re-enabled only while fewer than 60 seconds have passed, so a question drawn
        // after the last tick stays locked and finishquiz's locking is not undone.
        answerButton1.setClickable(pStatus < 60);
        answerButton2.setClickable(pStatus < 60);
        answerButton3.setClickable(pStatus < 60);
        answerButton4.setClickable(pStatus < 60);
        // The slot n6 places the product on button 1 for n6 of 1, button 2 for 2, button 3 for 3
        // and button 4 for 0, and the three distractors fill the other buttons in a different
        // order per slot.
        if (score < 5) {
            //For scores below 5
            n1 = new Random().nextInt(5) + 1;      // n1 in range 1 to 5.
            n2 = new Random().nextInt(5) + 1;     // n2 in range 1 to 5.
            // Distractor seed from 6 to 10. Example: n1 3, n2 4 and n3 7 give the answer 12 with
            // distractors 4, 3 and 14.
            n3=new Random().nextInt(5) + 6;

            int answer = n1 * n2;
            qtv.setText( n1 + " * " + n2);

            //Randomly generate which position will be the correct answer (To reduce guess chance)
            n6 = new Random().nextInt(4);
            //Save the correct result in string form into correct answer
            correctAnswer = String.valueOf(answer); //Value entered into this varaible gets converted to string

            //Depending on what the position was set to, will determine where the correct answer will be in the board
            //The other answers are distractors derived from n1, n2 and n3
            if (n6 == 1) {
                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 - n1);
                String ms = String.valueOf(n3 - n2);
                String ps = String.valueOf(n1+n2+n3);
                //Put the generated answers on the buttons
                answerButton1.setText(yy);
                answerButton2.setText(ans);
                answerButton3.setText(ms);
                answerButton4.setText(ps);
            } else if (n6 == 2) {
                //Same order goes for positionChoice 2 and 3
                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 - n1);
                String ms = String.valueOf(n3 - n2);
                String ps = String.valueOf(n1+n2+n3);
                answerButton2.setText(yy);
                answerButton1.setText(ans);
                answerButton4.setText(ms);
                answerButton3.setText(ps);
            } else if (n6 == 3) {
                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 - n1);
                String ms = String.valueOf(n3 - n2);
                String ps = String.valueOf(n1+n2+n3);
                answerButton3.setText(yy);
                answerButton2.setText(ans);
                answerButton1.setText(ms);
                answerButton4.setText(ps);
            } else if (n6 == 0) {
                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 - n1);
                String ms = String.valueOf(n3 - n2);
                String ps = String.valueOf(n1+n2+n3);
                answerButton4.setText(yy);
                answerButton3.setText(ans);
                answerButton2.setText(ms);
                answerButton1.setText(ps);
            }
        }

        else if (score<=9) {
            // Second band, used once score reaches 5, with operands from 5 to 9.
            n1 = new Random().nextInt(5)+5;      // first random in range 5 to 9.
            n2 = new Random().nextInt(5)+5;     // second random in range 5 to 9.
            // Distractor seed from 40 to 44. Example: 6 times 7 with n3 42 gives the answer 42
            // with distractors 36, 35 and 55.
            n3 = new Random().nextInt(5) + 40;

            int answer = n1 * n2;
            qtv.setText( n1 + " * " + n2);

            n6=new Random().nextInt(4);
            correctAnswer=String.valueOf(answer);

            if (n6==1) {

                String yy = String.valueOf(n1*n2);
                String ans = String.valueOf(n3-n1);
                String ms = String.valueOf(n3-n2);
                String ps = String.valueOf(n1+n2+n3);

                answerButton1.setText(yy);
                answerButton2.setText(ans);
                answerButton3.setText(ms);
                answerButton4.setText(ps);
            }
            else if (n6==2) {
                //Same order goes for positions 2 and 3
                String yy = String.valueOf(n1*n2);
                String ans = String.valueOf(n3-n1);
                String ms = String.valueOf(n3-n2);
                String ps = String.valueOf(n1+n2+n3);
                answerButton2.setText(yy);
                answerButton1.setText(ans);
                answerButton4.setText(ms);
                answerButton3.setText(ps);
            }
            else if (n6==3) {

                String yy = String.valueOf(n1*n2);
                String ans = String.valueOf(n3-n1);
                String ms = String.valueOf(n3-n2);
                String ps = String.valueOf(n1+n2+n3);
                answerButton3.setText(yy);
                answerButton2.setText(ans);
                answerButton1.setText(ms);
                answerButton4.setText(ps);
            }

            else if (n6==0) {

                String yy = String.valueOf(n1*n2);
                String ans = String.valueOf(n3-n1);
                String ms = String.valueOf(n3-n2);
                String ps = String.valueOf(n1+n2+n3);
                answerButton4.setText(yy);
                answerButton3.setText(ans);
                answerButton2.setText(ms);
                answerButton1.setText(ps);
            }
        }


        else if (score<=14) {
            // Third band, used once score reaches 10, with operands from 10 to 14.
            n1 = new Random().nextInt(5) + 10;      // first random in range 10 to 14.
            n2 = new Random().nextInt(5) + 10;     // second random in range 10 to 14.
            // Distractor seed from 140 to 144. Example: 12 times 13 with n3 141 gives the answer
            // 156 with distractors 129, 128 and 166.
            n3 = new Random().nextInt(5) + 140;

            int answer = n1 * n2;
            qtv.setText(n1 + " * " + n2);

            n6 = new Random().nextInt(4);
            correctAnswer = String.valueOf(answer);

            if (n6 == 1) {
                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 - n1);
                String ms = String.valueOf(n3 - n2);
                String ps = String.valueOf(n1 + n2 + n3);
                answerButton1.setText(yy);
                answerButton2.setText(ans);
                answerButton3.setText(ms);
                answerButton4.setText(ps);
            } else if (n6 == 2) {
                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 - n1);
                String ms = String.valueOf(n3 - n2);
                String ps = String.valueOf(n1 + n2 + n3);
                answerButton2.setText(yy);
                answerButton1.setText(ans);
                answerButton4.setText(ms);
                answerButton3.setText(ps);
            } else if (n6 == 3) {
                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 - n1);
                String ms = String.valueOf(n3 - n2);
                String ps = String.valueOf(n1 + n2 + n3);
                answerButton3.setText(yy);
                answerButton2.setText(ans);
                answerButton1.setText(ms);
                answerButton4.setText(ps);
            } else if (n6 == 0) {
                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 - n1);
                String ms = String.valueOf(n3 - n2);
                String ps = String.valueOf(n1 + n2 + n3);
                answerButton4.setText(yy);
                answerButton3.setText(ans);
                answerButton2.setText(ms);
                answerButton1.setText(ps);
            }
        }


        else if (score<=21) {
            // Fourth band, used once score reaches 15, with operands from 15 to 19.
            n1 = new Random().nextInt(5)+15;      // first random in range 15 to 19.
            n2 = new Random().nextInt(5)+15;     // second random in range 15 to 19.
            // Distractor seed from 225 to 229. Example: 16 times 17 with n3 227 gives the answer
            // 272 with distractors 211, 210 and 259.
            n3 = new Random().nextInt(5) + 225;

            int answer = n1 * n2;

            qtv.setText( n1 + " * " + n2);

            n6=new Random().nextInt(4);
            correctAnswer=String.valueOf(answer);

            if (n6==1) {

                String yy = String.valueOf(n1*n2);
                String ans = String.valueOf(n3-n1);
                String ms = String.valueOf(n3-n2);
                String ps = String.valueOf(n1+n2+n3);

                answerButton1.setText(yy);
                answerButton2.setText(ans);
                answerButton3.setText(ms);
                answerButton4.setText(ps);
            }
            else if (n6==2) {
                //Same order goes for positions 2 and 3
                String yy = String.valueOf(n1*n2);
                String ans = String.valueOf(n3-n1);
                String ms = String.valueOf(n3-n2);
                String ps = String.valueOf(n1+n2+n3);
                answerButton2.setText(yy);
                answerButton1.setText(ans);
                answerButton4.setText(ms);
                answerButton3.setText(ps);
            }
            else if (n6==3) {

                String yy = String.valueOf(n1*n2);
                String ans = String.valueOf(n3-n1);
                String ms = String.valueOf(n3-n2);
                String ps = String.valueOf(n1+n2+n3);
                answerButton3.setText(yy);
                answerButton2.setText(ans);
                answerButton1.setText(ms);
                answerButton4.setText(ps);
            }

            else if (n6==0) {

                String yy = String.valueOf(n1*n2);
                String ans = String.valueOf(n3-n1);
                String ms = String.valueOf(n3-n2);
                String ps = String.valueOf(n1+n2+n3);
                answerButton4.setText(yy);
                answerButton3.setText(ans);
                answerButton2.setText(ms);
                answerButton1.setText(ps);
            }
        }

        else {
            // The last band is reached once score exceeds 21. Both operands range from 1 to 50, so
            // products run from 1 to 2500.
            n1 = new Random().nextInt(50) + 1;      // first random in range 1 to 50.
            n2 = new Random().nextInt(50) + 1;     // second random in range 1 to 50.

            // Seed from 5 to 54. Here the distractors are products rather than differences: n3
            // times n1, n3 times n2, and n1 times n3 minus n2. Example: n1 20, n2 30 and n3 10
            // give the answer 600 with distractors 200, 300 and 170.
            n3 = new Random().nextInt(50) + 5;

            int answer = n1 * n2;

            qtv.setText( n1 + " * " + n2);

            n6 = new Random().nextInt(4);
            correctAnswer = String.valueOf(answer);

            if (n6 == 1) {
                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 * n1);

                String ms = String.valueOf(n3 * n2);
                String ps = String.valueOf(n1 * n3 - n2);

                answerButton1.setText(yy);
                answerButton2.setText(ans);
                answerButton3.setText(ms);
                answerButton4.setText(ps);
            } else if (n6 == 2) {
                //Same order goes for positions 2 and 3
                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 * n1);

                String ms = String.valueOf(n3 * n2);
                String ps = String.valueOf(n1 * n3 - n2);

                answerButton2.setText(yy);
                answerButton1.setText(ans);
                answerButton4.setText(ms);
                answerButton3.setText(ps);
            } else if (n6 == 3) {

                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 * n1);


                String ms = String.valueOf(n3 * n2);
                String ps = String.valueOf(n1 * n3 - n2);

                answerButton3.setText(yy);
                answerButton2.setText(ans);
                answerButton1.setText(ms);
                answerButton4.setText(ps);
            } else if (n6 == 0) {

                String yy = String.valueOf(n1 * n2);
                String ans = String.valueOf(n3 * n1);
                String ms = String.valueOf(n3 * n2);
                String ps =String.valueOf(n1 * n3 - n2);

                answerButton4.setText(yy);
                answerButton3.setText(ans);
                answerButton2.setText(ms);
                answerButton1.setText(ps);
            }
        }
    }


    /**
     * Called from the timer's posted runnable on the main thread when the count hits zero. It
     * locks the buttons, records the result, and exposes the only path onward to the next
     * activity.
     */
    public void finishquiz()  {

        answerButton1.setClickable(false);
        answerButton2.setClickable(false);
        answerButton3.setClickable(false);
        answerButton4.setClickable(false);

        // result1 is stored under EXTRA_SCORE_Classic_Addition and only reaches a caller that
        // started this activity for a result.
        Intent data = new Intent();
        data.putExtra(EXTRA_SCORE_Classic_Addition, result1);
        setResult(RESULT_OK, data);

        // The next button gets its listener here, so it does nothing before the round ends.
        next.setVisibility(View.VISIBLE);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards this round's points as S_MULTIPLICATION, plus the two strings received
                // in onCreate under new keys. finish then removes this activity from the back
                // stack.
                Intent i = new Intent (Classic_Multiflication.this, Classic_Division.class);

                Bundle extras = new Bundle();
                extras.putString("S_MULTIPLICATION", String.valueOf(result1));
                extras.putString("S_ADDITION_CONT3",S_ADDITION_CONT2);
                extras.putString("S_SUBTRACTION_CONT2",S_SUBTRACTION_CONT1);
                i.putExtras(extras);
                startActivity(i);
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled. The press is not tracked, so
        // onKeyUp does not open the dialog a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // The dialog offers leaving the round or staying. Its layout must provide tv_content,
            // bt_accept and bt_decline, or the lookups below return null.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            // Cancelable is switched off again after show, so once the dialog is visible only its
            // two buttons close it.
            dialog.setCancelable(true);


            // The window attributes are copied, widened to full width, and applied after show.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width =  LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

            /**
             * text to be hyper link
             */
            TextView tv = dialog.findViewById(R.id.tv_content);

            // LinkMovementMethod lets links inside the dialog's text be tapped.
            tv.setMovementMethod(LinkMovementMethod.getInstance());

            Button btn_accept = dialog.findViewById(R.id.bt_accept);
            btn_accept.setOnClickListener( new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Accepting ends this round and opens Category_Practice, so no result or score
                    // is carried forward.
                    finish();
                    Intent intent = new Intent(Classic_Multiflication.this, Category_Practice.class);
                    startActivity(intent);

                }
            });

            Button btn_decline = dialog.findViewById(R.id.bt_decline);
            btn_decline.setOnClickListener( new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Declining closes only the dialog; the timer thread has kept counting the
                    // whole time.
                    dialog.cancel();
                }

            });


            dialog.show();
            dialog.getWindow().setAttributes(lp);
            dialog.setCancelable(false);


            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Builds the same dialog as onKeyDown, but only for a back release that was tracked and
        // not canceled.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.isTracking()
                && !event.isCanceled()) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);


            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width =  LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;

            /**
             * text to be hyper link
             */
            TextView tv = dialog.findViewById(R.id.tv_content);

            tv.setMovementMethod(LinkMovementMethod.getInstance());

            Button btn_accept = dialog.findViewById(R.id.bt_accept);
            btn_accept.setOnClickListener( new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    finish();
                    Intent intent = new Intent(Classic_Multiflication.this, Category_Practice.class);
                    startActivity(intent);

                }
            });

            Button btn_decline = dialog.findViewById(R.id.bt_decline);
            btn_decline.setOnClickListener( new View.OnClickListener(){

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
     * Left empty so the default back handling does not finish the activity outside the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Releases both sound players. finish is called before super so the activity is marked
     * finishing during teardown.
     */
    @Override
    protected void onDestroy() {
        finish();
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Any pause, such as switching to another app, finishes the activity, so a round cannot be
        // resumed. Past 60 the timer thread leaves its loop at its next check.
        pStatus = 61;
        // finish leads to onDestroy, which releases the sound players, so returning to the app
        // needs a new round.
        finish();
        super.onPause();
    }


}
