/*
 * Packages one of three deferred calls so they can be posted as a Runnable: two BrvahAsyncDiffer
 * steps and one static call into l111l1111llIl. Each constructor fixes kind and fills the shared
 * fields with its own meanings. run casts the fields back to the types that constructor took.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.diff.BrvahAsyncDiffer;
import com.ishumei.smantifraud.l111l1111llIl;
import com.ishumei.smantifraud.l11l1111lIIl;
import com.ishumei.smantifraud.l11l111l11Il;
import com.ishumei.smantifraud.l11l11IIII1l;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class DiffRunnable implements Runnable {
    /**
     * Set only by the constructors, to 0, 1 or 2, so the default branch is reached only by kind 2.
     */
    public final byte kind;
    public final Object receiver;
    /**
     * Holds the old list for kind 0, the new list for kind 1 and a HashSet for kind 2. payload
     * likewise holds the new list, the DiffResult or the l11l1111lIIl.
     */
    public final Collection collection;
    public final Object payload;
    public final int count;
    public final Object callback;

    public DiffRunnable(BrvahAsyncDiffer differ, List oldList, List newList, int count, Runnable callback) {
        this.kind = 0;
        this.receiver = differ;
        this.collection = oldList;
        this.payload = newList;
        this.count = count;
        this.callback = callback;
    }

    public DiffRunnable(l11l11IIII1l receiver, HashSet set, l11l1111lIIl payload, l11l111l11Il callback, int count) {
        this.kind = 2;
        this.receiver = receiver;
        this.collection = set;
        this.payload = payload;
        this.callback = callback;
        this.count = count;
    }

    /**
     * Count comes second here and fourth in the kind 0 constructor. The differing parameter types
     * at each position keep the two BrvahAsyncDiffer constructors apart.
     */
    public DiffRunnable(BrvahAsyncDiffer differ, int count, List newList, DiffUtil.DiffResult diffResult, Runnable callback) {
        this.kind = 1;
        this.receiver = differ;
        this.count = count;
        this.collection = newList;
        this.payload = diffResult;
        this.callback = callback;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int count = this.count;
        Object callback = this.callback;
        Object payload = this.payload;
        Collection collection = this.collection;
        Object receiver = this.receiver;
        // Each cast matches the constructor that set the kind. The callback is handed on to the
        // target call and is not run here.
        switch (kind) {
            case 0:
                BrvahAsyncDiffer.a((BrvahAsyncDiffer) receiver, (List) collection, (List) payload, count, (Runnable) callback);
                return;
            case 1:
                BrvahAsyncDiffer.b((BrvahAsyncDiffer) receiver, count, (List) collection, (DiffUtil.DiffResult) payload, (Runnable) callback);
                return;
            default:
                l111l1111llIl.l1111l111111Il((l11l11IIII1l) receiver, (HashSet) collection, (l11l1111lIIl) payload, (l11l111l11Il) callback, count);
                return;
        }
    }
}
