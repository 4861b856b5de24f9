/*
 * Shows a date picker dialog opened at the year, month and day read from its arguments. It reports
 * the chosen date to the listener given to setOnDateSetListener, which must be set before the
 * dialog is built.
 */
package com.pelvivia.liok.allinonemileage;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class DatePickerFragment extends DialogFragment {
    private int year;
    private int month;
    private int day;
    DatePickerDialog.OnDateSetListener dateSetListener;

    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener) {
        this.dateSetListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DatePickerDialog(getActivity(), this.dateSetListener, this.year, this.month, this.day);
    }

    @Override
    @SuppressLint({"NewApi"})
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Missing keys read as 0.
        this.year = args.getInt("year");
        this.month = args.getInt("month");
        this.day = args.getInt("day");
    }
}
