/*
 * Estimates blood volume in litres from height, weight and gender. onCreateView inflates the
 * layout, fills the two unit spinners from UnitConverter, and wires the text watchers, the spinner
 * listeners and the two buttons. The spinner listeners store the chosen unit names in heightUnit
 * and weightUnit, which the calculate handler later reads to convert the inputs to meters and
 * kilograms. The text watchers re-run a field's check after each edit. The calculate handler
 * checks its inputs in a fixed order before it shows a result, and the clear handler empties the
 * form and hides the result again. The host must be a MainActivity that also implements
 * OnFragmentInteractionListener.
 */
package com.pelvivia.liok.allinonemileage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

public class BloodVolumeFragment extends Fragment {
    /**
     * Unit names as last reported by the spinner listeners. They are null until a selection is
     * reported, and the calculate handler reads them to pick a conversion.
     */
    String heightUnit = null;
    String weightUnit = null;
    /**
     * Converted inputs and the last computed volume in litres. Because they are fields, their
     * values outlast a single click.
     */
    double weightKg;
    double heightMeters;
    double bloodVolume;

    ScrollView resultScroll;
    EditText weightInput;
    EditText heightInput;
    Spinner heightSpinner;
    Spinner weightSpinner;
    Button calculateButton;
    Button clearButton;
    TextView volumeText;
    RadioButton maleButton;
    RadioButton femaleButton;
    RadioGroup genderGroup;
    private TextInputLayout heightLayout;
    private TextInputLayout weightLayout;

    private String param1;
    private String param2;
    private BloodVolumeFragment.OnFragmentInteractionListener listener;

    /**
     * Marks the spinner's shown item as failed: it sets an error on it, turns its text red,
     * replaces its text with the message and opens the dropdown. Nothing happens when the spinner
     * shows no view or the view is not a TextView.
     */
    private void showSpinnerError(Spinner spinner, String error) {
        View selectedView = spinner.getSelectedView();
        if (selectedView != null && selectedView instanceof TextView) {
            spinner.requestFocus();
            TextView selectedTextView = (TextView) selectedView;
            selectedTextView.setError("error"); // any name of the error will do
            selectedTextView.setTextColor(Color.RED); //text color in which you want your error message to be displayed
            selectedTextView.setText(error); // actual error message
            spinner.performClick(); // to open the spinner list if error is found.

        }
    }

    /**
     * Blank text fails, and so does text that is not a number, such as ".".
     */
    private boolean validateWeight() {
        if (!UnitConverter.isNumber(weightInput.getText().toString())) {
            weightLayout.setError("Enter Weight");
            focusView(weightInput);
            return false;
        } else {
            weightLayout.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Applies the same number check as validateWeight to the height field, with the message
     * Required. It returns false and moves focus when the check fails.
     */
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


    /**
     * Moves focus to the field and, only if the field took focus, asks the window to keep the soft
     * keyboard shown. getActivity must be non-null, so the fragment has to be attached.
     */
    private void focusView(View weight) {

        if (weight.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_volume, container, false);
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) getActivity();
        activity.setActionBarTitle("Blood Volume");



        // This one converter supplies the unit lists below and is also captured by the calculate
        // handler for its conversions.
        UnitConverter unitConverter = new UnitConverter();
        String[] heightUnits = unitConverter.getHeightUnits();
        String[] weightUnits = unitConverter.getWeightUnits();

        heightInput = view.findViewById(R.id.bvheight);
        weightInput = view.findViewById(R.id.bvweight);
        heightLayout = view.findViewById(R.id.input_layout_bvheight);
        weightLayout = view.findViewById(R.id.input_layout_bvweight);



        heightSpinner = view.findViewById(R.id.bvspinnerheight);
        weightSpinner = view.findViewById(R.id.bvspinnerweight);
        maleButton = view.findViewById(R.id.bvmale);
        volumeText = view.findViewById(R.id.bvvolume);
        femaleButton = view.findViewById(R.id.bvfemale);
        genderGroup = view.findViewById(R.id.bvmyRadioGroup);


        clearButton = view.findViewById(R.id.bvclear);
        resultScroll = view.findViewById(R.id.bvscrollView);
        calculateButton = view.findViewById(R.id.bvcalculate);


        // The result area stays hidden until a calculation succeeds, and Clear hides it again.
        resultScroll.setVisibility(View.INVISIBLE);

        ArrayAdapter<String> spinnerArrayAdapterWeight = new ArrayAdapter<>
                (getActivity(), R.layout.custom_spinner, weightUnits);
        spinnerArrayAdapterWeight.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weightSpinner.setAdapter(spinnerArrayAdapterWeight);
        weightSpinner.setEnabled(true);


        ArrayAdapter<String> spinnerArrayAdapterHeight = new ArrayAdapter<>
                (getActivity(), R.layout.custom_spinner, heightUnits);
        spinnerArrayAdapterHeight.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        heightSpinner.setEnabled(true);
        heightSpinner.setAdapter(spinnerArrayAdapterHeight);

        // Each watcher checks its field after every edit, so the error appears as soon as the text
        // stops being a number.
        heightInput.addTextChangedListener(new BloodVolumeTextWatcher(heightInput));
        weightInput.addTextChangedListener(new BloodVolumeTextWatcher(weightInput));

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                resultScroll.setVisibility(View.INVISIBLE);
                // Setting empty text fires the watcher, which flags the field as failed and may
                // move focus to it. The setErrorEnabled(false) calls come after each setText for
                // that reason; in the other order the errors would stay shown.
                weightInput.setText("");
                // Unchecking a button one by one leaves its id as the group's checked id.
                genderGroup.clearCheck();
                weightLayout.setErrorEnabled(false);
                heightInput.setText("");
                heightLayout.setErrorEnabled(false);

            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in the order height unit, height, weight, gender, and the first
                // failure ends the click.
                int pos = heightSpinner.getSelectedItemPosition();
                String item = (String) heightSpinner.getItemAtPosition(pos);

                if (item.isEmpty()) {
                    showSpinnerError(heightSpinner, "Field can't be empty");
                    return;
                }
                if (!validateHeight()) {
                    return;
                }

                if (!validateWeight()) {
                    return;
                }


                // The group reports -1 when none of its radio buttons is checked.
                int selectedId = genderGroup.getCheckedRadioButtonId();

                if (selectedId == -1) {
                    Toast.makeText(getActivity(), "Please Select Gender",
                            Toast.LENGTH_LONG).show();
                    return;
                }


                // If no branch matches, heightMeters keeps the value from the previous calculation
                // (0.0 before the first). Both fields were checked to hold numbers.
                if (heightUnit == "Centimeter") {
                    heightMeters = unitConverter.cmToMeters(Double.parseDouble(heightInput.getText().toString()));
                } else if (heightUnit == "Inch") {
                    heightMeters = unitConverter.inchToMeters(Double.parseDouble(heightInput.getText().toString()));
                } else if (heightUnit == "Meter") {
                    heightMeters = Double.parseDouble(heightInput.getText().toString());
                }

                // Any unit other than Lbs, including a null unit before any selection is reported,
                // is read as kilograms. For example, 176 Lbs becomes 176 × 0.453592 ≈ 79.83 kg.
                if (weightUnit == "Lbs") {
                    weightKg = unitConverter.lbsToKg(Double.parseDouble(weightInput.getText().toString()));
                } else {
                    weightKg = Double.parseDouble(weightInput.getText().toString());
                }

                // The group is read a second time; an id that matches neither button falls through
                // to the toast below.
                int currentRadioButtonId = genderGroup.getCheckedRadioButtonId();

                if (currentRadioButtonId == maleButton.getId()) {

                    //In Liters
                    bloodVolume = heightMeters * heightMeters * heightMeters * 0.3669 + weightKg * 0.03219 + 0.6041;
                    resultScroll.setVisibility(View.VISIBLE);
                    // Math.round gives a whole number, which Double.toString prints with .0. For
                    // example, 1.8 m and 80 kg give 5.832·0.3669 + 80·0.03219 + 0.6041 ≈ 5.319,
                    // shown as 5.0 Litres.
                    volumeText.setText(Double.toString(Math.round(bloodVolume)) + " Litres");

                } else if (currentRadioButtonId == femaleButton.getId()) {

                    // Same shape as the male formula with other coefficients. For example, 1.6 m
                    // and 60 kg give 4.096·0.3561 + 60·0.03308 + 0.1833 ≈ 3.627, shown as 4.0
                    // Litres.
                    bloodVolume = heightMeters * heightMeters * heightMeters * 0.3561 + weightKg * 0.03308 + 0.1833;
                    resultScroll.setVisibility(View.VISIBLE);
                    volumeText.setText(Double.toString(Math.round(bloodVolume)) + " Litres");
                } else {
                    Toast.makeText(getActivity(), "Please Select Gender", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Records the text of each selected height unit. A null item leaves the previous unit in
        // place.
        heightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item != null) {
                    heightUnit = item.toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // Records the text of each selected weight unit in the same way. A null item keeps the
        // earlier value.
        weightSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if (item != null) {
                    weightUnit = item.toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attachment fails with a RuntimeException unless the host implements the listener
        // interface. onDetach drops the reference again.
        if (context instanceof BloodVolumeFragment.OnFragmentInteractionListener) {
            listener = (BloodVolumeFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // param1 and param2 are read from the argument bundle under those keys and stay null when
        // there are no arguments.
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
     * Sends each edit to the check for the field it watches, chosen by view id. Any id other than
     * the two fields does nothing.
     */
    private class BloodVolumeTextWatcher implements TextWatcher {
        private View inputView;

        private BloodVolumeTextWatcher(View view) {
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
                case R.id.bvweight:
                    validateWeight();
                    break;
                case R.id.bvheight:
                    validateHeight();
                    break;
            }
        }
    }
}
