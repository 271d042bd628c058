/*
 * Static helpers for percentage amounts, each rounding only once, at the final divide by 100.
 */
package app.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount arithmetic at 2 places, half-even.
 */
public class Calculator {

    private static final BigDecimal HUNDRED = new BigDecimal("100");

    /**
     * The amount less discP percent of it.
     */
    public static BigDecimal getDiscountedA(BigDecimal discP, BigDecimal amount) {
        // For example, 10 percent off 199.99: 199.99 × 90 = 17999.10, divided by 100 is 179.991,
        // rounded to 179.99.
        return amount.multiply(HUNDRED.subtract(discP)).divide(HUNDRED, 2, RoundingMode.HALF_EVEN);
    }

    /**
     * taxP percent of the amount.
     */
    public static BigDecimal getTaxA(BigDecimal taxP, BigDecimal amount) {
        // For example, 18 percent of 250.25: 4504.50 / 100 = 45.045, a tie that half-even sends to
        // 45.04.
        return amount.multiply(taxP).divide(HUNDRED, 2, RoundingMode.HALF_EVEN);
    }
}
