package com.pelvivia.liok.allinonemileage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows four result strings that arrive in the arguments bundle.
 */
public class ResultFragment extends Fragment{

    private ResultFragmentListener listener;

    TextView costPerKmView, carbonEmissionView, quantityView, mileageView;
    Button calculateButton;
    String mileageText, costPerKmText, carbonEmissionText, quantityText;
    private String mParam1;
    private String mParam2;

    // Inflates the layout and shows the passed results
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result2, container, false);
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.setActionBarTitle("Result");
        calculateButton = view.findViewById(R.id.calculate);
        mileageView = view.findViewById(R.id.difft);
        costPerKmView = view.findViewById(R.id.pricelitre);
        carbonEmissionView = view.findViewById(R.id.mgp);
        quantityView = view.findViewById(R.id.quan);
        // Unlike onCreate, this reads the arguments with no null check, so the fragment must be
        // created with an arguments bundle. Keys "sum" to "sum3" hold mileage, cost per km, carbon
        // emission and fuel quantity.
        mileageText = getArguments().getString("sum");
        costPerKmText= getArguments().getString("sum1");
        carbonEmissionText = getArguments().getString("sum2");
        quantityText = getArguments().getString("sum3");

        carbonEmissionView.setText(carbonEmissionText);
        quantityView.setText(quantityText);
        costPerKmView.setText(costPerKmText);
        mileageView.setText(mileageText);
        return view;
    }


    // Requires the host to implement the listener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ResultFragmentListener) {
            listener = (ResultFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    // Reads the optional arguments
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    // Drops the listener reference
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * This interface has no methods. The host only has to declare that it implements it.
     */
    public interface ResultFragmentListener{
    }

}
