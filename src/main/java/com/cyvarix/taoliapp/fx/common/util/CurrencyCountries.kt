package com.cyvarix.taoliapp.fx.common.util

/**
 * 货币 -> 使用该货币的国家 ISO 3166-1 alpha-2 代码
 */
object CurrencyCountries {

    /**
     * The table is built on first access to currencyMap or getCountryCodes, not when the object
     * loads; the default lazy mode also makes that first build thread-safe, so concurrent first
     * callers see one map.
     */
    private val currencyMapLazy = lazy {
        // buildMap yields a read-only Map, so callers of currencyMap cannot add or change entries
        // at runtime.
        buildMap {
            put("AED", listOf("AE")) // 阿联酋迪拉姆
            put("AFN", listOf("AF")) // 阿富汗尼
            put("ALL", listOf("AL")) // 阿尔巴尼亚列克
            put("AMD", listOf("AM")) // 亚美尼亚 dram
            // A country code may appear under more than one currency: "CU" is listed under both
            // CUC and CUP, so a reverse lookup from country to currency is not unique.
            put("ANG", listOf("CW", "SX")) // 荷属安的列斯盾
            put("AOA", listOf("AO")) // 安哥拉宽扎
            put("ARS", listOf("AR")) // 阿根廷比索
            // List order is kept as written, so the first element is the primary country for
            // multi-country currencies.
            put("AUD", listOf("AU", "CX", "CC", "KI", "NR", "NF", "TV")) // 澳大利亚元
            put("AWG", listOf("AW")) // 阿鲁巴弗罗林
            put("AZN", listOf("AZ")) // 阿塞拜疆马纳特
            put("BAM", listOf("BA")) // 波斯尼亚和黑塞哥维那可兑换马克
            put("BBD", listOf("BB")) // 巴巴多斯元
            put("BDT", listOf("BD")) // 孟加拉塔卡
            put("BGN", listOf("BG")) // 保加利亚列弗
            put("BHD", listOf("BH")) // 巴林第纳尔
            put("BIF", listOf("BI")) // 布隆迪法郎
            put("BMD", listOf("BM")) // 百慕大元
            put("BND", listOf("BN")) // 文莱元
            put("BOB", listOf("BO")) // 玻利维亚诺
            put("BRL", listOf("BR")) // 巴西雷亚尔
            put("BSD", listOf("BS")) // 巴哈马元
            put("BTN", listOf("BT")) // 不丹努扎姆
            put("BWP", listOf("BW")) // 博茨瓦纳普拉
            put("BYN", listOf("BY")) // 新白俄罗斯卢布
            put("BZD", listOf("BZ")) // 伯利兹元
            put("CAD", listOf("CA")) // 加拿大元
            put("CDF", listOf("CD")) // 刚果法郎
            // Territories sharing a currency are listed in the same entry rather than as separate
            // keys, so a lookup by currency returns all of them at once.
            put("CHF", listOf("CH", "LI")) // 瑞士法郎（含列支敦士登）
            put("CLP", listOf("CL")) // 智利比索
            put("CNY", listOf("CN")) // 人民币
            put("COP", listOf("CO")) // 哥伦比亚比索
            put("CRC", listOf("CR")) // 哥斯达黎加科朗
            put("CUC", listOf("CU")) // 古巴可兑换比索
            // Each key is put once; a second put with the same code would silently replace the
            // earlier list.
            put("CUP", listOf("CU")) // 古巴比索
            put("CVE", listOf("CV")) // 佛得角埃斯库多
            put("CZK", listOf("CZ")) // 捷克克朗
            put("DJF", listOf("DJ")) // 吉布提法郎
            put("DKK", listOf("DK", "FO", "GL")) // 丹麦克朗（含法罗群岛、格陵兰）
            put("DOP", listOf("DO")) // 多米尼加比索
            put("DZD", listOf("DZ")) // 阿尔及利亚第纳尔
            put("EGP", listOf("EG")) // 埃及镑
            put("ERN", listOf("ER")) // 厄立特里亚纳克法
            put("ETB", listOf("ET")) // 埃塞俄比亚比尔
            // Adding a euro-area country means appending to this list; no other entry needs to
            // change.
            put(
                "EUR", listOf(
                    "AT", "BE", "CY", "EE", "FI", "FR", "DE", "GR", "IE", "IT",
                    "LV", "LT", "LU", "MT", "NL", "PT", "SK", "SI", "ES"
                )
            ) // 欧元区国家
            put("FJD", listOf("FJ")) // 斐济元
            put("FKP", listOf("FK")) // 福克兰群岛镑
            put("GBP", listOf("GB")) // 英镑
            put("GEL", listOf("GE")) // 格鲁吉亚拉里
            put("GGP", listOf("GG")) // 根西岛镑
            put("GHS", listOf("GH")) // 加纳塞地
            put("GIP", listOf("GI")) // 直布罗陀镑
            put("GMD", listOf("GM")) // 冈比亚达拉西
            // "GN" appears only under GNF.
            put("GNF", listOf("GN")) // 几内亚法郎
            put("GTQ", listOf("GT")) // 危地马拉格查尔
            put("GYD", listOf("GY")) // 圭亚那元
            put("HKD", listOf("HK")) // 港币
            put("HNL", listOf("HN")) // 洪都拉斯伦皮拉
            put("HRK", listOf("HR")) // 克罗地亚库纳
            put("HTG", listOf("HT")) // 海地古德
            put("HUF", listOf("HU")) // 匈牙利福林
            put("IDR", listOf("ID")) // 印尼盾
            put("ILS", listOf("IL")) // 以色列新谢克尔
            put("IMP", listOf("IM")) // 马恩岛镑
            put("INR", listOf("IN")) // 印度卢比
            put("IQD", listOf("IQ")) // 伊拉克第纳尔
            put("IRR", listOf("IR")) // 伊朗里亚尔
            put("ISK", listOf("IS")) // 冰岛克朗
            put("JEP", listOf("JE")) // 泽西岛镑
            put("JMD", listOf("JM")) // 牙买加元
            put("JOD", listOf("JO")) // 约旦第纳尔
            put("JPY", listOf("JP")) // 日元
            put("KES", listOf("KE")) // 肯尼亚先令
            put("KGS", listOf("KG")) // 吉尔吉斯斯坦索姆
            put("KHR", listOf("KH")) // 柬埔寨瑞尔
            put("KMF", listOf("KM")) // 科摩罗法郎
            put("KPW", listOf("KP")) // 朝鲜元
            put("KRW", listOf("KR")) // 韩元
            put("KWD", listOf("KW")) // 科威特第纳尔
            put("KYD", listOf("KY")) // 开曼群岛元
            put("KZT", listOf("KZ")) // 哈萨克斯坦坚戈
            put("LAK", listOf("LA")) // 老挝基普
            put("LBP", listOf("LB")) // 黎巴嫩镑
            put("LKR", listOf("LK")) // 斯里兰卡卢比
            put("LRD", listOf("LR")) // 利比里亚元
            put("LSL", listOf("LS")) // 莱索托洛提
            put("LYD", listOf("LY")) // 利比亚第纳尔
            put("MAD", listOf("MA", "EH")) // 摩洛哥迪拉姆
            put("MDL", listOf("MD")) // 摩尔多瓦列伊
            put("MGA", listOf("MG")) // 马达加斯加阿里亚里
            put("MKD", listOf("MK")) // 马其顿第纳尔
            put("MMK", listOf("MM")) // 缅元
            put("MNT", listOf("MN")) // 蒙古图格里克
            put("MOP", listOf("MO")) // 澳门元
            put("MRU", listOf("MR")) // 毛里塔尼亚乌吉亚
            put("MUR", listOf("MU")) // 毛里求斯卢比
            put("MVR", listOf("MV")) // 马尔代夫拉菲亚
            put("MWK", listOf("MW")) // 马拉维克瓦查
            put("MXN", listOf("MX")) // 墨西哥比索
            put("MYR", listOf("MY")) // 马来西亚林吉特
            put("MZN", listOf("MZ")) // 莫桑比克梅蒂卡尔
            put("NAD", listOf("NA")) // 纳米比亚元
            put("NGN", listOf("NG")) // 尼日利亚奈拉
            put("NIO", listOf("NI")) // 尼加拉瓜科多巴
            put("NOK", listOf("NO", "SJ", "BV")) // 挪威克朗（含斯瓦尔巴）
            put("NPR", listOf("NP")) // 尼泊尔卢比
            put("NZD", listOf("NZ", "CK", "NU", "PN", "TK")) // 新西兰元
            put("OMR", listOf("OM")) // 阿曼里亚尔
            put("PAB", listOf("PA")) // 巴拿马巴尔博亚
            put("PEN", listOf("PE")) // 秘鲁索尔
            put("PGK", listOf("PG")) // 巴布亚新几内亚基那
            put("PHP", listOf("PH")) // 菲律宾比索
            put("PKR", listOf("PK")) // 巴基斯坦卢比
            put("PLN", listOf("PL")) // 波兰兹罗提
            put("PYG", listOf("PY")) // 巴拉圭瓜拉尼
            put("QAR", listOf("QA")) // 卡塔尔里亚尔
            put("RON", listOf("RO")) // 新罗马尼亚列伊
            put("RSD", listOf("RS")) // 塞尔维亚第纳尔
            put("RUB", listOf("RU")) // 俄罗斯卢布
            put("RWF", listOf("RW")) // 卢旺达法郎
            put("SAR", listOf("SA")) // 沙特里亚尔
            put("SBD", listOf("SB")) // 所罗门群岛元
            put("SCR", listOf("SC")) // 塞舌尔卢比
            put("SDG", listOf("SD")) // 苏丹镑
            put("SEK", listOf("SE")) // 瑞典克朗
            put("SGD", listOf("SG")) // 新加坡元
            put("SHP", listOf("SH")) // 圣赫勒拿镑
            put("SLL", listOf("SL")) // 塞拉利昂利昂
            put("SOS", listOf("SO")) // 索马里先令
            put("SRD", listOf("SR")) // 苏里南元
            put("SSP", listOf("SS")) // 南苏丹镑
            put("STN", listOf("ST")) // 圣多美和普林西比多布拉
            put("SYP", listOf("SY")) // 叙利亚镑
            put("SZL", listOf("SZ")) // 斯威士兰里拉吉尼
            put("THB", listOf("TH")) // 泰铢
            put("TJS", listOf("TJ")) // 塔吉克斯坦索莫尼
            put("TMT", listOf("TM")) // 土库曼斯坦新马纳特
            put("TND", listOf("TN")) // 突尼斯第纳尔
            put("TOP", listOf("TO")) // 汤加潘加
            put("TRY", listOf("TR")) // 土耳其里拉
            put("TTD", listOf("TT")) // 特立尼达和多巴哥元
            put("TWD", listOf("TW")) // 新台币
            put("TZS", listOf("TZ")) // 坦桑尼亚先令
            put("UAH", listOf("UA")) // 乌克兰格里夫纳
            put("UGX", listOf("UG")) // 乌干达先令
            put(
                "USD",
                listOf("US", "AS", "BQ", "EC", "FM", "GU", "MH", "MP", "PW", "PR", "SV", "TC", "VI")
            ) // 美元
            put("UYU", listOf("UY")) // 乌拉圭比索
            put("UZS", listOf("UZ")) // 乌兹别克斯坦苏姆
            put("VES", listOf("VE")) // 委内瑞拉主权玻利瓦尔
            put("VND", listOf("VN")) // 越南盾
            put("VUV", listOf("VU")) // 瓦努阿图瓦图
            put("WST", listOf("WS")) // 萨摩亚塔拉
            // Codes in the CFA and Pacific franc lists overlap with no other entries.
            put("XAF", listOf("CF", "CG", "CM", "GA", "GQ", "TD")) // 中非法郎（CFA）
            put("XCD", listOf("AI", "AG", "DM", "GD", "MS", "KN", "LC", "VC")) // 东加勒比元
            put("XOF", listOf("BJ", "BF", "CI", "GW", "ML", "NE", "SN", "TG")) // 西非法郎（CFA）
            put("XPF", listOf("PF", "NC", "WF")) // 太平洋法郎
            put("YER", listOf("YE")) // 也门里亚尔
            put("ZAR", listOf("ZA")) // 南非兰特
            put("ZMW", listOf("ZM")) // 赞比亚克瓦查
            put("ZWL", listOf("ZW")) // 津巴布韦元
        }
    }

    /**
     * 获取使用该货币的国家代码列表
     * @param currencyCode ISO 4217 货币代码，如 "USD"、"CNY"
     * @return 国家 ISO 3166-1 alpha-2 代码列表，未找到则返回空列表
     */
    fun getCountryCodes(currencyCode: String): List<String> {
        // Lookup is exact and case-sensitive: "usd" or " USD" finds no key and returns an empty
        // list, never null.
        return currencyMap[currencyCode].orEmpty()
    }

    /**
     * 获取当前使用的货币映射表
     */
    val currencyMap: Map<String, List<String>>
        get() = currencyMapLazy.value
}
