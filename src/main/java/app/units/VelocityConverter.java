/*
 * Converts speeds among four labels (miles per hour, km per hour, metres per second and feet per
 * second). Each label is taken from string resources through the ConvertorFragment singleton's
 * context. convert tests each ordered pair of labels in turn and applies the factor for the first
 * match. Cross-unit branches combine a distance factor with the 3600 seconds in an hour. Equal
 * labels return the input unchanged, and any unmatched label returns 0.
 * ConvertorFragment.getInstance() and its context must be non-null for every call.
 */
package app.units;

import com.pelvivia.liok.allinonemileage.ConvertorFragment;
import com.pelvivia.liok.allinonemileage.R;

/**
 * Holds no state; every result depends only on the arguments and the resource strings at call
 * time.
 */
public class VelocityConverter implements UnitConverter{
	/**
	 * The 12 branches cover the six unit pairs in both directions. Per-hour to per-second branches
	 * multiply by the distance factor and then divide by 3600; the reverse branches multiply by
	 * 3600 and then divide by the same factor. For example, 36 km/h gives (36 × 1000) / 3600 = 10
	 * m/s, and 10 m/s gives (10 × 3600) / 1000 = 36 km/h, so these round trips match. 88 ft/s
	 * gives (88 × 3600) / 5280 = 60 mph, and 60 mph gives (60 × 1609.34) / 3600 ≈ 26.822 m/s.
	 */
	@Override
	public double convert(String fromType, String toType, double fromValue) {
		// fromType is dereferenced in the first test, so null throws NullPointerException. toType
		// is only tested once fromType matches a source label. The km/h and mph branches use
		// 1.60934 and the rounded 0.62137, so 100 km/h becomes 62.137 mph and converts back to
		// about 99.99996 km/h. The metres and feet branches share 3.28084 by multiply and divide,
		// so those round trips agree to floating-point precision. A label from another category,
		// such as a length unit, reaches the final else and returns 0.
		if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmilesperh)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitkmph))){
			// 1 mile = 1.60934 km
			return fromValue * 1.60934; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitkmph)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmilesperh))){
			// 1 mile = 1.60934 km
			return fromValue * 0.62137; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmilesperh)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmeterpers))){
			// 1 mile = 1.60934 km
			// 1 hour = 3600 seconds
			return (fromValue * 1609.34) / 3600; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmeterpers)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmilesperh))){
			// 1 mile = 1.60934 km
			// 1 hour = 3600 seconds
			return (fromValue * 3600) / 1609.34; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmilesperh)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitfeetpers))){
			// 1 mile = 5280 ft
			// 1 hour = 3600 seconds
			return (fromValue * 5280) / 3600; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitfeetpers)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmilesperh))){
			// 1 mile = 5280 ft
			// 1 hour = 3600 seconds
			return (fromValue * 3600) / 5280; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitkmph)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmeterpers))){
			// 1 km = 1000 m
			// 1 hour = 3600 seconds
			return (fromValue * 1000) / 3600; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmeterpers)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitkmph))){
			// 1 km = 1000 m
			// 1 hour = 3600 seconds
			return (fromValue * 3600) / 1000; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitkmph)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitfeetpers))){
			// 1 km = 3280.84 ft
			// 1 hour = 3600 seconds
			return(fromValue * 3280.84) / 3600; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitfeetpers)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitkmph))){
			// 1 km = 3280.84 ft
			// 1 hour = 3600 seconds
			return  (fromValue * 3600) / 3280.84; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmeterpers)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitfeetpers))){
			// 1 m = 3.28084 ft
			return fromValue * 3.28084; 
		}
		else if(fromType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitfeetpers)) && 
				toType.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.velocityunitmeterpers))){
			// 1 m = 3.28084 ft
			return fromValue / 3.28084; 
		}
		else if(fromType.equals(toType))
			return fromValue;
		else
			return 0;
	}
}
