/*
 * Declares an interface with no methods, so implementers supply nothing.
 */
package chat.bithouse.kachi.biz.baseui.views;

public interface ViewVisibleListener {
}
