/*
 * Holds a fixed table of currencies, keyed by the same code string each Currency is built with,
 * and serves it three ways: as a list in table order, as a list sorted by localized name, or as
 * one entry found by code. The table is built once when the object is first used and is never
 * changed afterwards. The nested comparator does the sorting: sortedByLanguage builds one with
 * either the caller's language or the private default. Looking up a code that is not in the table
 * builds a placeholder Currency instead of returning null, so a lookup never fails.
 */
package app.currency

/**
 * 货币注册表类，管理所有支持的货币数据
 */
object CurrencyRegistry {
    
    /**
     * Filled by mapOf, which keeps insertion order, so currencies() lists the traditional entries
     * first in source order and then BTC, ETH and USDT. Each key must equal the code passed to its
     * Currency. A repeated key would silently replace the earlier value while keeping the earlier
     * position, leaving one entry fewer than the source shows.
     */
    private val currencies: Map<String, Currency>
    
    /**
     * Read only as the default argument of sortedByLanguage. Kotlin evaluates that default at each
     * call, so a new value here would change the order returned by later calls that omit the
     * language, but not lists already returned.
     */
    private var defaultLanguage = Language.CHINESE

    /**
     * Runs once, on first access to the object, and before any method can read the map. That is
     * why the val above can be declared without an initializer and assigned here exactly once.
     */
    init {
        // Only the first twelve entries (CNY through CHF) pass a sixth argument, true; every other
        // entry leaves that parameter at its default. The crypto entries put a category label,
        // "Digital Currency", in the country slot instead of a country. Symbols are not unique:
        // "$", "kr", "¥", "£" and "﷼" each appear on several entries, so only the code identifies
        // a currency. Adding an entry needs both a Chinese and an English name for the currency
        // and for the country, in that order, matching how LocalizedName is built everywhere in
        // this table.
        currencies = mapOf(
            // 传统货币
            "CNY" to Currency("CNY", LocalizedName("人民币", "Chinese Yuan"), LocalizedName("中国", "China"), "¥", "🇨🇳", true),
            "USD" to Currency("USD", LocalizedName("美元", "US Dollar"), LocalizedName("美国", "United States"), "$", "🇺🇸", true),
            "EUR" to Currency("EUR", LocalizedName("欧元", "Euro"), LocalizedName("欧盟", "European Union"), "€", "🇪🇺", true),
            "JPY" to Currency("JPY", LocalizedName("日元", "Japanese Yen"), LocalizedName("日本", "Japan"), "¥", "🇯🇵", true),
            "GBP" to Currency("GBP", LocalizedName("英镑", "British Pound"), LocalizedName("英国", "United Kingdom"), "£", "🇬🇧", true),
            "HKD" to Currency("HKD", LocalizedName("港币", "Hong Kong Dollar"), LocalizedName("香港", "Hong Kong"), "HK$", "🇭🇰", true),
            "TWD" to Currency("TWD", LocalizedName("新台币", "New Taiwan Dollar"), LocalizedName("台湾", "Taiwan"), "NT$", "🇹🇼", true),
            "KRW" to Currency("KRW", LocalizedName("韩元", "South Korean Won"), LocalizedName("韩国", "South Korea"), "₩", "🇰🇷", true),
            "SGD" to Currency("SGD", LocalizedName("新加坡元", "Singapore Dollar"), LocalizedName("新加坡", "Singapore"), "S$", "🇸🇬", true),
            "AUD" to Currency("AUD", LocalizedName("澳元", "Australian Dollar"), LocalizedName("澳大利亚", "Australia"), "A$", "🇦🇺", true),
            "CAD" to Currency("CAD", LocalizedName("加元", "Canadian Dollar"), LocalizedName("加拿大", "Canada"), "C$", "🇨🇦", true),
            "CHF" to Currency("CHF", LocalizedName("瑞士法郎", "Swiss Franc"), LocalizedName("瑞士", "Switzerland"), "CHF", "🇨🇭", true),
            "SEK" to Currency("SEK", LocalizedName("瑞典克朗", "Swedish Krona"), LocalizedName("瑞典", "Sweden"), "kr", "🇸🇪"),
            "NOK" to Currency("NOK", LocalizedName("挪威克朗", "Norwegian Krone"), LocalizedName("挪威", "Norway"), "kr", "🇳🇴"),
            "DKK" to Currency("DKK", LocalizedName("丹麦克朗", "Danish Krone"), LocalizedName("丹麦", "Denmark"), "kr", "🇩🇰"),
            "PLN" to Currency("PLN", LocalizedName("波兰兹罗提", "Polish Zloty"), LocalizedName("波兰", "Poland"), "zł", "🇵🇱"),
            "CZK" to Currency("CZK", LocalizedName("捷克克朗", "Czech Koruna"), LocalizedName("捷克", "Czech Republic"), "Kč", "🇨🇿"),
            "HUF" to Currency("HUF", LocalizedName("匈牙利福林", "Hungarian Forint"), LocalizedName("匈牙利", "Hungary"), "Ft", "🇭🇺"),
            "RON" to Currency("RON", LocalizedName("罗马尼亚列伊", "Romanian Leu"), LocalizedName("罗马尼亚", "Romania"), "lei", "🇷🇴"),
            "BGN" to Currency("BGN", LocalizedName("保加利亚列弗", "Bulgarian Lev"), LocalizedName("保加利亚", "Bulgaria"), "лв", "🇧🇬"),
            "HRK" to Currency("HRK", LocalizedName("克罗地亚库纳", "Croatian Kuna"), LocalizedName("克罗地亚", "Croatia"), "kn", "🇭🇷"),
            "ISK" to Currency("ISK", LocalizedName("冰岛克朗", "Icelandic Krona"), LocalizedName("冰岛", "Iceland"), "kr", "🇮🇸"),
            "RUB" to Currency("RUB", LocalizedName("俄罗斯卢布", "Russian Ruble"), LocalizedName("俄罗斯", "Russia"), "₽", "🇷🇺"),
            "INR" to Currency("INR", LocalizedName("印度卢比", "Indian Rupee"), LocalizedName("印度", "India"), "₹", "🇮🇳"),
            "BRL" to Currency("BRL", LocalizedName("巴西雷亚尔", "Brazilian Real"), LocalizedName("巴西", "Brazil"), "R$", "🇧🇷"),
            "MXN" to Currency("MXN", LocalizedName("墨西哥比索", "Mexican Peso"), LocalizedName("墨西哥", "Mexico"), "$", "🇲🇽"),
            "ZAR" to Currency("ZAR", LocalizedName("南非兰特", "South African Rand"), LocalizedName("南非", "South Africa"), "R", "🇿🇦"),
            "ARS" to Currency("ARS", LocalizedName("阿根廷比索", "Argentine Peso"), LocalizedName("阿根廷", "Argentina"), "$", "🇦🇷"),
            "CLP" to Currency("CLP", LocalizedName("智利比索", "Chilean Peso"), LocalizedName("智利", "Chile"), "$", "🇨🇱"),
            "COP" to Currency("COP", LocalizedName("哥伦比亚比索", "Colombian Peso"), LocalizedName("哥伦比亚", "Colombia"), "$", "🇨🇴"),
            "PEN" to Currency("PEN", LocalizedName("秘鲁索尔", "Peruvian Sol"), LocalizedName("秘鲁", "Peru"), "S/", "🇵🇪"),
            "THB" to Currency("THB", LocalizedName("泰铢", "Thai Baht"), LocalizedName("泰国", "Thailand"), "฿", "🇹🇭"),
            "MYR" to Currency("MYR", LocalizedName("马来西亚林吉特", "Malaysian Ringgit"), LocalizedName("马来西亚", "Malaysia"), "RM", "🇲🇾"),
            "IDR" to Currency("IDR", LocalizedName("印尼卢比", "Indonesian Rupiah"), LocalizedName("印度尼西亚", "Indonesia"), "Rp", "🇮🇩"),
            "VND" to Currency("VND", LocalizedName("越南盾", "Vietnamese Dong"), LocalizedName("越南", "Vietnam"), "₫", "🇻🇳"),
            "PHP" to Currency("PHP", LocalizedName("菲律宾比索", "Philippine Peso"), LocalizedName("菲律宾", "Philippines"), "₱", "🇵🇭"),
            "PKR" to Currency("PKR", LocalizedName("巴基斯坦卢比", "Pakistani Rupee"), LocalizedName("巴基斯坦", "Pakistan"), "₨", "🇵🇰"),
            "BDT" to Currency("BDT", LocalizedName("孟加拉塔卡", "Bangladeshi Taka"), LocalizedName("孟加拉国", "Bangladesh"), "৳", "🇧🇩"),
            "LKR" to Currency("LKR", LocalizedName("斯里兰卡卢比", "Sri Lankan Rupee"), LocalizedName("斯里兰卡", "Sri Lanka"), "Rs", "🇱🇰"),
            "NPR" to Currency("NPR", LocalizedName("尼泊尔卢比", "Nepalese Rupee"), LocalizedName("尼泊尔", "Nepal"), "Rs", "🇳🇵"),
            "LAK" to Currency("LAK", LocalizedName("老挝基普", "Laotian Kip"), LocalizedName("老挝", "Laos"), "₭", "🇱🇦"),
            "KHR" to Currency("KHR", LocalizedName("柬埔寨瑞尔", "Cambodian Riel"), LocalizedName("柬埔寨", "Cambodia"), "៛", "🇰🇭"),
            "MMK" to Currency("MMK", LocalizedName("缅甸缅元", "Myanmar Kyat"), LocalizedName("缅甸", "Myanmar"), "K", "🇲🇲"),
            "BND" to Currency("BND", LocalizedName("文莱元", "Brunei Dollar"), LocalizedName("文莱", "Brunei"), "B$", "🇧🇳"),
            "SAR" to Currency("SAR", LocalizedName("沙特里亚尔", "Saudi Riyal"), LocalizedName("沙特阿拉伯", "Saudi Arabia"), "﷼", "🇸🇦"),
            "AED" to Currency("AED", LocalizedName("阿联酋迪拉姆", "UAE Dirham"), LocalizedName("阿联酋", "United Arab Emirates"), "د.إ", "🇦🇪"),
            "QAR" to Currency("QAR", LocalizedName("卡塔尔里亚尔", "Qatari Riyal"), LocalizedName("卡塔尔", "Qatar"), "﷼", "🇶🇦"),
            "KWD" to Currency("KWD", LocalizedName("科威特第纳尔", "Kuwaiti Dinar"), LocalizedName("科威特", "Kuwait"), "د.ك", "🇰🇼"),
            "BHD" to Currency("BHD", LocalizedName("巴林第纳尔", "Bahraini Dinar"), LocalizedName("巴林", "Bahrain"), ".د.ب", "🇧🇭"),
            "OMR" to Currency("OMR", LocalizedName("阿曼里亚尔", "Omani Rial"), LocalizedName("阿曼", "Oman"), "﷼", "🇴🇲"),
            "JOD" to Currency("JOD", LocalizedName("约旦第纳尔", "Jordanian Dinar"), LocalizedName("约旦", "Jordan"), "د.ا", "🇯🇴"),
            "LBP" to Currency("LBP", LocalizedName("黎巴嫩镑", "Lebanese Pound"), LocalizedName("黎巴嫩", "Lebanon"), "£", "🇱🇧"),
            "ILS" to Currency("ILS", LocalizedName("以色列新谢克尔", "Israeli New Shekel"), LocalizedName("以色列", "Israel"), "₪", "🇮🇱"),
            "TRY" to Currency("TRY", LocalizedName("土耳其里拉", "Turkish Lira"), LocalizedName("土耳其", "Turkey"), "₺", "🇹🇷"),
            "IRR" to Currency("IRR", LocalizedName("伊朗里亚尔", "Iranian Rial"), LocalizedName("伊朗", "Iran"), "﷼", "🇮🇷"),
            "EGP" to Currency("EGP", LocalizedName("埃及镑", "Egyptian Pound"), LocalizedName("埃及", "Egypt"), "£", "🇪🇬"),
            "NGN" to Currency("NGN", LocalizedName("尼日利亚奈拉", "Nigerian Naira"), LocalizedName("尼日利亚", "Nigeria"), "₦", "🇳🇬"),
            "KES" to Currency("KES", LocalizedName("肯尼亚先令", "Kenyan Shilling"), LocalizedName("肯尼亚", "Kenya"), "KSh", "🇰🇪"),
            "GHS" to Currency("GHS", LocalizedName("加纳塞地", "Ghanaian Cedi"), LocalizedName("加纳", "Ghana"), "₵", "🇬🇭"),
            "TND" to Currency("TND", LocalizedName("突尼斯第纳尔", "Tunisian Dinar"), LocalizedName("突尼斯", "Tunisia"), "د.ت", "🇹🇳"),
            "MAD" to Currency("MAD", LocalizedName("摩洛哥迪拉姆", "Moroccan Dirham"), LocalizedName("摩洛哥", "Morocco"), "د.م.", "🇲🇦"),
            "ETB" to Currency("ETB", LocalizedName("埃塞俄比亚比尔", "Ethiopian Birr"), LocalizedName("埃塞俄比亚", "Ethiopia"), "Br", "🇪🇹"),
            "UGX" to Currency("UGX", LocalizedName("乌干达先令", "Ugandan Shilling"), LocalizedName("乌干达", "Uganda"), "USh", "🇺🇬"),
            "TZS" to Currency("TZS", LocalizedName("坦桑尼亚先令", "Tanzanian Shilling"), LocalizedName("坦桑尼亚", "Tanzania"), "TSh", "🇹🇿"),
            "RWF" to Currency("RWF", LocalizedName("卢旺达法郎", "Rwandan Franc"), LocalizedName("卢旺达", "Rwanda"), "RF", "🇷🇼"),
            "NZD" to Currency("NZD", LocalizedName("新西兰元", "New Zealand Dollar"), LocalizedName("新西兰", "New Zealand"), "NZ$", "🇳🇿"),
            "FJD" to Currency("FJD", LocalizedName("斐济元", "Fijian Dollar"), LocalizedName("斐济", "Fiji"), "FJ$", "🇫🇯"),
            "PGK" to Currency("PGK", LocalizedName("巴布亚新几内亚基纳", "Papua New Guinean Kina"), LocalizedName("巴布亚新几内亚", "Papua New Guinea"), "K", "🇵🇬"),
            "KZT" to Currency("KZT", LocalizedName("哈萨克斯坦坚戈", "Kazakhstani Tenge"), LocalizedName("哈萨克斯坦", "Kazakhstan"), "₸", "🇰🇿"),
            "UZS" to Currency("UZS", LocalizedName("乌兹别克斯坦索姆", "Uzbekistani Som"), LocalizedName("乌兹别克斯坦", "Uzbekistan"), "so'm" , "🇺🇿"),
            "KGS" to Currency("KGS", LocalizedName("吉尔吉斯斯坦索姆", "Kyrgyzstani Som"), LocalizedName("吉尔吉斯斯坦", "Kyrgyzstan"), "с", "🇰🇬"),
            "TJS" to Currency("TJS", LocalizedName("塔吉克斯坦索莫尼", "Tajikistani Somoni"), LocalizedName("塔吉克斯坦", "Tajikistan"), "SM", "🇹🇯"),
            "TMT" to Currency("TMT", LocalizedName("土库曼斯坦马纳特", "Turkmenistani Manat"), LocalizedName("土库曼斯坦", "Turkmenistan"), "m", "🇹🇲"),
            "MNT" to Currency("MNT", LocalizedName("蒙古图格里克", "Mongolian Tugrik"), LocalizedName("蒙古", "Mongolia"), "₮", "🇲🇳"),
            "JMD" to Currency("JMD", LocalizedName("牙买加元", "Jamaican Dollar"), LocalizedName("牙买加", "Jamaica"), "J$", "🇯🇲"),
            "BBD" to Currency("BBD", LocalizedName("巴巴多斯元", "Barbadian Dollar"), LocalizedName("巴巴多斯", "Barbados"), "Bds$", "🇧🇧"),
            "TTD" to Currency("TTD", LocalizedName("特立尼达和多巴哥元", "Trinidad and Tobago Dollar"), LocalizedName("特立尼达和多巴哥", "Trinidad and Tobago"), "TT$", "🇹🇹"),
            "XCD" to Currency("XCD", LocalizedName("东加勒比元", "East Caribbean Dollar"), LocalizedName("东加勒比", "East Caribbean"), "$", "🏴‍☠️"),

            "AFN" to Currency("AFN", LocalizedName("阿富汗尼", "Afghan Afghani"), LocalizedName("阿富汗", "Afghanistan"), "؋", "🇦🇫"),
            "AMD" to Currency("AMD", LocalizedName("亚美尼亚德拉姆", "Armenian Dram"), LocalizedName("亚美尼亚", "Armenia"), "֏", "🇦🇲"),
            "AZN" to Currency("AZN", LocalizedName("阿塞拜疆马纳特", "Azerbaijani Manat"), LocalizedName("阿塞拜疆", "Azerbaijan"), "₼", "🇦🇿"),
            "GEL" to Currency("GEL", LocalizedName("格鲁吉亚拉里", "Georgian Lari"), LocalizedName("格鲁吉亚", "Georgia"), "₾", "🇬🇪"),
            "BYN" to Currency("BYN", LocalizedName("白俄罗斯卢布", "Belarusian Ruble"), LocalizedName("白俄罗斯", "Belarus"), "Br", "🇧🇾"),
            "UAH" to Currency("UAH", LocalizedName("乌克兰格里夫纳", "Ukrainian Hryvnia"), LocalizedName("乌克兰", "Ukraine"), "₴", "🇺🇦"),
            "MDL" to Currency("MDL", LocalizedName("摩尔多瓦列伊", "Moldovan Leu"), LocalizedName("摩尔多瓦", "Moldova"), "L", "🇲🇩"),
            "ALL" to Currency("ALL", LocalizedName("阿尔巴尼亚列克", "Albanian Lek"), LocalizedName("阿尔巴尼亚", "Albania"), "L", "🇦🇱"),
            "MKD" to Currency("MKD", LocalizedName("北马其顿第纳尔", "Macedonian Denar"), LocalizedName("北马其顿", "North Macedonia"), "ден", "🇲🇰"),
            "RSD" to Currency("RSD", LocalizedName("塞尔维亚第纳尔", "Serbian Dinar"), LocalizedName("塞尔维亚", "Serbia"), "дин", "🇷🇸"),
            "BAM" to Currency("BAM", LocalizedName("波黑可兑换马克", "Bosnia and Herzegovina Convertible Mark"), LocalizedName("波斯尼亚和黑塞哥维那", "Bosnia and Herzegovina"), "КМ", "🇧🇦"),

            // 加密货币
            "BTC" to Currency("BTC", LocalizedName("比特币", "Bitcoin"), LocalizedName("数字货币", "Digital Currency"), "₿", "🪙"),
            "ETH" to Currency("ETH", LocalizedName("以太坊", "Ethereum"), LocalizedName("数字货币", "Digital Currency"), "Ξ", "💎"),
            "USDT" to Currency("USDT", LocalizedName("泰达币", "Tether"), LocalizedName("数字货币", "Digital Currency"), "$", "🔗")
        )
    }


    
    /**
     * 根据当前语言设置对货币列表进行排序
     */
    fun sortedByLanguage(
        language: Language = defaultLanguage
    ): List<Currency> {
        // sortedWith returns a new list on every call and is a stable sort, so two currencies
        // whose names compare equal stay in their table order. The ordering comes from the natural
        // order of whatever localizedName returns for the chosen language. If those values are
        // Strings, that is UTF-16 code-unit order, not locale-aware collation, so Chinese names
        // end up ordered by character code rather than by pronunciation. For example, comparing
        // "人民币" with "美元" depends only on the first code unit of each name.
        return currencies.values.sortedWith(NameComparator(language))
    }
    

    
    /** Every registered currency, in the order of the registry. */
    fun currencies(): List<Currency> = currencies.values.toList()

    /**
     * 根据货币代码查找货币信息
     */
    fun findByCode(code: String): Currency {
        // The lookup is case-sensitive: "usd" misses and produces a placeholder even though "USD"
        // exists. A miss builds a fresh Currency that echoes the requested code with "Unknown
        // Currency" and "Unknown Country" names and leaves symbol, flag and the sixth parameter at
        // their constructor defaults. For example, findByCode("XYZ") returns a currency whose code
        // is "XYZ". That placeholder is not added to the map, so currencies() and sortedByLanguage
        // never include it. Callers cannot detect a miss through null; they have to check the code
        // against currencies() instead.
        return currencies[code] ?: 
            Currency(code, 
                LocalizedName("未知货币", "Unknown Currency"), 
                LocalizedName("未知国家", "Unknown Country")
            )
    }
    
    /**
     * 根据多语言名称比较货币
     */
    class NameComparator(private val language: Language) : Comparator<Currency> {
        /**
         * The language is fixed when the comparator is built, so one instance always orders by
         * that language. compareValues places a null name before any non-null one and otherwise
         * uses the value's compareTo. The comparator looks only at names, so two different
         * currencies with identical localized names compare as 0 even though they are not equal; a
         * sorted set built with this comparator would therefore keep only one of them.
         */
        override fun compare(o1: Currency, o2: Currency): Int = 
            compareValues(o1.localizedName(language), o2.localizedName(language))
    }
}
