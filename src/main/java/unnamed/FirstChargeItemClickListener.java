/*
 * Handles a tap on a gift in a first-charge pack list. It looks up the tapped gift and records a
 * "First_recharge_page_click" analytics event with the gift type, the pack's current price and a
 * good type. It then opens a gift description dialog as a child of the hosting dialog. The mode
 * byte decides which dialog class the held fragment is cast to: 0 for FirstChargeDialog, anything
 * else for FirstChargeTestDialog.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment;
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;
import chat.bithouse.kachi.payment.data.BizFirstChargeGiftInfo;
import chat.bithouse.kachi.payment.data.BizFirstChargePackInfo;
import chat.bithouse.kachi.payment.ui.FirstChargeDialog;
import chat.bithouse.kachi.payment.ui.FirstChargeGiftDescDialog;
import chat.bithouse.kachi.payment.ui.FirstChargeTestDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.Pair;

public final class FirstChargeItemClickListener implements OnItemClickListener {
    public final byte mode;
    /**
     * The gift is read from this adapter's data at the clicked position, not from the adapter
     * passed to onItemClick.
     */
    public final BaseQuickAdapter adapter;
    public final BizFirstChargePackInfo info;
    public final BaseVBFDialogFragment fragment;

    public FirstChargeItemClickListener(BaseQuickAdapter baseQuickAdapter, BizFirstChargePackInfo bizFirstChargePackInfo, BaseVBFDialogFragment baseVBFDialogFragment, byte mode) {
        this.mode = mode;
        this.adapter = baseQuickAdapter;
        this.info = bizFirstChargePackInfo;
        this.fragment = baseVBFDialogFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BaseVBFDialogFragment baseVBFDialogFragment = this.fragment;
        BizFirstChargePackInfo bizFirstChargePackInfo = this.info;
        BaseQuickAdapter giftAdapter = this.adapter;
        // The fragment cast must match the mode. Mode 0 with anything but a FirstChargeDialog
        // throws ClassCastException, and so does any other mode with anything but a
        // FirstChargeTestDialog.
        switch (this.mode) {
            default:
                // getClass() on the callback's adapter and view acts as a null check. It throws
                // NullPointerException before any work if either is null.
                baseQuickAdapter.getClass();
                view.getClass();
                FirstChargeTestDialog firstChargeTestDialog = (FirstChargeTestDialog) baseVBFDialogFragment;
                // For a standard List, this throws IndexOutOfBoundsException if the position is
                // outside the held adapter's data. It throws ClassCastException if the item is not
                // a BizFirstChargeGiftInfo.
                BizFirstChargeGiftInfo giftInfo = (BizFirstChargeGiftInfo) giftAdapter.getData().get(i);
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair<>("click_content", String.valueOf(giftInfo.getType()));
                pairs[1] = new Pair<>("good_price", String.valueOf(bizFirstChargePackInfo.getCurrentPrice()));
                // The test dialog reports good_type from getGoodType(). The other branch always sends "1".
                pairs[2] = new Pair<>("good_type", firstChargeTestDialog.getGoodType());
                EventAgentWrapper.INSTANCE.track("First_recharge_page_click", pairs);
                FirstChargeGiftDescDialog giftDesc = new FirstChargeGiftDescDialog();
                giftDesc.setGiftInfo(giftInfo);
                // The description dialog is committed into the test dialog's child fragment
                // manager, so it sits in that dialog's fragment tree rather than the activity's.
                giftDesc.commitFragment(firstChargeTestDialog.getChildFragmentManager(), null);
                return;
            case 0: 
        }
        // Mode 0 leaves the switch and runs these steps. They mirror the default branch but cast
        // the fragment to FirstChargeDialog.
        baseQuickAdapter.getClass();
        view.getClass();
        FirstChargeDialog firstChargeDialog = (FirstChargeDialog)baseVBFDialogFragment;
        BizFirstChargeGiftInfo giftInfo = (BizFirstChargeGiftInfo) giftAdapter.getData().get(i);
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("click_content", String.valueOf(giftInfo.getType()));
        pairs[1] = new Pair<>("good_price", String.valueOf(bizFirstChargePackInfo.getCurrentPrice()));
        pairs[2] = new Pair<>("good_type", "1");
        EventAgentWrapper.INSTANCE.track("First_recharge_page_click", pairs);
        FirstChargeGiftDescDialog giftDesc = new FirstChargeGiftDescDialog();
        giftDesc.setGiftInfo(giftInfo);
        giftDesc.commitFragment(firstChargeDialog.getChildFragmentManager(), null);
    }
}
