/*
 * Applies the theme saved in the default shared preferences, then shows six strings taken from the
 * launching intent in six TextViews. In onCreate the theme is chosen first, the layout is
 * inflated, the views are looked up, and each extra from "sum" to "sum5" is read and set on its
 * view in the same order. The activity keeps no other state and reacts to no input.
 */
package com.pelvivia.liok.allinonemileage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

// Module showing result for all calculations. Displays the values that are passed in the intent.
public class Result extends AppCompatActivity {
    TextView bmrView;
    TextView weekView;
    TextView calorieView;
    TextView calorieDeficitView;
    TextView calorieMealView;
    TextView activityBmrView;

    String  bmrValue ;
    String weekValue;
    String calorieValue;
    String calorieDeficitValue;
    String calorieMealValue;
    String activityBmrValue;

    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
// retrieving the chosen theme from shared preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // With no stored value the key reads as "Default". A stored value that matches none of the
        // names below calls no setTheme, so the activity keeps the theme it already has.
        String theme = preferences.getString(getString(R.string.theme),"Default");

        // The theme is set before super.onCreate and setContentView, so the views inflated from
        // activity_result take its styles.
        if (theme.equals("NightMode")){
            setTheme(R.style.NightMode);
        }
        else if (theme.equals("Default")){
            setTheme(R.style.AppTheme);
        }
        else if (theme.equals("TealAmber")){
            setTheme(R.style.TealAmber);
        }
        else if (theme.equals("BlueAmber")){
            setTheme(R.style.BlueAmber);
        }
        else if (theme.equals("Pink")){
            setTheme(R.style.Pink);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // Finding views
        bmrView = findViewById(R.id.bmr);
        weekView = findViewById(R.id.week);
        calorieView = findViewById(R.id.calori);
        calorieDeficitView = findViewById(R.id.caloridef);
        calorieMealView = findViewById(R.id.calorimeal);
        activityBmrView = findViewById(R.id.actbmr);
        // Receive intent
        Intent data = getIntent();
        // The extra keys pair with views by order: "sum" to bmrView, "sum1" to weekView, and so on
        // up to "sum5" to activityBmrView. The code that starts this activity must put its values
        // under these exact keys.
        bmrValue = data.getStringExtra("sum");
        weekValue = data.getStringExtra("sum1");
        calorieValue = data.getStringExtra("sum2");
        calorieDeficitValue = data.getStringExtra("sum3");
        calorieMealValue = data.getStringExtra("sum4");
        activityBmrValue = data.getStringExtra("sum5");
        // Set text to views
        bmrView.setText(bmrValue);
        weekView.setText(weekValue);
        calorieView.setText(calorieValue);
        calorieDeficitView.setText(calorieDeficitValue);
        calorieMealView.setText(calorieMealValue);
        activityBmrView.setText(activityBmrValue);

    }
}
