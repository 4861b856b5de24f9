/*
 * Converts energy among calories, kilocalories and joules with fixed factors, choosing the factor
 * through an if/else chain over the (from, to) resource labels. Equal labels pass the quantity
 * through, and pairs the chain does not list return 0.
 */
package app.units;

import com.pelvivia.liok.allinonemileage.ConvertorFragment;
import com.pelvivia.liok.allinonemileage.R;

public class EnergyConverter implements UnitConverter
{
@Override
public double convert(String FromUnit, String ToUnit, double Quantity) {
	// Stays 0 unless a branch matches. Each of the six ordered pairs of distinct energy labels has
	// its own branch.
	double value = 0;
	// --------------------------------- E N E R G Y ------------------------------------

		if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitcalories))&& ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitkilocalories)))
	value = (Quantity / 1000 );
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitkilocalories))
				&& ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitcalories)))
	value = (Quantity * 1000 );
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitcalories))
				&& ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitjoules)))
	value = (Quantity * 4.1868);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitjoules)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitcalories)))
	value = (Quantity * 0.23885);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitkilocalories)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitjoules)))
	value = (Quantity * 4186.8);
		else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitjoules)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.energyunitkilocalories)))
	value = (Quantity / 4186.8);
		else if(FromUnit.equals(ToUnit))
	value = (Quantity);

	// For example, 2 kilocalories to joules is 2 × 4186.8 = 8373.6, and 100 joules to calories is
	// 100 × 0.23885 = 23.885. Joules to kilocalories divides by 4186.8 rather than multiplying by
	// a rounded reciprocal.
	return value;
	}
}
