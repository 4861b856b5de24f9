/*
 * Exercises the calorie, protein, heart-rate, BMI, blood-volume and water-intake screens: it types
 * into fields, clicks the calculate buttons, and reads TextViews, TextInputLayout errors and
 * toasts. The calorie screen does not show its own result but starts a Result activity, so the
 * test takes that Intent from the shadow and builds Result from it. Each validation block first
 * leaves a field empty, then types a lone ".", and expects the same error both times.
 */
package com.pelvivia.liok.allinonemileage;

import static com.pelvivia.liok.allinonemileage.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioGroup;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class HealthTest {

    /**
     * Fills the remaining calorie fields with fixed values (age 30, 3 meals, 5 for weight loss),
     * so each test varies only weight, height and gender.
     */
    private static void fillCalorie(MainActivity activity, String weight, String height) {
        type(activity, R.id.weight, weight);
        type(activity, R.id.height, height);
        type(activity, R.id.age, "30");
        type(activity, R.id.meals, "3");
        type(activity, R.id.weightloss, "5");
    }

    @Test
    public void calorieOpensTheResultScreenInTheChosenTheme() {
        MainActivity activity = launch();
        // commit() writes synchronously, so the theme is already stored when Result is built
        // later.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.theme), "TealAmber").commit();
        pick(activity, "Calorie");
        assertEquals("Calorie Meter", title(activity));
        fillCalorie(activity, "70", "1.75");
        click(activity, R.id.male);
        click(activity, R.id.calculate);

        // The next started activity is the Intent for Result, and building Result from it
        // reproduces the screen the app would show.
        Intent shown = shadowOf(activity).getNextStartedActivity();
        Result result = Robolectric.buildActivity(Result.class, shown).setup().get();
        assertEquals("1079.0", text(result, R.id.bmr));
        assertEquals("143.0", text(result, R.id.week));
        // The figures agree with each other: 1338 / 3 meals = 446, and 1338 + 334 = 1672.
        assertEquals("1338.0", text(result, R.id.calori));
        assertEquals("334.0", text(result, R.id.caloridef));
        assertEquals("446.0", text(result, R.id.calorimeal));
        assertEquals("1672.0", text(result, R.id.actbmr));
        // Result applies the stored theme, so its resolved colorPrimary equals R.color.teal.
        assertEquals(result.getColor(R.color.teal), primaryColor(result));
    }

    @Test
    public void calorieUsesTheFemaleFormulaAndChecksGenderAndFields() {
        MainActivity activity = launch();
        pick(activity, "Calorie");
        fillCalorie(activity, "", "1.60");
        click(activity, R.id.female);
        click(activity, R.id.calculate);
        assertEquals("Required", layoutError(activity, R.id.input_layout_weightt));
        type(activity, R.id.weight, ".");
        click(activity, R.id.calculate);
        assertEquals("Required", layoutError(activity, R.id.input_layout_weightt));
        // Invalid input must not start Result at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        type(activity, R.id.weight, "60");
        click(activity, R.id.calculate);
        Intent shown = shadowOf(activity).getNextStartedActivity();
        // This case checks only the Intent extra "sum" and does not launch Result.
        assertEquals("1024.0", shown.getStringExtra("sum"));

        // Refilling the fields after clear, without picking a gender, shows that clear also
        // unchecks the gender buttons.
        click(activity, R.id.calclear);
        fillCalorie(activity, "60", "1.60");
        click(activity, R.id.calculate);
        assertEquals("Please Select Gender", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void proteinTakesPoundsOrConvertsKilograms() {
        MainActivity activity = launch();
        pick(activity, "Protein");
        click(activity, R.id.calculatee);
        assertEquals("Required", layoutError(activity, R.id.input_layout_weight));
        type(activity, R.id.weighttt, ".");
        click(activity, R.id.calculatee);
        assertEquals("Required", layoutError(activity, R.id.input_layout_weight));

        type(activity, R.id.weighttt, "100");
        // Spinner position 1 uses the number as typed: 100 × 0.36 = 36.0.
        select(activity, R.id.spinner, 1);
        click(activity, R.id.calculatee);
        assertEquals("36.0 grams", text(activity, R.id.sumee));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdatalinear).getVisibility());

        select(activity, R.id.spinner, 0);
        click(activity, R.id.calculatee);
        // Position 0 first multiplies by 2.20462, and the expected string is built with the same
        // double arithmetic so both sides print the same digits.
        assertEquals(Double.toString(100 * 2.20462 * 0.36) + " grams", text(activity, R.id.sumee));
    }

    @Test
    public void heartRateGivesTheZones() {
        MainActivity activity = launch();
        pick(activity, "Heart Rate");
        // The resting rate is filled and the age left empty, so the error lands on the age layout.
        type(activity, R.id.rhr, "60");
        click(activity, R.id.calculatehr);
        assertEquals("Required", layoutError(activity, R.id.input_layout_agehr));
        type(activity, R.id.agehr, ".");
        click(activity, R.id.calculatehr);
        assertEquals("Required", layoutError(activity, R.id.input_layout_agehr));

        type(activity, R.id.agehr, "40");
        click(activity, R.id.calculatehr);
        assertEquals("179.0", text(activity, R.id.heartmax));
        assertEquals("120.0", text(activity, R.id.heartmin));
        assertEquals("143.0", text(activity, R.id.heartmod));
        assertEquals("161.0", text(activity, R.id.heartintense));
    }

    @Test
    public void bmiRoundsToTwoDecimalsInAnyLocale() {
        MainActivity activity = launch();
        pick(activity, "BMI");
        type(activity, R.id.heightbmi, "65");
        click(activity, R.id.calculate);
        assertEquals("Required", layoutError(activity, R.id.input_layout_weightbmi));
        type(activity, R.id.weightbmi, ".");
        click(activity, R.id.calculate);
        assertEquals("Required", layoutError(activity, R.id.input_layout_weightbmi));

        // The German locale is set only around the click that calculates; a format that followed
        // the locale would print "24,96" with a comma.
        type(activity, R.id.weightbmi, "150");
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            click(activity, R.id.calculate);
        } finally {
            // The old locale comes back in finally so that later tests keep it.
            Locale.setDefault(locale);
        }
        assertEquals("24.96", text(activity, R.id.sume));
        assertEquals("Kg/m2", text(activity, R.id.units));
    }

    @Test
    public void bloodVolumeConvertsUnitsAndUsesTheGenderFormula() {
        MainActivity activity = launch();
        pick(activity, "Blood Volume");
        type(activity, R.id.bvheight, "1.75");
        // Height 1.75 is paired with spinner position 2, and later 160 with position 0, so the two
        // cases use different height units.
        select(activity, R.id.bvspinnerheight, 2);
        click(activity, R.id.bvcalculate);
        // On this screen the empty-weight error reads "Enter Weight" rather than "Required".
        assertEquals("Enter Weight", layoutError(activity, R.id.input_layout_bvweight));
        type(activity, R.id.bvweight, ".");
        click(activity, R.id.bvcalculate);
        assertEquals("Enter Weight", layoutError(activity, R.id.input_layout_bvweight));

        type(activity, R.id.bvweight, "70");
        click(activity, R.id.bvcalculate);
        // With valid numbers but no gender picked, the only feedback is a toast.
        assertEquals("Please Select Gender", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.bvmale);
        click(activity, R.id.bvcalculate);
        assertEquals("5.0 Litres", text(activity, R.id.bvvolume));

        type(activity, R.id.bvheight, "160");
        select(activity, R.id.bvspinnerheight, 0);
        type(activity, R.id.bvweight, "60");
        click(activity, R.id.bvfemale);
        click(activity, R.id.bvcalculate);
        assertEquals("4.0 Litres", text(activity, R.id.bvvolume));

        click(activity, R.id.bvclear);
        // -1 is RadioGroup's value for no checked button, so this confirms that clear unchecks the
        // gender.
        assertEquals(-1, ((RadioGroup) activity.findViewById(R.id.bvmyRadioGroup)).getCheckedRadioButtonId());
    }

    @Test
    public void waterIntakeTakesKilogramsOrPounds() {
        MainActivity activity = launch();
        pick(activity, "Water Intake");
        click(activity, R.id.wicalculate);
        // The expected error must match the screen's string letter for letter.
        assertEquals("Reqrired", layoutError(activity, R.id.input_layout_wiweight));
        type(activity, R.id.wiweight, ".");
        click(activity, R.id.wicalculate);
        assertEquals("Reqrired", layoutError(activity, R.id.input_layout_wiweight));

        type(activity, R.id.wiweight, "70");
        click(activity, R.id.wicalculate);
        assertEquals("2.0 Litres", text(activity, R.id.wivolume));

        type(activity, R.id.wiweight, "200");
        // Spinner position 1 changes the unit of the weight, so 200 gives 3.0 litres, against 2.0
        // for 70 in position 0.
        select(activity, R.id.wispinnerweight, 1);
        click(activity, R.id.wicalculate);
        assertEquals("3.0 Litres", text(activity, R.id.wivolume));
    }
}
