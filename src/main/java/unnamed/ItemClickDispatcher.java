package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.base.data.BaseSocketBean;
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo;
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder;
import chat.bithouse.kachi.biz.gift.BizGiftView;
import chat.bithouse.kachi.biz.gift.adapter.BizGiftSelectNumAdapter;
import chat.bithouse.kachi.biz.gift.adapter.GiftSelectNumBean;
import chat.bithouse.kachi.biz.gift.data.BizGiftBanner;
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo;
import chat.bithouse.kachi.biz.gift.databinding.BizGiftBinding;
import chat.bithouse.kachi.biz.gift.vm.GiftPageSpec;
import chat.bithouse.kachi.biz.gift.vm.GiftPanelPageStore;
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatHolderCallback;
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatProfileCardHolder;
import chat.bithouse.kachi.biz.im.data.BizIMAIReplyInfo;
import chat.bithouse.kachi.biz.im.dialog.BizIMAIDialog;
import chat.bithouse.kachi.biz.link.adapter.LinkSeatAdapter;
import chat.bithouse.kachi.biz.link.data.BizLinkSeatInfo;
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;
import chat.bithouse.kachi.manager.SocketManager;
import chat.bithouse.kachi.my.PrivatePriceActivity;
import chat.bithouse.kachi.my.PrivatePriceActivity$onCreate$2$2$1;
import chat.bithouse.kachi.my.VideoPriceActivity;
import chat.bithouse.kachi.my.VideoPriceActivity$onCreate$2$2$1$1;
import chat.bithouse.kachi.my.model.ChatPrice;
import chat.bithouse.kachi.room.data.RoomInteractiveMessageData;
import chat.bithouse.kachi.room.dialog.LinkSettingDialog;
import chat.bithouse.kachi.room.dialog.RoomBottomInteractiveDialog;
import chat.bithouse.kachi.room.dialog.invite.InviteSpeakBean;
import chat.bithouse.kachi.room.dialog.invite.RoomInviteSpeakDialog;
import chat.bithouse.kachi.room.dialog.invite.RoomInviteSpeakDialog$adapter$1;
import chat.bithouse.kachi.room.dialog.vm.RoomInteractiveVM;
import chat.bithouse.kachi.room.manager.more.bean.RoomInteractiveBean;
import chat.bithouse.kachi.room.music.MusicPlayListActivity;
import chat.bithouse.kachi.room.music.data.MusicListContent;
import chat.bithouse.kachi.room.music.event.MusicManagerEvent;
import chat.bithouse.kachi.room.music.vm.MusicPlayListVM;
import chat.bithouse.kachi.room.pk.adapter.RoomPKStartTimeAdapter;
import chat.bithouse.kachi.room.pk.bean.RoomPKStartTimeBean;
import chat.bithouse.kachi.room.pk.dialog.RoomPKStartDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.random.Random;

// Handles item clicks for several adapters; the type selects which owner is served.
public final class ItemClickDispatcher implements OnItemClickListener {
    /**
     * Selects the branch in onItemClick: 0 gift count picker, 1 AI reply dialog, 2 profile card, 3
     * link seats, 4 music list, 5 private price, 6 room interaction, 7 speak invite, 8 PK start
     * time, 9 red packet type. Any other value takes the video price branch.
     */
    public final byte type;
    public final Object target;

    /**
     * The target must be the class its type expects, or the cast in onItemClick throws
     * ClassCastException on the first click.
     */
    public ItemClickDispatcher(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    /**
     * The position i is used as an index into the clicked adapter's data; each branch returns once
     * it has handled the click.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        String str = "";
        byte b = this.type;
        Object obj = this.target;
        switch (b) {
            case 0:
                BizGiftView giftView = (BizGiftView) obj;
                int defaultIndex = BizGiftView.DEFAULT_INDEX;
                // Nothing happens unless number picking is enabled and the view still has its
                // binding.
                if (giftView.numSelectEnabled) {
                    BizGiftSelectNumAdapter bizGiftSelectNumAdapter = giftView.selectNumAdapter;
                    BizGiftBinding binding = giftView.binding;
                    if (binding != null) {
                        // Every bean is cleared before the clicked one is set, so at most one
                        // count stays selected.
                        giftView.hideSelectNum();
                        for (GiftSelectNumBean giftSelectNumBean : bizGiftSelectNumAdapter.getData()) {
                            giftSelectNumBean.setSelect(false);
                        }
                        // If no bean is found at the position, all counts stay cleared and the
                        // click ends here.
                        GiftSelectNumBean giftSelectNumBean2 = (GiftSelectNumBean) CollectionsKt.E(i, bizGiftSelectNumAdapter.getData());
                        if (giftSelectNumBean2 != null) {
                            giftSelectNumBean2.setSelect(true);
                            bizGiftSelectNumAdapter.notifyDataSetChanged();
                            // Both count labels show the same text, e.g. a count of 10 gives
                            // "x10".
                            binding.giftBottomAction.tvSelectGiftNum.setText("x" + giftSelectNumBean2.getNum());
                            binding.giftBottomAction.tvSelectGiftNumB.setText("x" + giftSelectNumBean2.getNum());
                            GiftPanelPageStore giftPanelPageStore = giftView.pageStore;
                            if (giftPanelPageStore != null) {
                                GiftPageSpec spec = giftView.getCurrentPageSpec();
                                // A missing page spec passes a null key to the store.
                                BizGiftInfo findSelectedGift = giftPanelPageStore.findSelectedGift(spec != null ? spec.key : null);
                                if (findSelectedGift != null) {
                                    List<BizGiftBanner> banner = findSelectedGift.getBanner();
                                    // A null banner list counts as empty. Only gifts without
                                    // banners get their amount recomputed for the new count; gifts
                                    // with banners keep their current amount.
                                    if ((banner == null ? EmptyList.INSTANCE : banner).isEmpty()) {
                                        giftView.updateGiftAmount(giftView.giftTarget, findSelectedGift, giftView.computeGiftAmount(findSelectedGift, giftSelectNumBean2.getNum()));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BizIMAIDialog aiDialog = (BizIMAIDialog) obj;
                // A missing reply sends nothing, but the dialog below is still dismissed.
                BizIMAIReplyInfo.AIChatItem aIChatItem = (BizIMAIReplyInfo.AIChatItem) CollectionsKt.E(i, aiDialog.contentAdapter.getData());
                if (aIChatItem != null) {
                    aiDialog.onSendTextMessage.invoke(aIChatItem);
                }
                ExtKt.dismissSafely(aiDialog);
                return;
            case 2:
                ChatProfileCardHolder cardHolder = (ChatProfileCardHolder) obj;
                int none = ChatProfileCardHolder.NONE;
                ChatHolderCallback chatHolderCallback = cardHolder.callback;
                // Without a callback the click is ignored.
                if (chatHolderCallback != null) {
                    chatHolderCallback.onProfileCardClick(cardHolder.message9);
                    return;
                }
                return;
            case 3:
                LinkSettingDialog linkDialog = (LinkSettingDialog) obj;
                LinkSeatAdapter linkSeatAdapter = linkDialog.seatAdapter;
                List<BizLinkSeatInfo> seatList = linkSeatAdapter.getData();
                // The seat is read before the flags are cleared, so a position outside the list
                // throws IndexOutOfBoundsException and leaves every selection unchanged.
                BizLinkSeatInfo selectedSeat = seatList.get(i);
                for (BizLinkSeatInfo bizLinkSeatInfo : seatList) {
                    bizLinkSeatInfo.setSelect(false);
                }
                selectedSeat.setSelect(true);
                linkSeatAdapter.notifyDataSetChanged();
                return;
            case 4:
                MusicPlayListActivity musicActivity = (MusicPlayListActivity) obj;
                int zeroFlag = MusicPlayListActivity.ZERO_FLAG;
                // The playing mark moves even when no view model is present and no event is
                // posted.
                musicActivity.setPlayingItem(i);
                MusicListContent item = (MusicListContent) baseQuickAdapter.getData().get(i);
                MusicPlayListVM musicPlayListVM = musicActivity.viewModel;
                if (musicPlayListVM != null) {
                    MusicManagerEvent.ClickMusicPlayEvent event = new MusicManagerEvent.ClickMusicPlayEvent(item.music);
                    musicPlayListVM.searchEventSource.l(event);
                    return;
                }
                return;
            case 5:
                PrivatePriceActivity privatePriceActivity = (PrivatePriceActivity) obj;
                int defaultValue = PrivatePriceActivity.DEFAULT_VALUE;
                Object item2 = privatePriceActivity.priceAdapter.getItem(i);
                ChatPrice chatPrice = (ChatPrice) item2;
                // Clicking the price that is already selected does nothing.
                if (!chatPrice.isSelect()) {
                    if (!chatPrice.checkIsAvailable()) {
                        String conditionDesc = chatPrice.getConditionDesc();
                        // A null condition text shows an empty toast and applies no price.
                        if (conditionDesc == null) {
                            conditionDesc = "";
                        }
                        ExtKt.showToastMessage(conditionDesc);
                    } else if (chatPrice.getNeedConfirm() == 1) {
                        TipDialogBuilder tipDialogBuilder = TipDialogBuilder.Companion.create(privatePriceActivity);
                        tipDialogBuilder.text = chatPrice.getConfirmDesc();
                        PrivatePriceActivity$onCreate$2$2$1 listener = new PrivatePriceActivity$onCreate$2$2$1(privatePriceActivity, chatPrice);
                        tipDialogBuilder.listener = listener;
                        tipDialogBuilder.show();
                        return;
                    } else {
                        privatePriceActivity.updatePrice(chatPrice);
                        return;
                    }
                }
                return;
            case 6:
                RoomBottomInteractiveDialog interactiveDialog = (RoomBottomInteractiveDialog) obj;
                RoomInteractiveBean roomInteractiveBean = (RoomInteractiveBean) CollectionsKt.E(i, interactiveDialog.interactiveAdapter.getData());
                if (roomInteractiveBean != null) {
                    // The analytics event fires before the view model and user checks, so it is
                    // tracked even when no message is sent.
                    Pair<String, String>[] pairArr = new Pair[1];
                    String name = roomInteractiveBean.getName();
                    if (name == null) {
                        name = str;
                    }
                    pairArr[0] = new Pair<>("interact_emoji_name", name);
                    EventAgentWrapper.track("interact_emoji_click", pairArr);
                    RoomInteractiveVM roomInteractiveVM = interactiveDialog.viewModel;
                    if (roomInteractiveVM != null) {
                        // The same tag is used as both the group id and the live id.
                        String roomNo = interactiveDialog.sourceTag;
                        BizUserInfo bizUserInfo = interactiveDialog.selectedUser;
                        if (bizUserInfo != null) {
                            BaseSocketBean baseSocketBean = new BaseSocketBean();
                            // New-version items go out as type "234", older ones as "231".
                            baseSocketBean.setType(roomInteractiveBean.checkIsNewVersion() ? "234" : "231");
                            RoomInteractiveMessageData roomInteractiveMessageData = new RoomInteractiveMessageData();
                            roomInteractiveMessageData.setGroupId(roomNo);
                            Gson gson = new Gson();
                            // Random outcome for the game emojis; other emojis send 0
                            int num = 0;
                            // Kotlin's nextInt excludes its upper bound, so results run 0–2 for
                            // rock-paper-scissors, 0–5 for dice and 0–99 for slots.
                            if (roomInteractiveBean.checkIsRockPaperScissors()) {
                                num = Random.Default.nextInt(0, 3);
                            } else if (roomInteractiveBean.checkIsDice()) {
                                num = Random.Default.nextInt(0, 6);
                            } else if (roomInteractiveBean.checkIsSlot()) {
                                num = Random.Default.nextInt(0, 100);
                            }
                            // Result and user are written onto the adapter's own bean before
                            // serialization, so the JSON carries them and the list item keeps
                            // them.
                            roomInteractiveBean.setResult(num);
                            roomInteractiveBean.setUserInfo(bizUserInfo);
                            roomInteractiveMessageData.setData(gson.toJson(roomInteractiveBean));
                            roomInteractiveMessageData.setInitiator(BizUtils.uid);
                            roomInteractiveMessageData.setLiveId(roomNo);
                            baseSocketBean.setExtends(roomInteractiveMessageData);
                            // The send outcome goes to pendingEvent: success carries Unit, and
                            // failure carries a Result.Failure wrapping a new exception.
                            boolean sendBean = SocketManager.sendBean(baseSocketBean);
                            SingleLiveEvent<Result<Unit>> singleLiveEvent = roomInteractiveVM.pendingEvent;
                            if (sendBean) {
                                singleLiveEvent.l(new Result<>(Unit.INSTANCE));
                                return;
                            } else {
                                MiscUtils.postFailure(new Result.Failure(new Exception(str)), singleLiveEvent);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                RoomInviteSpeakDialog inviteDialog = (RoomInviteSpeakDialog) obj;
                RoomInviteSpeakDialog$adapter$1 inviteAdapter = inviteDialog.adapter;
                List<InviteSpeakBean> inviteList = inviteAdapter.getData();
                // All invites are cleared first. If no bean is found at the position, none stays
                // selected, but the list still refreshes.
                for (InviteSpeakBean inviteSpeakBean : inviteList) {
                    inviteSpeakBean.setSelect(false);
                }
                InviteSpeakBean inviteSpeakBean2 = (InviteSpeakBean) CollectionsKt.E(i, inviteList);
                if (inviteSpeakBean2 != null) {
                    inviteSpeakBean2.setSelect(true);
                }
                inviteAdapter.notifyDataSetChanged();
                return;
            case 8:
                RoomPKStartDialog pkStartDialog = (RoomPKStartDialog) obj;
                RoomPKStartTimeAdapter roomPKStartTimeAdapter = pkStartDialog.timeAdapter;
                List<RoomPKStartTimeBean> timeList = roomPKStartTimeAdapter.getData();
                // Clearing before checking keeps at most one time checked.
                for (RoomPKStartTimeBean roomPKStartTimeBean : timeList) {
                    roomPKStartTimeBean.setCheck(false);
                }
                RoomPKStartTimeBean roomPKStartTimeBean2 = (RoomPKStartTimeBean) CollectionsKt.E(i, timeList);
                if (roomPKStartTimeBean2 != null) {
                    roomPKStartTimeBean2.setCheck(true);
                    // The key is per room, e.g. room "100" gives "last_select_time_100".
                    String key = "last_select_time_" + pkStartDialog.roomNo;
                    Integer time = roomPKStartTimeBean2.getTime();
                    // A null time is stored as -1. The value comes first and the key second.
                    PreferenceHelper.putInt(time != null ? time.intValue() : -1, key);
                }
                roomPKStartTimeAdapter.notifyDataSetChanged();
                return;
            default:
                // This mirrors the private price branch but applies the price with setChatPrice.
                VideoPriceActivity videoPriceActivity = (VideoPriceActivity) obj;
                int videoType = VideoPriceActivity.videoType;
                Object item3 = videoPriceActivity.priceAdapter.getItem(i);
                ChatPrice chatPrice2 = (ChatPrice) item3;
                // Clicking the selected price does nothing. Unavailable prices only show their
                // condition text, with null shown as empty.
                if (!chatPrice2.isSelect()) {
                    if (!chatPrice2.checkIsAvailable()) {
                        String conditionDesc2 = chatPrice2.getConditionDesc();
                        if (conditionDesc2 == null) {
                            conditionDesc2 = "";
                        }
                        ExtKt.showToastMessage(conditionDesc2);
                    } else if (chatPrice2.getNeedConfirm() == 1) {
                        TipDialogBuilder tipDialogBuilder2 = TipDialogBuilder.Companion.create(videoPriceActivity);
                        tipDialogBuilder2.text = chatPrice2.getConfirmDesc();
                        VideoPriceActivity$onCreate$2$2$1$1 listener2 = new VideoPriceActivity$onCreate$2$2$1$1(videoPriceActivity, chatPrice2);
                        tipDialogBuilder2.listener = listener2;
                        tipDialogBuilder2.show();
                        return;
                    } else {
                        videoPriceActivity.setChatPrice(chatPrice2);
                        return;
                    }
                }
                return;
        }
    }
}
