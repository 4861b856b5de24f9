/*
 * Shared contract for converting a value between unit labels.
 */
package app.units;

public interface UnitConverter {
	public double convert(String fromType, String toType, double fromValue);
}
