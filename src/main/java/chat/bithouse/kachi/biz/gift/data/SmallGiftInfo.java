/*
 * Describes one small-gift display: its start and end points, the gift, the sender and receiver
 * ids, a count and flags for repeat and origin.
 */
package chat.bithouse.kachi.biz.gift.data;

import android.graphics.Point;

public class SmallGiftInfo {
    /**
     * The class stores only the two Point references and gives them no coordinate space.
     */
    public Point startPoint, endPoint;
    public BizSimpleGiftInfo simpleGift;
    public boolean isCustomRepeat;
    public boolean isLocal;
    public boolean isQuanmaiGift;
    public boolean sendToSelf;
    public String receiverId;
    public String senderId;
    /**
     * count is not part of toString.
     */
    public int count;
    /** False for a gift whose play info asks for no combo repeat. */
    public boolean needRepeat;

    @Override
    public final String toString() {
        // Only the gift, three flags and the two quoted ids appear. The points, isLocal, count and
        // needRepeat are left out.
        return "(" +
                "simple=" +
                simpleGift +
                ", isCustomRepeat=" +
                isCustomRepeat +
                ", isQuanmaiGift=" +
                isQuanmaiGift +
                ", sendToSelf=" +
                sendToSelf +
                ", receiverId='" +
                receiverId +
                '\'' +
                ", senderId='" +
                senderId +
                '\'' +
                ')';
    }
}
