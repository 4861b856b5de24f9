/*
 * Works out heart-rate zones from age and resting heart rate. Text watchers check each input as it
 * changes. The calculate button checks both again, then computes the maximum rate from age and
 * adds fixed fractions of the reserve (maximum minus resting) to the resting rate for three zones.
 * It shows each value rounded. The clear button empties the inputs, removes their errors and hides
 * the results. The hosting activity must implement HeartRateListener.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link HeartRateFragment.HeartRateListener} interface
 * to handle interaction events.
 */
public class HeartRateFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    private HeartRateListener listener;

    LinearLayout resultLayout;

    EditText ageField;
    EditText restingHeartRateField;
    TextInputLayout ageLayout;
    TextInputLayout restingHeartRateLayout;

    /**
     * These fields keep the last parsed inputs and computed rates. Only the calculate and clear
     * buttons write them.
     */
    double age;
    double restingHeartRate;
    double maxHeartRate;
    double minHeartRate;
    double moderateHeartRate;
    double intenseHeartRate;
    double heartRateReserve;

    TextView maxHeartRateView;
    TextView minHeartRateView;
    TextView moderateHeartRateView;
    TextView intenseHeartRateView;

    public HeartRateFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_heart_rate, container, false);
        ((MainActivity)getActivity()).setActionBarTitle("Heart Rate");

        resultLayout=view.findViewById(R.id.hrlinear);
        ageField=view.findViewById(R.id.agehr);
        restingHeartRateField=view.findViewById(R.id.rhr);
        ageLayout=view.findViewById(R.id.input_layout_agehr);
        restingHeartRateLayout=view.findViewById(R.id.input_layout_rhr);

        Button calculateButton = view.findViewById(R.id.calculatehr);
        Button clearButton = view.findViewById(R.id.clear);
        maxHeartRateView=view.findViewById(R.id.heartmax);
        minHeartRateView=view.findViewById(R.id.heartmin);
        moderateHeartRateView=view.findViewById(R.id.heartmod);
        // Each watcher knows its own field, so an edit checks only the field that changed.
        restingHeartRateField.addTextChangedListener(new HeartRateTextWatcher(restingHeartRateField));
        ageField.addTextChangedListener(new HeartRateTextWatcher(ageField));
        intenseHeartRateView=view.findViewById(R.id.heartintense);
        resultLayout.setVisibility(View.INVISIBLE);

        // Clearing the text fires the watchers, which mark both empty fields "Required" and move
        // the focus. Errors are disabled only after that, so the cleared form shows no errors.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultLayout.setVisibility(View.INVISIBLE);
                age=0;restingHeartRate=0;
                restingHeartRateField.setText("");
                ageField.setText("");
                ageLayout.setErrorEnabled(false);
                restingHeartRateLayout.setErrorEnabled(false);
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                // Age is checked first, and the first failure returns, so only one field at a time
                // gets the error focus and keyboard.
                if (!validateAge()) {
                    return;
                }

                if (!validateRestingHeartRate()) {
                    return;
                }

                // Validation has rejected blank text and text that parseDouble cannot read.
                age = Double.parseDouble(ageField.getText().toString());
                restingHeartRate = Double.parseDouble(restingHeartRateField.getText().toString());
                resultLayout.setVisibility(View.VISIBLE);

                // For example, age 40 gives 207 − 0.7 × 40 = 179, displayed as "179.0", because
                // the rounded long is widened back to double.
                maxHeartRate=207-0.7*age;
                maxHeartRateView.setText(Double.toString(Math.round(maxHeartRate)));

                // Each zone below adds a fraction of this reserve to the resting rate. With age 40
                // and resting rate 60, the reserve is 179 − 60 = 119.
                heartRateReserve=maxHeartRate-restingHeartRate;

                // With those numbers: 60 + 59.5 = 119.5, shown as 120.0.
                minHeartRate=restingHeartRate+0.5*heartRateReserve;
                minHeartRateView.setText(Double.toString(Math.round(minHeartRate)));

                // With those numbers: 60 + 83.3 = 143.3, shown as 143.0.
                moderateHeartRate=restingHeartRate+0.7*heartRateReserve;
                moderateHeartRateView.setText(Double.toString(Math.round(moderateHeartRate)));

                // With those numbers: 60 + 101.15 = 161.15, shown as 161.0.
                intenseHeartRate=restingHeartRate+0.85*heartRateReserve;
                intenseHeartRateView.setText(Double.toString(Math.round(intenseHeartRate)));
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HeartRateListener) {
            listener = (HeartRateListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Checks its own field after every edit, choosing the check by the watched view's id.
     */
    private class HeartRateTextWatcher implements TextWatcher {

        private View view;

        private HeartRateTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }

        public void onTextChanged(CharSequence s, int start, int before, int count){

        }

        public void afterTextChanged(Editable editable) {

            // Only the age and resting-rate ids have cases. A watcher on any other view does
            // nothing.
            switch (view.getId()){

                case R.id.agehr:
                    validateAge();
                    break;

                case R.id.rhr:
                    validateRestingHeartRate();
                    break;
            }

        }
    }

    /**
     * Returns true only when UnitConverter.isNumber accepts the text. On failure it marks the
     * field "Required" and focuses it.
     */
    private boolean validateRestingHeartRate(){
        if (!UnitConverter.isNumber(restingHeartRateField.getText().toString())) {
            restingHeartRateLayout.setError("Required");
            focusAndShowKeyboard(restingHeartRateField);
            return false;
        } else {
            restingHeartRateLayout.setErrorEnabled(false);

            return true;
        }
    }

    private boolean validateAge(){
        if (!UnitConverter.isNumber(ageField.getText().toString())) {
            ageLayout.setError("Required");
            focusAndShowKeyboard(ageField);
            return false;
        } else {
            ageLayout.setErrorEnabled(false);

            return true;
        }
    }

    /**
     * The keyboard mode is changed only when the view actually took focus. The mode applies to the
     * whole activity window.
     */
    private void focusAndShowKeyboard(View v) {

        if(v.requestFocus())
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Declares no methods; onAttach only requires the host activity to implement it.
     */
    public interface HeartRateListener {
    }
}
