package app.currency

/** A name in the two languages the currency list is shown in. */
class LocalizedName(val zh: String, val en: String)

enum class Language { CHINESE, ENGLISH }

/** A currency of the registry: its ISO code, names, country, symbol and flag. */
class Currency(
    val code: String,
    val name: LocalizedName,
    val country: LocalizedName,
    val symbol: String = "",
    val flag: String = "",
    val isCommon: Boolean = false,
) {
    fun code(): String = code

    fun localizedName(language: Language): String = if (language == Language.CHINESE) name.zh else name.en
}
