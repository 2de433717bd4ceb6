/*
 * Shows the launcher menu: onCreate sets activity_main and gives four buttons listeners that each
 * start one screen through an explicit Intent with no extras. MenuTest checks that the manifest's
 * launcher is this class and that each button opens the screen named here.
 */
package com.evdeno.education.speedy_math;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen. It opens the three category menus and the mixed round; the rounds' main menu
 * buttons and several Back keys return here.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button practiceButton = findViewById(R.id.practice);
        Button specialtyButton = findViewById(R.id.specialty);
        Button survivorButton = findViewById(R.id.survivor);
        Button mixedButton = findViewById(R.id.mixed);

        practiceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Category_Practice.this is not usable here, so MainActivity.this supplies the
                // Context for each Intent.
                startActivity(new Intent(MainActivity.this, Category_Practice.class));
            }
        });
        specialtyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Category_Specialty.class));
            }
        });
        survivorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Category_Survivor runs Category_Specialty's onCreate with its own rounds array,
                // so it shares that menu's layout.
                startActivity(new Intent(MainActivity.this, Category_Survivor.class));
            }
        });
        mixedButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This opens Catergory_Mixed, whose result goes to Result_mixed, not the Mixed
                // race from the practice menu.
                startActivity(new Intent(MainActivity.this, Catergory_Mixed.class));
            }
        });
    }
}
