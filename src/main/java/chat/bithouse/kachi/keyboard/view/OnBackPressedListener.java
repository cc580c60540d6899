/*
 * Callback the edit field asks when back is released; returning true consumes the key.
 */
package chat.bithouse.kachi.keyboard.view;

public interface OnBackPressedListener {
    boolean consumeBack();
}
