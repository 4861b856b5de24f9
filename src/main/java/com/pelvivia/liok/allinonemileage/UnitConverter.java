package com.pelvivia.liok.allinonemileage;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UnitConverter {

    public double kgToLbs(double kg) {
        return kg * 2.20462;
    }

    public double cmToMeters(double cm) {
        return cm * 0.01;
    }

    public String[] getWeightUnits() {
        String[] weightUnits = {"Kg", "Lbs"};
        return weightUnits;
    }

    public String[] getHeightUnits() {
        String[] heightUnits = {"Centimeter", "Inch", "Meter"};
        return heightUnits;
    }

    public double lbsToKg(double lbs) {
        return  lbs * 0.453592;
    }

    public double inchToMeters(double inch) {
        return inch * 0.0254;
    }
  /**
   * Rounds to at most two decimals by formatting and parsing back, e.g. 3.14159 becomes 3.14.
   * The format writes a decimal point in every locale, as Double.valueOf reads it.
   */
  double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.valueOf(twoDForm.format(d));
    }

  /**
   * Tells whether Double.parseDouble reads the text. Blank text fails, and so does text such as
   * "." or "-".
   */
  static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
