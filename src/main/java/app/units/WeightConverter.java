/*
 * Converts a weight amount among kilograms, grams, pounds, ounces and milligrams by comparing the
 * unit names with resource strings fetched through ConvertorFragment.getInstance() on every test.
 * One if/else chain gives every ordered pair of distinct units its own multiply or divide step
 * with a fixed constant, and the first match wins. Identical names return the amount, and anything
 * else returns 0, so that instance's context must be available for any call.
 */
package app.units;

import com.pelvivia.liok.allinonemileage.ConvertorFragment;
import com.pelvivia.liok.allinonemileage.R;

/**
 * Holds no fields, so the result depends only on the arguments and the resource strings.
 */
public class WeightConverter implements UnitConverter {

    /**
     * The from argument is compared first, so a null from throws NullPointerException. The names
     * must equal the resource strings exactly.
     */
    @Override
    /* Method that allows you to get the conversion of weight between different units */
    public double convert(String from, String to, double amount) {
        // The ten unit pairs each get two branches, one per direction; for example, 2 kilograms
        // gives 2000 grams.
        if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitkg)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitgm)))
        {
            return amount * 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitgm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitkg)))
        {
            return amount / 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitkg)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitlb)))
        {
            // These kilogram–pound factors are rounded independently, so 1 kilogram becomes 2.2046
            // pounds, and converting back with 0.454 gives about 1.00089 kilograms.
            return amount * 2.2046;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitlb)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitkg)))
        {
            return amount * 0.454;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitkg)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitounce)))
        {
            return amount * 35.27396;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitounce)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitkg)))
        {
            return amount * 0.02835;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitkg)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitmg)))
        {
            // For example, 1.5 kilograms gives 1500000 milligrams.
            return amount * 1000000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitmg)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitkg)))
        {
            return amount / 1000000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitgm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitlb)))
        {
            // The gram–pound pair uses short rounded factors, so 100 grams gives 0.22 pounds.
            return amount * 0.0022;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitlb)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitgm)))
        {
            return amount * 453.6;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitgm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitmg)))
        {
            return amount * 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitmg)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitgm)))
        {
            return amount / 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitgm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitounce)))
        {
            // Multiplying 100 grams by 0.03527 gives about 3.527 ounces.
            return amount * 0.03527;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitounce)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitgm)))
        {
            return amount * 28.34952;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitlb)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitmg)))
        {
            // The reverse branch divides by this same constant, so a milligram–pound round trip
            // only loses floating-point rounding.
            return amount * 453592.37;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitmg)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitlb)))
        {
            return amount / 453592.37;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitounce)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitmg)))
        {
            return amount * 28349.52313;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitmg)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitounce)))
        {
            // For example, 28349 milligrams gives exactly 1 ounce here.
            return amount / 28349;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitlb)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitounce)))
        {
            // A pound is 16 ounces, so 3 pounds gives 48 ounces.
            return amount * 16;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitounce)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.weightunitlb)))
        {
            // Dividing by 16 turns 8 ounces into 0.5 pounds.
            return amount / 16;
        }
        else if (from.equals(to)) {
            // Reached only when no cross-unit pair matched, and multiplying by 1 returns the
            // amount unchanged.
            return amount * 1;
        }
        // Any unrecognised pair returns 0, which is indistinguishable from converting a zero
        // amount.
        return 0;
    }
}
