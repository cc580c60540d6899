package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Display;

import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;

import chat.bithouse.kachi.login.WeightSelectDialog;
import chat.bithouse.kachi.main.my.UserDynamicFragment;
import chat.bithouse.kachi.main.my.UserDynamicFragment$getMoreDynamics$listener$1;
import chat.bithouse.kachi.main.my.dynamic.request.UserDynamicListRequest;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.loper7.date_time_picker.number_picker.NumberPicker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * One adapter for many callback interfaces around a single target. Each method casts target to the
 * type its role needs, so only the method that matches the role chosen at construction may be
 * called; any other method throws ClassCastException.
 */
public final class MultiCallbackDelegate implements OnLoadMoreListener, EventListener.Factory, Continuation, NumberPicker.OnValueChangeListener, SynchronizationGuard.CriticalSection, com.adjust.sdk.sig.r0, com.tordenix.rum.android.sdk.b0.d
{
    public final byte actionType;
    public final Object target;
    
    public MultiCallbackDelegate(final Object target, final byte b) {
        super();
        this.actionType = b;
        this.target = target;
    }
    
    @Override
    public final Object a(final Object o) {
        // Code 7 goes to d.a and every other value to e2.a; the latter unboxes o, so a null
        // argument throws NullPointerException.
        switch (this.actionType) {
            default: {
                return com.adjust.sdk.sig.e2.a((com.adjust.sdk.sig.l2)this.target, ((Integer)o).intValue());
            }
            case 7: {
                return com.adjust.sdk.sig.d.a((com.adjust.sdk.sig.d)this.target, o);
            }
        }
    }
    
    @Override
    public final void a(final Object o, final String s, final String s2) {
        ((com.tordenix.rum.android.sdk.b0.e.a)this.target).a(o, s, s2);
    }
    
    // Derives the frame duration from the display refresh rate; without a display both values are unset.
    public final void updateRefreshRate(final Display display) {
        final VideoFrameReleaseHelper videoFrameReleaseHelper = (VideoFrameReleaseHelper)this.target;
        videoFrameReleaseHelper.getClass();
        if (display != null) {
            // At 60 Hz, k gets 16,666,666 ns and l gets 80 percent of that, 13,333,332 ns. The
            // cast and the integer division both truncate.
            final long k = (long)(1.0E9 / display.getRefreshRate());
            videoFrameReleaseHelper.k = k;
            videoFrameReleaseHelper.l = k * 80L / 100L;
        }
        else {
            Log.f("Unable to query display refresh rate");
            videoFrameReleaseHelper.k = -9223372036854775807L;
            videoFrameReleaseHelper.l = -9223372036854775807L;
        }
    }
    
    @Override
    public final EventListener create(final Call call) {
        final EventListener eventListener = (EventListener)this.target;
        final byte[] emptyByteArray = Util.EMPTY_BYTE_ARRAY;
        // These getClass calls only throw NullPointerException when either reference is null; the
        // same listener is returned for every call.
        eventListener.getClass();
        call.getClass();
        return eventListener;
    }
    
    @Override
    public final Object g(final Task task) {
        return Utils.a((CountDownLatch)this.target, task);
    }
    
    // Schedules a job for every transport context that still has stored events.
    @Override
    public final Object h() {
        final WorkInitializer workInitializer = (WorkInitializer)this.target;
        final SQLiteEventStore sqLiteEventStore = (SQLiteEventStore)workInitializer.b;
        final SQLiteDatabase db = sqLiteEventStore.b();
        // The query runs inside a transaction, and endTransaction in finally closes it even when
        // the query throws.
        db.beginTransaction();
        Object contexts;
        try {
            contexts = SQLiteEventStore.C(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new com.google.android.datatransport.runtime.scheduling.persistence.c((byte)0));
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
        // Jobs are scheduled only after the transaction has ended, so scheduling never runs inside
        // it.
        final Iterator iterator = ((List)contexts).iterator();
        while (iterator.hasNext()) {
            ((JobInfoScheduler)workInitializer.c).a((TransportContext)iterator.next(), 1, false);
        }
        return null;
    }
    
    @Override
    public final void onLoadMore(final RefreshLayout smartRefreshLayout) {
        final int offset = ((UserDynamicFragment)this.target).offset;
        final UserDynamicFragment$getMoreDynamics$listener$1 listener = new UserDynamicFragment$getMoreDynamics$listener$1((UserDynamicFragment)this.target);
        final UserDynamicListRequest userDynamicListRequest = new UserDynamicListRequest();
        // Requests the next page of 20 entries, starting at the fragment's current offset.
        userDynamicListRequest.num = 20;
        userDynamicListRequest.uid = ((UserDynamicFragment)this.target).uid;
        userDynamicListRequest.offset = offset;
        userDynamicListRequest.listener = listener;
        userDynamicListRequest.execute();
    }
    
    @Override
    public final void onValueChange(final NumberPicker numberPicker, final int n, final int selectedWeight) {
        final WeightSelectDialog weightSelectDialog = (WeightSelectDialog)this.target;
        // Only a real change of value triggers the haptic tick; repeated values are ignored.
        if (weightSelectDialog.selectedWeight != selectedWeight) {
            weightSelectDialog.selectedWeight = selectedWeight;
            Vibrator vibrator;
            // The vibrator is looked up once and cached. Without a context nothing is cached, so
            // the lookup is retried on the next change.
            if (weightSelectDialog.vibrator == null) {
                final Context context = weightSelectDialog.getContext();
                Object systemService;
                if (context != null) {
                    systemService = context.getSystemService("vibrator");
                }
                else {
                    systemService = null;
                }
                vibrator = (weightSelectDialog.vibrator = (Vibrator)systemService);
            }
            else {
                vibrator = weightSelectDialog.vibrator;
            }
            if (vibrator != null) {
                // A 40 ms pulse at amplitude 100 on the 1 to 255 scale.
                vibrator.vibrate(VibrationEffect.createOneShot(40L, 100));
            }
        }
    }
}
