/*
 * Works out salary per month, per day and for a number of days present. It reads an annual salary
 * and a day count, then uses the current month and one of two criteria picked with radio buttons.
 * Both fields are validated on each edit by a shared text watcher, and again on Check, salary
 * first. Check then derives the monthly salary, finds the length of the current month from the
 * year's leap status, and either uses every day or subtracts the month's Sundays from
 * countSundays. An interstitial ad is loaded when the view is created and shown on Check only if
 * it has finished loading by then. Clear resets the inputs, the errors, the radio choice and the
 * results.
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

public class SalaryCheckFragment extends Fragment {

    private SalaryCheckFragmentListener listener;
    /**
     * A new ad object is created and loaded each time the view is created. Its unit id comes from
     * the string resource R.string.inter.
     */
    InterstitialAd interstitialAd;

    private String mParam1;
    private String mParam2;

    /**
     * salaryInput is treated as a yearly figure, since Check divides it by 12.
     */
    TextView salaryInput, daysPresentInput, salaryPerMonthView, salaryPerDayView, salaryForDaysView;
    RadioGroup criteriaGroup;
    Button clearButton, checkButton;
    LinearLayout resultLayout;
    TextInputLayout salaryLayout, daysLayout;

    // Inflates the layout, loads the ad and wires up the inputs
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_salary_check, container, false);
        salaryInput = view.findViewById(R.id.sctc);
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setActionBarTitle("Check Your Salary");
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getString(R.string.inter));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs in the background, so a Check that comes before it finishes skips the ad
        // but still calculates.
        interstitialAd.loadAd(adRequest);
        daysPresentInput = view.findViewById(R.id.sdayspresent);
        salaryPerMonthView = view.findViewById(R.id.salarypermonth);
        salaryPerDayView = view.findViewById(R.id.salaryperday);
        salaryForDaysView = view.findViewById(R.id.salaryfordayspresent);
        criteriaGroup = view.findViewById(R.id.salaryradiogroup);
        checkButton = view.findViewById(R.id.scheck);
        clearButton = view.findViewById(R.id.sclear);
        salaryLayout = view.findViewById(R.id.lisctc);
        resultLayout = view.findViewById(R.id.salrylinear);
        // INVISIBLE hides the results but keeps their space in the layout until the first
        // successful Check.
        resultLayout.setVisibility(View.INVISIBLE);
        daysLayout = view.findViewById(R.id.lisdayspresent);
        // One watcher class serves both fields and picks the validator by the view's id.
        daysPresentInput.addTextChangedListener(new SalaryTextWatcher(daysPresentInput));
        salaryInput.addTextChangedListener(new SalaryTextWatcher(salaryInput));

        clearButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                // Emptying each field fires its watcher, which sets "Required". The two
                // setErrorEnabled(false) calls that follow remove those errors, so they must come
                // after these setText calls.
                daysPresentInput.setText("");
                salaryInput.setText("");
                daysLayout.setErrorEnabled(false);
                salaryLayout.setErrorEnabled(false);
                // After clearCheck the checked id is -1, so the next Check falls through to the
                // "Please Select Criteria" toast.
                criteriaGroup.clearCheck();
                salaryPerDayView.setText("");
                salaryPerMonthView.setText("");
                salaryForDaysView.setText("");
                resultLayout.setVisibility(View.INVISIBLE);

            }
        } );

        checkButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                int year, monthNumber, criteria;
                double salaryPerMonth, salaryPerDay, totalSalaryForDays;
                boolean isLeap = false;

                // The salary is checked first; if it fails, the days field is not validated on
                // this click.
                if(!validateSalary()) {return;}
                if(!validateDaysPresent()) { return;}

                // An annual salary of 120000 gives 10000.0 per month.
                salaryPerMonth = Double.parseDouble(salaryInput.getText().toString()) / 12.0;
                // get current year and month
                Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                // Gregorian rule: 2000 is leap because it divides by 400, 1900 is not because it
                // divides by 100 only, and 2024 is leap because it divides by 4.
                if (year % 400 == 0) {
                    isLeap = true;
                }
                else if (year % 100 == 0) {
                    isLeap = false;
                }
                else if (year % 4 == 0) {
                    isLeap = true;
                }
                else {isLeap = false;}
                // Calendar.MONTH counts from 0, so January becomes 1 and December 12.
                monthNumber = calendar.get(Calendar.MONTH) + 1;
                // Returns -1 when no radio button is checked, and that value matches neither
                // branch below.
                criteria = criteriaGroup.getCheckedRadioButtonId();
                if(criteria == R.id.sinsunday){
                    // show the interstitial ad if it has loaded
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

                    int days;
                    // Picks the current month's length: 28 or 29 for February and 31 for the seven
                    // long months. Every other month gets 30.
                    if (isLeap == true && monthNumber == 2) { days = 29; }
                    else if (isLeap == false && monthNumber == 2) {days = 28;}
                    else if(monthNumber == 1 || monthNumber == 3 || monthNumber == 5 || monthNumber == 7
                            || monthNumber == 8 || monthNumber == 10 || monthNumber == 12) { days = 31; }
                    else {days = 30;}
                    // 10000 per month in a 30-day month gives 333.33… per day. With 20 days
                    // present that makes 6666.66…
                    salaryPerDay = salaryPerMonth / days;
                    totalSalaryForDays = salaryPerDay * Double.parseDouble(daysPresentInput.getText()
                            .toString());
                    // Double.toString prints values of ten million or more in E notation, e.g.
                    // "1.2E7".
                    salaryPerDayView.setText(Double.toString(salaryPerDay));
                    salaryPerMonthView.setText(Double.toString(salaryPerMonth));
                    salaryForDaysView.setText(Double.toString(totalSalaryForDays));
                    resultLayout.setVisibility(View.VISIBLE);
                }

                else if (criteria == R.id.sexsunday) {
                    // The ad is shown only after a criterion is found, so the "select criteria"
                    // path never shows it.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

                    // Counts the Sundays of the current month, found from the same year and month
                    // number as above.
                    int sundays = countSundays(year, monthNumber);
                    int days;
                    // A month has at most 5 Sundays, so the divisor stays at least 24 and never
                    // reaches zero.
                    if (isLeap == true && monthNumber == 2) { days = 29 - sundays; }
                    else if (isLeap == false && monthNumber == 2) {days = 28 - sundays;}
                    else if(monthNumber == 1 || monthNumber == 3 || monthNumber == 5 || monthNumber == 7
                            || monthNumber == 8 || monthNumber == 10 || monthNumber == 12) { days = 31 - sundays; }
                    else {days = 30 - sundays;}
                    // 10000 per month in a 30-day month with 4 Sundays gives 26 days and 384.6…
                    // per day. Twenty days present makes about 7692.3.
                    salaryPerDay = salaryPerMonth / days;
                    totalSalaryForDays = salaryPerDay * Double.parseDouble(daysPresentInput.getText()
                            .toString());
                    resultLayout.setVisibility(View.VISIBLE);
                    salaryPerDayView.setText(Double.toString(salaryPerDay));
                    salaryPerMonthView.setText(Double.toString(salaryPerMonth));
                    salaryForDaysView.setText(Double.toString(totalSalaryForDays));
                }
                else {Toast.makeText(getContext(), "Please Select Criteria", Toast.LENGTH_LONG).show();}
            }
        });
        return view;
    }

    private class SalaryTextWatcher implements TextWatcher {

        private View view;

        private SalaryTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Dispatch by id sends each edit only to the validator of the field being edited.
            switch (view.getId()) {
                case R.id.sctc:
                    validateSalary();
                    break;

                case R.id.sdayspresent:
                    validateDaysPresent();
                    break;
            }
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
    }

    /**
     * Rejects blank text, text that is not a number such as ".", and a value of zero. Any other
     * number, including a negative one, clears the error.
     */
    private boolean validateSalary() {

        if (!UnitConverter.isNumber(salaryInput.getText().toString())) {
            salaryLayout.setError("Required");
            focusView(salaryInput);
            return false;
        } else {
            String string = salaryInput.getText().toString().trim();
            double value = Double.parseDouble(string);
            if (value == 0) {
                salaryLayout.setError("Cannot be Zero");
                focusView(salaryInput);
                return false;
            }
            else {
                salaryLayout.setErrorEnabled(false);
            }
        }

        return true;
    }

    /**
     * Applies the same rules as validateSalary to the day count. Fractions and counts above the
     * month's length pass, and the count is used as typed in the multiplication.
     */
    private boolean validateDaysPresent() {

        if (!UnitConverter.isNumber(daysPresentInput.getText().toString())) {
            daysLayout.setError("Required");
            focusView(daysPresentInput);
            return false;
        } else {
            String string = daysPresentInput.getText().toString().trim();
            double value = Double.parseDouble(string);
            if (value == 0) {
                daysLayout.setError("Cannot be Zero");
                focusView(daysPresentInput);
                return false;
            }
            else {
                daysLayout.setErrorEnabled(false);
            }
        }

        return true;
    }

    private void focusView(View view) {
        // The soft-input mode is set on the activity's window, and only when the field actually
        // took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    // Requires the host to implement the listener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here stops the fragment during attach if the host lacks the listener type.
        if (context instanceof SalaryCheckFragment.SalaryCheckFragmentListener) {
            listener = (SalaryCheckFragmentListener) context;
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

    /**
     * Counts the Sundays in a month given as 1 to 12 by setting each date in turn and reading its
     * weekday. For example, a 30-day month that begins on a Sunday counts 5 (days 1, 8, 15, 22,
     * 29).
     */
    public int countSundays(int year, int month) {
        int cnt = 0, max = 0;
        Calendar calendar = Calendar.getInstance();
        // The month is shifted to Calendar's zero-based form. Day 1 is set first so that
        // getActualMaximum reports the length of this month.
        calendar.set(year, month - 1, 1);
        max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for(int i = 1; i <= max; i++) {
            // The same Calendar object is reused, with only the date changed on each pass.
            calendar.set(year, month - 1, i);
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                ++cnt;
            }
        }
        return cnt;
    }

    // Drops the listener reference
    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference means the fragment keeps no pointer to the detached host.
        listener = null;
    }
    public interface SalaryCheckFragmentListener {}
}
