/*
 * Builds a daily calorie plan from weight, height, age, gender, a weight-loss amount and a meal
 * count, then hands the figures as strings to the Result activity. onCreateView attaches one
 * watcher per field that re-runs that field's check after each edit. It also wires a clear handler
 * that empties the form and a calculate handler. The calculate handler validates all five fields,
 * then derives BMR, maintenance calories, a 20 percent deficit, target calories, calories per meal
 * and a target weight in pounds, and starts Result. The host must be a MainActivity that
 * implements OnFragmentInteractionListener.
 */
package com.pelvivia.liok.allinonemileage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

public class CalorieFragment extends Fragment {

    /**
     * Parsed inputs and the figures derived from the last calculation. Each derived figure is
     * rounded to a whole number but stored as a Double, so its string reads like 1221.0.
     */
    Double weightValue;
    Double heightValue;
    Double ageValue;
    Double weightLossValue;
    Double mealsValue;
    Double maintenanceCalories;
    Double caloriesPerMeal;
    Double weightTargetLbs;
    Double calorieDeficit;
    Double targetCalories;
    Double bmr;
    EditText weightInput;
    EditText heightInput;
    EditText ageInput;
    EditText weightLossInput;
    EditText mealsInput;
    RadioButton maleButton;
    RadioButton femaleButton;
    RadioGroup genderGroup;
    Button calculateButton;
    Button clearButton;
    private TextInputLayout weightLayout;
    private TextInputLayout heightLayout;
    private TextInputLayout ageLayout;
    private TextInputLayout weightLossLayout;
    private TextInputLayout mealsLayout;


    /**
     * Each validate method shows Required and focuses its field when the text does not parse as a
     * number. Otherwise it clears the error, and it returns whether the field passed.
     */
    private boolean validateWeight() {
        if (!UnitConverter.isNumber(weightInput.getText().toString())) {
            weightLayout.setError("Required");
            focusView(weightInput);
            return false;
        } else {
            weightLayout.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateHeight() {
        if (!UnitConverter.isNumber(heightInput.getText().toString())) {
            heightLayout.setError("Required");
            focusView(heightInput);
            return false;
        } else {
            heightLayout.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateAge() {
        if (!UnitConverter.isNumber(ageInput.getText().toString())) {
            ageLayout.setError("Required");
            focusView(ageInput);
            return false;
        } else {
            ageLayout.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Besides the number check, this rejects any value equal to zero, which covers 0, 0.0 and -0.
     * Negative counts still pass.
     */
    private boolean validateMeals() {
        if (!UnitConverter.isNumber(mealsInput.getText().toString())) {
            mealsLayout.setError("Required");
            focusView(mealsInput);
            return false;
        } else if (Double.parseDouble(mealsInput.getText().toString()) == 0) {
            // The calories are divided by the meals.
            mealsLayout.setError("Cannot be Zero");
            focusView(mealsInput);
            return false;
        } else {
            mealsLayout.setErrorEnabled(false);
        }
        return true;
    }

    private boolean validateWeightLoss() {
        if (!UnitConverter.isNumber(weightLossInput.getText().toString())) {
            weightLossLayout.setError("Required");
            focusView(weightLossInput);
            return false;
        } else {
            weightLossLayout.setErrorEnabled(false);
        }
        return true;
    }


    /**
     * Focuses the field and, only if the field took focus, keeps the soft keyboard shown.
     * getActivity must be non-null here.
     */
    private void focusView(View weight) {

        if (weight.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * These are filled from the argument bundle in onCreate and stay null when there are no
     * arguments.
     */
    private String param1;
    private String param2;

    private CalorieFragment.OnFragmentInteractionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_calorie, container, false);

        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) getActivity();
        activity.setActionBarTitle("Calorie Meter");


        calculateButton = view.findViewById(R.id.calculate);
        maleButton = view.findViewById(R.id.male);
        femaleButton = view.findViewById(R.id.female);
        weightInput = view.findViewById(R.id.weight);
        heightInput = view.findViewById(R.id.height);
        ageInput = view.findViewById(R.id.age);
        mealsInput = view.findViewById(R.id.meals);
        weightLossInput = view.findViewById(R.id.weightloss);
        ageLayout = view.findViewById(R.id.input_layout_age);
        mealsLayout = view.findViewById(R.id.input_layout_meals);
        heightLayout = view.findViewById(R.id.input_layout_height);
        weightLayout = view.findViewById(R.id.input_layout_weightt);
        weightLossLayout = view.findViewById(R.id.input_layout_weightloss);

        // With these watchers, an error shows on a field as soon as its text stops being a number,
        // before Calculate is pressed.
        weightInput.addTextChangedListener(new CalorieFieldWatcher(weightInput));
        heightInput.addTextChangedListener(new CalorieFieldWatcher(heightInput));
        ageInput.addTextChangedListener(new CalorieFieldWatcher(ageInput));
        mealsInput.addTextChangedListener(new CalorieFieldWatcher(mealsInput));
        weightLossInput.addTextChangedListener(new CalorieFieldWatcher(weightLossInput));


        genderGroup = view.findViewById(R.id.myRadioGroup);
        clearButton = view.findViewById(R.id.calclear);


        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each setText("") fires that field's watcher, which sets Required and may move
                // focus. Each field's setErrorEnabled(false) follows its setText to remove that
                // error; weight is cleared last, so focus can end on it.
                heightInput.setText("");
                ageInput.setText("");
                mealsInput.setText("");
                weightLossInput.setText("");
                // Unchecking a button one by one leaves its id as the group's checked id.
                genderGroup.clearCheck();
                heightLayout.setErrorEnabled(false);
                ageLayout.setErrorEnabled(false);
                mealsLayout.setErrorEnabled(false);
                weightLossLayout.setErrorEnabled(false);
                weightInput.setText("");
                weightLayout.setErrorEnabled(false);

            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gender is read before validation. Fields that hold no number are caught in the
                // order weight, height, age, meals, weight loss, and the first one stops the
                // calculation.
                int selectedId = genderGroup.getCheckedRadioButtonId();


                if (!validateWeight()) {
                    return;
                }

                if (!validateHeight()) {
                    return;
                }

                if (!validateAge()) {
                    return;
                }

                if (!validateMeals()) {
                    return;
                }

                if (!validateWeightLoss()) {
                    return;
                }

                // All five parse here without a NumberFormatException because each one passed
                // isNumber above. Height is used as entered, with no unit conversion in this
                // fragment.
                weightValue = Double.parseDouble(weightInput.getText().toString());
                heightValue = Double.parseDouble(heightInput.getText().toString());
                ageValue = Double.parseDouble(ageInput.getText().toString());
                weightLossValue = Double.parseDouble(weightLossInput.getText().toString());
                mealsValue = Double.parseDouble(mealsInput.getText().toString());


                // An id that matches neither button, including -1 when no button is checked, ends
                // in the toast below.
                if (selectedId == maleButton.getId()) {

                    // Male BMR example: 80 kg, height 1.8, age 30 gives 88.362 + 1071.76 + 263.29
                    // − 202.65 ≈ 1220.76, which rounds to 1221.
                    bmr = (double) Math.round(88.362 + (13.397 * weightValue) + (146.27352 * heightValue) - (6.755 * ageValue));
                    // Gives the weight after the loss, converted to pounds. For example, 80 kg
                    // with a loss of 5 gives round(176.37 − 11.02) = 165.
                    weightTargetLbs = (double) Math.round(weightValue * 2.20462 - weightLossValue * 2.20462);
                    // Maintenance is BMR × 1.55, for example round(1221 × 1.55) = 1893. The
                    // deficit is round(378.6) = 379. Target is rounded once from 1893 − 378.6,
                    // giving 1514, instead of subtracting the rounded deficit. With 3 meals, the
                    // per-meal figure is round(504.67) = 505.
                    maintenanceCalories = (double) Math.round(bmr * 1.55);
                    calorieDeficit = (double) Math.round(maintenanceCalories * 0.20);
                    targetCalories = (double) Math.round(maintenanceCalories - maintenanceCalories * 0.20);
                    caloriesPerMeal = (double) Math.round(targetCalories / mealsValue);
                    // Result receives six figures as strings: sum is BMR, sum1 the target weight
                    // in pounds, sum2 target calories, sum3 the deficit, sum4 calories per meal
                    // and sum5 maintenance.
                    Intent input = new Intent(getContext(), Result.class);
                    input.putExtra("sum", bmr.toString());
                    input.putExtra("sum1", weightTargetLbs.toString());
                    input.putExtra("sum2", targetCalories.toString());
                    input.putExtra("sum3", calorieDeficit.toString());
                    input.putExtra("sum4", caloriesPerMeal.toString());
                    input.putExtra("sum5", maintenanceCalories.toString());
                    startActivity(input);

                } else if (selectedId == femaleButton.getId()) {

                    // Only the BMR coefficients differ from the male branch. For example, 60 kg,
                    // height 1.6, age 30 gives 447.593 + 554.82 + 151.08 − 129.9 ≈ 1023.6, which
                    // rounds to 1024; the later steps match the male branch.
                    bmr = (double) Math.round(447.593 + (9.247 * weightValue) + (94.42704 * heightValue) - (4.33 * ageValue));
                    weightTargetLbs = (double) Math.round(weightValue * 2.20462 - weightLossValue * 2.20462);
                    maintenanceCalories = (double) Math.round(bmr * 1.55);
                    calorieDeficit = (double) Math.round(maintenanceCalories * 0.20);
                    targetCalories = (double) Math.round(maintenanceCalories - maintenanceCalories * 0.20);
                    caloriesPerMeal = (double) Math.round(targetCalories / mealsValue);
                    Intent input = new Intent(getContext(), Result.class);
                    input.putExtra("sum", bmr.toString());
                    input.putExtra("sum1", weightTargetLbs.toString());
                    input.putExtra("sum2", targetCalories.toString());
                    input.putExtra("sum3", calorieDeficit.toString());
                    input.putExtra("sum4", caloriesPerMeal.toString());
                    input.putExtra("sum5", maintenanceCalories.toString());
                    startActivity(input);
                } else {
                    Toast.makeText(getContext(), "Please Select Gender", Toast.LENGTH_LONG).show();
                }
            }
        });

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attachment fails with a RuntimeException unless the host implements the listener
        // interface. onDetach clears the reference again.
        if (context instanceof CalorieFragment.OnFragmentInteractionListener) {
            listener = (CalorieFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The interface declares no methods; the host only has to implement it.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Sends each edit to the check for the field it watches, chosen by view id. The five ids cover
     * every field that gets a watcher in onCreateView.
     */
    private class CalorieFieldWatcher implements TextWatcher {
        private View inputView;

        private CalorieFieldWatcher(View view) {
            this.inputView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (inputView.getId()) {
                case R.id.weight:
                    validateWeight();
                    break;
                case R.id.height:
                    validateHeight();
                    break;
                case R.id.age:
                    validateAge();
                    break;
                case R.id.meals:
                    validateMeals();
                    break;
                case R.id.weightloss:
                    validateWeightLoss();
                    break;
            }
        }
    }
}
