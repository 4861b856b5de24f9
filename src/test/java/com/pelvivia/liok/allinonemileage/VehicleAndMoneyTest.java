/*
 * Exercises the mileage form on the start screen and the trip cost, tips, selling price, simple
 * interest, salary and currency count screens. Each test types into fields, clicks a button, and
 * compares TextView text, errors on TextInputLayouts or EditTexts, and toasts. Some screens
 * validate as the text changes, so several assertions follow a type call with no click.
 */
package com.pelvivia.liok.allinonemileage;

import static com.pelvivia.liok.allinonemileage.Screens.*;
import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class VehicleAndMoneyTest {

    /**
     * Fuel 500 and price 100 stay fixed; the tests vary the start and end readings.
     */
    private static void fillMileage(MainActivity activity, String start, String end) {
        type(activity, R.id.start, start);
        type(activity, R.id.end, end);
        type(activity, R.id.fuel, "500");
        type(activity, R.id.price, "100");
    }

    @Test
    public void mileageShowsItsResultAndBackReturnsToTheFilledForm() {
        MainActivity activity = launch();
        fillMileage(activity, "1000", "1250");
        click(activity, R.id.car);
        click(activity, R.id.calculate);
        assertEquals("Result", title(activity));
        // The results agree with 500 / 100 = 5.0 for the quantity, 250 / 5 = 50.0 per unit of
        // quantity, and 500 / 250 = 2.0 per unit of distance.
        assertEquals("50.0", text(activity, R.id.difft));
        assertEquals("2.0", text(activity, R.id.pricelitre));
        assertEquals("118.0", text(activity, R.id.mgp));
        assertEquals("5.0", text(activity, R.id.quan));

        // Back from the result returns to the mileage form with its fields still filled.
        activity.onBackPressed();
        idle();
        assertEquals("1000", text(activity, R.id.start));

        type(activity, R.id.end, "1120");
        type(activity, R.id.fuel, "240");
        click(activity, R.id.calculate);
        // Only the end reading and fuel change: 240 / 100 = 2.4, and 120 / 2.4 = 50.0.
        assertEquals("2.4", text(activity, R.id.quan));
        assertEquals("50.0", text(activity, R.id.difft));
    }

    @Test
    public void mileageChecksItsFieldsAndVehicleAndClears() {
        MainActivity activity = launch();
        fillMileage(activity, "", "1250");
        click(activity, R.id.calculate);
        assertEquals("Required", layoutError(activity, R.id.input_layout_start));

        type(activity, R.id.start, ".");
        click(activity, R.id.calculate);
        assertEquals("Required", layoutError(activity, R.id.input_layout_start));

        type(activity, R.id.start, "1300");
        click(activity, R.id.calculate);
        // A start reading above the end reading gets its own message on the start layout.
        assertEquals("Start reading is greater than end", layoutError(activity, R.id.input_layout_start));

        type(activity, R.id.start, "1000");
        click(activity, R.id.calculate);
        // A missing vehicle type shows only a toast, and the title stays on the form.
        assertEquals("Please select Vehicle type", ShadowToast.getTextOfLatestToast());
        assertEquals("Check Mileage", title(activity));

        click(activity, R.id.car);
        click(activity, R.id.clear);
        assertEquals(-1, ((RadioGroup) activity.findViewById(R.id.myRadioGroup)).getCheckedRadioButtonId());
        assertEquals("", text(activity, R.id.start) + text(activity, R.id.end)
                + text(activity, R.id.fuel) + text(activity, R.id.price));
        // Clear also removes the layout errors, so getError returns null rather than empty text.
        assertNull(layoutError(activity, R.id.input_layout_start));
        assertNull(layoutError(activity, R.id.input_layout_price));
    }

    @Test
    public void tripCostDividesDistanceByAverageTimesPrice() {
        MainActivity activity = launch();
        pick(activity, "Trip Cost");
        type(activity, R.id.totalkm, "123");
        type(activity, R.id.fuelprice, "95.5");
        click(activity, R.id.calculatetotalcost);
        assertEquals("Required", layoutError(activity, R.id.input_layout_vehicleaverage));
        type(activity, R.id.vehicleaverage, ".");
        click(activity, R.id.calculatetotalcost);
        assertEquals("Required", layoutError(activity, R.id.input_layout_vehicleaverage));

        type(activity, R.id.vehicleaverage, "12");
        click(activity, R.id.calculatetotalcost);
        // 123 / 12 × 95.5 = 978.875, so the asserted 979.0 shows that the result is rounded to a
        // whole number.
        assertEquals("979.0", text(activity, R.id.resultedit));
    }

    @Test
    public void tipsShowTheirText() {
        MainActivity activity = launch();
        pick(activity, "Tips");
        assertEquals("Tips To Incease Mileage", title(activity));
        // The tips screen is the first child of mainFrame, and its first child TextView holds the
        // text.
        ViewGroup tips = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mainFrame)).getChildAt(0);
        assertTrue(((TextView) tips.getChildAt(0)).getText().toString().contains("tyres"));
    }

    @Test
    public void sellingPriceDepreciatesTheCostOverTheYearsUsed() {
        MainActivity activity = launch();
        pick(activity, "Selling Price");
        type(activity, R.id.costprice, "10000");
        type(activity, R.id.lifespan, "5");
        click(activity, R.id.submit);
        assertEquals("Required", layoutError(activity, R.id.input_layout_years));
        type(activity, R.id.years, ".");
        click(activity, R.id.submit);
        assertEquals("Required", layoutError(activity, R.id.input_layout_years));
        // assertNotEquals accepts either INVISIBLE or GONE while no result is shown.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.spdatalinear).getVisibility());

        type(activity, R.id.years, "2");
        click(activity, R.id.submit);
        // With a cost of 10000, a lifespan of 5 and 2 years used, 10000 × (1 − 2 / 5) = 6000.0.
        assertEquals("6000.0", text(activity, R.id.finalamount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.spdatalinear).getVisibility());
    }

    @Test
    public void simpleInterestComputesInterestPrincipalOrRate() {
        MainActivity activity = launch();
        pick(activity, "Simple Interest");
        click(activity, R.id.sicheck);
        // This screen sets its errors on the EditText itself.
        assertEquals("Please Enter Principal(P)", ((EditText) activity.findViewById(R.id.siprinciple)).getError());
        type(activity, R.id.siprinciple, ".");
        type(activity, R.id.sirate, "5");
        type(activity, R.id.sitime, "24");
        click(activity, R.id.sicheck);
        assertEquals("Please Enter Principal(P)", ((EditText) activity.findViewById(R.id.siprinciple)).getError());

        type(activity, R.id.siprinciple, "1000");
        type(activity, R.id.sirate, "5");
        type(activity, R.id.sitime, "24");
        // With time spinner position 1, a time of 24 gives 100.0 interest, which matches 1000 × 5%
        // × 24 / 12; the amount row is hidden in this mode.
        select(activity, R.id.sitimespinner, 1);
        click(activity, R.id.sicheck);
        assertEquals("Interest is:100.0\nTotal Amount(I+P):1100.0", text(activity, R.id.sianswer));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.silinearamount).getVisibility());

        // Position 1 of calculateitem solves for the principal: 100 / (5% × 2) = 1000.0, with time
        // spinner position 0.
        select(activity, R.id.calculateitem, 1);
        select(activity, R.id.sitimespinner, 0);
        type(activity, R.id.siamount, "100");
        type(activity, R.id.sirate, "5");
        type(activity, R.id.sitime, "2");
        click(activity, R.id.sicheck);
        assertEquals("Principal(P):1000.0", text(activity, R.id.sianswer));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.silinearprincipal).getVisibility());

        // Position 2 solves for the rate: 100 / (1000 × 2) = 0.05, shown as a fraction rather than
        // a percent.
        select(activity, R.id.calculateitem, 2);
        type(activity, R.id.siamount, "100");
        type(activity, R.id.siprinciple, "1000");
        type(activity, R.id.sitime, "2");
        click(activity, R.id.sicheck);
        assertEquals("Rate:0.05", text(activity, R.id.sianswer));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.silinearrate).getVisibility());
    }

    @Test
    public void salarySplitsTheYearlyAmountOverThisMonthsDays() {
        MainActivity activity = launch();
        pick(activity, "Salary");
        type(activity, R.id.sctc, "120000");
        type(activity, R.id.sdayspresent, "20");
        click(activity, R.id.scheck);
        // With neither Sunday option chosen, the check only shows a toast.
        assertEquals("Please Select Criteria", ShadowToast.getTextOfLatestToast());

        // The expected per-day values depend on the length of the current month and its number of
        // Sundays, so they are computed here from today.
        LocalDate today = LocalDate.now();
        int days = today.lengthOfMonth();
        int sundays = 0;
        for (int d = 1; d <= days; d++) {
            if (today.withDayOfMonth(d).getDayOfWeek() == DayOfWeek.SUNDAY) {
                sundays++;
            }
        }
        click(activity, R.id.sinsunday);
        click(activity, R.id.scheck);
        // 120000 / 12 = 10000.0 per month; counting Sundays, a 30-day month gives 10000 / 30 =
        // 333.33… per day, and that times 20 for the days present.
        assertEquals("10000.0", text(activity, R.id.salarypermonth));
        assertEquals(Double.toString(10000.0 / days), text(activity, R.id.salaryperday));
        assertEquals(Double.toString(10000.0 / days * 20), text(activity, R.id.salaryfordayspresent));

        click(activity, R.id.sexsunday);
        click(activity, R.id.scheck);
        // Excluding Sundays divides by the remaining days instead, for example 30 − 4 = 26.
        assertEquals(Double.toString(10000.0 / (days - sundays)), text(activity, R.id.salaryperday));

        type(activity, R.id.sctc, "0");
        // These errors appear on the text change without a click: zero and a lone "." give
        // different messages, and "1,5" shows that a comma is not accepted as a decimal separator.
        assertEquals("Cannot be Zero", layoutError(activity, R.id.lisctc));
        type(activity, R.id.sctc, ".");
        assertEquals("Required", layoutError(activity, R.id.lisctc));
        type(activity, R.id.sdayspresent, "1,5");
        assertEquals("Required", layoutError(activity, R.id.lisdayspresent));
    }

    @Test
    public void currencyCountTotalsEachRowAndAll() {
        MainActivity activity = launch();
        pick(activity, "Currency Count");
        ViewGroup rows = activity.findViewById(R.id.linearnotes);
        // Rows are found by child index, where child 2 of a row is the count field and child 3 its
        // total; the totals show row 6 is worth 500 each (3 gives 1500.0) and row 4 is worth 100
        // each (2 gives 200.0).
        ViewGroup fiveHundreds = (ViewGroup) rows.getChildAt(6);
        ViewGroup hundreds = (ViewGroup) rows.getChildAt(4);
        ((EditText) fiveHundreds.getChildAt(2)).setText("3");
        ((EditText) hundreds.getChildAt(2)).setText("2");
        assertEquals("1500.0", ((TextView) fiveHundreds.getChildAt(3)).getText().toString());
        assertEquals("200.0", ((TextView) hundreds.getChildAt(3)).getText().toString());
        // The grand total updates from the text changes alone: 1500 + 200 = 1700.0.
        assertEquals("1700.0", text(activity, R.id.resultnc));

        ((EditText) fiveHundreds.getChildAt(2)).setText("");
        // An emptied count is treated as zero and drops out of the grand total.
        assertEquals("0.0", ((TextView) fiveHundreds.getChildAt(3)).getText().toString());
        assertEquals("200.0", text(activity, R.id.resultnc));

        EditText fives = (EditText) ((ViewGroup) rows.getChildAt(0)).getChildAt(2);
        // The field ignores the star key and accepts the 4, so the first row, worth 5 each, adds
        // 20 and the total becomes 220.0.
        fives.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_STAR));
        fives.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4));
        assertEquals("4", fives.getText().toString());
        assertEquals("220.0", text(activity, R.id.resultnc));
    }
}
