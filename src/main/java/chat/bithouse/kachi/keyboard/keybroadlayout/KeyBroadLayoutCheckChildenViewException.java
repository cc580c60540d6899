/*
 * Checked exception carrying a message about the layout's child views.
 */
package chat.bithouse.kachi.keyboard.keybroadlayout;

class KeyBroadLayoutCheckChildenViewException extends Exception {

    public KeyBroadLayoutCheckChildenViewException(String tip) {
        super(tip);
    }

}
