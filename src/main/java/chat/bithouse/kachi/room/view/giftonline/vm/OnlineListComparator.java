package chat.bithouse.kachi.room.view.giftonline.vm;

import java.util.Comparator;

import chat.bithouse.kachi.room.view.giftonline.data.RoomGiftOnlineUIState;

/**
 * Entries without a seat go last, the rest by ascending seat. Example: seats 2, null, 0 sort to
 * 0, 2, null.
 */
public final class OnlineListComparator implements Comparator<RoomGiftOnlineUIState> {

    @Override
    public final int compare(RoomGiftOnlineUIState a, RoomGiftOnlineUIState b) {
        Integer seat1 = a.getCount();
        Integer seat2 = b.getCount();
        if (seat1 == null) return seat2 == null ? 0 : 1;
        if (seat2 == null) return -1;
        return seat1 - seat2;
    }

}
