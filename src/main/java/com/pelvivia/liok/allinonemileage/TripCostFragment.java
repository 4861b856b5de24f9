/*
 * Estimates the fuel cost of a trip from distance, vehicle average and fuel price, and shows it
 * rounded to a whole number. Each of the three input fields has a check that shows a Required
 * error and focuses the field when its text is not a number. A text watcher runs the check on each
 * edit, and the calculate button runs all three in order. An interstitial ad is requested when the
 * view is created and shown on a calculation only if it has finished loading. The clear button
 * empties every field and removes the errors.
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

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A simple {@link Fragment} subclass.
 */
public class TripCostFragment extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that onCreate reads into mParam1 and mParam2 when arguments are present.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    private TextInputLayout averageLayout;
    private TextInputLayout priceLayout;
    private TextInputLayout totalKmLayout;

    EditText averageEdit;
    EditText priceEdit;
    EditText totalKmEdit;
    EditText resultEdit;
    /**
     * Last computed cost before rounding.
     */
    double tripCost;
    Button calculateButton;
    Button clearButton;

    /**
     * Requested once per view creation and shown from the calculate button.
     */
    InterstitialAd interstitialAd;

    private OnFragmentInteractionListener mListener;

    public TripCostFragment() {
        // Required empty public constructor
    }

    /**
     * The three checks share one pattern: return whether the field holds a number by isNumber. If
     * it does not, show Required and focus the field; if it does, remove the error.
     */
    private boolean validatePrice() {
        if (!UnitConverter.isNumber(priceEdit.getText().toString())) {
            priceLayout.setError("Required");

            focusView(priceEdit);

            return false;
        }

        priceLayout.setErrorEnabled(false);

        return true;
    }

    private boolean validateTotalKm() {
        if (!UnitConverter.isNumber(totalKmEdit.getText().toString())) {
            totalKmLayout.setError("Required");

            focusView(totalKmEdit);

            return false;
        }

        totalKmLayout.setErrorEnabled(false);

        return true;
    }

    private boolean validateAverage() {
        if (!UnitConverter.isNumber(averageEdit.getText().toString())) {
            averageLayout.setError("Required");

            focusView(averageEdit);

            return false;
        }

        averageLayout.setErrorEnabled(false);

        return true;
    }

    /**
     * Requests focus and, only if the view took it, keeps the soft keyboard showing.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cost_per_trip, container, false);

        ((MainActivity) getActivity()).setActionBarTitle("Trip Cost");

        interstitialAd = new InterstitialAd(getContext());

        // The ad unit id comes from a string resource.
        interstitialAd.setAdUnitId(getString(R.string.inter));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        calculateButton = v.findViewById(R.id.calculatetotalcost);
        clearButton = v.findViewById(R.id.clearcost);
        resultEdit = v.findViewById(R.id.resultedit);
        totalKmEdit = v.findViewById(R.id.totalkm);
        averageEdit = v.findViewById(R.id.vehicleaverage);
        priceEdit = v.findViewById(R.id.fuelprice);
        totalKmLayout = v.findViewById(R.id.input_layout_totalkm);
        averageLayout = v.findViewById(R.id.input_layout_vehicleaverage);
        priceLayout = v.findViewById(R.id.input_layout_fuelprice);

        // Each watcher keeps its own field, so an edit re-checks only that field.
        totalKmEdit.addTextChangedListener(new TripCostWatcher(totalKmEdit));
        averageEdit.addTextChangedListener(new TripCostWatcher(averageEdit));
        priceEdit.addTextChangedListener(new TripCostWatcher(priceEdit));

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each setText fires that field's watcher, so the setErrorEnabled(false) calls
                // that follow clear any Required error those checks raise on the emptied fields.
                averageEdit.setText("");
                priceEdit.setText("");
                resultEdit.setText("");

                priceLayout.setErrorEnabled(false);
                averageLayout.setErrorEnabled(false);

                totalKmEdit.setText("");

                totalKmLayout.setErrorEnabled(false);
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in screen order and checking stops at the first one that holds
                // no number, so only that field gets focus and an error.
                if (!validateTotalKm()) {
                    return;
                }

                if (!validateAverage()) {
                    return;
                }

                if (!validatePrice()) {
                    return;
                }

                // The ad is shown only once loaded; the cost below is computed and shown either
                // way.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // Cost is km / average * price. For example, 300 km at an average of 15 and a
                // price of 100 gives 300 / 15 = 20, times 100 = 2000. An average of 0 makes the
                // quotient Infinity, or NaN when km is also 0.
                tripCost = (Double.parseDouble(totalKmEdit.getText().toString()) / Double.parseDouble(averageEdit.getText().toString())) * Double.parseDouble(priceEdit.getText().toString());

                // Math.round returns a long that Double.toString widens back to double, so 2000
                // shows as 2000.0 and 1979.17 as 1979.0. Infinity rounds to Long.MAX_VALUE and NaN
                // to 0.
                resultEdit.setText(Double.toString(Math.round(tripCost)));
            }
        });

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference when the fragment leaves its activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Routes an edit to the check for the field it was created with.
     */
    private class TripCostWatcher implements TextWatcher {
        private View view;

        private TripCostWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The view id picks the check; ids other than the three inputs do nothing.
            switch (this.view.getId()) {
                case R.id.fuelprice:
                    validatePrice();
                    break;

                case R.id.totalkm:
                    validateTotalKm();
                    break;

                case R.id.vehicleaverage:
                    validateAverage();
                    break;

                default:
                    break;
            }
        }
    }
}
