package util

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * A rate as a percentage with at most two decimals, rounded down: 0.955 gives "95.5%". The product
 * is first rounded to six places, so a double just below the value (0.29 * 100 is
 * 28.999999999999996) still gives "29%".
 */
fun Double.roundRate(): String =
    DecimalFormat("0.##").apply { roundingMode = RoundingMode.FLOOR }
        .format((this * 100).toBigDecimal().setScale(6, RoundingMode.HALF_UP)) + "%"
