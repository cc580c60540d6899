/*
 * Bundles the rows to display with the minimum content length and the verification flag for a
 * phrases list.
 */
package chat.bithouse.kachi.phrases.data

data class PhrasesListState(
    val items : ArrayList<*>,
    val contentCharMin : Int,
    val needLimitByVerify : Boolean,
    ){
    /**
     * Mixes all three fields, e.g. items hash h, flag true and minimum 5 give 5 + (h*31+1)*31.
     */
    override fun hashCode(): Int {
        var result = items.hashCode() * 31
        result = (result + if (needLimitByVerify) 1 else 0) * 31
        return contentCharMin.hashCode() + result
    }

    override fun toString(): String {
        return """PhrasesListState(items=$items, needLimitByVerify=$needLimitByVerify, contentCharMin=$contentCharMin)"""
    }
}
