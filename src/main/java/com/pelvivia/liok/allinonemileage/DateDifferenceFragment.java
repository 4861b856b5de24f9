/*
 * Works out the time between two picked dates in years, days, hours, minutes and seconds. Tapping
 * either date field opens a picker through showDatePicker, and the matching listener writes the
 * chosen date into that field as day-month-year text. The check button parses both texts with one
 * shared UTC format, fills the result views and reveals them. The clear button empties everything
 * and hides the results again. The hosting activity must implement DateDifferenceListener.
 */
package com.pelvivia.liok.allinonemileage;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link DateDifferenceFragment.DateDifferenceListener} interface
 * to handle interaction events.
 */
public class DateDifferenceFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    /**
     * The two date fields take their text only from the date listeners, and the five result views
     * are filled only by the check button.
     */
    TextView fromDate,toDate,daysView,hoursView, minutesView,
            secondsView, yearsView;
    Button checkButton,clearButton;
    LinearLayout dataLayout;

    private DateDifferenceListener listener;

    public DateDifferenceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_datedifference, container, false);
        ((MainActivity)getActivity()).setActionBarTitle("Date Difference");

        fromDate=view.findViewById(R.id.edittext);
        toDate=view.findViewById(R.id.totext);
        daysView=view.findViewById(R.id.dddays);
        hoursView=view.findViewById(R.id.ddhours);
        yearsView=view.findViewById(R.id.ddyears);
        minutesView=view.findViewById(R.id.ddmin);
        secondsView=view.findViewById(R.id.ddsec);
        checkButton=view.findViewById(R.id.ddcheck);
        clearButton=view.findViewById(R.id.ddclear);
        dataLayout=view.findViewById(R.id.dddatalinear);
        // Results stay hidden until a check succeeds, and clear hides them again.
        dataLayout.setVisibility(View.INVISIBLE);


        // Parses the text the date listeners write, with day and month unpadded. When parsing,
        // SimpleDateFormat accepts single digits for "dd" and "M". Dates are read as UTC
        // midnights, which daylight saving does not move, so differences are whole days.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-M-yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

//Function for calucaton of hours,minutes,days,etc.
        checkButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    // These checks mark an empty field without stopping. Parsing an empty field
                    // then throws ParseException, which the catch handles, so the errors stay
                    // shown and the results stay hidden.
                    if(fromDate.getText().toString().length()==0)
                        fromDate.setError("Please Select From Date" );
                    else
                        fromDate.setError(null );

                    if(toDate.getText().toString().length()==0)
                        toDate.setError("Please Select To Date" );
                    else
                        toDate.setError(null );

                    Date date1 = dateFormat.parse(fromDate.getText().toString());
                    Date date2 = dateFormat.parse(toDate.getText().toString());

                    // A "to" date before the "from" date only gets an error. Equal dates go on and
                    // give 0 for every unit.
                    if(date2.getTime()<date1.getTime()){
                        toDate.setError("Please Select To Date less than From Date" );
                    }else{

                        long difference = date2.getTime() - date1.getTime();
                        // The long division runs before the conversion to double, so years are
                        // whole: 730 days give 2.0, and 729 give 1.0.
                        double years = (difference / (1000*60*60*24))/365;
                        yearsView.setText(years+" Years");

                        // 1000*60*60*24 is 86,400,000, which fits in an int. A 10-day gap is
                        // 864,000,000 ms, giving 10 days, 240 hours, 14,400 minutes and 864,000
                        // seconds.
                        int days = (int) (difference / (1000*60*60*24));
                        daysView.setText(days+" Days");

                        int hours = (int)( difference / (1000*60*60));
                        hoursView.setText(hours+" Hours" );

                        int min=(int)(difference/(1000*60));
                        minutesView.setText(min+" Minutes" );

                        // Seconds are kept as long, since an int holds only about 68 years of them.
                        long sec=difference/(1000);
                        secondsView.setText(sec+" Seconds");

                        dataLayout.setVisibility(View.VISIBLE);
                    }

                } catch (ParseException e) {
                    // A failed parse is only logged. The user sees no message beyond the field
                    // errors set above.
                    e.printStackTrace();
                }
            }
        });

        // Resets every result and both dates, then hides the results, so the next check starts
        // from empty fields.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                daysView.setText("");
                hoursView.setText("");
                minutesView. setText("");
                secondsView.setText("");
                fromDate.setText("");
                toDate.setText("");
                yearsView.setText("");
                dataLayout.setVisibility(View.INVISIBLE);
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DateDifferenceListener) {
            listener = (DateDifferenceListener) context;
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set here rather than in onCreateView because the fields are assigned there, and this
        // callback runs after it.
        fromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(1);
            }
        });

        toDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(2);
            }
        });
    }
    /**
     * Type 1 targets the "from" field, and any other value targets the "to" field.
     */
    private void showDatePicker(int type) {
        DatePickerFragment dialogFragment=new DatePickerFragment();
        Calendar cal = Calendar.getInstance();
        Bundle args=new Bundle();
        // Today's date goes in under "year", "month" and "day". Calendar.MONTH is zero-based, so
        // it matches the picker's month numbering.
        args.putInt("year", cal.get(Calendar.YEAR));
        args.putInt("month", cal.get(Calendar.MONTH));
        args.putInt("day", cal.get(Calendar.DAY_OF_MONTH));
        dialogFragment.setArguments(args);
        dialogFragment.setOnDateSetListener(type==1? fromDateListener : toDateListener);
        dialogFragment.show(getFragmentManager(), "Date Picker");
    }

    /**
     * monthOfYear is zero-based, hence the + 1. Day 5 with month index 2 becomes "5-3-" and then
     * the year, which the "dd-M-yyyy" parser reads back.
     */
    DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            fromDate.setText(String.valueOf(dayOfMonth) +"-"
                    +String.valueOf(monthOfYear + 1)+"-"+String.valueOf(year));
        }
    };
    DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            toDate.setText(String.valueOf(dayOfMonth) +"-"
                    +String.valueOf(monthOfYear + 1)+"-"+String.valueOf(year));
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so no reference to the old activity remains.
        listener = null;
    }

    public interface DateDifferenceListener {
    }
}
