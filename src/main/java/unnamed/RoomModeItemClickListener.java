/*
 * Handles item clicks on the two lists of RoomModeActivity. Kind 0 works on the mode-selection
 * list: it clears the selected flag on every entry, marks the tapped one, and passes a mode string
 * and number for its type to setupModeItems. Any other kind works on the content list and moves
 * the seated flag to the tapped RoomModeEntity. Both paths end by redrawing the whole adapter and
 * calling refreshSubmitState, so the submit state follows the latest choice.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.room.mode.RoomModeActivity;
import chat.bithouse.kachi.room.mode.adapter.ModeContentAdapter;
import chat.bithouse.kachi.room.mode.adapter.ModeSelectAdapter;
import chat.bithouse.kachi.room.mode.adapter.ModeSelectBean;
import chat.bithouse.kachi.room.mode.adapter.RoomModeEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class RoomModeItemClickListener implements OnItemClickListener {
    public final byte kind;
    public final RoomModeActivity activity;

    public RoomModeItemClickListener(RoomModeActivity roomModeActivity, byte kind) {
        this.kind = kind;
        this.activity = roomModeActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        RoomModeActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                ModeSelectAdapter modeSelectAdapter = activity.getModeSelectAdapter();
                List<ModeSelectBean> data = modeSelectAdapter.getData();
                // Clearing every flag first keeps at most one entry selected, so tapping a second
                // entry moves the selection instead of adding to it.
                Iterator<ModeSelectBean> iterator = data.iterator();
                while (iterator.hasNext()) {
                    iterator.next().setSelected(false);
                }
                // getOrNull yields null for a position outside the list, such as 5 in a three-item
                // list. Nothing is then marked, but the cleared flags are still redrawn and
                // refreshSubmitState still runs.
                ModeSelectBean bean = (ModeSelectBean) CollectionsKt.getOrNull(data, position);
                if (bean != null) {
                    bean.setSelected(true);
                    ModeSelectBean.ModeSelectType selectType = bean.getType();
                    String mode;
                    if (selectType.equals(ModeSelectBean.ModeSelectType.TypeFree.INSTANCE)) {
                        mode = "1";
                    } else if (selectType.equals(ModeSelectBean.ModeSelectType.TypeHost.INSTANCE)) {
                        mode = "2";
                    } else {
                        if (!selectType.equals(ModeSelectBean.ModeSelectType.TypeCouple.INSTANCE)) {
                            // Reached only for a type other than the three above. The throw skips
                            // the refresh and the notification below, although the flags were
                            // already changed.
                            throw new NoWhenBranchMatchedException();
                        }
                        mode = "3";
                    }
                    // Mode "2" is paired with 10, "3" with 2 and "1" with 8; for example, choosing
                    // the host type calls setupModeItems("2", 10).
                    activity.setupModeItems(mode, mode.equals("2") ? 10 : mode.equals("3") ? 2 : 8);
                }
                // notifyDataSetChanged redraws every row because the flags of many entries may
                // have changed, not only the tapped one.
                modeSelectAdapter.notifyDataSetChanged();
                activity.refreshSubmitState();
                return;
            }
            default: {
                ModeContentAdapter modeContentAdapter = activity.getModeContentAdapter();
                List<MultiItemEntity> data = modeContentAdapter.getData();
                // Items that are not RoomModeEntity have no seated flag and are skipped, so they
                // are left as they are.
                for (MultiItemEntity item : data) {
                    if (item instanceof RoomModeEntity) {
                        ((RoomModeEntity) item).setSeated(false);
                    }
                }
                MultiItemEntity entity = (MultiItemEntity) CollectionsKt.getOrNull(data, position);
                // If the tapped position is out of range or holds an item that is not a
                // RoomModeEntity, no entry is seated after the reset above.
                if (entity != null && entity instanceof RoomModeEntity) {
                    ((RoomModeEntity) entity).setSeated(true);
                }
                modeContentAdapter.notifyDataSetChanged();
                activity.refreshSubmitState();
                return;
            }
        }
    }
}
