/*
 * Converts money between US dollars and Indian rupees using two rates fixed in the code, matching
 * labels against string resources with the same if/else pattern as the other converters.
 */
package app.units;

import com.pelvivia.liok.allinonemileage.ConvertorFragment;
import com.pelvivia.liok.allinonemileage.R;

public class CurrencyConverter implements UnitConverter {
@Override
public double convert(String FromUnit, String ToUnit, double Quantity) {
	double value = 0;
	// Currency

	if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.currencyunitusd)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.currencyunitinr)))
	value = (Quantity * 65);
	else if(FromUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.currencyunitinr)) && ToUnit.equals(ConvertorFragment.getInstance().getAppContext().getResources().getString(R.string.currencyunitusd)))
	value = (Quantity * 0.01538);
	else if(FromUnit.equals(ToUnit))
	value = (Quantity);

	// For example, 10 USD gives 650 INR, while 650 INR gives 650 × 0.01538 = 9.997 USD. Any other
	// unequal pair returns 0.
	return value;
	}
}
