/*
 * Combo state of ProomSmallGiftComboView; resetCombo sets it back to IDLE.
 */
package chat.bithouse.kachi.biz.gift.smallgift.comboconsumer;

public enum ComboStatus {
    IDLE,
    COMBOING
}
