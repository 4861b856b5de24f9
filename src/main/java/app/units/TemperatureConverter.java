/*
 * Converts between Celsius and Fahrenheit labels from resources, or returns the value for equal
 * labels, and 0 otherwise.
 */
package app.units;

import com.pelvivia.liok.allinonemileage.ConvertorFragment;
import com.pelvivia.liok.allinonemileage.R;

public class TemperatureConverter implements UnitConverter{
	@Override
	public double convert(String fromType, String toType, double fromValue) {
		// Conversions here add an offset, so 0 is also a real result: 32 °F gives 0 °C, which
		// cannot be told apart from the fallback. 100 °C gives 212 °F.
		if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.temperatureunitc)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.temperatureunitf))){
			// (°C × 9/5) + 32 = °F
			return (fromValue * 9.0 / 5) + 32;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.temperatureunitf)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.temperatureunitc))){
			// (°F - 32) × 5/9 = °C
			return ((fromValue - 32 ) * 5.0 / 9);
		}
		else if(fromType.equals(toType))
			return fromValue;
		else
			return 0;
	}
}
