/*
 * Runs a subtraction practice quiz. Each round shows a question "n1 - n2" and four numeric
 * choices. Tapping a choice scores it, plays a sound, shows a toast and colors the buttons, then
 * builds the next round after 600 ms. onCreate wires the views, sounds, ads, rating bar and the
 * four tap handlers, then calls randomans for the first round; each handler ends by scheduling
 * randomans, which re-enables the buttons the handler disabled. The handlers share score, result1,
 * correctQuiz, totalquiz and the correctAnswer string that randomans sets. The quit button opens a
 * results dialog, and the back key opens a dialog that can leave for the practice categories.
 */
package com.evdeno.education.speedy_math;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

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

public class Practical_Subtraction extends AppCompatActivity {
    /**
     * Both players are created once in onCreate, restarted on every answer and released in
     * onDestroy.
     */
    private MediaPlayer correctSound, wrongSound;
/**
 * Operands of the current round, rewritten by every randomans call. Being static, they are held
 * once per class rather than per activity instance.
 */
public static int n1;
public static int n2;
public static int n3;
    /**
     * Results dialog, built in MyCustomAlertDialog and also cancelled by that dialog's own
     * buttons.
     */
    Dialog MyDialog;

    /**
     * Random slot from 0 to 3 that picks which of four button layouts randomans uses for the
     * current round.
     */
    public static int n6;
    /**
     * Set only by the asynchronous load callback in onCreate. It stays null until the ad loads and
     * is reset to null on failure, so each show call checks it first.
     */
    InterstitialAd mInterstitialAd;

            /**
             * Shows the running points value result1 after every answer.
             */
            private TextView tv;

            /**
             * The four choice buttons. Their handlers use the same logic and differ only in which
             * button counts as the tapped one and the order in which the others are searched.
             */
            Button answerButton1,answerButton2,answerButton3,answerButton4;
    public static int n4;
    /**
     * Net correct count: +1 per correct tap, and -1 per wrong tap while above 1, otherwise reset
     * to 0. It drives the rating levels and decides whether a wrong answer costs points or wipes
     * them.
     */
    public int score=0;
    /**
     * Incremented by each randomans call, so it includes the question currently on screen even
     * before it is answered.
     */
    public int totalquiz=0;
    /**
     * Only raised by correct taps and never lowered, unlike score.
     */
    public int correctQuiz=0;
            /**
             * Points shown in tv. They grow in tiers on correct answers and shrink in tiers on
             * wrong ones.
             */
            private int result1;
    private AdView mBannerAd;
    private Button Quizbtn;
     /**
      * Decimal text of n1-n2 for the current round. Handlers compare button text against it, so it
      * must be set before any button can be tapped.
      */
     private String correctAnswer;
     /**
      * qtv shows the question, tvcr shows the correct/total tally, and plusOrMinus is cleared and
      * hidden after each answer.
      */
     private TextView qtv,tvcr,plusOrMinus;
    private TextView mLevelTextView;

     /**
      * Rating bar whose value is overridden with a level derived from score.
      */
     private RatingBar ratingBar;

             /**
              * Sets up views, sounds, ads and listeners, then starts the first round. The layout
              * must be set first, because every findViewById below looks up views in it.
              */
             @Override
             protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
 setContentView(R.layout.activity_practical);
    tv = findViewById(R.id.tvz);
                 qtv = findViewById(R.id.qtv);
                 tvcr = findViewById(R.id.tvcr);
answerButton1 = findViewById(R.id.b1);
answerButton2 = findViewById(R.id.b2);
answerButton3= findViewById(R.id.b3);
answerButton4= findViewById(R.id.b4);
// The sound players are created here and restarted on each answer.
correctSound = MediaPlayer.create(this, R.raw.correct);
    wrongSound = MediaPlayer.create(this, R.raw.wrong);
                 //Initialize the Mobile Ads SDK and log each adapter's status.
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
 // Banner Ad
      mBannerAd = findViewById(R.id.adView);

  // One request object serves the banner load here and again further down.
  AdRequest adRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);

                  // load inter ad

                     InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                    // The load finishes later on its own callback, so
                                    // mInterstitialAd is only usable once this has run.
                                    @Override
                                     public void onAdLoaded(InterstitialAd interstitialAd) {
                                         mInterstitialAd = interstitialAd;
                               }

                                    @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                                        // A failed load leaves no ad, and every show site checks
                                        // for null before showing one.
                                        mInterstitialAd = null;
                                }
                    });


plusOrMinus =findViewById(R.id.pulsOrMinus);


        this.ratingBar=findViewById(R.id.ratingBar);
        // This listener runs only when the rating value changes. It then replaces that value with
        // a level from score. The checks run in ascending order, so the highest passing threshold
        // wins: score 12 sets 1, then 2, then 3. A score of 0 or 1 leaves the user's value in
        // place.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (score>1){
                ratingBar.setRating(1);
                }
                if (score>5) {
                    ratingBar.setRating(2);
                }
                if (score>10){
                    ratingBar.setRating(3);
                }
                if (score>15){
                    ratingBar.setRating(4);
                }
                if (score>20){
                    ratingBar.setRating(5);
                }
            }
        });


        mBannerAd.loadAd(adRequest);
// Builds the first question and enables the buttons. The handlers below rely on correctAnswer
// already being set.
randomans();



    // Handler for the first choice. When correct it adds points and a green mark; when wrong it
    // removes or resets points and marks both the wrong and the right button. Either way it
    // schedules the next round.
    answerButton1.setOnClickListener(new View.OnClickListener() {
                             public void onClick(View v) {
                                 // All four buttons stay disabled until randomans re-enables them
                                 // after the 600 ms delay, so extra taps during feedback cannot
                                 // score the same round again.
                                 answerButton1.setClickable(false);
                                 answerButton2.setClickable(false);
                                 answerButton3.setClickable(false);
                                 answerButton4.setClickable(false);



                                 // The match is by displayed text against correctAnswer, not by
                                 // which button slot randomans chose.
                                 if(answerButton1.getText().toString().equals(correctAnswer)){
                         final Toast toast = Toast.makeText(Practical_Subtraction.this, "Well Done!", Toast.LENGTH_SHORT);
                                    correctQuiz+=1;
                               correctSound.start();
                                toast.show();
                                     // The handler is created on the UI thread here, so it posts
                                     // to the main looper. The toast is cancelled after 300 ms,
                                     // shorter than its LENGTH_SHORT display.
                                     Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                  @Override
                                        public void run() {
                                         toast.cancel();
 }}, 300);


                                score+=1;



                                // Tiered bonus keyed on the points before adding. From 0, correct
                                // taps give 10, 20, 30, 40, then 50 (40 is still below 41), then
                                // +20 per tap up to 130 and beyond. Points of 331 to 990 earn +80,
                                // and 991 or more earn +160.
                                if ( result1<41){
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

 else{
                            result1+=160;

                               }


                                    // The points are redrawn immediately; the next question only
                                    // follows after the delay.
                                    String tvres = String.valueOf(result1);
                                     tv.setText(tvres);

                                     answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                                plusOrMinus.setText("");
                                // After 600 ms only this button's background is restored, since it
                                // is the only one recolored on a correct answer. randomans then
                                // builds the next round and re-enables input.
                                plusOrMinus.postDelayed(new Runnable() {
          public void run() {

          plusOrMinus.setVisibility(View.INVISIBLE);
              answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                randomans();
    }
}, 600);

    }


                                else{

        // Wrong-answer path: plays the sound, shows the toast, adjusts points and reveals the
        // right button.
        wrongSound.start();

                             final Toast toast = Toast.makeText(Practical_Subtraction.this, "You Are Wrong!", Toast.LENGTH_SHORT);
              toast.show();
                                 Handler handler = new Handler();
                                 handler.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         toast.cancel();
                                     }}, 300);

                                     // A penalty applies only while score is above 1. For example,
                                     // score 3 with 120 points becomes score 2 with 110 points.
                                     // With score 0 or 1 the else branch instead sets both
                                     // counters to 0, so one early miss erases all points.
                                     if (score > 1) {
                                         score -= 1;
                                         // Penalty tiers use the same bounds as the bonus tiers
                                         // but smaller steps: 5, 10, 15, 25 or 45.
                                         if ( result1<41){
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

                               else{
                                          result1-=45;

                                   }
                }
                                         else {
                                        score = 0;
                                           result1 = 0;
        }


                    // The tapped button is marked wrong before the right button is searched for
                    // among the others.
                    answerButton1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                                    String tvres= String.valueOf(result1);


                                     tv.setText(tvres);


                         // Only the first button whose text matches correctAnswer is highlighted,
                         // checked in the order 4, 2, 3.
                         if (answerButton4.getText().toString().equals(correctAnswer)){

     answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                                 }

                                 else  if (answerButton2.getText().toString().equals(correctAnswer)){
                                             answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));

   }
                                 else  if (answerButton3.getText().toString().equals(correctAnswer)){
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
 }


                                 plusOrMinus.setText("");
                                    // All four backgrounds are reset here, because both the tapped
                                    // button and the revealed one may be recolored.
                                    plusOrMinus.postDelayed(new Runnable() {
     public void run() {

                                   plusOrMinus.setVisibility(View.INVISIBLE);
                                          answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                                 answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
 randomans();
    }
}, 600);



    }   }
});



// Same flow as the first button's handler, with this button as the tapped one. On a miss it
// searches buttons 4, 1 and 3 for the answer.
answerButton2.setOnClickListener(new View.OnClickListener() {

    @Override
    public void onClick(View v) {
        // Locks input until randomans runs after the feedback delay.
        answerButton1.setClickable(false);
        answerButton2.setClickable(false);
        answerButton3.setClickable(false);
        answerButton4.setClickable(false);


        if(answerButton2.getText().toString().equals(correctAnswer)){
            final Toast toast = Toast.makeText(Practical_Subtraction.this, "Well Done!", Toast.LENGTH_SHORT);
            toast.show();
            correctQuiz+=1;
            correctSound.start();
            Handler handler = new Handler();
             handler.postDelayed(new Runnable() {
                                  @Override
                                       public void run() {
                                         toast.cancel();
 }}, 300);

            // Same tiered bonus as in the first handler.
            score += 1;
                                if ( result1<41){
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

else{
        result1+=160;

        }



        String tvres = String.valueOf(result1);
        tv.setText(tvres);



           answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
plusOrMinus.setText("");
plusOrMinus.postDelayed(new Runnable() {
        public void run() {

        plusOrMinus.setVisibility(View.INVISIBLE);
        answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
        randomans();
         }
}, 600);

    }



    else{

wrongSound.start();
        final Toast toast = Toast.makeText(Practical_Subtraction.this, "You Are Wrong!", Toast.LENGTH_SHORT);
        toast.show();
         Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         toast.cancel();
                                     }}, 300);

                                     // Penalty only above score 1; otherwise both counters reset
                                     // to 0.
                                     if (score>1){
                                         score-=1;

                                         if ( result1<41){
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

                               else{
                    result1-=45;

                                   }
                }



    else{
            score=0;
              result1=0;
                                    }


        answerButton2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
         String tvres= String.valueOf(result1);

tv.setText(tvres);
                     // The first match among buttons 4, 1 and 3 is revealed as correct.
                     if (answerButton4.getText().toString().equals(correctAnswer)){

         answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                                 }

                                 else  if (answerButton1.getText().toString().equals(correctAnswer)){
                                             answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));

   }
                                 else  if (answerButton3.getText().toString().equals(correctAnswer)){
                            answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
 }

        plusOrMinus.setText("");
        // After 600 ms all colors are reset and the next round is built.
        plusOrMinus.postDelayed(new Runnable() {
            public void run() {
                plusOrMinus.setVisibility(View.INVISIBLE);
                answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                 randomans();
            }
        }, 600);

    }}
});

// Same flow again, with the third button as the tapped one. On a miss it searches buttons 4, 1 and
// 2.
answerButton3.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {


        // Input is locked before scoring so that only one tap per round counts.
        answerButton1.setClickable(false);
        answerButton2.setClickable(false);
        answerButton3.setClickable(false);
        answerButton4.setClickable(false);
        if(answerButton3.getText().toString().equals(correctAnswer)){

final Toast toast = Toast.makeText(Practical_Subtraction.this, "Well Done!", Toast.LENGTH_SHORT);
        correctQuiz+=1;
        correctSound.start();
        toast.show();

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toast.cancel();
                }
            }, 300);

            // Score and tiered points rise together on a correct tap.
            score += 1;

                                if ( result1<41){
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

else{
        result1+=160;

        }



        String tvres = String.valueOf(result1);
        tv.setText(tvres);


        answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
plusOrMinus.setText("");
plusOrMinus.postDelayed(new Runnable() {
        public void run() {

        plusOrMinus.setVisibility(View.INVISIBLE);
        answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
        randomans();
      }
}, 600);

    }



    else{
wrongSound.start();
final Toast toast = Toast.makeText(Practical_Subtraction.this, "You Are Wrong!", Toast.LENGTH_SHORT);
        toast.show();

         Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                         toast.cancel();
                                     }}, 300);

                                     // Penalty only above score 1; otherwise both counters reset
                                     // to 0.
                                     if (score>1){
                                         score-=1;

                                         if ( result1<41){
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

                               else{
                                          result1-=45;

                                   }
                }
                                         else {
                                        score = 0;
                                           result1 = 0;
        }

        answerButton3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
         String tvres= String.valueOf(result1);

tv.setText(tvres);

                     // The first match among buttons 4, 1 and 2 is revealed as correct.
                     if (answerButton4.getText().toString().equals(correctAnswer)){

         answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                                 }

                                 else  if (answerButton1.getText().toString().equals(correctAnswer)){
                                             answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));

   }
                                 else  if (answerButton2.getText().toString().equals(correctAnswer)){
                            answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
 }

        plusOrMinus.setText("");
        // Restores all backgrounds and starts the next round after the delay.
        plusOrMinus.postDelayed(new Runnable() {
            public void run() {

                plusOrMinus.setVisibility(View.INVISIBLE);
                answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                 randomans();
            }
        }, 600);

    }
}
});

// Same flow again, with the fourth button as the tapped one. On a miss it searches buttons 2, 1
// and 3.
answerButton4.setOnClickListener(new View.OnClickListener() {

                         @Override
                            public void onClick(View v) {
                                 // Locks all four buttons for the feedback period.
                                 answerButton1.setClickable(false);
                                 answerButton2.setClickable(false);
                                 answerButton3.setClickable(false);
                                 answerButton4.setClickable(false);

                        if(answerButton4.getText().toString().equals(correctAnswer)){
                         final Toast toast = Toast.makeText(Practical_Subtraction.this, "Well Done!", Toast.LENGTH_SHORT);
                                    correctQuiz+=1;
                               correctSound.start();
                                toast.show();
                                     Handler handler = new Handler();
                                        handler.postDelayed(new Runnable() {
                                  @Override
                                        public void run() {
                                         toast.cancel();
 }}, 300);


                                // Same score and tiered point gain as the other handlers.
                                score += 1;

                                if ( result1<41){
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

else{
        result1+=160;

        }


          String tvres = String.valueOf(result1);
                tv.setText(tvres);


                  tv.setText(tvres);


                             answerButton4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
plusOrMinus.setText("");
// Only this button was recolored, so only its background is restored before the next round.
plusOrMinus.postDelayed(new Runnable() {
        public void run() {
        plusOrMinus.setVisibility(View.INVISIBLE);
        answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
         randomans();
}
}, 600);

        }



        else{
            wrongSound.start();

final Toast toast = Toast.makeText(Practical_Subtraction.this, "You Are Wrong!", Toast.LENGTH_SHORT);

toast.show();
 Handler handler = new Handler();
                                     handler.postDelayed(new Runnable() {
                                         @Override
                                         public void run() {
                                             toast.cancel();
                                         }}, 300);

                                     // Penalty only above score 1; otherwise both counters reset
                                     // to 0.
                                     if (score>1){
                                         score-=1;

                                         if ( result1<41){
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

                               else{
                                          result1-=45;

                                   }
                }
                                         else {
                                        score = 0;
                                           result1 = 0;
        }

            answerButton4.setBackground(getResources().getDrawable(R.drawable.btnwrong));
            String tvres= String.valueOf(result1);


            tv.setText(tvres);

                                answerButton2.setClickable(false);
                                answerButton3.setClickable(false);
                                answerButton1.setClickable(false);


                         // The first match among buttons 2, 1 and 3 is revealed as correct.
                         if (answerButton2.getText().toString().equals(correctAnswer)){
             answerButton2.setBackground(getResources().getDrawable(R.drawable.btncorrect));

                                 }

                                 else  if (answerButton1.getText().toString().equals(correctAnswer)){
                                             answerButton1.setBackground(getResources().getDrawable(R.drawable.btncorrect));

   }
                                 else  if (answerButton3.getText().toString().equals(correctAnswer)){
                             answerButton3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
 }

            plusOrMinus.setText("");
            // Resets all four colors after 600 ms and builds the next round.
            plusOrMinus.postDelayed(new Runnable() {
                public void run() {
                    plusOrMinus.setVisibility(View.INVISIBLE);
                     answerButton1.setBackground(getResources().getDrawable(R.drawable.btn));
                answerButton2.setBackground(getResources().getDrawable(R.drawable.btn));
                answerButton3.setBackground(getResources().getDrawable(R.drawable.btn));
                answerButton4.setBackground(getResources().getDrawable(R.drawable.btn));
                 randomans();
                }
            }, 600);

        }
                             }

        });
// The quit button opens the results dialog.
Quizbtn = findViewById(R.id.Quitbtn);

 Quizbtn.setOnClickListener(new View.OnClickListener() {
                             @Override
                               public void onClick(View v) {
                                finishquiz();

                              }

    });
        // Show an interstitial ad if one has already been loaded.
        if (mInterstitialAd != null) {
            // Shows the ad only if the load callback has already assigned it by the time this line
            // runs.
            mInterstitialAd.show(Practical_Subtraction.this);
        }
}
/**
 * Starts a new round. It updates the tally, re-enables input, draws operands, sets correctAnswer
 * and spreads the correct value and three decoys over the buttons.
 */
public void randomans(){

   // The tally is drawn before totalquiz is incremented, so it counts finished rounds only. The
   // first call shows 0/0; after three answers with two right, the fourth call shows 2/3 and
   // totalquiz becomes 4.
   tvcr.setText(correctQuiz+"/"+totalquiz);
     totalquiz+=1;
            // This re-enables the buttons every handler disabled, which makes this the only way
            // input resumes.
            answerButton1.setClickable(true);
            answerButton2.setClickable(true);
            answerButton3.setClickable(true);
            answerButton4.setClickable(true);

//questions

             n1 = new Random().nextInt(25)+10;
             // n1 above lies in 10..34, n2 in 5..18 and n3 in 18..26. The correct difference n1-n2
             // can therefore range from -8 up to 29.
             n2 = new Random().nextInt(14)+5;
             n3 = new Random().nextInt(9)+18;
     // If n3 equals n1, n3 moves up by 5; if it then equals n2, it moves up by 4. In the first
     // case this keeps the decoy n3-n2 from equalling n1-n2.
     if (n1==n3){
         n3+=5;
     }
 if (n2==n3){
     n3+=4;
 }
 // anyThing is the correct result, computed once and stored as text in correctAnswer below.
 int anyThing = (n1-n2);


                //set question text
                qtv.setText(n1+" - "+n2);
                //determine which answer button should have the correct answer
                 n6= new Random().nextInt(4);
                 // correctAnswer is set before the buttons get their text. The handlers read it on
                 // every tap until the next call replaces it.
                 correctAnswer = String.valueOf(anyThing);
                // nextInt(4) yields 0 to 3, and each value has a branch, so every round fills all
                // four buttons. The correct value goes to button 1 when n6 is 1, button 2 when 2,
                // button 3 when 3 and button 4 when 0. Example with n1=20, n2=7, n3=25: correct
                // 13, decoys 5, 18 and -2.
                if(n6 == 1){
                   String ans1 = String.valueOf( n1-n2);

                    String ans2 = String.valueOf( n3-n1);

                    String ans3 = String.valueOf( n3 - (n2));

                   String ans4 = String.valueOf((n1 + n2 )- n3 -4);


                    answerButton1.setText( ans1);
                    answerButton2.setText( ans2);
                    answerButton3.setText( ans3);
                    answerButton4.setText( ans4);


                        }
                else if(n6 == 2){
                          // The correct value goes on the second button; the other decoys are
                          // placed on buttons 1, 4 and 3.
                          String ans1 = String.valueOf( n1-n2);

                    String ans2 = String.valueOf( n3-n1);

                    String ans3 = String.valueOf( n3 - (n2));

                   String ans4 = String.valueOf((n1 + n2 )- n3 -4);

                    answerButton2.setText( ans1);
                    answerButton1.setText( ans2);
                    answerButton4.setText( ans3);
                    answerButton3.setText( ans4);

                    }
                else if(n6 == 3){
                          // The correct value goes on the third button; the decoys go to buttons
                          // 2, 1 and 4.
                          String ans1 = String.valueOf( n1-n2);
                    String ans2 = String.valueOf( n3-n1);
                    String ans3 = String.valueOf( n3 - (n2));
                   String ans4 = String.valueOf((n1 + n2 )- n3 -4);


                    answerButton3.setText( ans1);
                    answerButton2.setText( ans2);
                    answerButton1.setText( ans3);
                    answerButton4.setText( ans4);


                        }
                else if(n6 == 0){
                          // The correct value goes on the fourth button, with the decoys on
                          // buttons 3, 2 and 1.
                          String ans1 = String.valueOf( n1-n2);
                    String ans2 = String.valueOf( n3-n1);
                    String ans3 = String.valueOf( n3 - (n2));
                   String ans4 = String.valueOf((n1 + n2 )- n3 -4);


                    answerButton4.setText( ans1);
                    answerButton3.setText( ans2);
                    answerButton2.setText( ans3);
                    answerButton1.setText( ans4);


                        }

}

    /**
     * The quit button's entry point; it only opens the results dialog.
     */
    public void finishquiz(){
        MyCustomAlertDialog();

    }

    // Custom Button Actions on Back Tap
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled only on the first key-down, when the repeat count is 0. The press is
        // not tracked, so onKeyUp does not open the dialog a second time, and returning true
        // consumes the event so default back handling does not finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            /* Create instance of the dialog. */
            final Dialog dialog = new Dialog(Practical_Subtraction.this);//You Have to send Current View Context as Argument
            // The title bar must be removed before setContentView, since window features cannot be
            // requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            // Width and height are prepared here but only applied after show, when the dialog's
            // window is in use.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // the dialog takes the full width
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            TextView cont = dialog.findViewById(R.id.tv_content);
            // Makes links inside the dialog's content text respond to taps.
            cont.setMovementMethod(LinkMovementMethod.getInstance());

            Button accept = dialog.findViewById(R.id.bt_accept);
            // if accept button is clicked, leave the quiz and open the practice categories
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes this quiz first and then opens the practice categories, so back from
                    // there does not return to this round.
                    finish();
                    Intent openMain = new Intent(Practical_Subtraction.this, Category_Practice.class);
                    startActivity(openMain);
                }
            });

            Button decline = dialog.findViewById(R.id.bt_decline);
            // if decline button is clicked, close the custom dialog
            decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the dialog leaves the quiz where it was; its buttons and timers are
                    // unaffected.
                    dialog.cancel();
                }
            });
            dialog.show();
            // The layout params are applied after show so that the full-width sizing takes effect
            // on the displayed window.
            dialog.getWindow().setAttributes(lp);
            // From here the dialog ignores back presses and outside taps, so only its two buttons
            // close it.
            dialog.setCancelable(false);
            return true;

        }

        // Any other key, or a repeated back key-down, gets default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the same leave-or-stay dialog as onKeyDown, but only for a back key release that was
     * tracked and not cancelled.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.isTracking() && !event.isCanceled()) {
            /* Create instance of the dialog. */
            final Dialog dialog = new Dialog(Practical_Subtraction.this);//You Have to send Current View Context as Argument
            // The no-title feature is requested before content is set, as the dialog requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // the dialog takes the full width
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            TextView cont = dialog.findViewById(R.id.tv_content);
            cont.setMovementMethod(LinkMovementMethod.getInstance());

            Button accept = dialog.findViewById(R.id.bt_accept);
            // if accept button is clicked, leave the quiz and open the practice categories
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Accept leaves the quiz and opens the practice categories.
                    finish();
                    Intent openMain = new Intent(Practical_Subtraction.this, Category_Practice.class);
                    startActivity(openMain);
                }
            });

            Button decline = dialog.findViewById(R.id.bt_decline);
            // if decline button is clicked, close the custom dialog
            decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.show();
            // Applies full width after show, then locks the dialog to its buttons.
            dialog.getWindow().setAttributes(lp);
            dialog.setCancelable(false);
            return true;
        }


        // Keys other than a qualifying back release fall through to default handling.
        return super.onKeyUp(keyCode, event);
    }

// CUSTOM ALERT view
public void MyCustomAlertDialog() {
    // Swaps the activity's content to another layout before showing the results, so the quiz views
    // are no longer displayed behind the dialog.
    setContentView(R.layout.activity_subtraction);
    MyDialog = new Dialog(this);
    MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    MyDialog.setContentView(R.layout.customdialogpracticl);
    // A non-cancelable dialog means the results can only be left through its two buttons.
    MyDialog.setCancelable(false);
    Button MyCustomResultButton = MyDialog.findViewById(R.id.helloResult);
     Button TryAgainButton = MyDialog.findViewById(R.id.mainmenu);
     TextView totalTextView = MyDialog.findViewById(R.id.yrscoee);
      TextView correctTotalTextView = MyDialog.findViewById(R.id.corrttv);


 MyCustomResultButton.setEnabled(true);
    TryAgainButton.setEnabled(true);
    // Set Final Score
    int finaltot=totalquiz-1;
    // finaltot subtracts 1 because totalquiz already counts the round shown but not answered. For
    // example, with 5 rounds shown and 4 answered, 4 is displayed.
    correctTotalTextView.setText("Correct/Total : "+correctQuiz+" / "+finaltot);
    // Shows the tiered points, not the net score used for the rating.
    totalTextView.setText("Your Score: "+result1);

    MyCustomResultButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            // Closes only the dialog; the activity stays open on the swapped layout.
            MyDialog.cancel();
        }
    });

    TryAgainButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            // Closes the dialog, ends this activity and opens the main screen.
            MyDialog.cancel();
            finish();
            Intent openMain = new Intent(Practical_Subtraction.this, MainActivity.class);
            startActivity(openMain);
        }

    });
    // The dialog is shown first, and any loaded interstitial then appears over it.
    MyDialog.show();
    // Show an interstitial ad when the Quiz completes.
    if (mInterstitialAd != null) {
        mInterstitialAd.show(this);
    } else {
        // Only logs when no interstitial has loaded yet.
        Log.d("TAG", "The interstitial ad wasn't ready yet.");
    }

}

    @Override
    protected void onDestroy() {
        finish();
        // Frees both sound players, which the answer handlers use; this runs as part of
        // destruction.
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }

@Override
protected void onPause() {
// Adds nothing beyond the default pause handling.
super.onPause();
}

// No back buttons
 @Override
    public void onBackPressed() {
    }
}
