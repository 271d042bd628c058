/*
 * Formats amounts to two places with banker's rounding, without exponent or separators.
 */
package app.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts as text at 2 places, half-even, with no grouping.
 */
public class Decimals {

    public static String get2(double value) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 2.675 stays 2.675 and
        // rounds half-even to 2.68.
        return get2(BigDecimal.valueOf(value));
    }

    public static String get2(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_EVEN).toPlainString();
    }
}
