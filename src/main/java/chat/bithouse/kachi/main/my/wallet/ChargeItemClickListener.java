/*
 * Handles a tap on a charge row by storing the tapped Diamond2Coin as the activity's selection and
 * opening a Diamond2CoinsDialog. The dialog shows the coin's use and get amounts and has an
 * ExchangeCoinsAction bound to the activity as its confirm callback.
 */
package chat.bithouse.kachi.main.my.wallet;

import android.view.View;

import chat.bithouse.kachi.payment.data.wallet.Diamond2Coin;
import chat.bithouse.kachi.payment.ui.Diamond2CoinsDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ChargeItemClickListener implements OnItemClickListener {
    public final MyDiamondActivity activity;
    public final BaseQuickAdapter<?, ?> chargeAdapter;
    public ChargeItemClickListener(MyDiamondActivity myDiamondActivity, BaseQuickAdapter<?, ?> chargeAdapter) {
        super();
        this.activity = myDiamondActivity;
        this.chargeAdapter = chargeAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter given to the constructor, not the one passed to the
        // callback, and is cast, so that adapter's data must hold Diamond2Coin items.
        Diamond2Coin coin = (Diamond2Coin) this.chargeAdapter.getData().get(position);
        this.activity.setSelectedCoin(coin);
        Diamond2CoinsDialog dialog = new Diamond2CoinsDialog();
        Diamond2Coin selected = this.activity.getSelectedCoin();
        // The amounts are read back through the activity's getter, and a null selection gives 0.
        dialog.setDiamondAmount(selected != null ? selected.getUse() : 0L);
        Diamond2Coin selectedAgain = this.activity.getSelectedCoin();
        dialog.setCoinAmount(selectedAgain != null ? selectedAgain.getGet() : 0L);
        dialog.setOnConfirmCallback(new ExchangeCoinsAction(this.activity));
        dialog.show(this.activity.getSupportFragmentManager(), null);
    }

}
