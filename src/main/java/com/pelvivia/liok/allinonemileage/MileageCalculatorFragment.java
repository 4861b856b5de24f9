/*
 * Computes fuel mileage from the start and end odometer readings, the money spent on fuel and the
 * fuel price, and shows the results in ResultFragment. Watchers check each of the four inputs as
 * it is edited. The calculate button checks that all four are numbers, that the start reading is
 * not above the end reading, and that a vehicle type is picked. Only then does showResult parse
 * the inputs, derive the fuel quantity, mileage, cost per distance and emission figure, and
 * replace the current screen with the result. The hosting activity must implement MileageListener.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link MileageCalculatorFragment.MileageListener} interface
 * to handle interaction events.
 */
public class MileageCalculatorFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    /**
     * The four inputs, each wrapped in a layout that shows its error.
     */
    EditText startField,endField,priceField,fuelField;
    private TextInputLayout startLayout,endLayout,priceLayout,fuelLayout;

    Button calculateButton,clearButton;

    /**
     * Boxed Doubles, so showResult can call toString on them when it fills the result arguments.
     * They keep the values of the last calculation.
     */
    Double startReading,endReading,fuelQuantity,fuel,price,mileage,
            costPerDistance,carbonEmission;

    private MileageListener listener;

    RadioButton bikeButton,carButton;
    RadioGroup vehicleGroup;


    public MileageCalculatorFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mileage_calculator, container, false);
        ((MainActivity)getActivity()).setActionBarTitle("Check Mileage");

        startLayout=view.findViewById(R.id.input_layout_start);
        endLayout=view.findViewById(R.id.input_layout_end);
        priceLayout=view.findViewById(R.id.input_layout_price);
        fuelLayout=view.findViewById(R.id.input_layout_fuel);
        calculateButton =view.findViewById(R.id.calculate);
        clearButton=view.findViewById(R.id.clear);
        startField=view.findViewById(R.id.start);
        endField=view.findViewById(R.id.end);
        priceField=view.findViewById(R.id.price);
        fuelField=view.findViewById(R.id.fuel);

        bikeButton=view.findViewById(R.id.bike);
        vehicleGroup=view.findViewById(R.id.myRadioGroup);
        carButton=view.findViewById(R.id.car);

        // Each watcher is tied to one field, so an edit checks only that field.
        startField.addTextChangedListener(new MileageTextWatcher(startField));
        endField.addTextChangedListener(new MileageTextWatcher(endField));
        fuelField.addTextChangedListener(new MileageTextWatcher(fuelField));
        priceField.addTextChangedListener(new MileageTextWatcher(priceField));

        // The texts are cleared before the errors are disabled, because clearing fires the
        // watchers, which would mark each empty field "Required".
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startField.setText("");
                endField.setText("");
                priceField.setText("");
                fuelField.setText("");
                startField.setText("");
                // Unchecking a button one by one leaves its id as the group's checked id.
                vehicleGroup.clearCheck();
                endLayout.setErrorEnabled(false);
                priceLayout.setErrorEnabled(false);
                startLayout.setErrorEnabled(false);
                fuelLayout.setErrorEnabled(false);
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Read at click time. When no button is checked this is -1, which fails both
                // comparisons below.
                int selectedId = vehicleGroup.getCheckedRadioButtonId();

                // The order is start, end, fuel, then price. The first failing field gets the
                // error and the focus, and the rest are not checked on that click.
                if (!validateStart()) {
                    return;
                }

                if (!validateEnd()) {
                    return;
                }

                if (!validateFuel()) {
                    return;
                }

                if (!validatePrice()) {
                    return;
                }

                // Runs only after both readings are checked to be numbers, so its parseDouble does
                // not throw. Equal readings pass.
                if (!validateStartEnd()) {
                    return;
                }

                // The vehicle type only has to be chosen. showResult does not use it in any
                // formula.
                if(selectedId!= R.id.bike && selectedId!= R.id.car){
                    Toast.makeText(getActivity()
                            ,"Please select Vehicle type"
                            , Toast.LENGTH_LONG).show();
                }
                else{
                    showResult();
                }
            }
        });

        return view;
    }

    /**
     * Parses all four inputs, derives the results, and hands them as strings to a new
     * ResultFragment.
     */
    public void showResult() {
        // Every field was checked to hold a number that parseDouble reads.
        startReading = Double.parseDouble(startField.getText().toString());
        endReading = Double.parseDouble(endField.getText().toString());
        fuel = Double.parseDouble(fuelField.getText().toString());
        price = Double.parseDouble(priceField.getText().toString());

        // The fuel quantity, unrounded: fuel 500 and price 100 give 5.0, and 240 and 100 give 2.4.
        fuelQuantity=fuel/price;
        // Readings 1000 and 1250 with quantity 5 give 250 / 5 = 50.0. A quantity of 0 gives
        // Infinity, or NaN when the readings are equal.
        mileage=(endReading-startReading)/fuelQuantity;
        // Price 100 over mileage 50 gives 2.0. Zero mileage makes price/mileage Infinity, which
        // Math.round maps to Long.MAX_VALUE. Infinity or NaN mileage gives 0.
        costPerDistance=(double)Math.round(price/mileage);
        // Mileage 50 gives 2.353 × 50 = 117.65, stored as 118.0. Infinite mileage rounds to
        // Long.MAX_VALUE, and NaN mileage rounds to 0.
        carbonEmission=(double)Math.round(2.353*mileage);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ResultFragment result = new ResultFragment();
        Bundle arg = new Bundle();
        // The fuel quantity goes under "sum3", mileage under "sum", cost per distance under
        // "sum1", and emission under "sum2".
        arg.putString("sum3", fuelQuantity.toString());
        arg.putString("sum", mileage.toString());
        arg.putString("sum1", costPerDistance.toString());
        arg.putString("sum2", carbonEmission.toString());
        result.setArguments(arg);

        // Replaces whatever is in mainFrame and records the change on the back stack, so Back
        // returns to this form.
        ft.replace(R.id.mainFrame, result);
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MileageListener) {
            listener = (MileageListener) context;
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
     * Checks the field it watches after every edit, choosing the check by that field's id.
     */
    private class MileageTextWatcher implements TextWatcher {

        private View view;

        private MileageTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }

        public void onTextChanged(CharSequence s, int start, int before, int count){

        }

        public void afterTextChanged(Editable editable) {

            // Only the four input ids have cases. Any other id does nothing.
            switch (view.getId()){

                case R.id.start:
                    validateStart();
                    break;

                case R.id.end:
                    validateEnd();
                    break;

                case R.id.price:
                    validatePrice();
                    break;

                case R.id.fuel:
                    validateFuel();
                    break;

            }

        }
    }

    /**
     * True when UnitConverter.isNumber accepts the start text. Otherwise it marks the field
     * "Required", focuses it and returns false. The other three checks follow the same pattern for
     * their fields.
     */
    private boolean validateStart(){
        if (!UnitConverter.isNumber(startField.getText().toString())) {
            startLayout.setError("Required");
            focusAndShowKeyboard(startField);
            return false;
        } else {
            startLayout.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateEnd(){
        if (!UnitConverter.isNumber(endField.getText().toString())) {
            endLayout.setError("Required");
            focusAndShowKeyboard(endField);
            return false;
        } else {
            endLayout.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validatePrice(){
        if (!UnitConverter.isNumber(priceField.getText().toString())) {
            priceLayout.setError("Required");
            focusAndShowKeyboard(priceField);
            return false;
        } else {
            priceLayout.setErrorEnabled(false);
        }

        return true;
    }

    private boolean validateFuel(){
        if (!UnitConverter.isNumber(fuelField.getText().toString())) {
            fuelLayout.setError("Required");
            focusAndShowKeyboard(fuelField);
            return false;
        } else {
            fuelLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Fails only when start is strictly greater than end: readings 1250 and 1000 fail, while 1000
     * and 1000 pass. The error goes on the start field.
     */
    private boolean validateStartEnd(){
        if(Double.parseDouble(startField.getText().toString())>Double.parseDouble(endField.getText().toString())){
            startLayout.setError("Start reading is greater than end");
            focusAndShowKeyboard(startField);
            return false;

        }else {
            startLayout.setErrorEnabled(false);

            return true;
        }
    }

    /**
     * The soft-input mode is set on the activity window only when the view actually took focus.
     */
    private void focusAndShowKeyboard(View v) {

        if(v.requestFocus())
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Declares no methods; onAttach only requires the host activity to implement it.
     */
    public interface MileageListener {
    }
}
