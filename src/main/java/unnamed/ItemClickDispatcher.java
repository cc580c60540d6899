/*
 * Routes a BaseQuickAdapter item click at position i to one owner object. For a music playlist
 * activity it marks the row as playing, then publishes a click-to-play event for that row's music
 * through the view model's search event source. For the room interaction dialog it tracks an
 * analytics event and builds a socket message carrying the clicked emoji, a random outcome and the
 * selected user. It then sends the message and reports the outcome to the view model.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.base.data.BaseSocketBean;
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;
import chat.bithouse.kachi.manager.SocketManager;
import chat.bithouse.kachi.room.data.RoomInteractiveMessageData;
import chat.bithouse.kachi.room.dialog.RoomBottomInteractiveDialog;
import chat.bithouse.kachi.room.dialog.vm.RoomInteractiveVM;
import chat.bithouse.kachi.room.manager.more.bean.RoomInteractiveBean;
import chat.bithouse.kachi.room.music.MusicPlayListActivity;
import chat.bithouse.kachi.room.music.data.MusicListContent;
import chat.bithouse.kachi.room.music.event.MusicManagerEvent;
import chat.bithouse.kachi.room.music.vm.MusicPlayListVM;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

// Handles item clicks for several adapters; the type selects which owner is served.
public final class ItemClickDispatcher implements OnItemClickListener {
    /**
     * Selects the branch in onItemClick: 4 music list, 6 room interaction; other values do nothing.
     */
    public final byte type;
    /**
     * Cast to MusicPlayListActivity for type 4 and to RoomBottomInteractiveDialog for type 6; any
     * other class throws ClassCastException there.
     */
    public final Object target;

    public ItemClickDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Serves as the fallback emoji name and as the second argument to postSendResult.
        String str = "";
        Object target = this.target;
        switch (this.type) {
            case 4:
                MusicPlayListActivity musicActivity = (MusicPlayListActivity) target;
                // Marked before the view model check, so the row is marked even when no play event
                // follows.
                musicActivity.setPlayingItem(i);
                // The row comes from the clicked adapter's data, not from the activity.
                MusicListContent item = (MusicListContent) baseQuickAdapter.getData().get(i);
                MusicPlayListVM musicPlayListVM = musicActivity.getViewModel();
                if (musicPlayListVM != null) {
                    MusicManagerEvent.ClickMusicPlayEvent event = new MusicManagerEvent.ClickMusicPlayEvent(item.getMusic());
                    musicPlayListVM.getSearchEventSource().setValue(event);
                    return;
                }
                return;
            case 6:
                RoomBottomInteractiveDialog interactiveDialog = (RoomBottomInteractiveDialog) target;
                // getOrNull returns null for a position outside the list, which ends the click
                // with nothing tracked or sent.
                RoomInteractiveBean roomInteractiveBean = (RoomInteractiveBean) CollectionsKt.getOrNull(interactiveDialog.getInteractiveAdapter().getData(), i);
                if (roomInteractiveBean != null) {
                    Pair<String, String>[] pairArr = new Pair[1];
                    String name = roomInteractiveBean.getName();
                    // A null name becomes "", so the analytics pair always has a value.
                    if (name == null) {
                        name = str;
                    }
                    pairArr[0] = new Pair<>("interact_emoji_name", name);
                    // Tracked before the view model and user checks, so it counts clicks that end
                    // up sending nothing.
                    EventAgentWrapper.INSTANCE.track("interact_emoji_click", pairArr);
                    RoomInteractiveVM roomInteractiveVM = interactiveDialog.getViewModel();
                    if (roomInteractiveVM != null) {
                        // The same tag is used as both group id and live id below.
                        String roomNo = interactiveDialog.getSourceTag();
                        BizUserInfo bizUserInfo = interactiveDialog.getSelectedUser();
                        // Both a view model and a selected user are needed; if either is null,
                        // nothing is sent.
                        if (bizUserInfo != null) {
                            BaseSocketBean baseSocketBean = new BaseSocketBean();
                            // A new-version emoji is sent as type "234", any other as "231".
                            baseSocketBean.setType(roomInteractiveBean.checkIsNewVersion() ? "234" : "231");
                            RoomInteractiveMessageData roomInteractiveMessageData = new RoomInteractiveMessageData();
                            roomInteractiveMessageData.setGroupId(roomNo);
                            Gson gson = new Gson();
                            // Random outcome for the game emojis; other emojis send 0
                            int num = 0;
                            if (roomInteractiveBean.checkIsRockPaperScissors()) {
                                // Kotlin's nextInt(from, until) excludes until, so
                                // rock-paper-scissors gives 0 to 2, dice 0 to 5 and slot 0 to 99.
                                // A bean matching several checks takes the first.
                                num = Random.Default.nextInt(0, 3);
                            } else if (roomInteractiveBean.checkIsDice()) {
                                num = Random.Default.nextInt(0, 6);
                            } else if (roomInteractiveBean.checkIsSlot()) {
                                num = Random.Default.nextInt(0, 100);
                            }
                            // Result and user are written into the adapter's own bean before
                            // serialization, so the JSON carries both.
                            roomInteractiveBean.setResult(num);
                            roomInteractiveBean.setUserInfo(bizUserInfo);
                            roomInteractiveMessageData.setData(gson.toJson(roomInteractiveBean));
                            // The initiator is the static BizUtils.uid read at click time.
                            roomInteractiveMessageData.setInitiator(BizUtils.uid);
                            roomInteractiveMessageData.setLiveId(roomNo);
                            baseSocketBean.setExtends(roomInteractiveMessageData);
                            // The send outcome goes to pendingEvent: success carries Unit, and
                            // failure carries a new exception.
                            boolean sendBean = SocketManager.INSTANCE.sendBean(baseSocketBean);
                            roomInteractiveVM.postSendResult(sendBean, str);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
