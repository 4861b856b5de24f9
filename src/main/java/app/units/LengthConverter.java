/*
 * Converts a length between seven unit labels (km, mile, m, cm, mm, inch, feet), each read from
 * string resources through ConvertorFragment.getInstance().getContext(). convert compares the two
 * labels against those resources as exact strings and applies a fixed factor for the matching
 * ordered pair. Callers must therefore pass the same text the resources return.
 * ConvertorFragment's instance and its context must be non-null whenever a comparison runs, since
 * every condition looks the strings up again. There is no cached table, so adding a unit means
 * adding one branch for each direction against every existing unit.
 */
package app.units;

import com.pelvivia.liok.allinonemileage.ConvertorFragment;
import com.pelvivia.liok.allinonemileage.R;

/**
 * Implements UnitConverter and has no fields, so the result depends only on the arguments and the
 * resource strings at call time.
 */
public class LengthConverter implements UnitConverter{
	/**
	 * The first branch whose ordered (fromType, toType) pair matches decides the result. Each of
	 * the 21 unit pairs has two branches, one per direction, giving 42 in all. The two factors of
	 * a pair are written separately, sometimes as a rounded reciprocal, so a round trip is close
	 * but not exact. For example, 5 km to mile gives 5 × 0.62137 = 3.10685, and converting back
	 * gives 3.10685 × 1.60934 ≈ 4.99998. Inch, cm and mm factors use the exact 2.54 and 25.4, so
	 * those round trips are closer.
	 */
	@Override
	public double convert(String fromType, String toType, double fromValue) {
		// Conditions use &&, so toType is only tested after fromType matches a branch's source
		// label. A null fromType throws NullPointerException here at once. A null toType throws as
		// soon as fromType matches a source label. Each condition makes up to four getString
		// calls, and a pair near the end of the chain, such as inch to feet, runs through most of
		// the 42 conditions before matching. Composite branches multiply before dividing: 2 m to
		// inch is (2 × 100) / 2.54 ≈ 78.74, and 10 inch to m is (10 × 2.54) / 100 = 0.254. Same
		// labels fall through to the identity return. A label that is not one of the seven, such
		// as a power unit, returns 0. That 0 looks the same as a real zero input, so callers
		// cannot tell the two apart.
		if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile))){
			// 1 mile = 1.60934 km
			return fromValue * 0.62137;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm))){
			// 1 mile = 1.60934 km
			return fromValue * 1.60934;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm))){
			// 1 mile = 1609.34 m
			return fromValue * 1609.34;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile))){
			// 1 mile = 1609.34 m
			return fromValue / 1609.34;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm))){
			// 1 mile = 160934 cm
			return fromValue * 160934;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile))){
			// 1 mile = 160934 cm
			return fromValue / 160934;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm))){
			// 1 mile = 1.60934e6 mm
			return fromValue * 1.60934e6;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile))){
			// 1 mile = 1.60934e6 mm
			return fromValue / 1.60934e6;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch))){
			// 1 mile = 63360 inch
			return fromValue * 63360;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile))){
			// 1 mile = 63360 inch
			return fromValue / 63360;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet))){
			// 1 mile = 5280 ft
			return fromValue * 5280;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmile))){
			// 1 mile = 5280 ft
			return fromValue / 5280;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm))){
			// 1 km = 1000 m
			return fromValue * 1000;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm))){
			// 1 km = 1000 m
			return fromValue * 0.001;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm))){
			// 1 km = 100000 cm
			return fromValue * 100000;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm))){
			// 1 km = 100000 cm
			return fromValue / 100000;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm))){
			// 1 km = 1000000 mm
			return fromValue * 1000000;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm))){
			// 1 km = 1000000 mm
			return fromValue / 1000000;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet))){
			// 1 km = 3280.84 ft
			return fromValue * 3280.84;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm))){
			// 1 km = 3280.84 ft
			return fromValue / 3280.84;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch))){
			// 1 km = 39370.1 inch
			return fromValue * 39370.1;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitkm))){
			// 1 km = 39370.1 inch
			return fromValue / 39370.1;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm))){
			// 1 m = 100 cm
			return fromValue * 100;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm))){
			// 1 m = 100 cm
			return fromValue / 100;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm))){
			// 1 m = 1000 mm
			return fromValue * 1000;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm))){
			// 1 m = 1000 mm
			return fromValue / 1000;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch))){
			// 1 m = 100 cm, 1 cm = 1/2.54 inch
			return (fromValue * 100) / 2.54;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm))){
			// 1 m = 100 cm, 1 cm = 1/2.54 inch
			return (fromValue * 2.54) / 100;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet))){
			// 1 m = 3.28084 ft
			return fromValue * 3.28084;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitm))){
			// 1 m = 3.28084 ft
			return fromValue / 3.28084;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm))){
			// 1 cm = 10 mm
			return fromValue * 10;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm))){
			// 1 cm = 10 mm
			return fromValue / 10;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm))){
			// 1 inch = 2.54 cm
			return fromValue * 2.54;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch))){
			// 1 inch = 2.54 cm
			return fromValue / 2.54;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet))){
			// 1 ft = 30.48 cm
			return fromValue * 0.03281;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitcm))){
			// 1 ft = 30.48 cm
			return fromValue * 30.48;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet))){
			// 1 ft = 304.8 mm
			return fromValue * 0.00328;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm))){
			// 1 ft = 304.8 mm
			return fromValue * 304.8;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch))){
			// 1 inch = 25.4 mm
			return fromValue / 25.4;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitmm))){
			// 1 inch = 25.4 mm
			return fromValue * 25.4;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch))){
			// 1 ft = 12 inch
			return fromValue * 12;
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitinch)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.lengthunitfeet))){
			// 1 ft = 12 inch
			return fromValue / 12;
		}
		else if(fromType.equals(toType))
			return fromValue;
		else
			return 0;
	}
}
