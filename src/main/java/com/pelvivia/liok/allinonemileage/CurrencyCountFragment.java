/*
 * Builds a currency counter with one row per note value (5 to 2000): the value, an "x", a count
 * input, and that row's total. Each count input has its own watcher that writes the row total and
 * then calls updateTotal, which adds up every row total into the grand-total view. Rows are found
 * again by ids derived from the denomination strings, so the array in onCreateView and the one in
 * updateTotal must list the same values in the same order. The hosting activity must implement
 * CurrencyListener, or attaching fails.
 */
package com.pelvivia.liok.allinonemileage;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link CurrencyCountFragment.CurrencyListener} interface
 * to handle interaction events.
 */
public class CurrencyCountFragment extends Fragment {
    /**
     * Argument keys that onCreate reads into firstParam and secondParam when the fragment has
     * arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    /**
     * totalView shows the grand total from updateTotal, and rowsLayout holds the generated rows in
     * denomination order.
     */
    TextView totalView;
    LinearLayout rowsLayout;

    private CurrencyListener listener;

    public CurrencyCountFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_notes_check, container, false);
        ((MainActivity)getActivity()).setActionBarTitle("Currrency Count");

        // Must match the array in updateTotal index for index, because row ids are built from a
        // value together with its index.
        final String[] denominations={"5","10","20","50","100","200","500","2000"};
        totalView=view.findViewById(R.id.resultnc);
        rowsLayout=view.findViewById(R.id.linearnotes);

        // Resolves the theme's primary text color so the generated views match the inflated
        // layout.
        TypedValue typedValue=new TypedValue();
        getActivity().getTheme().resolveAttribute(android.R.attr.textColorPrimary,typedValue,true);
        TypedArray attributes=getActivity().obtainStyledAttributes(typedValue.data,
                new int[]{android.R.attr.textColorPrimary});

        // Falls back to -1 when the styled array has no color at index 0.
        int color=attributes.getColor(0,-1);
        attributes.recycle();


        for (int i = 0; i < denominations.length; i++) {
            LinearLayout rowLayout=new LinearLayout(container.getContext());
            // String concatenation, not addition: "20" with index 2 gives "202", parsed to id 202.
            // updateTotal rebuilds the same id to find this row.
            rowLayout.setId(Integer.valueOf(denominations[i] + i));
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

            // Weight 1 on one shared params object gives all four children an equal share of the
            // row width.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,1);

            TextView denominationView=new TextView(container.getContext());
            denominationView.setLayoutParams(params);
            denominationView.setText(denominations[i]);
            denominationView.setTextSize(20);
            denominationView.setTextColor(color);

            TextView timesView=new TextView(container.getContext());
            timesView.setText("x");
            timesView.setTextSize(20);
            timesView.setLayoutParams(params);
            timesView.setTextColor(color);

            final EditText countInput=new EditText(getContext());
            countInput.setId(i);
            // The number keypad takes digits only, so parseDouble in the watcher reads every count.
            countInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            countInput.setLayoutParams(params);
            countInput.setTextColor(color);

            final TextView rowTotalView=new TextView(getContext());
            rowTotalView.setLayoutParams(params);
            rowTotalView.setTextSize(20);
            rowTotalView.setText("0");
            // The id is the denomination itself, such as 500, so updateTotal can look up the row
            // total inside its row.
            rowTotalView.setId(Integer.valueOf(denominations[i]));
            rowTotalView.setTextColor(color);

            // The input is passed both as the generic view and as the edit text, along with the
            // row total it updates and its denomination.
            CurrencyTextWatcher currencyTextWatcher=new CurrencyTextWatcher(
                    countInput,countInput,rowTotalView,denominations[i]);
            countInput.addTextChangedListener(currencyTextWatcher);

            rowLayout.addView(denominationView);
            rowLayout.addView(timesView);
            rowLayout.addView(countInput);
            rowLayout.addView(rowTotalView);
            rowsLayout.addView(rowLayout);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that does not implement the listener makes attaching throw, so the
        // fragment can't run outside such an activity.
        if (context instanceof CurrencyListener) {
            listener = (CurrencyListener) context;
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
        // Dropped on detach so the fragment keeps no reference to the activity it left.
        listener = null;
    }

    /**
     * Watches one count input and keeps that row's total, and then the grand total, in step with
     * it.
     */
    private class CurrencyTextWatcher implements TextWatcher {

        private View view;
        private EditText editText;
        private TextView rowTotalView;
        private String denomination;

        private CurrencyTextWatcher(View view,EditText editText,
                                    TextView rowTotalView,String denomination) {
            this.view = view;
            this.editText=editText;
            this.rowTotalView=rowTotalView;
            this.denomination=denomination;
        }

        /**
         * Count times denomination: "3" in the 20 row gives 60.0, shown as "60.0". An empty input
         * gives 0.0, so deleting a count clears its row total.
         */
        public void afterTextChanged(Editable editable) {
            double value;
            if(this.editText.getText().toString().length()>0)
                 value= Double.parseDouble(this.editText.getText().toString())*
                        Integer.valueOf(this.denomination);
            else
                value=0;

            this.rowTotalView.setText(Double.toString(value));
            updateTotal();
        }

        public void onTextChanged(CharSequence s, int start, int before, int count){

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after){

        }
    }
    /**
     * Adds up the text of every row total. Each row total starts as "0", so every row adds a
     * number even before any input. Child i is assumed to be the row built for denominations[i].
     */
    public void updateTotal(){
        int count=rowsLayout.getChildCount();
        final String[] denominations={"5","10","20","50","100","200","500","2000"};
        double total=0.0;
        for(int i=0;i<count;i++){
            // findViewById on a view checks that view's own id first, so a match returns the row
            // itself.
            LinearLayout row=rowsLayout.getChildAt(i).findViewById(Integer.valueOf(denominations[i] + i));
            TextView rowTotal=row.findViewById(Integer.valueOf(denominations[i]));

            if(rowTotal.getText().toString().length()>0)
                total = total+Double.parseDouble(rowTotal.getText().toString());
            else
                total=total+0;

        }
        totalView.setText(Double.toString(total));
    }
    /**
     * Declares no methods; onAttach only checks that the host activity implements it.
     */
    public interface CurrencyListener {
    }
}
