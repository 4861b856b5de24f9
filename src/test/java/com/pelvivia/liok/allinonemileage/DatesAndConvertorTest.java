/*
 * Exercises the date-difference, age and unit-convertor screens of MainActivity through the
 * Screens helpers, and reads every result back from the views as a string. The date tests pick
 * dates through the real DatePickerDialog. Where daylight saving matters, they run inside inZone,
 * which fixes the default zone and then restores it. The convertor tests set three spinners in a
 * fixed order (kind, then From, then To) before they type a value and click.
 */
package com.pelvivia.liok.allinonemileage;

import static com.pelvivia.liok.allinonemileage.Screens.*;
import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DatesAndConvertorTest {

    /** Taps the date field and picks the date in the picker that opens, checking it opened on today. */
    private static void pickDate(MainActivity activity, int fieldId, LocalDate date) {
        click(activity, fieldId);
        // getLatestDialog returns the dialog that the click just opened, and the cast expects that
        // dialog to be a DatePickerDialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = dialog.getDatePicker();
        LocalDate today = LocalDate.now();
        // DatePicker months run from 0 to 11, hence the +1 here and the -1 when the date is set
        // below; the picker must open on today's date.
        assertEquals(today, LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Pressing the positive button is what hands the date to the field, and the idle that
        // follows runs any posted work so the text is in place.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static CharSequence error(MainActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getError();
    }

    /** Runs the steps with this default time zone, then puts the old one back. */
    private static void inZone(TimeZone zone, Runnable steps) {
        // The previous default zone comes back in finally, so a failing assertion cannot leak the
        // zone into later tests.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(zone);
        try {
            steps.run();
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void dateDifferenceCountsTheSpanInEachUnit() {
        // New York is fixed so that the 2020 spans below cross a known daylight-saving change.
        inZone(TimeZone.getTimeZone("America/New_York"), DatesAndConvertorTest::dateDifferenceSteps);
    }

    private static void dateDifferenceSteps() {
        MainActivity activity = launch();
        pick(activity, "Date Difference");
        // When both fields are empty, check sets an error on each EditText itself rather than on a
        // TextInputLayout.
        click(activity, R.id.ddcheck);
        assertEquals("Please Select From Date", error(activity, R.id.edittext));
        assertEquals("Please Select To Date", error(activity, R.id.totext));

        pickDate(activity, R.id.edittext, LocalDate.of(2020, 1, 1));
        pickDate(activity, R.id.totext, LocalDate.of(2021, 1, 1));
        assertEquals("1-1-2020", text(activity, R.id.edittext));
        click(activity, R.id.ddcheck);
        assertEquals("1.0 Years", text(activity, R.id.ddyears));
        // 2020 is a leap year, so 1 Jan 2020 to 1 Jan 2021 is 366 days, and 366 × 24 = 8784 hours,
        // × 60 = 527040 minutes, × 60 = 31622400 seconds.
        assertEquals("366 Days", text(activity, R.id.dddays));
        assertEquals("8784 Hours", text(activity, R.id.ddhours));
        assertEquals("527040 Minutes", text(activity, R.id.ddmin));
        assertEquals("31622400 Seconds", text(activity, R.id.ddsec));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dddatalinear).getVisibility());

        // From winter into daylight-saving time
        pickDate(activity, R.id.totext, LocalDate.of(2020, 7, 1));
        click(activity, R.id.ddcheck);
        // January to June 2020 is 31 + 29 + 31 + 30 + 31 + 30 = 182 days, and 182 × 24 = 4368
        // hours, so the hour lost to daylight saving is not subtracted and the span counts whole
        // 24-hour days.
        assertEquals("182 Days", text(activity, R.id.dddays));
        assertEquals("4368 Hours", text(activity, R.id.ddhours));

        pickDate(activity, R.id.totext, LocalDate.of(2019, 6, 1));
        click(activity, R.id.ddcheck);
        // A to date earlier than the from date is rejected, with the message on the to field.
        assertEquals("Please Select To Date less than From Date", error(activity, R.id.totext));

        click(activity, R.id.ddclear);
        // Joining the three texts checks in one assertion that all of them are empty.
        assertEquals("", text(activity, R.id.edittext) + text(activity, R.id.totext) + text(activity, R.id.dddays));
        // INVISIBLE hides the result panel but keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.dddatalinear).getVisibility());
    }

    @Test
    public void ageCountsUpToTodayAndListsTheBirthdayInTheComingYears() {
        // A zone in daylight-saving time today; the birth date is moved out of it
        TimeZone newYork = TimeZone.getTimeZone("America/New_York");
        // If New York is not in daylight time today, the test uses Sydney, whose daylight-saving
        // season falls in the other half of the year.
        TimeZone zone = newYork.inDaylightTime(new Date()) ? newYork : TimeZone.getTimeZone("Australia/Sydney");
        inZone(zone, () -> ageSteps(zone));
    }

    private static void ageSteps(TimeZone zone) {
        LocalDate today = LocalDate.now();
        LocalDate birth = today.minusYears(30).minusMonths(2).minusDays(5);
        // The birth date moves back one day at a time until its midnight lies outside daylight
        // time, so birth and today sit on different UTC offsets and the span crosses a clock
        // change.
        while (zone.inDaylightTime(Date.from(birth.atStartOfDay(zone.toZoneId()).toInstant()))) {
            birth = birth.minusDays(1);
        }
        MainActivity activity = launch();
        pick(activity, "Age");
        pickDate(activity, R.id.ageedittext, birth);
        click(activity, R.id.agecheck);

        long days = ChronoUnit.DAYS.between(birth, today);
        // The expected hours, minutes and seconds come from whole days of 86400000 ms, so the app
        // must count calendar days rather than elapsed clock time.
        long millis = days * 86400000L;
        // The pattern ".##" prints at most two decimals; for example, 11030 days gives 11030 / 365
        // = 30.219…, printed as "30.22".
        DecimalFormat format = new DecimalFormat(".##");
        assertEquals(format.format(days / 365.0) + " Years", text(activity, R.id.ageyears));
        assertEquals(format.format(days / 365.0 * 12) + " Months", text(activity, R.id.agemonths));
        assertEquals(days + " Days", text(activity, R.id.agedays));
        assertEquals(millis / 3600000L + " Hours", text(activity, R.id.agehours));
        assertEquals(millis / 60000L + " Minutes", text(activity, R.id.agemin));
        assertEquals(millis / 1000L + " Seconds", text(activity, R.id.agesec));

        StringBuilder coming = new StringBuilder("\n");
        for (int i = 0; i < 10; i++) {
            // The year offset starts the list at this year's birthday even if that day has passed,
            // and the list then runs ten years ahead.
            LocalDate date = birth.plusYears(today.getYear() - birth.getYear() + i);
            // Each entry is dd/MM/yyyy, a dash and the full weekday name in the default locale;
            // the expected text starts with a newline and ends every entry with one.
            coming.append(date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))).append('-')
                    .append(date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault())).append('\n');
        }
        assertEquals(coming.toString(), text(activity, R.id.birthdays));
    }

    @Test
    public void ageRejectsABlankOrFutureBirthDate() {
        MainActivity activity = launch();
        pick(activity, "Age");
        TextInputLayout layout = activity.findViewById(R.id.ilageedittext);
        click(activity, R.id.agecheck);
        // On the age screen the error goes on the TextInputLayout, unlike on the date-difference
        // fields.
        assertEquals("Required", layout.getError());

        // Tomorrow is the nearest future date, and it must already be rejected.
        pickDate(activity, R.id.ageedittext, LocalDate.now().plusDays(1));
        click(activity, R.id.agecheck);
        assertEquals("DOB should be less than Today's Data", layout.getError());
        // assertNotEquals accepts either INVISIBLE or GONE for the hidden result panel.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.agedatalinear).getVisibility());
    }

    private static String convert(MainActivity activity, int kind, int from, int to, String value) {
        // The kind is chosen first and select idles after each change, so the From and To lists
        // already belong to that kind when their positions are set.
        select(activity, R.id.SpinnerUnit, kind);
        select(activity, R.id.SpinnerFrom, from);
        select(activity, R.id.SpinnerTo, to);
        type(activity, R.id.EditTextValue, value);
        click(activity, R.id.Button01);
        return text(activity, R.id.TextViewResult);
    }

    @Test
    public void convertorRunsTheConverterOfTheChosenKind() {
        MainActivity activity = launch();
        pick(activity, "Convertor");
        Spinner kinds = activity.findViewById(R.id.SpinnerUnit);
        assertEquals(9, kinds.getCount());
        assertEquals(activity.getString(R.string.unit9), kinds.getItemAtPosition(8));

        // Each call sets kind, From, To and value in that order; for example, kind 2 with the same
        // From and To position returns 5 as 5.0.
        assertEquals("212.0", convert(activity, 0, 0, 1, "100"));
        assertEquals("22.046", convert(activity, 1, 0, 2, "10"));
        // After kind 1 is chosen, the From spinner holds five units.
        assertEquals(5, ((Spinner) activity.findViewById(R.id.SpinnerFrom)).getCount());
        assertEquals("5.0", convert(activity, 2, 1, 1, "5"));
        assertEquals("4186.8", convert(activity, 4, 2, 1, "1"));
        assertEquals("1000000.0", convert(activity, 6, 0, 2, "1"));
        assertEquals("130.0", convert(activity, 8, 0, 1, "2"));
    }

    @Test
    public void convertorAsksForAValueAndClearsBackToTheFirstKind() {
        MainActivity activity = launch();
        pick(activity, "Convertor");
        TextInputLayout layout = activity.findViewById(R.id.input_layout_TextView01);
        convert(activity, 8, 0, 1, "2");
        // Emptying the value raises the Required error from the text change alone, with no click
        // on convert.
        type(activity, R.id.EditTextValue, "");
        assertEquals("Required", layout.getError());
        // A lone "." is treated like an empty value.
        convert(activity, 8, 0, 1, ".");
        assertEquals("Required", layout.getError());

        type(activity, R.id.EditTextValue, "2");
        // The clear button empties the value and the result, and resets the kind to position 0,
        // whose From list is selected on temperatureunitc.
        click(activity, R.id.Button02);
        idle();
        assertEquals("", text(activity, R.id.EditTextValue) + text(activity, R.id.TextViewResult));
        assertEquals(0, ((Spinner) activity.findViewById(R.id.SpinnerUnit)).getSelectedItemPosition());
        assertEquals(activity.getString(R.string.temperatureunitc),
                ((Spinner) activity.findViewById(R.id.SpinnerFrom)).getSelectedItem());
    }
}
