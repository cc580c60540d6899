package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.request.ModelRequestListener;
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo;
import chat.bithouse.kachi.biz.gift.databinding.BizGiftContentBinding;
import chat.bithouse.kachi.biz.gift.fragment.GiftContentFragment;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Objects;

public final class MultiTaskRunnable implements Runnable {
    public final Object target;
    public final int position;
    public final Object secondary;
    public final Object payload;
    public final byte mode;

    /**
     * Use this for modes 0 and 1. The payload must be a Parcelable that also matches the cast in
     * run: a gift info for mode 0, a biz info for mode 1.
     */
    public MultiTaskRunnable(Object target, int position, Object secondary, Parcelable payload, byte mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.secondary = secondary;
        this.payload = payload;
    }

    /**
     * Fixes mode at 2, the default branch. The callback is stored as the payload and runs at the
     * end of every attempt.
     */
    public MultiTaskRunnable(Uploader uploader, TransportContext transportContext, int attempt, Runnable callback) {
        mode = 2;
        target = uploader;
        secondary = transportContext;
        position = attempt;
        payload = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                BizGiftContentBinding binding = (BizGiftContentBinding) target;
                GiftContentFragment fragment = (GiftContentFragment) secondary;
                BizGiftInfo gift = (BizGiftInfo) payload;
                // The container stays null when the layout manager is missing or no view is laid
                // out at this position. positionComboOver still runs in that case, with a null
                // container.
                ConstraintLayout container = null;
                RecyclerView.LayoutManager layoutManager = binding.rvGifts.getLayoutManager();
                if (layoutManager != null) {
                    Integer num = position;
                    View findViewByPosition = layoutManager.findViewByPosition(num.intValue());
                    if (findViewByPosition != null) {
                        container = (ConstraintLayout) findViewByPosition.findViewById(R.id.cl_gift_item);
                    }
                }
                fragment.positionComboOver(container, gift.getIcon());
                break;
            }
            case 1: {
                ModelRequestListener listener = (ModelRequestListener) target;
                listener.onResult(position, (String) secondary, (BizInfo) payload);
                return;
            }
            default: {
                Uploader target = (Uploader) this.target;
                TransportContext transportContext = (TransportContext) secondary;
                Runnable callback = (Runnable) payload;
                SynchronizationGuard guard = target.f;
                // A SynchronizationException from any guarded step below skips the network check
                // and reschedules instead.
                try {
                    EventStore eventStore = target.c;
                    Objects.requireNonNull(eventStore);

                    ListenerBridge listener =
                            new ListenerBridge(
                                    eventStore,
                                    (byte) 28);
                    ((SQLiteEventStore) guard).r(listener);
                    // getActiveNetworkInfo returns null when there is no active network. That
                    // case, like a disconnected network, takes the second guarded step with the
                    // same attempt number.
                    NetworkInfo networkInfo = ((ConnectivityManager) target.a
                            .getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        int attempt = position;
                        target.a(transportContext, attempt);
                    } else {
                        TaskCallback listener2 =
                                new TaskCallback(
                                        position, target,
                                        transportContext);
                        ((SQLiteEventStore) guard).r(listener2);
                    }
                } catch (SynchronizationException e) {
                    // Reschedules with the attempt count raised by one, so attempt 2 becomes 3,
                    // and with the flag set to false.
                    WorkScheduler scheduler = target.d;
                    int nextAttempt = position + 1;
                    ((JobInfoScheduler) scheduler).a(transportContext, nextAttempt,
                            false);
                } finally {
                    // The callback runs on every path, including when an exception escapes the try
                    // block.
                    callback.run();
                }
                return;
            }
        }
    }
}
