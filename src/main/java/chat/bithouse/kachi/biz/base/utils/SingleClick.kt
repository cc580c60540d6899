/*
 * Holds the last clicked object's hash and its accepted click time for throttleClick.
 */
package chat.bithouse.kachi.biz.base.utils

internal object SingleClick {

    var lastHash = 0

    var lastClickTime: Long = 0

}
