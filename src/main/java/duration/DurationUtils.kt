/*
 * Builds encoded duration longs from values in any scale. A value whose nanosecond count fits
 * within ±MAX_NANOS is stored as nanoseconds. Anything larger is stored as milliseconds, clamped
 * to ±MAX_MILLIS.
 */
package duration

private const val MAX_NANOS = 4611686018426999999L
private const val MAX_MILLIS = 4611686018427387903L
private const val NANOS_IN_MILLIS = 1000000L
/**
 * Integer division: 4611686018426999999 / 1000000 = 4611686018426.
 */
private const val MAX_NANOS_IN_MILLIS = MAX_NANOS / NANOS_IN_MILLIS

internal fun toDurationInt(
    duration: Int,
    unit: DurationScale,
): Long =
    if (unit <= DurationScale.SECONDS) {
        // For a scale of SECONDS, an Int is at most 2147483647 × 10^9 ≈ 2.15e18 ns. That is below
        // MAX_NANOS, so the nanosecond form needs no range check.
        durationOfNanos(convertValue(duration.toLong(), unit, DurationScale.NANOSECONDS))
    } else {
        toDurationLong(duration.toLong(), unit)
    }

internal fun toDurationLong(
    duration: Long,
    unit: DurationScale,
): Long {
    // TimeUnit.convert truncates, so for SECONDS this is 4611686018; a value of 5 s passes and is
    // stored as 5000000000 ns.
    val maxNsInUnit =
        convertValue(
            MAX_NANOS,
            DurationScale.NANOSECONDS,
            unit,
        )
    return if (duration in -maxNsInUnit..maxNsInUnit) {
        durationOfNanos(
            convertValue(
                duration,
                unit,
                DurationScale.NANOSECONDS,
            ),
        )
    } else {
        // TimeUnit.convert saturates at the Long bounds on overflow, and coerceIn then clamps to
        // ±MAX_MILLIS before encoding.
        durationOfMillisNormalized(
            convertTo(
                duration,
                unit,
                DurationScale.MILLISECONDS,
            ).coerceIn(
                -MAX_MILLIS,
                MAX_MILLIS,
            ),
        )
    }
}

// The lowest bit marks the unit of the stored value (0 = nanoseconds, 1 = milliseconds)
private fun durationOfIntUnits(
    value: Long,
    unit: Int,
): Long =
    DurationValue.of((value shl 1) + unit)

private fun durationOfMillis(millis: Long): Long {
    return if (millis in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
        durationOfNanos(millisToNanos(millis))
    } else {
        durationOfMillisNormalized(millis.coerceIn(-MAX_MILLIS, MAX_MILLIS))
    }
}

private fun durationOfNanosNormalized(nanos: Long): Long {
    return when (nanos) {
        in -MAX_NANOS..MAX_NANOS -> durationOfNanos(nanos)
        else -> durationOfMillisNormalized(nanosToMillis(nanos))
    }
}

/**
 * The shift leaves the low bit at 0, for example 3 ns becomes 6.
 */
private fun durationOfNanos(nanos: Long): Long = DurationValue.of(nanos.shl(1))

/**
 * For example, 7 ms becomes 15.
 */
private fun durationOfMillisNormalized(millis: Long): Long = DurationValue.of((millis shl 1) + 1)

private fun millisToNanos(millis: Long): Long = millis * NANOS_IN_MILLIS

private fun nanosToMillis(nanos: Long): Long = nanos / NANOS_IN_MILLIS
