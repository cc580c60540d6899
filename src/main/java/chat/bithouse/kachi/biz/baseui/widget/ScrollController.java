/*
 * Declares an interface with no methods, so implementing it takes no code.
 */
package chat.bithouse.kachi.biz.baseui.widget;

public interface ScrollController {

}
