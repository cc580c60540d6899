/*
 * Base RecyclerView adapter that keeps rows in one list of T and binds each row through a
 * BaseViewHolder. onBindViewHolder gets the item from getItem, which gives null for a null list or
 * a bad position, and passes position and item down the holder's bind chain. setData sets the
 * list, and the add, remove and clear helpers change that same list in place and redraw everything
 * with notifyDataSetChanged. These helpers do nothing while the list is null.
 */
package chat.bithouse.kachi.biz.baseui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

import java.util.List;

public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter {
    /**
     * Held by reference: setData stores the caller's list as given, so the helpers below change
     * the caller's list too.
     */
    public List<T> items;

    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements ViewHolder<T> {
        public final View rootView;

        public BaseViewHolder(View view) {
            super(view);
            TrackInstrument.trackViewOnClick(getClass(), view);
            this.rootView = view;
        }

        /**
         * Searches under the row's root view and returns null rather than throwing if the root is
         * null; findViewById, findView and getView all come here.
         */
        public final View findViewById2(int id) {
            View view = this.rootView;
            if (view == null) {
                return null;
            }
            return view.findViewById(id);
        }

        @SuppressWarnings("unchecked")
        public final <V extends View> V findViewById(int id) {
            // Unchecked cast: if V does not match the view's real class, the ClassCastException
            // shows up where the result is used.
            return (V) findViewById2(id);
        }

        public final View findView(int id) {
            return findViewById2(id);
        }

        public final View getView(int id) {
            return findViewById2(id);
        }

        /**
         * Shows item at position. Holders override this, or the (item, position) form, or
         * setModel; by default each hands on to the next.
         */
        @Override
        public void bind(int position, T item) {
            bind(item, position);
        }

        public void bind(T item, int position) {
            setModel(position, item);
        }

        public void setModel(int position, T item) {
        }
    }

    public interface ViewHolder<T> {
        void bind(int position, T item);
    }

    /**
     * Appends at the end; a null item, or no list yet, is ignored with no redraw.
     */
    public final void addItem(Object item) {
        if (item == null || this.items == null) {
            return;
        }
        this.items.add((T) item);
        notifyDataSetChanged();
    }

    public final void addItems(List<T> list) {
        // An empty list is skipped, so nothing is redrawn when nothing would change.
        if (list == null || list.size() <= 0 || this.items == null) {
            return;
        }
        this.items.addAll(list);
        notifyDataSetChanged();
    }

    public final void clear() {
        if (this.items == null) {
            return;
        }
        this.items.clear();
        notifyDataSetChanged();
    }

    public final boolean containsItem(Object item) {
        if (item == null || this.items == null) {
            return false;
        }
        // Uses the items' equals, so an equal but different object counts as present.
        return this.items.contains(item);
    }

    public DynamicBean getDynamicItem(int position) {
        // Casts the row item to DynamicBean, which works only when T is that type; a bad position
        // gives null.
        return (DynamicBean) getItem(position);
    }

    public final T getItem(int position) {
        List<T> list = this.items;
        if (list == null) {
            return null;
        }
        // With 3 items, position 3 or -1 gives null here, not an IndexOutOfBoundsException.
        if (position < 0 || position >= list.size()) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public final int getItemCount() {
        List<T> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public final boolean isEmpty() {
        List<T> list = this.items;
        if (list == null) {
            return true;
        }
        return list.isEmpty();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) {
            return;
        }
        // Holders not built on BaseViewHolder are left unbound.
        if (!(viewHolder instanceof BaseViewHolder)) {
            return;
        }
        // An exception thrown from a holder's bind is caught here and not rethrown.
        try {
            ((BaseViewHolder) viewHolder).bind(position, getItem(position));
        } catch (Exception e) {
            e.toString();
        }
    }

    public final void removeItem(Object item) {
        if (item == null || this.items == null) {
            return;
        }
        // Removes the first element equal to item; the redraw runs even when nothing matched.
        this.items.remove(item);
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        // Null is allowed: the adapter then counts as empty and every helper returns at once.
        this.items = list;
        notifyDataSetChanged();
    }
}
