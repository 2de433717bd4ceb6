/*
 * Builds a four-button menu whose buttons start the classes listed in rounds, matched by index to
 * the ids in buttonIds. Category_Survivor replaces rounds in its constructor, which runs before
 * onCreate, so this same loop wires the Survivor rounds.
 */
package com.evdeno.education.speedy_math;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu of the Specialty rounds, one for each operation.
 */
public class Category_Specialty extends AppCompatActivity {

    /**
     * The rounds that the addition, subtraction, multiplication and division buttons open, in
     * that order.
     */
    Class<?>[] rounds = {Specialty_Addition.class, Specialty_Subtraction.class,
            Speciality_Multiplication.class, Specialty_Division.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // buttonIds and rounds are paired by index, so both keep the same order; a rounds array
        // shorter than four throws ArrayIndexOutOfBoundsException.
        int[] buttonIds = {R.id.addition, R.id.subtraction, R.id.multiplication, R.id.division};
        for (int i = 0; i < buttonIds.length; i++) {
            // This final local copy lets each anonymous listener capture its own class, which it
            // could not do with the changing loop variable i.
            final Class<?> round = rounds[i];
            Button roundButton = findViewById(buttonIds[i]);
            roundButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    startActivity(new Intent(Category_Specialty.this, round));
                }
            });
        }
    }
}
