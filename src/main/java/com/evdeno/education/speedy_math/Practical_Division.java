/*
 * Runs a multiple-choice division drill. randomans builds a question shown as "dividend / divisor"
 * whose answer is a whole number, puts that answer and three nearby wrong values on four buttons,
 * and stores the answer text in correctAnswer. Each button's click handler locks all four buttons
 * and compares its own label with correctAnswer. It then updates the tiered points in result1 and
 * the counters, colours the buttons, and 600 ms later calls randomans again, which unlocks them.
 * The rating bar sets p1, the upper bound for both random factors. The Quit button and the back
 * key open dialogs that show the tally or leave the screen, and onCreate also loads a banner and
 * an interstitial ad.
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

public class Practical_Division extends AppCompatActivity {
    /**
     * Both players are created once in onCreate, restarted with start() on every tap, and released
     * in onDestroy.
     */
    private MediaPlayer correctSound, wrongSound;
    /**
     * n1 is the quotient, which is the correct answer, and n2 is the divisor. randomans overwrites
     * both for every question, and because they are static every instance of this activity shares
     * them.
     */
    public static int n1;
    public static int n2;
    public static int n3;
    /**
     * Holds a value from 0 to 3 that records which button received the answer in the latest
     * randomans call.
     */
    public static int n6;
    public static int n4;
    /**
     * Exclusive bound passed to Random.nextInt, so each factor falls in 1..p1. The rating bar sets
     * it; for example, three stars gives 70 and factors from 1 to 70.
     */
    private int p1;
    private TextView tv;
    private TextView qtv;
    private TextView plusOrMinus;
    private TextView tvcr;
    private Button Quizbtn;
    private RatingBar ratingBar;
    /**
     * Points shown in tv. They rise and fall by amounts that depend on the current value; see the
     * tiers in the click handlers.
     */
    private int result1;
    private AdView mBannerAd;
    Dialog MyDialog;
    Button b1;
    Button b2;
    Button b3;
    Button b4;
    private TextView mLevelTextView;
    /**
     * Net count of correct taps. It decides whether a wrong tap deducts points (score above 1) or
     * resets both score and result1 to zero.
     */
    public int score=0;
    /**
     * Incremented by every randomans call, so it counts the questions shown, including the one on
     * screen. The results dialog subtracts one to get the number answered.
     */
    public int totalquiz=0;
    /**
     * Counts correct taps only; unlike score, wrong taps leave it unchanged.
     */
    public int correctQuiz=0;

    /**
     * Stays null until the load callback stores an ad, and is set back to null if loading fails,
     * so both show sites check for null first.
     */
    InterstitialAd mInterstitialAd;
    private String correctAnswer;

    /**
     * Binds views and sounds, starts ads, wires the rating bar and the four answer buttons, then
     * shows the first question through randomans. randomans must run after tvcr, qtv and b1 to b4
     * are bound and after p1 has a positive value, because it writes to those views and uses p1 as
     * its random bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practical);
        // tv shows result1, qtv shows the question text, and tvcr shows the correct/answered
        // tally.
        tv = findViewById(R.id.tvz);
        qtv = findViewById(R.id.qtv);
        tvcr = findViewById(R.id.tvcr);
        b1 = findViewById(R.id.b1);
        b2 = findViewById(R.id.b2);
        b3 = findViewById(R.id.b3);
        b4 = findViewById(R.id.b4);
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrong);

        // Ad SDK initialisation is asynchronous, and this callback only logs each adapter's
        // description and latency for debugging.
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
        mBannerAd.loadAd(adRequest);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The load result arrives later through the callback, so this call does not set
        // mInterstitialAd itself.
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
        Quizbtn =findViewById(R.id.Quitbtn);
        plusOrMinus =findViewById(R.id.pulsOrMinus);
        ratingBar =findViewById(R.id.ratingBar);
        // Seeds p1 from the rating the layout starts with; only a starting value of two stars is
        // mapped here, to 30, the same value the listener gives two stars.
        if(ratingBar.getRating() == 2f ){
            p1=30;
        }
        // Maps whole-star ratings to the number range: 1 gives 10, 2 gives 30, 3 gives 70, 4 gives
        // 200 and 5 gives 500. Any other value, such as a half star, keeps the previous p1. The
        // new bound takes effect at the next randomans call, not on the question already shown.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if(ratingBar.getRating() == 1f ){
                    p1=10;
                }else if(ratingBar.getRating() == 2f ){
                    p1=30;
                }else if(ratingBar.getRating() == 3f ){
                    p1=70;
                }else if(ratingBar.getRating() == 4f ){
                    p1=200;
                }else if(ratingBar.getRating() == 5f ){
                    p1=500;
                }
            }
        });
        mBannerAd.loadAd(adRequest);
        randomans();

        // All four answer handlers follow this pattern. Locking every button first stops a second
        // tap from scoring the same question again during the 600 ms pause, and randomans unlocks
        // them when it loads the next question.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);
                // The check compares label text, so it matches only while randomans writes both
                // the labels and correctAnswer with String.valueOf.
                if (b1.getText().toString().equals(correctAnswer)) {
                    final Toast toast = Toast.makeText(Practical_Division.this, "Well Done!", Toast.LENGTH_SHORT);
                    correctQuiz++;
                    correctSound.start();
                    toast.show();
                    // Cancels the short toast after 300 ms so it does not linger into the next
                    // question.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    score++;
                    // Correct answers add more points the higher result1 already is: below 41 adds
                    // 10, below 131 adds 20, below 331 adds 40, below 991 adds 80, and otherwise
                    // 160. For example, 35 becomes 45, 45 becomes 65, and 990 becomes 1070.
                    if (result1<41){
                        result1=result1+10;
                    }else if(result1<131){
                        result1=result1+20;
                    }else if(result1<331){
                        result1=result1+40;
                    }else if(result1<991){
                        result1=result1+80;
                    }else{
                        result1=result1+160;
                    }
                    // Concatenating with an empty string turns the int into text; passing an int
                    // straight to setText would be read as a resource id.
                    String pp="";
                    String qc = pp+result1;
                    tv.setText(qc);
                    // Only b1's background changes in this branch, so the delayed reset below
                    // restores just b1 before the next question.
                    b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    // After 600 ms this hides plusOrMinus, restores the button and loads the next
                    // question, which also unlocks all four buttons.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);
                } else {
                    wrongSound.start();
                    final Toast toast = Toast.makeText(Practical_Division.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    // A wrong tap costs points only while score is above 1, in smaller tiers:
                    // below 41 subtracts 5, below 131 subtracts 10, below 331 subtracts 15, below
                    // 991 subtracts 25, and otherwise 45. For example, score 4 with result1 150
                    // becomes score 3 with 135. With score 0 or 1, both score and result1 drop to
                    // 0.
                    if(score>1) {
                        score = score - 1;
                        if (result1<41){
                            result1=result1-5;
                        }else if(result1<131){
                            result1=result1-10;
                        }else if(result1<331){
                            result1=result1-15;
                        }else if(result1<991){
                            result1=result1-25;
                        }else{
                            result1=result1-45;
                        }
                    }else{
                        score=0;
                        result1=0;
                    }
                    b1.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String qc = ""+result1;
                    tv.setText(qc);
                    // Reveals the answer by checking the other three buttons in turn; because
                    // exactly one label equals correctAnswer, only that button gets the correct
                    // background.
                    if (b4.getText().toString().equals(correctAnswer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(b2.getText().toString().equals(correctAnswer)){
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(b3.getText().toString().equals(correctAnswer)){
                        b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    // After 600 ms every background is restored, because both the tapped button
                    // and the revealed one changed.
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);
                }
            }
        });
        // Same flow as b1's handler, with b2 as the tapped button and b4, b1 and b3 checked to
        // reveal the answer.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);
                if (b2.getText().toString().equals(correctAnswer)) {
                    final Toast toast = Toast.makeText(Practical_Division.this, "Well Done!", Toast.LENGTH_SHORT);
                    toast.show();
                    correctQuiz++;
                    correctSound.start();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    score++;
                    if (result1<41){
                        result1=result1+10;
                    }else if(result1<131){
                        result1=result1+20;
                    }else if(result1<331){
                        result1=result1+40;
                    }else if(result1<991){
                        result1=result1+80;
                    }else{
                        result1=result1+160;
                    }
                    String pp="";
                    String qc = pp+result1;
                    tv.setText(qc);
                    b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);
                } else {
                    wrongSound.start();
                    final Toast toast = Toast.makeText(Practical_Division.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    if(score>1) {
                        score = score - 1;
                        if (result1<41){
                            result1=result1-5;
                        }else if(result1<131){
                            result1=result1-10;
                        }else if(result1<331){
                            result1=result1-15;
                        }else if(result1<991){
                            result1=result1-25;
                        }else{
                            result1=result1-45;
                        }
                    }else{
                        score=0;
                        result1=0;
                    }
                    b2.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String qc = ""+result1;
                    tv.setText(qc);
                    if (b4.getText().toString().equals(correctAnswer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(b1.getText().toString().equals(correctAnswer)){
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(b3.getText().toString().equals(correctAnswer)){
                        b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);
                }
            }
        });
        // Same flow as the other handlers, except the buttons are locked inside each branch rather
        // than before the comparison; either way they stay locked until the delayed randomans
        // call.
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (b3.getText().toString().equals(correctAnswer)) {
                    final Toast toast = Toast.makeText(Practical_Division.this, "Well Done!", Toast.LENGTH_SHORT);
                    correctQuiz++;
                    correctSound.start();
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    b1.setClickable(false);
                    b2.setClickable(false);
                    b3.setClickable(false);
                    b4.setClickable(false);
                    score++;
                    if (result1<41){
                        result1=result1+10;
                    }else if(result1<131){
                        result1=result1+20;
                    }else if(result1<331){
                        result1=result1+40;
                    }else if(result1<991){
                        result1=result1+80;
                    }else{
                        result1=result1+160;
                    }
                    String pp="";
                    String qc = pp+result1;
                    tv.setText(qc);
                    b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);
                } else {
                    b1.setClickable(false);
                    b2.setClickable(false);
                    b3.setClickable(false);
                    b4.setClickable(false);
                    wrongSound.start();
                    final Toast toast = Toast.makeText(Practical_Division.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    if(score>1) {
                        score = score - 1;
                        if (result1<41){
                            result1=result1-5;
                        }else if(result1<131){
                            result1=result1-10;
                        }else if(result1<331){
                            result1=result1-15;
                        }else if(result1<991){
                            result1=result1-25;
                        }else{
                            result1=result1-45;
                        }
                    }else{
                        score=0;
                        result1=0;
                    }
                    b3.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String qc = ""+result1;
                    tv.setText(qc);
                    if (b4.getText().toString().equals(correctAnswer)) {
                        b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(b1.getText().toString().equals(correctAnswer)){
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(b2.getText().toString().equals(correctAnswer)){
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);
                }
            }
        });
        // Same flow as b1's handler, with b4 as the tapped button and b2, b1 and b3 checked to
        // reveal the answer.
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setClickable(false);
                b2.setClickable(false);
                b3.setClickable(false);
                b4.setClickable(false);
                if (b4.getText().toString().equals(correctAnswer)) {
                    final Toast toast = Toast.makeText(Practical_Division.this, "Well Done!", Toast.LENGTH_SHORT);
                    correctQuiz++;
                    correctSound.start();
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    score++;
                    if (result1<41){
                        result1=result1+10;
                    }else if(result1<131){
                        result1=result1+20;
                    }else if(result1<331){
                        result1=result1+40;
                    }else if(result1<991){
                        result1=result1+80;
                    }else{
                        result1=result1+160;
                    }
                    String pp="";
                    String qc = pp+result1;
                    tv.setText(qc);
                    tv.setText(qc);
                    b4.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);
                } else {
                    wrongSound.start();
                    final Toast toast = Toast.makeText(Practical_Division.this, "You Are Wrong!", Toast.LENGTH_SHORT);
                    toast.show();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toast.cancel();
                        }
                    }, 300);
                    if(score>1) {
                        score = score - 1;
                        if (result1<41){
                            result1=result1-5;
                        }else if(result1<131){
                            result1=result1-10;
                        }else if(result1<331){
                            result1=result1-15;
                        }else if(result1<991){
                            result1=result1-25;
                        }else{
                            result1=result1-45;
                        }
                    }else{
                        score=0;
                        result1=0;
                    }
                    b4.setBackground(getResources().getDrawable(R.drawable.btnwrong));
                    String qc = ""+result1;
                    tv.setText(qc);
                    b2.setClickable(false);
                    b3.setClickable(false);
                    b1.setClickable(false);
                    if (b2.getText().toString().equals(correctAnswer)) {
                        b2.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(b1.getText().toString().equals(correctAnswer)){
                        b1.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }else if(b3.getText().toString().equals(correctAnswer)){
                        b3.setBackground(getResources().getDrawable(R.drawable.btncorrect));
                    }
                    plusOrMinus.setText("");
                    plusOrMinus.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            plusOrMinus.setVisibility(View.INVISIBLE);
                            b1.setBackground(getResources().getDrawable(R.drawable.btn));
                            b2.setBackground(getResources().getDrawable(R.drawable.btn));
                            b3.setBackground(getResources().getDrawable(R.drawable.btn));
                            b4.setBackground(getResources().getDrawable(R.drawable.btn));
                            randomans();
                        }
                    }, 600);
                }
            }
        });

        // The Quit button opens the results dialog through finishquiz.
        Quizbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishquiz();
            }
        });

        // Shows the interstitial only if the load callback has already stored an ad; otherwise it
        // just logs a debug line.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Practical_Division.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

    }
    /**
     * Prepares the next question. The tally is written before totalquiz is incremented, so it
     * shows correct answers out of questions already answered: the first call shows 0/0 and leaves
     * totalquiz at 1.
     */
    public void randomans(){
        tvcr.setText(correctQuiz + "/" + totalquiz );
        totalquiz=totalquiz+1;

        // Re-enables the buttons that the click handlers locked.
        b1.setClickable(true);
        b2.setClickable(true);
        b3.setClickable(true);
        b4.setClickable(true);

        // Random.nextInt needs a positive bound, so p1 must be above zero here; each draw then
        // falls in 1..p1.
        n1 = new Random().nextInt(p1) + 1;
        n2 = new Random().nextInt(p1) + 1;
        n3 = new Random().nextInt(p1) + 1;
        // Building the dividend as a product makes the division exact. For example, with p1 10, n1
        // 7 and n2 4, the question reads "28 / 4" and the answer is 7.
        int d=n1*n2;
        qtv.setText(d+" / "+n2);
        // Picks which of the four buttons holds the correct answer
        n6 = new Random().nextInt(4);
        // correctAnswer holds the answer as text. Every click handler compares button text against
        // it, so the button labels and correctAnswer must be formatted the same way.
        correctAnswer = String.valueOf(n1);
        // n6 of 1 puts the answer on b1, 2 puts it on b2, 3 on b3 and 0 on b4; the other three
        // buttons get the same three wrong values in a different order for each case.
        if (n6==1){
            String oo = String.valueOf(n1);
            // The wrong choices are n1-2, n1+2 and n1+3. All four values always differ, so exactly
            // one button text equals correctAnswer. When n1 is 1 or 2, n1-2 shows -1 or 0.
            String tt = String.valueOf(n1-2);
            String tw = String.valueOf(n1+2);
            String tf = String.valueOf(n1+3);
            b1.setText(oo);
            b2.setText(tt);
            b3.setText(tw);
            b4.setText(tf);
        }else if (n6==2){
            String oo = String.valueOf(n1);
            String tt = String.valueOf(n1-2);
            String tw = String.valueOf(n1+2);
            String tf = String.valueOf(n1+3);
            b2.setText(oo);
            b1.setText(tt);
            b4.setText(tw);
            b3.setText(tf);
        }else if (n6==3){
            String oo = String.valueOf(n1);
            String tt = String.valueOf(n1-2);
            String tw = String.valueOf(n1+2);
            String tf = String.valueOf(n1+3);
            b3.setText(oo);
            b2.setText(tt);
            b1.setText(tw);
            b4.setText(tf);
        }else if (n6==0){
            String oo = String.valueOf(n1);
            String tt = String.valueOf(n1-2);
            String tw = String.valueOf(n1+2);
            String tf = String.valueOf(n1+3);
            b4.setText(oo);
            b3.setText(tt);
            b2.setText(tw);
            b1.setText(tf);
        }
    }
    /**
     * Called by the Quit button, it shows the results dialog.
     */
    public void finishquiz(){
        MyCustomAlertDialog();
    }
    /**
     * Left empty, so back presses routed here do nothing; the back key itself is handled in
     * onKeyDown.
     */
    @Override
    public void onBackPressed() {

    }
    /**
     * Opens a full-width confirmation dialog for the back key. Accept closes this activity and
     * opens Category_Practice, and decline cancels the dialog so the quiz continues. Returning
     * true consumes the key, so the system's default back action does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Checking the repeat count makes holding the back key open the dialog only once.
        // The press is not tracked, so onKeyUp does not open the dialog a second time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
        {
            final Dialog dialog = new Dialog(Practical_Division.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            TextView mTextView = dialog.findViewById(R.id.tv_content);
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            Button Update_btn = dialog.findViewById(R.id.bt_accept);
            Update_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent intent = new Intent(Practical_Division.this, Category_Practice.class);
                    startActivity(intent);
                }
            });
            Button bt_decline = dialog.findViewById(R.id.bt_decline);
            // if button is clicked, close the custom dialog
            bt_decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            dialog.show();
            // The size is applied after show using parameters copied from the dialog's own window,
            // so the dialog spans the screen width and is as tall as its content.
            dialog.getWindow().setAttributes(layoutParams);
            // The final state is not cancelable, so a back press or a touch outside does not
            // dismiss it; only the two buttons close it.
            dialog.setCancelable(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the same dialog as onKeyDown, but only for a back release that was tracked and not
     * canceled. Any other key release goes to the default handler.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.isTracking() && !event.isCanceled()) {
            final Dialog dialog = new Dialog(Practical_Division.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            TextView mTextView = dialog.findViewById(R.id.tv_content);
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
            Button Update_btn = dialog.findViewById(R.id.bt_accept);
            Update_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent intent = new Intent(Practical_Division.this, Category_Practice.class);
                    startActivity(intent);
                }
            });
            Button bt_decline = dialog.findViewById(R.id.bt_decline);
            // if button is clicked, close the custom dialog
            bt_decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.setCancelable(false);
            return true;
        }
        return super.onKeyUp(keyCode, event);

    }

    /**
     * Replaces the activity's content with the activity_subtraction layout, then shows a
     * non-cancelable dialog with the tally and the points. Its first button closes only the dialog
     * and leaves the activity on that layout. The main-menu button closes this activity and opens
     * MainActivity.
     */
    public void MyCustomAlertDialog(){
        setContentView(R.layout.activity_subtraction);
        MyDialog = new Dialog(Practical_Division.this);
        MyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MyDialog.setContentView(R.layout.customdialogpracticl);
        MyDialog.setCancelable(false);
        Button love=MyDialog.findViewById(R.id.helloResult);
        Button mainmenu=MyDialog.findViewById(R.id.mainmenu);
        TextView yrscore=MyDialog.findViewById(R.id.yrscoee);
        TextView txtscore=MyDialog.findViewById(R.id.corrttv);

        love.setEnabled(true);
        mainmenu.setEnabled(true);
        // totalquiz includes the question still on screen, so one is subtracted. For example,
        // after three answers randomans has run four times, totalquiz is 4, and the dialog shows
        // answers out of 3.
        int q=totalquiz-1;
        String wr="";
        txtscore.setText("Correct/Total : "+correctQuiz+" / "+q);
        wr=wr+result1;
        yrscore.setText("Your Score: "+wr);

        love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.cancel();
            }
        });
        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDialog.cancel();
                finish();
                Intent intent = new Intent(Practical_Division.this,MainActivity.class);
                startActivity(intent);
            }
        });
        MyDialog.show();

        // Shows the interstitial if one has loaded by now; otherwise it only logs a debug line.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Practical_Division.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }


    /**
     * Releases both MediaPlayers created in onCreate before the superclass finishes destroying the
     * activity.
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

        super.onPause();
    }


}
