package chat.bithouse.kachi.biz.baseui.wheel.adapters;

/**
 * Wheel adapter interface.
 */
public interface WheelViewAdapter {
}
