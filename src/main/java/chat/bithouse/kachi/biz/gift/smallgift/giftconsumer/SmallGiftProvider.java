/*
 * Holds a gift view's normal and quanmai queues, with currentQueue pointing at the one its
 * consumer reads. It also holds an enabled flag and that consumer. ProomSmallGiftManager fills the
 * queues and switches currentQueue.
 */
package chat.bithouse.kachi.biz.gift.smallgift.giftconsumer;

import java.util.LinkedList;

import unnamed.MiscHelpers;

public abstract class SmallGiftProvider<T> {

    public LinkedList<T> normalQueue;
    public LinkedList<T> quanmaiQueue;
    public LinkedList<T> currentQueue;
    public String tag;
    public boolean quanmai;
    public boolean enabled;
    public SmallGiftConsumer<T> consumer;

    @Override
    public final String toString() {
        // Builds a summary such as "(t, cl=2, ql=0, cur=2, enable=true, isQuanmai=" from the three
        // queue sizes, counting a null queue as 0. MiscHelpers.appendBooleanAndChar then adds the
        // quanmai flag and ')'.
        StringBuilder append = new StringBuilder("(").append(tag).append(", cl=");
        int i = 0;
        LinkedList<T> linkedList = this.normalQueue;
        int size = linkedList != null ? linkedList.size() : 0;
        StringBuilder append2 = append.append(size).append(", ql=");
        LinkedList<T> linkedList2 = this.quanmaiQueue;
        int size2 = linkedList2 != null ? linkedList2.size() : 0;
        StringBuilder append3 = append2.append(size2).append(", cur=");
        LinkedList<T> linkedList3 = this.currentQueue;
        if (linkedList3 != null) {
            i = linkedList3.size();
        }
        return MiscHelpers.appendBooleanAndChar(append3.append(i).append(", enable=").append(this.enabled).append(", isQuanmai="), this.quanmai, ')');
    }
}
