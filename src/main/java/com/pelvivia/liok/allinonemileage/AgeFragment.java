package com.pelvivia.liok.allinonemileage;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// Age Fragment display the user age in following measurement
//        Years, months, days, hours, minutes and seconds.
//        This calculators performs simple date difference<p>
//        and lists the upcoming birthdays.
//        AgeFragmentListener must be implemented by each activity which uses this fragment.

public class AgeFragment extends Fragment{
    private String argument1;
    private String argument2;
    private AgeFragmentListener listener;

    String todayText;
    Button checkButton;
    Button clearButton;
    LinearLayout dataLayout;
    SimpleDateFormat dateFormat;
    Calendar calendar;
    TextView yearsView, monthsView, daysView, hoursView, minutesView,secondsView;
    TextInputLayout ageInputLayout;
    TextView ageInput,birthdaysView;
    InterstitialAd interstitialAd;

// constructor method
    public AgeFragment() {
    }

    /**
     * Checks only that the field is not blank. Text that cannot be parsed is left to the
     * ParseException catch in the calculate handler.
     */
    private boolean validateBirthdate() {
        if (ageInput.getText().toString().trim().isEmpty()) {
            ageInputLayout.setError("Required");
            focusAndShowKeyboard(ageInput);
            return false;
        } else {
            ageInputLayout.setErrorEnabled(false);
        }
        return true;
    }

    private void focusAndShowKeyboard(View view) {
        if (view.requestFocus()) {
            // Applies only when focus was taken. The soft-input mode then stays set on the host
            // activity's window.
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    DatePickerDialog.OnDateSetListener dateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view,
                                      int year, int monthOfYear,
                                      int dayOfMonth) {
                    // monthOfYear is zero-based, hence the +1. The text is written unpadded as
                    // day-month-year, which the "dd-M-yyyy" parser reads back.
                    ageInput.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                }
            };

    private void showDatePicker(int type) {
        DatePickerFragment dialogFragment = new DatePickerFragment();
        Calendar calendar = Calendar.getInstance();
        Bundle bundle = new Bundle();
        // Calendar.MONTH is zero-based, as the date picker expects, so the picker opens on today.
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        bundle.putInt("month", calendar.get(Calendar.MONTH));
        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        dialogFragment.setArguments(bundle);
// setting the bundle in dialog fragment
        if (type == 1) {
            // Only type 1 attaches dateSetListener. Any other type opens a picker whose choice is
            // not written back.
            dialogFragment.setOnDateSetListener(dateSetListener);
        }

        dialogFragment.show(getFragmentManager(), "Date Picker");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_age, container, false);

        ((MainActivity) getActivity()).setActionBarTitle("Age Calculator");
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());


        // Initialize The Interstitial Ad
        interstitialAd = new InterstitialAd(getContext());

        // Set the ad Unit ID.
        interstitialAd.setAdUnitId(getString(R.string.inter));
        // Create ad request.

        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin Loading Ad
        interstitialAd.loadAd(adRequest);
        // Create a decimal
        final DecimalFormat twoDecimals = new DecimalFormat(".##");

        // Find the fragment views.
        ageInput = view.findViewById(R.id.ageedittext);
        ageInputLayout = view.findViewById(R.id.ilageedittext);
        birthdaysView = view.findViewById(R.id.birthdays);
        daysView = view.findViewById(R.id.agedays);
        monthsView = view.findViewById(R.id.agemonths);
        hoursView = view.findViewById(R.id.agehours);
        yearsView = view.findViewById(R.id.ageyears);
        minutesView = view.findViewById(R.id.agemin);
        secondsView = view.findViewById(R.id.agesec);
        // calculate button
        checkButton = view.findViewById(R.id.agecheck);
        // on clicking clear button all the views are cleared
        clearButton = view.findViewById(R.id.ageclear);
        dataLayout = view.findViewById(R.id.agedatalinear);
        dataLayout.setVisibility(View.INVISIBLE);

        // Must match the text written by dateSetListener, or parse fails. Dates are read as UTC
        // midnights, which daylight saving does not move, so differences are whole days.
        dateFormat = new SimpleDateFormat("dd-M-yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat localDateFormat = new SimpleDateFormat("dd-M-yyyy", Locale.getDefault());
        // Today is formatted here and re-parsed with the same pattern in the calculate handler.
        // This drops the time of day, so both dates sit at midnight and their difference is whole
        // days.
        todayText = localDateFormat.format(new Date());

        ageInput.addTextChangedListener(new AgeTextWatcher(ageInput));
// OnClick listener for calculate button
        checkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (!validateBirthdate()) {
                        return;
                    }
                    Date dob = dateFormat.parse(ageInput.getText().toString());
                    Date today = dateFormat.parse(todayText);
                    // A birthdate in the future is rejected. A birthdate equal to today passes,
                    // and every count shows zero.
                    if (dob.getTime() > today.getTime()) {
                        ageInputLayout.setError("DOB should be less than Today's Data");
                        focusAndShowKeyboard(ageInput);
                        return;
                    }
                    // Check If ad interstitialAd is loaded, show it.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }

                    // Whole days are taken in long arithmetic first, then divided by 365.0,
                    // ignoring leap days. For example, 3653 days gives 10.008, shown as 10.01
                    // Years, and 120.1 months.
                    double years = (today.getTime() - dob.getTime()) / (24 * 60 * 60 * 1000) / 365.0;

                    double months = years * 12;

                    int days = (int) ((today.getTime() - dob.getTime()) / (24 * 60 * 60 * 1000));
                    int hours = (int) ((today.getTime() - dob.getTime()) / (60 * 60 * 1000));
                    // An int holds minutes for ages up to about 4,000 years; hours and days have
                    // far more room.
                    int minutes = (int) ((today.getTime() - dob.getTime()) / (60 * 1000));
                    // seconds are kept as long so that ages over 68 years do not overflow
                    long seconds = (today.getTime() - dob.getTime()) / 1000;

                    daysView.setText(String.valueOf(days) + " " + "Days");
                    // The ".##" pattern prints no leading zero, so half a year shows as ".5
                    // Years".
                    yearsView.setText(String.valueOf(twoDecimals.format(years)) + " " + "Years");
                    monthsView.setText(String.valueOf(twoDecimals.format(months)) + " " + "Months");

                    hoursView.setText(String.valueOf(hours) + " " + "Hours");
                    minutesView.setText(String.valueOf(minutes) + " " + "Minutes");
                    secondsView.setText(String.valueOf(seconds) + " " + "Seconds");
                    dataLayout.setVisibility(View.VISIBLE);
                    // Resolve the theme's primary text color for the birthdays list
                    int color;
                    TypedValue typedValue = new TypedValue();
                    getActivity().getTheme().resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
                    TypedArray attributes =
                    getActivity().obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.textColorPrimary});
                    // Falls back to -1 (opaque white) when the attribute cannot be read. recycle()
                    // must come after the last read from attributes.
                    color = attributes.getColor(0, -1);
                    attributes.recycle();

                    String birthdays = "\n";
                    // Lists the birthday in this year and the next nine. The birthdate is read in
                    // the local time zone, in which formatDateWithDay prints it. Calendar.add moves
                    // 29 February to the 28th in non-leap years.
                    Date localBirthdate = localDateFormat.parse(ageInput.getText().toString());
                    int thisYear = Calendar.getInstance().get(Calendar.YEAR);
                    for (int i = 0; i < 10; i++) {
                        calendar.setTime(localBirthdate);
                        calendar.add(Calendar.YEAR, thisYear - calendar.get(Calendar.YEAR) + i);
                        birthdays += formatDateWithDay(calendar.getTime()) + "\n";
                    }
                    birthdaysView.setText(birthdays);
                    birthdaysView.setTextColor(color);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });
        // The function of buttons has been declared below..when either one of the buttons are clicked the view is repopulated according to the function..
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Emptying ageInput fires AgeTextWatcher, so validateBirthdate also runs during
                // clearing.
                daysView.setText("");
                hoursView.setText("");
                minutesView.setText("");
                secondsView.setText("");
                ageInput.setText("");
                monthsView.setText("");
                yearsView.setText("");
                dataLayout.setVisibility(View.INVISIBLE);
            }

        });
        return view;

    }

    public String formatDateWithDay(Date date) {
        // The output is dd/MM/yyyy, a dash, then the full weekday name in the default locale.
        SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
        String day = weekdayFormat.format(date);
        return dayMonthYearFormat.format(date) + "-" + day;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement AgeFragmentListener, or attaching fails with a RuntimeException.
        // The message names OnFragmentInteractionListener.
        if (context instanceof AgeFragmentListener) {
            listener = (AgeFragmentListener) context;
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

    // interface that the activity hosting this fragment must implement.
    public interface AgeFragmentListener {
    }

    // Private class that validates the birthdate field whenever its text changes
    private class AgeTextWatcher implements TextWatcher {
        private View view;

        private AgeTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            // One watcher class dispatches on view id; only ageedittext is validated.
            switch (view.getId()) {
                case R.id.ageedittext:
                    validateBirthdate();
                    break;


            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listening the EditText click
        ageInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the field opens the picker with type 1, so the chosen date is written
                // into it.
                showDatePicker(1);

            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host activity.
        listener = null;
    }

}
