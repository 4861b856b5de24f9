/*
 * Converts power among watts, kilowatts and the R.string.powerunithorseposer unit. It matches the
 * two labels against resource strings fetched through ConvertorFragment's context, as the other
 * converters do. The six ordered pairs each have a branch. Equal labels return the value
 * unchanged, and anything else returns 0.
 */
package app.units;

import com.pelvivia.liok.allinonemileage.ConvertorFragment;
import com.pelvivia.liok.allinonemileage.R;

public class PowerConverter implements UnitConverter{
	@Override
	public double convert(String fromType, String toType, double fromValue) {
		// Watts to horsepower multiplies by the rounded 0.00134 rather than dividing by 745.7. So
		// 2 hp gives 2 × 745.7 = 1491.4 W, but converting back gives 1491.4 × 0.00134 ≈ 1.9985 hp.
		if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunitwatts)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunithorseposer))){
			//1hp = 745.7w
			return fromValue * 0.00134; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunithorseposer)) &&
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunitwatts))){
			//1hp = 745.7w
			return fromValue * 745.7; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunitwatts)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunitkilowatts))){
			//1kw = 1000w
			return fromValue / 1000; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunitkilowatts)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunitwatts))){
			//1kw = 1000w
			return fromValue * 1000; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunitkilowatts)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunithorseposer))){
			//1 hp = 0.74570 kw 
			return fromValue * 1.34102; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunithorseposer)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.powerunitkilowatts))){
			// 0.74570 equals 745.7 / 1000, which agrees with the watt branches: 2 hp becomes
			// 1.4914 kW, the same as 1491.4 W divided by 1000.
			return fromValue * 0.74570; //1 hp = 0.74570 kw
		}
		else if(fromType.equals(toType))
			return fromValue;
		else
			return 0;
	}
}
