/*
 * Converts a body weight into a daily protein amount in grams. The weight is typed into a text
 * field and the unit is picked from a spinner. onCreateView binds the views and attaches three
 * listeners: the spinner listener stores the chosen unit, the text watcher validates the weight on
 * each edit, and the calculate button validates again and shows the result. The calculation needs
 * a unit first and a parseable weight second. Clear empties the field and the result, then hides
 * the result panel again.
 */
package com.pelvivia.liok.allinonemileage;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

public class ProteinFragment extends Fragment{

    TextView resultView;
    EditText weightInput;
    Button clearButton;
    /**
     * weight holds the last parsed entry and pounds holds the value after the optional conversion.
     * Both are overwritten by each successful calculation and are left as they are by Clear.
     */
    double weight, pounds;
    /**
     * Stays null until the spinner listener reports a non-null item, and the calculate handler
     * tests it before anything else.
     */
    String unit = null;
    LinearLayout resultLayout;
    TextInputLayout weightLayout;
    Button calculateButton;
    /**
     * Set in onAttach and set back to null in onDetach.
     */
    private OnFragmentInteractionListener listener;
    private String mParam1;
    private String mParam2;

    // Inflates the layout and wires up the inputs
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protein, container, false);
        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setActionBarTitle("Protein Meter");
        final UnitConverter converter = new UnitConverter();
        weightInput = view.findViewById(R.id.weighttt);
        weightLayout = view.findViewById(R.id.input_layout_weight);
        resultView = view.findViewById(R.id.sumee);
        calculateButton = view.findViewById(R.id.calculatee);
        clearButton = view.findViewById(R.id.proclear);
        resultLayout = view.findViewById(R.id.pdatalinear);
        // INVISIBLE keeps the panel's space in the layout, so the screen does not shift when the
        // first result appears.
        resultLayout.setVisibility(View.INVISIBLE);
        // Because the watcher runs validateWeight on every edit, the "Required" error and the
        // focus change appear while the user is typing, not only on calculate.
        weightInput.addTextChangedListener(new ProteinTextWatcher(weightInput));
        Spinner spinner = view.findViewById(R.id.spinner);
        // The spinner shows converter.getWeightUnits(), and the toString of the selected item
        // becomes unit.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                getActivity(), R.layout.custom_spinner,
                converter.getWeightUnits());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setEnabled(true);
        calculateButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                // With no unit chosen, only the toast appears and the weight field is not
                // validated at all.
                if (unit == null) {
                    Toast.makeText(getActivity(), "Please Select Measurement Unit", Toast.LENGTH_LONG).show();
                } else {
                    if (!validateWeight()) {
                        return;
                    }

                    // Validation has ruled out blank text and text that is not a number.
                    weight = Double.parseDouble(weightInput.getText().toString());
                    // When the unit test is true, the weight goes through converter.kgToLbs;
                    // otherwise the number is used as entered.
                    pounds = (unit == "Kg")? converter.kgToLbs(weight) : weight;
                    // Uses 0.36 g per pound, e.g. 100 lb gives about 36 grams; the text comes from
                    // Double.toString, so it carries a ".0" or a long fraction.
                    resultView.setText(Double.toString(pounds*0.36) + " grams");
                    resultLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                // A null item leaves the previous unit in place.
                if (item != null) {
                    unit = item.toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Emptying the field fires the text watcher, which sets "Required" and moves
                // focus. The setErrorEnabled(false) below runs afterwards to remove that error, so
                // it must stay after this line.
                weightInput.setText("");
                resultView.setText("");
                resultLayout.setVisibility(View.INVISIBLE);
                weightLayout.setErrorEnabled(false);

            }
        });
        return view;
    }

    /**
     * Checks that the text is a number, so blank text fails. On failure it sets the error and
     * moves focus to the field.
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

    private class ProteinTextWatcher implements TextWatcher {

        private View view;

        private ProteinTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the weight field's id is handled, and a watcher attached to any other view does
            // nothing.
            switch (view.getId()) {
                case R.id.weighttt:
                    validateWeight();
                    break;
            }
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    }

    private void focusView(View view) {
        // The soft-input mode is changed on the host activity's window, and only when the field
        // actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    // Requires the host to implement the listener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here stops the fragment during attach, before onCreate or onCreateView run.
        if (context instanceof ProteinFragment.OnFragmentInteractionListener) {
            listener = (ProteinFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    // Reads the optional arguments
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without a bundle, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    // Drops the listener reference
    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference means the fragment holds no pointer to the detached host.
        listener = null;
    }

    public interface OnFragmentInteractionListener {}
}
