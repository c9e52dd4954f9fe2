package format

/** How [AmountFormatter] writes amounts. */
class FormatOptions(config: Config) {

    val decimals: Int = if (config.useDecimals) 2 else 0

    class Config(val useDecimals: Boolean)
}
