/*
 * Converts a volume amount between litres, millilitres, cubic metres, cubic centimetres, cubic
 * millimetres and cubic feet by comparing the two unit names with strings read from the app's
 * resources. The single convert method walks one if/else chain in which every ordered pair of
 * distinct units has its own branch and its own fixed factor. No value passes through a common
 * base unit, so changing one factor does not change any other branch. Every test fetches the
 * resource string again through ConvertorFragment.getInstance(), so that instance and its context
 * must be reachable whenever convert runs, or the call throws. Same-unit pairs come back
 * unchanged, and anything unmatched yields 0.
 */
package app.units;

import com.pelvivia.liok.allinonemileage.ConvertorFragment;
import com.pelvivia.liok.allinonemileage.R;

/**
 * Has no fields, so each result depends only on the three arguments and the resource strings.
 */
public class VolumeConverter implements UnitConverter {

    /**
     * Matching uses exact String.equals on the resource text, so callers must pass the very
     * strings those resources return. The from argument is dereferenced first, so a null from
     * throws NullPointerException. Branches are tried from top to bottom and the first matching
     * pair returns.
     */
    @Override
    /**
     * Sobreescritura del metodo convert para las  conversiones de volumen.
     */
    public double convert(String from, String to, double amount) {
        // The fifteen unit pairs each appear twice, once per direction, which makes thirty
        // cross-unit branches before the same-unit check.
        if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitlitres)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitmillilitres)))
        {
            // For example, 2.5 litres gives 2500 millilitres.
            return amount * 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitmillilitres)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitlitres)))
        {
            return amount / 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitlitres)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicm)))
        {
            // Multiplying by 0.001 turns 3 litres into 0.003 cubic metres.
            return amount * 0.001;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitlitres)))
        {
            return amount * 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitlitres)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubiccm)))
        {
            return amount * 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubiccm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitlitres)))
        {
            return amount * 0.001;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitlitres)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicmm)))
        {
            // A litre holds a million cubic millimetres, so 0.5 litres gives 500000.
            return amount * 1000000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicmm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitlitres)))
        {
            return amount / 1000000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitlitres)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicfeet)))
        {
            // This factor and the one in the reverse branch are rounded separately, so a round
            // trip drifts: 1 litre gives 0.03531 cubic feet, and that times 28.31685 is about
            // 0.99987 litres.
            return amount * 0.03531;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicfeet)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitlitres)))
        {
            return amount * 28.31685;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubiccm)))
        {
            // Because amount is a double, the products are evaluated left to right in double
            // arithmetic, so 2 cubic metres gives 2000000 cubic centimetres with no integer
            // overflow.
            return amount * 100 * 100 * 100;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubiccm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicm)))
        {
            return amount / 1000000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicmm)))
        {
            // Evaluated left to right in double arithmetic, so 2 cubic metres gives 2000000000
            // cubic millimetres.
            return amount * 1000 * 1000 * 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicmm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicm)))
        {
            // The int literal fits in an int, and dividing the double amount by it promotes to
            // double, so 500000000 cubic millimetres gives 0.5 cubic metres with no truncation.
            return amount / 1000000000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitmillilitres)))
        {
            return amount * 1000000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitmillilitres)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicm)))
        {
            return amount / 1000000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicfeet)))
        {
            // The reverse branch divides by this same constant, so a round trip returns the input
            // apart from floating-point rounding.
            return amount * 35.31467;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicfeet)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicm)))
        {
            return amount / 35.31467;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubiccm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicmm)))
        {
            return amount * 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicmm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubiccm)))
        {
            return amount / 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubiccm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitmillilitres)))
        {
            // A cubic centimetre equals a millilitre, so the factor is 1 in both directions.
            return amount * 1;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitmillilitres)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubiccm)))
        {
            return amount * 1;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubiccm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicfeet)))
        {
            // The divisor is the number of cubic centimetres in a cubic foot: 56633.69318 cubic
            // centimetres gives 2 cubic feet.
            return amount / 28316.84659;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicfeet)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubiccm)))
        {
            return amount * 28316.84659;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicmm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitmillilitres)))
        {
            return amount * 0.001;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitmillilitres)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicmm)))
        {
            return amount * 1000;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicmm)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicfeet)))
        {
            // 2.8316846592E07 is a double literal equal to 28316846.592, a thousand times the
            // cubic-centimetre constant used above.
            return amount / 2.8316846592E07;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicfeet)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicmm)))
        {
            return amount * 2.8316846592E07;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicfeet)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitmillilitres)))
        {
            // This reuses the cubic-centimetre constant because millilitres and cubic centimetres
            // are equal here.
            return amount * 28316.84659;
        }
        else if (from.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitmillilitres)) && to.equals(ConvertorFragment.getInstance().getContext().getResources().getString(R.string.volumeunitcubicfeet)))
        {
            return amount / 28316.84659;
        }
        // equal two paramaters
        else if (from.equals(to)) {
            return amount;
        }
        // Unknown names, or a known unit paired with an unknown one, end here and return 0.
        // Callers cannot tell that apart from a genuine zero result.
        return 0;
    }
}
