package com.pelvivia.liok.allinonemileage;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

//       This Fragment is for  calculating and displaying Body Mass Indexof the user.
//       The activities that contain this fragment must implement the BmiFragmentListener interface

public class BmiFragment extends Fragment{
    private String argument1;
    private String argument2;
    private BmiFragmentListener listener;

    EditText weightInput,heightInput;
    TextView unitsView,resultView;
    /**
     * Boxed Doubles, assigned only in the calculate handler.
     */
    Double weightValue,heightValue,bmiValue;
    Button calculateButton,clearButton;

    TextInputLayout weightLayout, heightLayout;

    public BmiFragment() {
    }
    // Method to validate Height
    private boolean validateHeight() {
        // Fails on blank text, on text that Double.parseDouble cannot read, such as ".", and on
        // zero, which the BMI divides by.
        if (!UnitConverter.isNumber(heightInput.getText().toString())) {
            heightLayout.setError("Required");
            focusAndShowKeyboard(heightInput);
            return false;
        } else if (Double.parseDouble(heightInput.getText().toString()) == 0) {
            heightLayout.setError("Cannot be Zero");
            focusAndShowKeyboard(heightInput);
            return false;
        } else {
            heightLayout.setErrorEnabled(false);
        }
        return true;
    }
    // Method to validate Weight
    private boolean validateWeight() {
        if (!UnitConverter.isNumber(weightInput.getText().toString())) {
            weightLayout.setError("Required");
            focusAndShowKeyboard(weightInput);
            return false;
        } else {
            weightLayout.setErrorEnabled(false);
        }
        return true;
    }
    // Method to focus the View and show soft-keyboard.
    private void focusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_bmi, container, false);

        ((MainActivity) getActivity()).setActionBarTitle("BMI");
        // Find all the views
        weightInput = view.findViewById(R.id.weightbmi);
        heightInput= view.findViewById(R.id.heightbmi);
        weightLayout = view.findViewById(R.id.input_layout_weightbmi);
        heightLayout = view.findViewById(R.id.input_layout_heightbmi);
        // bind the weight and height text changed listener
        weightInput.addTextChangedListener(new BmiTextWatcher(weightInput));
        heightInput.addTextChangedListener(new BmiTextWatcher(heightInput));
        // Finding the views by id
        calculateButton=view.findViewById(R.id.calculate);
        resultView=view.findViewById(R.id.sume);
        // Using html tags to display the units
        unitsView=view.findViewById(R.id.units);
        clearButton = view.findViewById(R.id.bmiclear);
        // Add the unit to view
        unitsView.setText(Html.fromHtml("Kg/m<sup>2</sup>"));
        // Set onclick listener to clear button
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each setText("") fires BmiTextWatcher and raises "Required". The
                // setErrorEnabled(false) that follows each one removes that error again, so this
                // order matters.
                heightInput.setText("");
                resultView.setText("");
                heightLayout.setErrorEnabled(false);
                unitsView.setText("");
                weightInput.setText("");
                weightLayout.setErrorEnabled(false);

            }

        });
        // Set click listener for calculate button
        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Weight is checked first. With both fields blank, only the weight field gets the
                // error and focus.
                if (!validateWeight()) {
                    return;
                }
                if (!validateHeight()) {
                    return;
                }
                weightValue=Double.parseDouble(weightInput.getText().toString());
                heightValue=Double.parseDouble(heightInput.getText().toString());
                 // Example: 150 and 65 give 703*150/4225 = 24.958, which roundTwoDecimals then
                 // rounds. validateHeight has ruled out a height of 0.
                 bmiValue=(703*weightValue)/(heightValue*heightValue);
                UnitConverter converter=new UnitConverter();
                bmiValue=converter.roundTwoDecimals(bmiValue);
                resultView.setText(String.valueOf(bmiValue));
                unitsView.setText(Html.fromHtml("Kg/m<sup>2</sup>"));

            }
        });
        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement BmiFragmentListener, or attaching fails with a RuntimeException.
        // The message names OnFragmentInteractionListener.
        if (context instanceof BmiFragmentListener) {
            listener = (BmiFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host activity.
        listener = null;
    }

    // interface that the activity hosting this fragment must implement.
    public interface BmiFragmentListener {
    }

    // Private class that validates the weight and height fields whenever their text changes
    private class BmiTextWatcher implements TextWatcher {
        private View view;

        private BmiTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            // One watcher class serves both fields, chosen by view id, so each field validates
            // only itself.
            switch (view.getId()) {
                case R.id.weightbmi:
                    validateWeight();
                    break;

                case R.id.heightbmi:
                    validateHeight();
                    break;
            }
        }

    }

}
