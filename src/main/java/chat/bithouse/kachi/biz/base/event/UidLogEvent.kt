/*
 * Carries the current uid, local uid and request URL as one event value.
 */
package chat.bithouse.kachi.biz.base.event

class UidLogEvent(val currentUid: String?, val localUid: String?, val requestUrl: String) {

}
