/*
 * Estimates an item's remaining value by straight-line depreciation from its cost, its useful life
 * and the years it has been used. Each input has its own validator, run on every edit through one
 * shared text watcher and again in order when Submit is pressed. Only after all three pass does
 * Submit parse the fields, compute the value, round it and show it. An interstitial ad starts
 * loading when the view is created and is shown on Submit only if it has loaded by then. Clear
 * empties the fields and the result, removes the errors and hides the result panel.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;

public class SellingPriceFragment extends Fragment{
    private SellingPriceFragmentListener listener;
    private String mParam1;
    private String mParam2;

    EditText costPriceInput, lifeSpanInput, yearsInput;
    Button clearButton, submitButton;
    LinearLayout resultLayout;
    /**
     * A boxed Double that stays null until the first successful submit and then holds the last
     * unrounded result.
     */
    Double residualValue;
    TextInputLayout costPriceLayout, lifeSpanLayout, yearsLayout;
    TextView finalAmountView;
    /**
     * Created anew in each onCreateView with the unit id from R.string.inter.
     */
    InterstitialAd interstitialAd;

    // Inflates the layout, loads the ad and wires up the inputs
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sellingprice, container, false);
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setActionBarTitle("Selling Price");
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs in the background, so a submit before it finishes computes without showing
        // the ad.
        interstitialAd.loadAd(adRequest);
        clearButton = view.findViewById(R.id.Clear);
        submitButton = view.findViewById(R.id.submit);
        costPriceInput = view.findViewById(R.id.costprice);
        lifeSpanInput = view.findViewById(R.id.lifespan);
        yearsInput = view.findViewById(R.id.years);
        costPriceLayout = view.findViewById(R.id.input_layout_costrpice);
        lifeSpanLayout = view.findViewById(R.id.input_layout_lifespan);
        yearsLayout = view.findViewById(R.id.input_layout_years);
        // All three fields share one watcher class, which calls the matching validator by view id.
        costPriceInput.addTextChangedListener(new SellingPriceTextWatcher(costPriceInput));
        lifeSpanInput.addTextChangedListener(new SellingPriceTextWatcher(lifeSpanInput));
        yearsInput.addTextChangedListener(new SellingPriceTextWatcher(yearsInput));
        finalAmountView = view.findViewById(R.id.finalamount);
        resultLayout = view.findViewById(R.id.spdatalinear);
        // INVISIBLE keeps the panel's space in the layout, so the form does not move when the
        // result appears.
        resultLayout.setVisibility(View.INVISIBLE);

        // linking buttons
        clearButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // Each setText("") fires its field's watcher and sets "Required". The
                // setErrorEnabled(false) calls below clear those errors, so they must run after
                // these lines.
                costPriceInput.setText("");
                lifeSpanInput.setText("");
                yearsInput.setText("");
                finalAmountView.setText("");

                costPriceLayout.setErrorEnabled(false);
                lifeSpanLayout.setErrorEnabled(false);
                yearsLayout.setErrorEnabled(false);

                resultLayout.setVisibility(View.INVISIBLE);

            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // Fields are checked in order: cost, life span, years. The first one that holds no
                // number gets the error and focus, and nothing is calculated.
                if (!validateCostPrice()) {
                    return;
                }

                if(!validateLifeSpan()) {

                    return;
                }

                if(!validateYears()) {

                    return;
                }

                // show the interstitial ad if it has loaded
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // The validators have just confirmed these texts parse, and that the life span is
                // not zero.
                double costPrice = Double.parseDouble(costPriceInput.getText().toString());
                double lifeSpan = Double.parseDouble(lifeSpanInput.getText().toString());
                double yearsUsed = Double.parseDouble(yearsInput.getText().toString());
                // Cost 10000, life span 5 and 2 years used give 10000 − 2000 × 2 = 6000. More
                // years than the life span make the value negative, e.g. 7 years gives −4000.
                residualValue = costPrice - (costPrice / lifeSpan) * yearsUsed;
                // Math.round returns a long, which Double.toString takes as a double, so 6000 is
                // shown as "6000.0".
                finalAmountView.setText(Double.toString(Math.round(residualValue)));
                resultLayout.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    /**
     * Checks that the text is a number, so that parseDouble reads it at submit. Blank text fails.
     */
    private boolean validateCostPrice() {

        if (!UnitConverter.isNumber(costPriceInput.getText().toString())) {
            costPriceLayout.setError("Required");
            focusView(costPriceInput);
            return false;
        } else {
            costPriceLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Rejects text that is not a number and a life span of zero. Negative or fractional life spans
     * pass.
     */
    private boolean validateLifeSpan() {

        if (!UnitConverter.isNumber(lifeSpanInput.getText().toString())) {
            lifeSpanLayout.setError("Required");
            focusView(lifeSpanInput);
            return false;
        } else if (Double.parseDouble(lifeSpanInput.getText().toString()) == 0) {
            // The cost is divided by the life span.
            lifeSpanLayout.setError("Cannot be Zero");
            focusView(lifeSpanInput);
            return false;
        } else {
            lifeSpanLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Any number passes. Zero years used gives back the full cost price as the result.
     */
    private boolean validateYears() {

        if (!UnitConverter.isNumber(yearsInput.getText().toString())) {
            yearsLayout.setError("Required");
            focusView(yearsInput);
            return false;
        } else {
            yearsLayout.setErrorEnabled(false);
        }

        return true;
    }

    private void focusView(View view) {
        // The soft-input mode is set on the host window, and only when the field actually took
        // focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private class SellingPriceTextWatcher implements TextWatcher {

        private View view;

        private SellingPriceTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Ids other than the three fields fall through without validating anything.
            switch (view.getId()) {
                case R.id.costprice:
                    validateCostPrice();
                    break;

                case R.id.lifespan:
                    validateLifeSpan();
                    break;

                case R.id.years:
                    validateYears();
                    break;

            }
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    }

    // Requires the host to implement the listener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here stops the fragment during attach if the host lacks the listener type.
        if (context instanceof SellingPriceFragment.SellingPriceFragmentListener) {
            listener = (SellingPriceFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    // Reads the optional arguments
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both params stay null when the fragment has no arguments bundle.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    // Drops the listener reference
    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference means the fragment keeps no pointer to the detached host.
        listener = null;
    }

    public interface SellingPriceFragmentListener {}
}
