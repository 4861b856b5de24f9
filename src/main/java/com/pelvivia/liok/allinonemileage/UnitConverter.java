package com.pelvivia.liok.allinonemileage;

import java.text.DecimalFormat;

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
   */
  double roundTwoDecimals(double d) {
        DecimalFormat twoDForm = new DecimalFormat("#.##");
        return Double.valueOf(twoDForm.format(d));
    }

}
