package chat.bithouse.kachi.main.my.wallet;

import android.view.View;

import chat.bithouse.kachi.payment.data.wallet.Diamond2Coin;
import chat.bithouse.kachi.payment.ui.Diamond2CoinsDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Opens the diamond-to-coin dialog for the tapped item.
 */
public final class ChargeItemClickListener implements OnItemClickListener {
    public final MyDiamondActivity activity;
    public final MyDiamondActivity$chargeAdapter$1 chargeAdapter;
    public ChargeItemClickListener(MyDiamondActivity myDiamondActivity, MyDiamondActivity$chargeAdapter$1 myDiamondActivity$chargeAdapter$1) {
        super();
        this.activity = myDiamondActivity;
        this.chargeAdapter = myDiamondActivity$chargeAdapter$1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes chargeAdapter's data, not the adapter argument.
        Diamond2Coin coin = (Diamond2Coin) this.chargeAdapter.getData().get(position);
        // Stored on the activity before the dialog opens, so the confirm callback sees this coin.
        this.activity.selectedCoin = coin;
        Diamond2CoinsDialog dialog = new Diamond2CoinsDialog();
        Diamond2Coin selected = this.activity.selectedCoin;
        // Counts fall back to 0 only if the list held a null item.
        dialog.useCount = selected != null ? selected.getUse() : 0L;
        Diamond2Coin selectedAgain = this.activity.selectedCoin;
        dialog.getCount = selectedAgain != null ? selectedAgain.getGet() : 0L;
        dialog.onConfirm = new MyDiamondActivity$chargeAdapter$2$1$1$1(this.activity);
        dialog.L(this.activity.getSupportFragmentManager(), null);
    }

}
