/*
 * Empty listener interface; BizH5Manager keeps one nullable instance of it.
 */
package chat.bithouse.kachi.biz.h5

interface BizH5Listener {
}
