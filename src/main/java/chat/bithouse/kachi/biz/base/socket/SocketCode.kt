/*
 * Gathers code values as compile-time constants, each named after its own value so code reads
 * CODE_2001 rather than a bare literal. Almost all of them are Strings, so they must be compared
 * with string equality against codes held as text. CODE_10000 and CODE_20000 are the only Int
 * constants. The constants are grouped loosely and carry no meaning in their order.
 */
package chat.bithouse.kachi.biz.base.socket

/**
 * Socket code constants
 */
object SocketCode {
    const val CODE_201: String = "201"
    const val CODE_202: String = "202"
    const val CODE_203: String = "203"
    const val CODE_200: String = "200"
    const val CODE_213: String = "213"
    const val CODE_205: String = "205"
    const val CODE_206: String = "206"
    const val CODE_403: String = "403"
    /**
     * These are the strings "0" and "1", so a code already parsed into a number will not equal
     * them until it is turned back into text.
     */
    const val CODE_0: String = "0"
    const val CODE_1: String = "1"
    const val CODE_666: String = "666"
    /**
     * The minus sign is part of the string, so CODE_666 and CODE_NEG_666 differ only by that
     * leading character.
     */
    const val CODE_NEG_666: String = "-666"
    const val CODE_667: String = "667"
    const val CODE_NEG_667: String = "-667"
    const val CODE_1010: String = "1010"
    const val CODE_1011: String = "1011"
    const val CODE_1015: String = "1015"
    const val CODE_2000: String = "2000"
    const val CODE_2001: String = "2001"
    const val CODE_2002: String = "2002"
    const val CODE_2004: String = "2004"
    const val CODE_2005: String = "2005"
    const val CODE_2006: String = "2006"
    const val CODE_2010: String = "2010"
    const val CODE_2011: String = "2011"
    const val CODE_2012: String = "2012"
    const val CODE_2013: String = "2013"
    const val CODE_2014: String = "2014"
    const val CODE_2020: String = "2020"
    const val CODE_2030: String = "2030"
    const val CODE_2031: String = "2031"
    const val CODE_2032: String = "2032"
    const val CODE_2102: String = "2102"
    const val CODE_2104: String = "2104"
    const val CODE_2105: String = "2105"
    const val CODE_2120: String = "2120"

    /**
     * Values are not kept in numeric order (2106 follows 2120). Checking whether a value already
     * exists means searching the whole object, and Kotlin accepts the same value under two names.
     */
    const val CODE_2106: String = "2106"
    const val CODE_2040: String = "2040"
    const val CODE_2041: String = "2041"

    const val CODE_2202: String = "2202"
    const val CODE_2302: String = "2302"
    const val CODE_2306: String = "2306"

    const val CODE_2320: String = "2320"

    const val CODE_221: String = "221"

    const val CODE_222: String = "222"

    const val CODE_223: String = "223"

    const val CODE_224: String = "224"

    const val CODE_225: String = "225"

    const val CODE_226: String = "226"

    const val CODE_231: String = "231"
    const val CODE_232: String = "232"
    const val CODE_234: String = "234"

    const val CODE_227: String = "227"
    const val CODE_233: String = "233"

    const val CODE_270: String = "270"

    const val CODE_5101: String = "5101"
    const val CODE_5102: String = "5102"
    const val CODE_5104: String = "5104"

    const val CODE_5000: String = "5000"
    const val CODE_5105: String = "5105"
    const val CODE_3100: String = "3100"
    const val CODE_3001: String = "3001"
    const val CODE_3002: String = "3002"
    const val CODE_3005: String = "3005"
    const val CODE_3003: String = "3003"
    const val CODE_3006: String = "3006"

    const val CODE_3200: String = "3200"
    const val CODE_3300: String = "3300"

    const val CODE_4100: String = "4100"
    const val CODE_4101: String = "4101"
    const val CODE_4102: String = "4102"
    const val CODE_4103: String = "4103"

    const val CODE_4110: String = "4110"
    const val CODE_4111: String = "4111"
    const val CODE_4112: String = "4112"

    const val CODE_4120: String = "4120"
    const val CODE_4121: String = "4121"
    const val CODE_4122: String = "4122"
    const val CODE_4130: String = "4130"

    const val CODE_1016: String = "1016"

    const val CODE_1013: String = "1013"

    const val CODE_1014: String = "1014"

    const val CODE_3400: String = "3400"
    const val CODE_1017: String = "1017"
    const val CODE_1018: String = "1018"

    const val CODE_1020: String = "1020"

    const val CODE_1021: String = "1021"

    const val CODE_1030: String = "1030"

    const val CODE_1031: String = "1031"
    const val CODE_1022: String = "1022"

    const val CODE_1023: String = "1023"
    const val CODE_1032: String = "1032"
    const val CODE_1042: String = "1042"
    const val CODE_1044: String = "1044"

    /**
     * Unlike every other constant here this is an Int, so Kotlin rejects == between it and a
     * String code; the code must be held as a number to compare with it.
     */
    const val CODE_10000: Int = 10000

    const val CODE_20000: Int = 20000

    const val CODE_NEG_10: String = "-10"

    const val CODE_NEG_11: String = "-11"

    const val CODE_1019: String = "1019"
}
