package util

import java.math.RoundingMode
import java.text.DecimalFormat

/** A rate as a percentage with at most two decimals, rounded down: 0.955 gives "95.5%". */
fun Double.roundRate(): String =
    DecimalFormat("0.##").apply { roundingMode = RoundingMode.FLOOR }.format(this * 100) + "%"
