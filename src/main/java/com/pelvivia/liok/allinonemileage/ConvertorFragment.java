/*
 * Converts a typed number between two units of a chosen kind, such as temperature or length, and
 * shows the result. The type spinner picks the converter object and the unit labels. Those labels
 * go into one adapter shared by the from and to spinners, whose listeners copy the chosen labels
 * into fromUnit and toUnit. The convert button checks the value field, parses it and passes the
 * two labels and the number to the current converter. A text watcher re-checks the value field on
 * each edit, and the clear button empties the fields and puts the three spinners back on their
 * first entries.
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
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

import app.units.AreaConverter;
import app.units.CurrencyConverter;
import app.units.EnergyConverter;
import app.units.LengthConverter;
import app.units.PowerConverter;
import app.units.TemperatureConverter;
import app.units.UnitConverter;
import app.units.VelocityConverter;
import app.units.VolumeConverter;
import app.units.WeightConverter;

/**
 * A simple {@link Fragment} subclass.
 */
public class ConvertorFragment extends Fragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys that onCreate reads into firstParam and secondParam when arguments are present.
     */
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private String firstParam;
    private String secondParam;

    private Spinner unitTypeSpinner;
    private Spinner fromSpinner;
    private Spinner toSpinner;
    private EditText resultEdit;
    private EditText valueEdit;
    /**
     * Label of the source unit passed to converter.convert; set by the from spinner listener and
     * also assigned directly whenever the unit list is reset.
     */
    private String fromUnit;
    private TextInputLayout inputLayout;
    /**
     * Label of the target unit, kept in step with the to spinner the same way as fromUnit.
     */
    private String toUnit;

    /**
     * Converter the convert button calls; replaced through setConverter each time the type spinner
     * reports a selection.
     */
    private UnitConverter converter;
    private Button convertButton;
    private UnitConverter previousConverter;

    private OnFragmentInteractionListener listener;
    /**
     * Holds the nine unit kinds; its positions must line up with the switch cases in the type
     * listener and in fillUnits.
     */
    ArrayAdapter<String> typeAdapter;
    /**
     * One adapter backs both the from and to spinners, so refilling it changes both lists at once.
     */
    ArrayAdapter<String> unitAdapter;
    /**
     * Set to the last fragment whose onCreateView ran; stays null until then.
     */
    private static ConvertorFragment instance;

    public ConvertorFragment() {
        // Required empty public constructor
    }

    /**
     * Returns null before any ConvertorFragment has created its view.
     */
    public static ConvertorFragment getInstance() {
        return instance;
    }

    /**
     * The application context, whose resources hold the unit labels the converters compare.
     */
    public Context getAppContext() {
        // Throws a NullPointerException when the fragment is not attached, since getContext()
        // returns null then.
        return getContext().getApplicationContext();
    }

    /**
     * Replaces the converter the convert button uses; called only from the type spinner listener.
     */
    private void setConverter(UnitConverter converter) {
        // the previous converter is only held briefly and then released
        previousConverter = this.converter;

        this.converter = converter;

        previousConverter = null;
    }

    /**
     * Returns whether the value field holds a number as judged by isNumber. On failure it shows a
     * Required error and focuses the field; on success it removes any error. Called from the
     * convert button and from the watcher on each edit.
     */
    private boolean validateValue() {
        if (!com.pelvivia.liok.allinonemileage.UnitConverter.isNumber(valueEdit.getText().toString())) {
            inputLayout.setError("Required");

            focusView(valueEdit);

            return false;
        }

        // Turning error display off removes the message left by an earlier failed check.
        inputLayout.setErrorEnabled(false);

        return true;
    }

    /**
     * Clears the shared unit list and adds the temperature labels; the fill methods below follow
     * the same clear-then-add pattern, so labels of the previous kind never remain.
     */
    private void fillTemperatureUnits() {
        unitAdapter.clear();

        unitAdapter.add(getResources().getString(R.string.temperatureunitc));
        unitAdapter.add(getResources().getString(R.string.temperatureunitf));

        unitAdapter.notifyDataSetChanged();
    }

    private void fillWeightUnits() {
        unitAdapter.clear();

        unitAdapter.add(getResources().getString(R.string.weightunitkg));
        unitAdapter.add(getResources().getString(R.string.weightunitgm));
        unitAdapter.add(getResources().getString(R.string.weightunitlb));
        unitAdapter.add(getResources().getString(R.string.weightunitounce));
        unitAdapter.add(getResources().getString(R.string.weightunitmg));

        unitAdapter.notifyDataSetChanged();
    }

    /**
     * Unlike the temperature and weight lists, this one has no explicit notify call and relies on
     * the notify-on-change setting turned on in onCreateView to refresh the spinners.
     */
    private void fillLengthUnits() {
        unitAdapter.clear();

        unitAdapter.add(getResources().getString(R.string.lengthunitmile));
        unitAdapter.add(getResources().getString(R.string.lengthunitkm));
        unitAdapter.add(getResources().getString(R.string.lengthunitm));
        unitAdapter.add(getResources().getString(R.string.lengthunitcm));
        unitAdapter.add(getResources().getString(R.string.lengthunitmm));
        unitAdapter.add(getResources().getString(R.string.lengthunitinch));
        unitAdapter.add(getResources().getString(R.string.lengthunitfeet));
    }

    private void fillPowerUnits() {
        unitAdapter.clear();

        unitAdapter.add(getResources().getString(R.string.powerunitwatts));
        unitAdapter.add(getResources().getString(R.string.powerunithorseposer));
        unitAdapter.add(getResources().getString(R.string.powerunitkilowatts));
    }

    private void fillEnergyUnits() {
        unitAdapter.clear();

        unitAdapter.add(getResources().getString(R.string.energyunitcalories));
        unitAdapter.add(getResources().getString(R.string.energyunitjoules));
        unitAdapter.add(getResources().getString(R.string.energyunitkilocalories));
    }

    private void fillVelocityUnits() {
        unitAdapter.clear();

        unitAdapter.add(getResources().getString(R.string.velocityunitkmph));
        unitAdapter.add(getResources().getString(R.string.velocityunitmilesperh));
        unitAdapter.add(getResources().getString(R.string.velocityunitmeterpers));
        unitAdapter.add(getResources().getString(R.string.velocityunitfeetpers));
    }

    private void fillAreaUnits() {
        unitAdapter.clear();

        unitAdapter.add(getResources().getString(R.string.areaunitsqkm));
        unitAdapter.add(getResources().getString(R.string.areaunitsqmiles));
        unitAdapter.add(getResources().getString(R.string.areaunitsqm));
        unitAdapter.add(getResources().getString(R.string.areaunitsqcm));
        unitAdapter.add(getResources().getString(R.string.areaunitsqmm));
        unitAdapter.add(getResources().getString(R.string.areaunitsqyard));
    }

    private void fillVolumeUnits() {
        unitAdapter.clear();

        unitAdapter.add(getResources().getString(R.string.volumeunitlitres));
        unitAdapter.add(getResources().getString(R.string.volumeunitmillilitres));
        unitAdapter.add(getResources().getString(R.string.volumeunitcubicm));
        unitAdapter.add(getResources().getString(R.string.volumeunitcubiccm));
        unitAdapter.add(getResources().getString(R.string.volumeunitcubicmm));
        unitAdapter.add(getResources().getString(R.string.volumeunitcubicfeet));
    }

    private void fillCurrencyUnits() {
        unitAdapter.clear();

        unitAdapter.add(getResources().getString(R.string.currencyunitusd));
        unitAdapter.add(getResources().getString(R.string.currencyunitinr));
    }

    /**
     * Puts focus on the given view and, only if it accepted focus, asks the window to keep the
     * soft keyboard showing.
     */
    private void focusView(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Maps a type spinner position to its unit list: 0 temperature through 8 currency, the same
     * order the type listener uses for converters; any other position leaves the list unchanged.
     */
    private void fillUnits(int index) {
        switch(index) {
            case 0:
                this.fillTemperatureUnits();
                break;

            case 1:
                this.fillWeightUnits();
                break;

            case 2:
                this.fillLengthUnits();
                break;

            case 3:
                this.fillPowerUnits();
                break;

            case 4:
                this.fillEnergyUnits();
                break;

            case 5:
                this.fillVelocityUnits();
                break;

            case 6:
                this.fillAreaUnits();
                break;

            case 7:
                this.fillVolumeUnits();
                break;

            case 8:
                this.fillCurrencyUnits();
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_convertor, container, false);

        ((MainActivity) getActivity()).setActionBarTitle("Convertor");

        inputLayout = view.findViewById(R.id.input_layout_TextView01);

        unitTypeSpinner = view.findViewById(R.id.SpinnerUnit);
        // The listener reads fromSpinner, toSpinner and resultEdit, which are assigned further
        // down, so it depends on the selection callback arriving after onCreateView has set them.
        unitTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position picks the converter. For example, position 2 installs a LengthConverter
                // and fillUnits(2) then loads the seven length labels, so converter and labels are
                // of the same kind.
                switch (position) {
                    case 0:
                        setConverter(new TemperatureConverter());
                        break;
                    case 1:
                        setConverter(new WeightConverter());
                        break;
                    case 2:
                        setConverter(new LengthConverter());
                        break;
                    case 3:
                        setConverter(new PowerConverter());
                        break;
                    case 4:
                        setConverter(new EnergyConverter());
                        break;
                    case 5:
                        setConverter(new VelocityConverter());
                        break;
                    case 6:
                        setConverter(new AreaConverter());
                        break;
                    case 7:
                        setConverter(new VolumeConverter());
                        break;
                    case 8:
                        setConverter(new CurrencyConverter());
                        break;

                    default:
                        break;
                }

                fillUnits(position);

                // Both spinners go back to the first unit of the new kind.
                fromSpinner.setSelection(0);
                toSpinner.setSelection(0);

                // Copying the labels here keeps fromUnit and toUnit on the new kind even if the
                // from and to listeners are not called, as can happen when position 0 was already
                // selected.
                fromUnit = fromSpinner.getItemAtPosition(0).toString();
                toUnit = toSpinner.getItemAtPosition(0).toString();

                // Clears a result that belongs to the previous kind.
                resultEdit.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Nine kind labels are added below in the order the switch cases expect.
        typeAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item);

        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        unitTypeSpinner.setAdapter(typeAdapter);

        typeAdapter.add(getResources().getString(R.string.unit1));
        typeAdapter.add(getResources().getString(R.string.unit2));
        typeAdapter.add(getResources().getString(R.string.unit3));
        typeAdapter.add(getResources().getString(R.string.unit4));
        typeAdapter.add(getResources().getString(R.string.unit5));
        typeAdapter.add(getResources().getString(R.string.unit6));
        typeAdapter.add(getResources().getString(R.string.unit7));
        typeAdapter.add(getResources().getString(R.string.unit8));
        typeAdapter.add(getResources().getString(R.string.unit9));

        // Keeps later add and clear calls refreshing the spinner without an explicit notify.
        typeAdapter.setNotifyOnChange(true);

        fromSpinner = view.findViewById(R.id.SpinnerFrom);
        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps fromUnit equal to the label now shown in the from spinner.
                fromUnit = fromSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        toSpinner = view.findViewById(R.id.SpinnerTo);
        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps toUnit equal to the label now shown in the to spinner.
                toUnit = toSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        unitAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item);

        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        fromSpinner.setAdapter(unitAdapter);
        toSpinner.setAdapter(unitAdapter);

        unitAdapter.setNotifyOnChange(true);

        resultEdit = view.findViewById(R.id.TextViewResult);
        resultEdit.setClickable(false);

        convertButton = view.findViewById(R.id.Button01);

        Button clearButton = view.findViewById(R.id.Button02);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultEdit.setText("");
                // setText fires the value watcher, so the setErrorEnabled(false) after it clears
                // any Required error that check raised for the emptied field.
                valueEdit.setText("");
                inputLayout.setErrorEnabled(false);

                fromSpinner.setSelection(0);
                toSpinner.setSelection(0);
                // If the type was not already at position 0, the type listener later swaps the
                // converter, refills the units and sets both labels again.
                unitTypeSpinner.setSelection(0);

                // At this point the shared adapter still holds the current kind's labels, so these
                // are the first entries of that list.
                fromUnit = fromSpinner.getItemAtPosition(0).toString();
                toUnit = toSpinner.getItemAtPosition(0).toString();
            }
        });
        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!validateValue()) {
                    return;
                }

                // validateValue has rejected blank text and text such as "-" or ".".
                double value = Double.parseDouble(valueEdit.getText().toString());

                // Converts using whatever labels fromUnit and toUnit hold at this moment.
                double result = converter.convert(fromUnit, toUnit, value);

                // Double.toString gives plain decimals such as 2.5 for moderate values but
                // switches to E notation, e.g. 1.0E7, from ten million up and below 0.001.
                resultEdit.setText(Double.toString(result));
            }
        });

        valueEdit = view.findViewById(R.id.EditTextValue);
        // Each edit re-runs validateValue, so the Required error appears and clears while typing.
        valueEdit.addTextChangedListener(new ConvertorWatcher(valueEdit));

        // Default converter, in place until the type spinner reports a selection and setConverter
        // replaces it.
        converter = new VolumeConverter();
        previousConverter = converter;

        instance = this;

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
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
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference when the fragment leaves its activity.
        listener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Watches one view's text; that view's id decides which check runs.
     */
    private class ConvertorWatcher implements TextWatcher {
        private View view;

        private ConvertorWatcher(View view) {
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
            // Only EditTextValue has a check; any other id does nothing.
            switch (this.view.getId()) {
                case R.id.EditTextValue:
                    validateValue();
                    break;

                default:
                    break;
            }
        }
    }
}
