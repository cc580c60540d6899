/*
 * Opens the purchase or detail dialog for a tapped decoration, choosing one of five decoration
 * kinds by a type byte fixed at construction. Every branch follows the same steps: cast the stored
 * fragment, take the item from the stored adapter, and build the kind's dialog with that item. It
 * picks a background by wrapping the position over the fragment's background array and sets a
 * success callback that wraps the fragment. Finally it commits the dialog to the fragment's parent
 * fragment manager.
 */
package chat.bithouse.kachi.main.my.decoration;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import chat.bithouse.kachi.biz.baseui.fragment.BaseVPLazyFragment;
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean;
import chat.bithouse.kachi.main.my.decoration.dialog.DecoAvatarDialog;
import chat.bithouse.kachi.main.my.decoration.dialog.DecoBubbleDialog;
import chat.bithouse.kachi.main.my.decoration.dialog.DecoEntryEffectDialog;
import chat.bithouse.kachi.main.my.decoration.dialog.DecoPerBgDialog;
import chat.bithouse.kachi.main.my.decoration.dialog.DecoVehicleDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class DecoTypeItemClickListener implements OnItemClickListener {
    public final BaseQuickAdapter adapter;
    /**
     * 0 is avatar, 1 bubble, 2 entry effect, 3 personal background, and any other value vehicle.
     * The fragment must be the matching Deco fragment, or the cast throws ClassCastException.
     */
    public final byte type;
    public final BaseVPLazyFragment fragment;

    public DecoTypeItemClickListener(BaseVPLazyFragment baseVPLazyFragment, BaseQuickAdapter baseQuickAdapter, byte type) {
        this.type = type;
        this.fragment = baseVPLazyFragment;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        switch (this.type) {
            case 0:
                final DecoAvatarFragment avatarFragment = (DecoAvatarFragment) this.fragment;
                // The item is not checked for null here; whatever the adapter returns goes
                // straight to the dialog.
                final DecorationBean item = (DecorationBean) this.adapter.getItem(position);
                final DecoAvatarDialog dialog = new DecoAvatarDialog();
                dialog.setDecoration(item);
                // With 4 background ids, position 9 gives 9 % 4 = 1, so backgrounds repeat every 4
                // rows. An empty array would make the % throw ArithmeticException.
                dialog.setBgIndex(position % avatarFragment.getBgResIds().length);
                // The callback keeps a reference to the fragment that opened the dialog.
                dialog.setOnSuccess(new NotOwnedRetryAction(avatarFragment));
                FragmentManager parentFragmentManager = avatarFragment.getParentFragmentManager();
                // The dialog is committed with a null tag on the parent fragment manager, so it is
                // hosted outside the fragment's child manager.
                dialog.commitFragment(parentFragmentManager, null);
                return;
            case 1:
                final DecoBubbleFragment bubbleFragment = (DecoBubbleFragment) this.fragment;
                final DecorationBean item1 = (DecorationBean) this.adapter.getItem(position);
                /// ========== 气泡逻辑 ==========
                final DecoBubbleDialog dialog1 = new DecoBubbleDialog();
                dialog1.setDecoration(item1);
                // The same wrap-around applies to the bubble background array.
                dialog1.setBgIndex(position % bubbleFragment.getBubbleBackgrounds().length);
                dialog1.setOnSuccess(new NotOwnedRetryAction(bubbleFragment));
                FragmentManager parentFragmentManager2 = bubbleFragment.getParentFragmentManager();
                dialog1.commitFragment(parentFragmentManager2, null);
                return;
            case 2:
                final DecoEntryEffectFragment entryEffectFragment = (DecoEntryEffectFragment) this.fragment;
                final DecorationBean item2 = (DecorationBean) this.adapter.getItem(position);
                /// ========== 进场特效逻辑 ==========
                final DecoEntryEffectDialog dialog2 = new DecoEntryEffectDialog();
                dialog2.setDecoration(item2);
                // The entry effect dialog uses setBackgroundIndex and setBuySuccessCallback for
                // the same two roles as the other kinds, with its callback wrapping the entry
                // effect fragment.
                dialog2.setBackgroundIndex(position % entryEffectFragment.getEntryEffectBackgrounds().length);
                dialog2.setBuySuccessCallback(new NotOwnedAdapterRetryAction(entryEffectFragment));
                FragmentManager parentFragmentManager3 = entryEffectFragment.getParentFragmentManager();
                dialog2.commitFragment(parentFragmentManager3, null);
                return;
            case 3:
                final DecoPerBgFragment perBgFragment = (DecoPerBgFragment) this.fragment;
                final DecorationBean item3 = (DecorationBean) this.adapter.getItem(position);
                /// 取模确保索引不越界
                /// ========== 个人主页逻辑 ==========
                final DecoPerBgDialog dialog3 = new DecoPerBgDialog();
                dialog3.setDecoration(item3);
                // Position 5 over 2 background ids gives selected index 1.
                dialog3.setSelectedIndex(position % perBgFragment.getBgResIds().length);
                // Unlike the first three kinds, the personal background dialog receives an
                // OwnedDecoListReloader.
                dialog3.setOnBuySuccess(new OwnedDecoListReloader(perBgFragment));
                FragmentManager parentFragmentManager4 = perBgFragment.getParentFragmentManager();
                dialog3.commitFragment(parentFragmentManager4, null);
                return;
            default:
                final DecoVehicleFragment vehicleFragment = (DecoVehicleFragment) this.fragment;
                final DecorationBean item4 = (DecorationBean) this.adapter.getItem(position);
                /// ========== 座驾逻辑 ==========
                final DecoVehicleDialog dialog4 = new DecoVehicleDialog();
                dialog4.setDecoration(item4);
                // Wraps over the vehicle background array in the same way as the other kinds.
                dialog4.setBgIndex(position % vehicleFragment.getVehicleBackgrounds().length);
                // 购买成功回调：刷新列表
                dialog4.setOnBuySuccess(new ReloadOwnedDecoList(vehicleFragment));
                FragmentManager parentFragmentManager5 = vehicleFragment.getParentFragmentManager();
                dialog4.commitFragment(parentFragmentManager5, null);
                return;
        }
    }
}
