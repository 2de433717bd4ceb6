package com.evdeno.education.speedy_math;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Result of a Specialty addition round. The round hands on its points, its correct answers and
 * the questions answered, each as a String under its own key. The other result screens of the
 * Specialty, Survivor and mixed rounds are this screen with their round's keys.
 */
public class Result_spe_add extends AppCompatActivity {

    /**
     * Keys of the points, the correct answers and the questions answered, in that order.
     */
    String[] keys = {"S_ADDITION1234", "S_ADDITION12345", "S_ADDITION12346"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        Bundle extras = getIntent().getExtras();
        TextView pointsView = findViewById(R.id.points);
        TextView correctView = findViewById(R.id.correct);
        TextView answeredView = findViewById(R.id.answered);
        pointsView.setText("Points: " + extras.getString(keys[0]));
        correctView.setText("Correct answers: " + extras.getString(keys[1]));
        answeredView.setText("Questions answered: " + extras.getString(keys[2]));
    }
}
