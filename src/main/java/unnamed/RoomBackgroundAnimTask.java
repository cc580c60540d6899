/*
 * Sets the manager's hidden offset to 36 dp, then either shows the panel or resets the views,
 * depending on action. For action 0 the panel fades in from transparent while the list slides down
 * from minus that offset to 0, both over 280 ms; any other action calls resetViews.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.room.manager.RoomBackgroundManager;

public final class RoomBackgroundAnimTask implements Runnable {
    public final RoomBackgroundManager manager;
    public final byte action;

    public RoomBackgroundAnimTask(RoomBackgroundManager roomBackgroundManager, byte action) {
        this.action = action;
        this.manager = roomBackgroundManager;
    }

    @Override
    public final void run() {
        RoomBackgroundManager roomBackgroundManager = this.manager;
        switch (this.action) {
            case 0:
                // Recomputed on every run so that the slide below starts from the current 36 dp
                // value.
                roomBackgroundManager.setHiddenOffset(ExtKt.dpToPx((float) 36));
                View view = roomBackgroundManager.getPanelView();
                if (view != null) {
                    View view2 = roomBackgroundManager.getRecyclerView();
                    if (view2 != null) {
                        // Skips the animation when the panel is already fully shown: visible,
                        // alpha 1 and the list at translation 0. Otherwise a repeat run would
                        // restart it from transparent.
                        if (view.getVisibility() != 0 || view.getAlpha() != 1.0f || view2.getTranslationY() != 0.0f) {
                            // Cancels running animations first so that an earlier fade or slide
                            // does not fight the new one.
                            view.animate().cancel();
                            view2.animate().cancel();
                            view.setVisibility(View.VISIBLE);
                            View view3 = roomBackgroundManager.getHintView();
                            if (view3 != null) {
                                view3.setVisibility(View.VISIBLE);
                            }
                            view.setAlpha(0.0f);
                            view2.setTranslationY(-roomBackgroundManager.getHiddenOffset());
                            view.animate().alpha(1.0f).setDuration(280).start();
                            view2.animate().translationY(0.0f).setDuration(280).start();
                            break;
                        }
                    }
                }
                break;
            default:
                roomBackgroundManager.setHiddenOffset(ExtKt.dpToPx((float) 36));
                roomBackgroundManager.resetViews();
                return;
        }
    }
}
