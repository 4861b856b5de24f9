/*
 * Calculates simple interest, principal or rate from values typed into a form, with the quantity
 * to find chosen from a dropdown. onCreateView inflates the layout, wires two spinners and two
 * buttons, and returns the view. The spinner listeners write selectedMode and timeUnit, which the
 * check button's listener reads later. Choosing a mode shows or hides the input rows for it and,
 * for two of the modes, empties the fields; pressing check validates the shown fields in order and
 * writes the result into answerView. The host activity must be a MainActivity that also implements
 * SimpleInterestListener.
 */
package com.pelvivia.liok.allinonemileage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link SimpleInterestFragment.SimpleInterestListener} interface
 * to handle interaction events.
 */
public class SimpleInterestFragment extends Fragment {

    LinearLayout rateRow;
    TextView answerView;
    LinearLayout principalRow;
    LinearLayout timeRow;
    LinearLayout amountRow;
    EditText amountInput;
    EditText rateInput;
    EditText principalInput;
    EditText timeInput;
    Button clearButton;
    Button checkButton;
    /**
     * selectedMode and timeUnit stay null until their spinner reports a selection; the check
     * handler tests for that null before doing any maths.
     */
    String selectedMode = null;
    String timeUnit = null;
    /**
     * Kept as a field, so when timeUnit matches neither label the calculation uses whatever the
     * previous press stored, or 0.0 before any.
     */
    double timeInYears;

    /**
     * Filled in onCreate from the "param1" and "param2" argument keys, only when arguments were
     * supplied.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private SimpleInterestListener listener;

    public SimpleInterestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle bundle) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_simple_interest, container , false);
        // The cast requires the host to be a MainActivity; any other host fails here with a
        // ClassCastException.
        MainActivity activity = (MainActivity) getActivity() ;
        activity.setActionBarTitle("Simple Intereset");
        /*---spinner value for drop down---*/
        String[] modes = {"Interest" , "Principal" , "Rate"} ;
        String[] timeArr = {"Year" , "Month"} ;

        rateRow = view.findViewById(R.id.silinearrate) ;
        answerView = view.findViewById(R.id.sianswer) ;
        principalRow = view.findViewById(R.id.silinearprincipal);
        timeRow = view.findViewById(R.id.silineartime) ;
        amountRow = view.findViewById(R.id.silinearamount) ;
        clearButton = view.findViewById(R.id.siclear) ;
        checkButton = view.findViewById(R.id.sicheck) ;
        amountInput = view.findViewById(R.id.siamount) ;
        principalInput = view.findViewById(R.id.siprinciple) ;
        rateInput = view.findViewById(R.id.sirate) ;
        timeInput = view.findViewById(R.id.sitime) ;
        Spinner calculateDropdown= view.findViewById(R.id.calculateitem) ;
        final Spinner timespinnerDropdown = view.findViewById(R.id.sitimespinner) ;

        // custom_spinner draws the closed spinner, while setDropDownViewResource below picks the
        // platform layout for the open list.
        ArrayAdapter<String> timeSpinnerArrayAdapter = new ArrayAdapter<>(getActivity() , R.layout.custom_spinner , timeArr) ;
        ArrayAdapter<String> calculateSpinnerArrayAdapter = new ArrayAdapter<>(getActivity() , R.layout.custom_spinner, modes) ;
        calculateSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        calculateDropdown.setAdapter(calculateSpinnerArrayAdapter); //Sets the data behind this spinner
        calculateDropdown.setEnabled(true);
        timespinnerDropdown.setAdapter(timeSpinnerArrayAdapter);
        timespinnerDropdown.setEnabled(true);


        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer text keeps its contents.
                amountInput.setText("");
                principalInput.setText("");
                timeInput.setText("");
                rateInput.setText("");
            }
        });

        // Stores the label text, "Year" or "Month", which the check handler compares to pick the
        // divisor for the time value.
        timespinnerDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                if(item != null)
                {
                    timeUnit = item.toString() ;
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Each branch sets which rows are shown and which fields accept input, so the fields the
        // check handler reads for a mode are the ones the user can see.
        calculateDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Object item = parent.getItemAtPosition(position);
                    if(item != null)
                    {
                        selectedMode = item.toString();
                            // Amount, time and rate are used; the principal row is made INVISIBLE,
                            // which still keeps its space in the layout.
                            if(selectedMode == "Principal"){
                            //amount, time and rate will be input
                            clearInputs();
                            rateRow.setVisibility(View.VISIBLE);
                            timeRow.setVisibility(View.VISIBLE) ;
                            amountRow.setVisibility(View.VISIBLE);
                            principalInput.setEnabled(false);
                            principalRow.setVisibility(View.INVISIBLE);
                            rateInput.setEnabled(true) ;
                        }else if(selectedMode == "Interest"){
                            //Principle(), time(), rate() will be input
                            clearInputs();
                            timeRow.setVisibility(View.VISIBLE) ;
                            rateRow.setVisibility(View.VISIBLE);
                            principalRow.setVisibility(View.VISIBLE);
                            amountRow.setVisibility(View.INVISIBLE);
                            principalInput.setEnabled(true);
                            rateInput.setEnabled(true) ;
                        }else if(selectedMode == "Rate"){
                           //Principle(), time(), and Amount(Interest) will be input
                            timeRow.setVisibility(View.VISIBLE);
                            principalRow.setVisibility(View.VISIBLE);
                            rateRow.setVisibility(View.INVISIBLE);
                            amountRow.setVisibility(View.VISIBLE);
                            principalInput.setEnabled(true);
                            rateInput.setEnabled(false) ;
                        }else {
                            return;
                        }
                        // Reached only for the three known labels, since any other label returns
                        // above.
                        timeInput.setEnabled(true) ;
                        timespinnerDropdown.setEnabled(true);
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {
                    // Do nothing.
                }
            }) ;

        // Fields are checked in a fixed order, and only the first one that is empty or not a
        // number, such as ".", gets an error.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A toast is shown instead of a result when no mode has been selected yet.
                if(selectedMode != null) {
                    if (selectedMode == "Interest"){
                        if(!UnitConverter.isNumber(principalInput.getText().toString())){
                            principalInput.setError("Please Enter Principal(P)");
                        }else if(!UnitConverter.isNumber(timeInput.getText().toString())){
                            timeInput.setError("Please Enter Time(t)");
                        }else if(!UnitConverter.isNumber(rateInput.getText().toString())){
                            rateInput.setError("Please Enter Rate(r)");
                        }else {
                            // Months are turned into years: 24 months gives timeInYears 2.0.
                            if (timeUnit == "Month"){
                                timeInYears = Double.parseDouble(timeInput.getText().toString())/12;
                            }else if (timeUnit == "Year"){
                                timeInYears = Double.parseDouble(timeInput.getText().toString());
                            }
                            double rate = Double.parseDouble(rateInput.getText().toString())/100;
                            // With principal 1000, rate 5 and 24 months: rate 0.05 × 1000 × 2
                            // gives interest 100.0, and the total below is 1100.0.
                            double simpleInterest = rate * Double.parseDouble(principalInput.getText().toString()) * timeInYears;
                            double amount = Double.parseDouble(principalInput.getText().toString()) + simpleInterest;
                            answerView.setText("Interest is:" + Double.toString(simpleInterest) + "\nTotal Amount(I+P):" + amount);
                        }
                    } else if (selectedMode == "Principal"){
                        if(!UnitConverter.isNumber(amountInput.getText().toString())){
                            amountInput.setError("Please Enter Amount(A)");
                        }else if(!UnitConverter.isNumber(timeInput.getText().toString())){
                            timeInput.setError("Please Enter Time(t)");
                        }else if(!UnitConverter.isNumber(rateInput.getText().toString())){
                            rateInput.setError("Please Enter Rate(r)");
                        }else {
                            if (timeUnit == "Month"){
                                timeInYears = Double.parseDouble(timeInput.getText().toString())/12;
                            }else if(timeUnit == "Year"){
                                timeInYears = Double.parseDouble(timeInput.getText().toString());
                            }
                            double rate = Double.parseDouble(rateInput.getText().toString())/100;
                            // The amount field is divided by rate times years: 100 with rate 5
                            // over 2 years gives 100 / (0.05 × 2) = 1000.0.
                            final double principal = Double.parseDouble(amountInput.getText().toString()) / (rate * timeInYears);
                            answerView.setText("Principal(P):" + principal) ;
                        }
                    }else if (selectedMode == "Rate") {
                        if(!UnitConverter.isNumber(principalInput.getText().toString())){
                            principalInput.setError("Please Enter Principal(P)");
                        }else if(!UnitConverter.isNumber(timeInput.getText().toString())){
                            timeInput.setError("Please Enter Time(t)");
                        }else if(!UnitConverter.isNumber(amountInput.getText().toString())){
                            amountInput.setError("Please Enter Interest");
                        }else {
                            // Of the three modes, only this one checks that a time unit was
                            // selected, and it shows a toast when none was.
                            if(timeUnit != null ) {
                                if (timeUnit == "Month") {
                                    timeInYears = Double.parseDouble(timeInput.getText().toString())/12;
                                }else if(timeUnit == "Year"){
                                    timeInYears = Double.parseDouble(timeInput.getText().toString());
                                }
                                // With interest 100, principal 1000 and 2 years: 1000 / 100 × 2 =
                                // 20, then 100 / 20 = 5, then / 100 gives 0.05, shown as
                                // "Rate:0.05".
                                double rate = Double.parseDouble(amountInput.getText().toString())/ (Double.parseDouble(principalInput.getText().toString()) /100 * timeInYears ) /100 ;
                                answerView.setText("Rate:" + Double.toString(rate) ) ;
                            }else {
                                Toast.makeText(getActivity(), "Please Select Time", Toast.LENGTH_LONG).show();
                            }
                        }

                    }
                }
                else{
                    Toast.makeText(getActivity(), "Please Select Dropdown", Toast.LENGTH_LONG).show();
                }
            }
        });

        return  view;
    }

    /**
     * Empties all four inputs and leaves answerView unchanged; the Interest and Principal mode
     * switches call it before setting the visible rows.
     */
    public void clearInputs(){
        amountInput.setText("");
        principalInput.setText("");
        rateInput.setText("");
        timeInput.setText("");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener throws at once, so the
        // fragment cannot be added to any other host.
        if (context instanceof SimpleInterestFragment.SimpleInterestListener) {
            listener = (SimpleInterestFragment.SimpleInterestListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; when none were set, both parameters stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding the activity after it is
        // detached.
        listener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface SimpleInterestListener {

    }
}
