/*
 * Keeps a postponed shared-element enter transition waiting until the matching image is visible,
 * checking on each pre-draw pass of the outer list. Once the coordinator finds the visible image,
 * or 300 ms of uptime have passed since startTimeMs, it calls release on the coordinator and
 * starts the postponed transition unless finished is set. Otherwise it finds the image's index
 * within the post, looks up that cell in the inner image list of the post's row, asks for it to be
 * scrolled on screen and schedules another frame.
 */
package unnamed;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean;
import chat.bithouse.kachi.dynamic.transition.DynamicImageIdentityKt;
import chat.bithouse.kachi.dynamic.transition.DynamicImageTransitionCoordinator;


public final class TransitionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final DynamicImageTransitionCoordinator coordinator;
    public final long startTimeMs;
    public final RecyclerView recyclerView;
    public final int position;
    public final DynamicBean dynamicBean;

    public TransitionPreDrawListener(
            DynamicImageTransitionCoordinator coordinator,
            long startTimeMs,
            RecyclerView recyclerView,
            int position,
            DynamicBean dynamicBean
    ) {
        this.coordinator = coordinator;
        this.startTimeMs = startTimeMs;
        this.recyclerView = recyclerView;
        this.position = position;
        this.dynamicBean = dynamicBean;
    }

    @Override
    public final boolean onPreDraw() {
        DynamicImageTransitionCoordinator coordinator = this.coordinator;
        // give up waiting once the image is found or 300 ms have passed
        if (coordinator.findVisibleImage() != null || SystemClock.uptimeMillis() - this.startTimeMs >= 300L) {
            coordinator.release();
            // When finished is already set, the postponed transition is not started again from
            // here.
            if (!coordinator.finished) {
                coordinator.getActivity().supportStartPostponedEnterTransition();
            }
            // Both branches return true, so frames are never cancelled; waiting continues through
            // the invalidation below.
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(this.position);
        // i is the position of the coordinator's image key among the identities built for this
        // post, or -1 when the key is absent.
        int i = DynamicImageIdentityKt.buildImageIdentities(this.dynamicBean).indexOf(coordinator.getImageKey());
        View imagesRecycler = null;
        if (holder != null) {
            View view = holder.itemView;
            if (view != null) {
                imagesRecycler = view.findViewById(R.id.rv_dynamic_images);
                imagesRecycler = (RecyclerView) imagesRecycler;
            }
        }
        // If the post's row is not laid out or the inner cell is not bound, imagesRecycler ends up
        // null and nothing is scrolled.
        RecyclerView rv = (RecyclerView) imagesRecycler;
        if (rv != null) {
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(i);
            if (vh != null) {
                imagesRecycler = vh.itemView;
            } else {
                imagesRecycler = null;
            }
        }
        if (imagesRecycler != null) {
            // With immediate set to true, parents scroll the whole cell into view at once, without
            // animating.
            imagesRecycler.requestRectangleOnScreen(new Rect(0, 0, imagesRecycler.getWidth(), imagesRecycler.getHeight()), true);
        }
        // Forces another frame so onPreDraw runs and checks again; the 300 ms limit bounds how
        // long this repeats.
        recyclerView.postInvalidateOnAnimation();
        return true;
    }
}
