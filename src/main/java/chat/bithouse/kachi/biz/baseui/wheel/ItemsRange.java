package chat.bithouse.kachi.biz.baseui.wheel;

/**
 * Range of visible items.
 */
public class ItemsRange {
    /**
     * Index of the first visible item; the last visible item is first + count - 1.
     */
    public final int first;
    public final int count;

    /**
     * Constructor
     *
     * @param first the number of first item
     * @param count the count of items
     */
    public ItemsRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

}
