/*
 * Totals the four part scores of a Classic round: onCreate reads four String extras, parses each
 * with Integer.parseInt to add them, and shows the strings as they came plus the sum in five
 * TextViews.
 */
package com.evdeno.education.speedy_math;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * End of the Classic round: the points of its addition, subtraction, multiplication and division
 * parts, handed on by Classic_Division as Strings, and their total.
 */
public class Quiz_Final_Results extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_final_results);

        // Every one of the four keys has to be present with a whole-number string; a missing one
        // gives null, and Integer.parseInt(null) throws NumberFormatException.
        Bundle extras = getIntent().getExtras();
        String addition = extras.getString("S_ADDITION_CONT5");
        String subtraction = extras.getString("S_SUBTRACTION_CONT4");
        String multiplication = extras.getString("S_MULTIPLICATION_CONT2");
        String division = extras.getString("S_DIVISION");
        // Example from RoundResultTest: parts of 15, 25, 20 and 10 give Total: 70.
        int total = Integer.parseInt(addition) + Integer.parseInt(subtraction)
                + Integer.parseInt(multiplication) + Integer.parseInt(division);

        ((TextView) findViewById(R.id.addition)).setText("Addition: " + addition);
        ((TextView) findViewById(R.id.subtraction)).setText("Subtraction: " + subtraction);
        ((TextView) findViewById(R.id.multiplication)).setText("Multiplication: " + multiplication);
        ((TextView) findViewById(R.id.division)).setText("Division: " + division);
        ((TextView) findViewById(R.id.total)).setText("Total: " + total);
    }
}
