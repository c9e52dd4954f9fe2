/*
 * convertTo and convertValue compute the same thing: each maps the scales to TimeUnit and calls
 * convert, which truncates toward zero and saturates on overflow.
 */
package duration

internal fun convertTo(
    sourceDuration: Long,
    sourceUnit: DurationScale,
    targetUnit: DurationScale,
): Long =
    targetUnit
        .toTimeUnit()
        .convert(sourceDuration, sourceUnit.toTimeUnit())

internal fun convertValue(
    sourceDuration: Long,
    sourceUnit: DurationScale,
    targetUnit: DurationScale,
): Long =
    targetUnit
        .toTimeUnit()
        .convert(sourceDuration, sourceUnit.toTimeUnit())
