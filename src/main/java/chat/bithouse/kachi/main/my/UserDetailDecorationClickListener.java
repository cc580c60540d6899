/*
 * Opens the medal detail dialog when an entry in the user detail activity's medal list is tapped.
 * It reads the row from the activity's own medal adapter, not from the adapter passed to the
 * click. It returns quietly if that adapter, its data or the row is missing. It then passes the
 * item and the activity's target uid to showStyle3MedalDetailDialog.
 */
package chat.bithouse.kachi.main.my;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean;
import chat.bithouse.kachi.main.my.decoration.dialog.DecoMedalDialogKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class UserDetailDecorationClickListener implements OnItemClickListener {
    public final UserDetailActivity activity;

    public UserDetailDecorationClickListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DecorationBean decoItem;

        // 安全取数据：适配器、列表或该位置的条目为空时不处理
        BaseQuickAdapter style3Adapter = activity.getMedalAdapter();
        if (style3Adapter == null) {
            return;
        }
        List data = style3Adapter.getData();
        if (data == null) {
            return;
        }
        // getOrNull yields null for a position outside the list, so position 5 in a three-item
        // list ends the click here instead of throwing.
        decoItem = (DecorationBean) CollectionsKt.getOrNull(data, position);
        if (decoItem == null) {
            return;
        }

        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

        // The list's own item is changed in place, so the adapter's data still holds own as 0
        // after the dialog closes.
        decoItem.set_own(0);
        // The last argument is a callback that does nothing and only returns Unit.
        DecoMedalDialogKt.showStyle3MedalDetailDialog(supportFragmentManager, activity, decoItem,
                activity.getTargetUid(),
                () -> Unit.INSTANCE);
    }
}
