/*
 * Declares an interface that has no members.
 */
package chat.bithouse.kachi.biz.im

interface BizIMListener {

}
