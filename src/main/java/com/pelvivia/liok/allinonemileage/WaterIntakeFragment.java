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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

/*
 *  Description: Method for calculating the litres of water one should intake everyday depending upon their weight.
*/

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link WaterIntakeFragment.WaterIntakeListener} interface
 * to handle interaction events.
 */

public class WaterIntakeFragment extends Fragment {

    TextInputLayout weightInputLayout;
    Spinner weightUnitSpinner;
    TextView volumeView;
    ScrollView resultScrollView;
    /**
     * Set by the unit spinner's listener. Any value other than "Kg", including null, takes the
     * pounds branch in the calculation.
     */
    String weightUnit = null;
    String weightUnitAlt = null;
    EditText weightInput;
    Button clearButton;
    Button calculateButton;
    double litres;

    private String mParam1;
    private String mParam2;

    private WaterIntakeListener listener;

    public WaterIntakeFragment() {
        // Required empty public constructor
    }

    /**
     * Acts only when the spinner has a selected view that is a TextView. It marks that view with
     * an error, colours it red, replaces its text with the message and opens the dropdown.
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
     * Whitespace-only text counts as empty, and text that is not a number, such as ".", fails too.
     * Disabling the error on success also removes any message shown earlier.
     */
    private boolean validateWeight() {

        //checks if weight field is empty or not a number
        if (!UnitConverter.isNumber(weightInput.getText().toString())) {
            weightInputLayout.setError("Reqrired");
            focusView(weightInput);
            return false;
        } else {
            weightInputLayout.setErrorEnabled(false);
        }
        return true;
    }

    //show the keyboard when the view gets focus
    private void focusView(View view) {
        // The keyboard mode is changed only when the view actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container ,Bundle bundle) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_water_intake, container, false);
        // The host must be MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) getActivity() ;
        activity.setActionBarTitle("Water Intake");

        weightInput = view.findViewById(R.id.wiweight);
        weightInputLayout = view.findViewById(R.id.input_layout_wiweight);
        // Revalidates on every edit, so the error appears as soon as the field is emptied and
        // clears once text is typed.
        weightInput.addTextChangedListener(new WeightTextWatcher(weightInput));
        weightUnitSpinner = view.findViewById(R.id.wispinnerweight);
        volumeView = view.findViewById(R.id.wivolume);
        clearButton = view.findViewById(R.id.wiclear);
        resultScrollView = view.findViewById(R.id.wiscrollView);
        calculateButton = view.findViewById(R.id.wicalculate);

        //make it invisible
        resultScrollView.setVisibility(View.INVISIBLE);

        //UnitConverter class created to facilitate unit conversions
        final UnitConverter converter = new UnitConverter();
        final ArrayAdapter<String> weightUnitArrayAdapter = new ArrayAdapter<String>(getActivity() , R.layout.custom_spinner , converter.getWeightUnits()); //Allow user to choose the weight unit.
        weightUnitArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weightUnitSpinner.setAdapter(weightUnitArrayAdapter); //Sets the data behind this spinner
        weightUnitSpinner.setEnabled(true);

        //function clear all button
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                resultScrollView.setVisibility(View.INVISIBLE);
                volumeView.setText("");
                weightInput.setText("");
                weightInputLayout.setErrorEnabled(false);

            }

        });

        //function calculate water intake button



        calculateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                // Reads the spinner directly rather than weightUnit, so this check does not depend
                // on the listener having fired yet.
                int position = weightUnitSpinner.getSelectedItemPosition();
                String itemSelected = (String) weightUnitSpinner.getItemAtPosition(position);

                //check if selected weight unit is empty
                if (itemSelected.isEmpty()) {
                    showSpinnerError(weightUnitSpinner, "field can't be empty");
                } else {
                    // Stops here on empty weight, or on text that is not a number.
                    if (!validateWeight()) {
                        return;
                    }
                    if (weightUnit == "Kg") { //check if weightUnit is Kg
                        // 0.033 litres per kg, e.g. 70 kg gives 2.31.
                        litres = 0.033* Double.parseDouble(weightInput.getText().toString());
                    } else { //any other weightUnit
                        litres = 0.033 * converter.lbsToKg(Double.parseDouble(weightInput.getText().toString())); //convert Lbs to kg
                    }

                resultScrollView.setVisibility(View.VISIBLE);
                // Math.round returns a long, which Double.toString widens back to a double, so
                // 2.31 is shown as "2.0 Litres".
                volumeView.setText(Double.toString(Math.round(litres)) + " " + "Litres");
                }
            }

        });


        //change of unit
        weightUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if(item != null)
                {
                    weightUnit = item.toString() ;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement WaterIntakeListener, or attaching throws.
        if (context instanceof WaterIntakeFragment.WaterIntakeListener) {
            listener = (WaterIntakeFragment.WaterIntakeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface WaterIntakeListener {

    }


    private class WeightTextWatcher implements TextWatcher {

        private View view;

        private WeightTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the weight field is handled; any other view id passed in leaves the text
            // unchecked.
            switch (view.getId()) {
                case R.id.wiweight:
                    validateWeight();
                    break;
            }
        }
    }
}
