/*
 * Declares an empty interface that has no methods and no constants.
 */
package chat.bithouse.kachi.biz.baseui.widget.shadowview;

public interface Shadow {

}
