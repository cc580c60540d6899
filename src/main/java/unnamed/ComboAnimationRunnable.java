/*
 * Steps a gift combo view through its repeat animations. Kind 0 starts the second repeat animation
 * on the multiplier view and cancels the first, kind 1 starts the third and cancels the second,
 * and any other kind resets the combo and cancels the third. Posting the kinds in order hands the
 * multiplier from one animation to the next.
 */
package unnamed;

import chat.bithouse.kachi.biz.gift.smallgift.view.ProomSmallGiftComboView;

public final class ComboAnimationRunnable implements Runnable {
    public final byte kind;
    public final ProomSmallGiftComboView comboView;

    public ComboAnimationRunnable(ProomSmallGiftComboView comboView, byte kind) {
        this.kind = kind;
        this.comboView = comboView;
    }

    @Override
    public final void run() {
        ProomSmallGiftComboView combo;
        switch (kind) {
            case 0:
                int i = ProomSmallGiftComboView.initialValue;
                combo = this.comboView;
                combo.multiplyView.startAnimation(combo.repeatAnim02);
                combo.repeatAnim01.cancel();
                return;
            case 1:
                int j = ProomSmallGiftComboView.initialValue;
                combo = this.comboView;
                combo.multiplyView.startAnimation(combo.repeatAnim03);
                combo.repeatAnim02.cancel();
                break;
            default:
                int k = ProomSmallGiftComboView.initialValue;
                combo = this.comboView;
                combo.resetCombo();
                combo.repeatAnim03.cancel();
        }
    }
}
