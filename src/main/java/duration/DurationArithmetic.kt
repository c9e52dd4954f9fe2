/*
 * Subtracts two encoded durations while keeping infinities and saturating on overflow. The raw
 * values Long.MAX_VALUE and Long.MIN_VALUE are treated as infinite, since (x - 1) or 1 equals
 * Long.MAX_VALUE only for those two. An infinite minus the same infinite gives zero. An infinite
 * right operand gives the opposite infinity, and an infinite left operand keeps its own infinity.
 * Finite operands go to subtractSaturated.
 */
package duration

internal fun subtract(
    thisNanos: Long,
    otherNanos: Long,
    unit: DurationScale,
): Long {
    if ((otherNanos - 1L or 1L) == Long.MAX_VALUE) {
        return if (thisNanos == otherNanos) {
            DurationValue.zero()
        } else {
            DurationValue.negate(otherNanos.infinityOf())
        }
    }
    if ((thisNanos - 1L or 1L) == Long.MAX_VALUE) return thisNanos.infinityOf()

    return subtractSaturated(thisNanos, otherNanos, unit)
}

private fun subtractSaturated(
    thisNanos: Long,
    otherNanos: Long,
    unit: DurationScale,
): Long {
    val result = thisNanos - otherNanos
    // This is the signed-overflow test for subtraction: the result's sign differs from thisNanos,
    // and the operands have different signs.
    if (result xor thisNanos and (result xor otherNanos).inv() < 0) {
        if (unit < DurationScale.MILLISECONDS) {
            // For NANOSECONDS this ratio is 1000000, so 5500000 minus 2300000 splits into 5 - 2
            // whole milliseconds plus 500000 - 300000 nanoseconds.
            val conversionRatio =
                convertTo(
                    1,
                    DurationScale.MILLISECONDS,
                    unit,
                )

            // On overflow, subtract whole milliseconds and the remainder in the given unit separately
            val quotientDiff = thisNanos / conversionRatio - otherNanos / conversionRatio
            val reminderDiff = thisNanos % conversionRatio - otherNanos % conversionRatio
            return DurationValue.plus(
                toDurationLong(
                    quotientDiff,
                    DurationScale.MILLISECONDS,
                ),
                toDurationLong(
                    reminderDiff,
                    unit,
                ),
            )
        }
        // A wrapped result has the sign opposite to the true difference, so its infinity is
        // negated.
        return DurationValue.negate(result.infinityOf())
    }
    return toDurationLong(result, unit)
}

private fun Long.infinityOf(): Long =
    if (this < 0) {
        DurationValue.negativeInfinite()
    } else {
        DurationValue.infinite()
    }
