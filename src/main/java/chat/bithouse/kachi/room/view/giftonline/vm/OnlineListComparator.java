package chat.bithouse.kachi.room.view.giftonline.vm;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class OnlineListComparator implements Comparator {

    public final Function2 comparison = OnlineListVM$convertToUIState$2$1.INSTANCE;

    @Override
    public final int compare(Object a, Object b) {
        // The comparison function must return a Number; its int value decides the order.
        return ((Number) this.comparison.invoke(a, b)).intValue();
    }

}
