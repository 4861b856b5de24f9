/*
 * Converts an area quantity among square miles, square kilometres, square metres, square
 * centimetres, square millimetres and square yards, where each unit is named by its display label
 * from the app's string resources. The single convert method walks an if/else chain that tests the
 * (from, to) label pair and applies one fixed factor to the quantity. When both labels are equal,
 * the quantity passes through unchanged, and any other pair yields 0. Each test reads the label
 * again through ConvertorFragment's app context, so the class keeps no state of its own, but every
 * call depends on that fragment being able to supply resources.
 */
package app.units;

import com.pelvivia.liok.allinonemileage.ConvertorFragment;
import com.pelvivia.liok.allinonemileage.R;

/**
 * Implements UnitConverter with no fields, so one instance can be reused for any number of calls
 * and needs no setup order.
 */
public class AreaConverter implements UnitConverter {

	/**
	 * Returns Quantity expressed in ToUnit. The two labels must match the resource text exactly,
	 * because String.equals is case-sensitive and does not trim whitespace. FromUnit must be
	 * non-null, because every test calls equals on it. Zero and negative quantities are scaled
	 * like any other value, and the result is not rounded.
	 */
	@Override
	public double convert(String FromUnit, String ToUnit, double Quantity) {
		// Default result when no branch matches. A caller therefore cannot tell an unrecognised
		// label pair apart from a real zero quantity by looking at the return value alone.
		double value = 0;
		// Branches are grouped by source unit, and each ordered pair of the six labels has its own
		// branch, 30 in all. The reverse direction either divides by the same factor or multiplies
		// by a rounded reciprocal. For example, 3 square miles to square kilometres gives 3 ×
		// 2.5899752356 = 7.7699257068, and the square-yard-to-square-mile divisor 3097600 equals
		// 1760 × 1760. Quantity is a double and multiplication groups left to right, so products
		// such as Quantity * 160934 * 160934 stay in double arithmetic, and the integer literals
		// are never multiplied together as int. Only the first matching branch runs.
		if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmiles)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqkm)))
			value = (Quantity * 2.5899752356);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqkm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmiles)))
			value = (Quantity * 0.3861006769);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmiles)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqm)))
			value = (Quantity * 2.5899752356E06);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmiles)))
			value = (Quantity / 2.5899752356E06);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmiles)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqcm)))
			value = (Quantity * 160934 * 160934);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqcm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmiles)))
			value = (Quantity / 160934 / 160934);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmiles)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmm)))
			value = (Quantity * 1609340 * 1609340);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmiles)))
			value = (Quantity / 1609340 / 1609340);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmiles)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqyard)))
			value = (Quantity * 1760 * 1760);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqyard)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmiles)))
			value = (Quantity / 3097600);

		// Square KM
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqkm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqm)))
			value = (Quantity * 1000 * 1000);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqkm)))
			value = (Quantity / 1000000);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqkm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqcm)))
			value = (Quantity * 100000 * 100000);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqcm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqkm)))
			value = (Quantity / 1E10);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqkm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmm)))
			value = (Quantity * 1000000 * 1000000);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqkm)))
			value = (Quantity / 1E12);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqkm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqyard)))
			value = (Quantity * 1.19599004993689E06);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqyard)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqkm)))
			value = (Quantity / 1.19599004993689E06);




		// Square M
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqcm)))
			value = (Quantity * 100 * 100);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqcm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqm)))
			value = (Quantity / 10000);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmm)))
			value = (Quantity * 1000 * 1000);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqm)))
			value = (Quantity / 1000000);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqyard)))
			value = (Quantity * 1.1959828321);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqyard)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqm)))
			value = (Quantity / 1.1959828321);


		// Square CM
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqcm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmm)))
			value = (Quantity * 10 * 10);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqcm)))
			value = (Quantity / 100);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqcm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqyard)))
			value = (Quantity * 0.0001196836);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqyard)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqcm)))
			value = (Quantity / 0.0001196836);

		// Square MM

		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmm)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqyard)))
			value = (Quantity * 0.0000011968359999999999);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqyard)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.areaunitsqmm)))
			value = (Quantity / 0.0000011968359999999999);

		else if(FromUnit.equals(ToUnit))
			value = (Quantity);

		// Holds the scaled quantity, the unchanged quantity when the two labels are equal strings,
		// or 0 for a pair the chain does not list. The equality test is the last branch, so it is
		// only consulted after all 30 unit pairs have failed to match.
		return value;
	}

}
