/*
 * Builds the practice menu: onCreate shows its layout, looks up six buttons and gives each a click
 * listener that starts one round activity through an explicit Intent. The menu holds no state and
 * puts no extras on the Intents, so each round it opens starts from its own defaults. The order of
 * the listeners has no effect.
 */
package com.evdeno.education.speedy_math;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu of the practice rounds: the four Practical_* rounds, the timed Classic round (which runs on
 * through subtraction, multiplication and division) and the Mixed division race.
 */
public class Category_Practice extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, which look up views in it.
        setContentView(R.layout.activity_category_practice);

        // Each of these ids has to exist in activity_category_practice, or the matching
        // setOnClickListener call throws a NullPointerException as the menu starts.
        Button additionButton = findViewById(R.id.addition);
        Button subtractionButton = findViewById(R.id.subtraction);
        Button multiplicationButton = findViewById(R.id.multiplication);
        Button divisionButton = findViewById(R.id.division);
        Button classicButton = findViewById(R.id.classic);
        Button mixedButton = findViewById(R.id.mixed);

        additionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Category_Practice.this is the Context here, because inside the anonymous
                // listener this refers to the listener.
                startActivity(new Intent(Category_Practice.this, Practical_Addition.class));
            }
        });
        subtractionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Category_Practice.this, Practical_Subtraction.class));
            }
        });
        multiplicationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Category_Practice.this, Practical_Multiplication.class));
            }
        });
        divisionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Category_Practice.this, Practical_Division.class));
            }
        });
        classicButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Catergory_Classic is the first, addition part of the Classic round, and each
                // part then opens the next.
                startActivity(new Intent(Category_Practice.this, Catergory_Classic.class));
            }
        });
        mixedButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Mixed is a different screen from Catergory_Mixed, which the launcher's mixed
                // button opens.
                startActivity(new Intent(Category_Practice.this, Mixed.class));
            }
        });
    }
}
