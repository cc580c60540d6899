/*
 * Detects main-thread stalls by posting a reset task to the main looper and then sleeping on this
 * separate thread. If the task has still not run when the sleep ends, the main thread has been
 * blocked for at least that long. This thread and the main thread share elapsedMs and reported,
 * and resetTask clears both. A debugger check or a ThresholdPolicy can hold back a detected stall;
 * otherwise a ThreadSnapshot goes to the LongtaskCallback, which by default logs it and records a
 * "longTask" event.
 */
package com.tordenix.rum.capture.longtask;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import com.tordenix.rum.android.sdk.event.EventRecorder;
import com.tordenix.rum.android.sdk.log.Logger2;
import com.tordenix.rum.android.sdk.snapshot.ThreadSnapshot;
import com.tordenix.rum.android.sdk.stack.ThreadCollector;
import com.tordenix.rum.android.sdk.text.TextBuilder;
import com.tordenix.rum.android.sdk.clock.ClockUtil;
import com.tordenix.rum.core.model.thread.ThreadScopeEnum;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public class LongtaskWatchDog extends Thread {
  public static final int DEFAULT_THRESHOLD_MS = 5000;

  /**
   * Any Throwable from recording is caught here, so it cannot escape run and end the watchdog
   * thread.
   */
  public static final LongtaskCallback DEFAULT_CALLBACK =
      new LongtaskCallback() {
        @Override
        public void onLongtask(ThreadSnapshot threadSnapshot) {
          Logger2.error("Longtask", threadSnapshot.toString());
          try {
            reportLongtask(threadSnapshot);
          } catch (Throwable throwable) {
            throwable.getMessage();
          }
        }
      };

  /**
   * Returning 0 adds no extra wait, so a stall is reported as soon as the first sleep ends with
   * resetTask still pending.
   */
  public static final ThresholdPolicy DEFAULT_POLICY =
      new ThresholdPolicy() {
        @Override
        public long computeDelay(long totalElapsedMs) {
          return 0L;
        }
      };

  public static final InterruptHandler DEFAULT_INTERRUPT_HANDLER =
      new InterruptHandler() {
        @Override
        public void onInterrupted(InterruptedException ie) {
          Logger2.warn(
              "LongtaskWatchdog",
              TextBuilder.newBuilder("Interrupted: ").append(ie.getMessage()).toString());
        }
      };

  public final int thresholdMs;
  public LongtaskCallback callback = DEFAULT_CALLBACK;
  public ThresholdPolicy thresholdPolicy = DEFAULT_POLICY;
  public InterruptHandler interruptHandler = DEFAULT_INTERRUPT_HANDLER;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public ThreadScopeEnum threadScope = ThreadScopeEnum.ALL;
  public boolean ignoreDebugger = false;

  /**
   * Milliseconds slept since resetTask last ran. The watchdog adds to it and the main thread
   * zeroes it, so it is atomic.
   */
  public final AtomicLong elapsedMs = new AtomicLong(0L);

  /**
   * Stops a stall from being reported more than once; only resetTask clears it.
   */
  public volatile boolean reported = false;

  // Runs on the main looper; once it gets to run, the main thread is responsive again.
  public final Runnable resetTask =
      new Runnable() {
        @Override
        public void run() {
          elapsedMs.set(0L);
          reported = false;
        }
      };

  public LongtaskWatchDog() {
    this(DEFAULT_THRESHOLD_MS);
  }

  /**
   * A null argument restores the default; the setters return this for chaining.
   */
  public LongtaskWatchDog setCallback(LongtaskCallback cb) {
    if (cb == null) {
      this.callback = DEFAULT_CALLBACK;
    } else {
      this.callback = cb;
    }

    return this;
  }

  public LongtaskWatchDog setThresholdPolicy(ThresholdPolicy policy) {
    if (policy == null) {
      this.thresholdPolicy = DEFAULT_POLICY;
    } else {
      this.thresholdPolicy = policy;
    }

    return this;
  }

  public LongtaskWatchDog setInterruptHandler(InterruptHandler interruptHandler) {
    if (interruptHandler == null) {
      this.interruptHandler = DEFAULT_INTERRUPT_HANDLER;
    } else {
      this.interruptHandler = interruptHandler;
    }

    return this;
  }

  public LongtaskWatchDog setIgnoreDebugger(boolean ignoreDebugger) {
    this.ignoreDebugger = ignoreDebugger;
    return this;
  }

  public ThreadScopeEnum getThreadScope() {
    return threadScope;
  }

  public LongtaskWatchDog setThreadScope(ThreadScopeEnum threadScope) {
    this.threadScope = threadScope;
    return this;
  }

  public LongtaskWatchDog(int thresholdMs) {
    super();
    this.thresholdMs = thresholdMs;
  }

  /**
   * Records a flat event holding fixed type fields, the formatted stacks of the snapshot's beans,
   * and the snapshot's name.
   */
  public static void reportLongtask(ThreadSnapshot snapshot) {
    AbstractMap<String, Object> event = new HashMap<String, Object>() {};
    event.put("timestamp", ClockUtil.now());
    event.put("event_type", "longTask");
    event.put("longtask.type", "main");
    event.put("longtask.message", "main");
    event.put("longtask.source", "EVENT");
    event.put("longtask.stack", ThreadCollector.formatStacks(snapshot.getBeans()));
    event.put("longtask.snapshots", snapshot.getName());
    EventRecorder.record("Longtask", event);
  }

  public int getThresholdMs() {
    return this.thresholdMs;
  }

  @Override
  public void run() {
    this.setName("RUM-Longtask-WatchDog");

    long sleepTime = this.thresholdMs;
    while (!isInterrupted()) {
      // A new reset is posted only after the previous one has run, so no extra tasks pile up on
      // the main looper while a stall lasts.
      boolean needReset = this.elapsedMs.get() == 0L;

      // Added before sleeping. For example, with 5000 the first round sets 5000, and a policy
      // delay of 2000 raises it to 7000 on the next round.
      this.elapsedMs.addAndGet(sleepTime);
      if (needReset) {
        this.mainHandler.post(this.resetTask);
      }

      try {
        Thread.sleep(sleepTime);
      } catch (InterruptedException e) {
        this.interruptHandler.onInterrupted(e);
        return;
      }

      // A nonzero value here means resetTask did not run during the sleep.
      if (this.elapsedMs.get() != 0L && !this.reported) {
        // While a debugger is attached, the stall is marked as handled without a report, unless
        // ignoreDebugger is set.
        if (!this.ignoreDebugger && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
          this.reported = true;
          continue;
        }

        // A positive delay postpones the report: the loop sleeps that long, adds it to elapsedMs,
        // and checks again without posting a new reset.
        sleepTime = this.thresholdPolicy.computeDelay(this.elapsedMs.get());
        if (sleepTime > 0L) {
          continue;
        }

        ThreadSnapshot snapshot;
        // Otherwise the snapshot is built from currentThread(), which inside run is this watchdog
        // thread.
        if (this.threadScope == ThreadScopeEnum.ONLY_MAIN) {
          snapshot =
              new ThreadSnapshot(
                  new Thread[] {Looper.getMainLooper().getThread()}, this.elapsedMs.get());
        } else {
          snapshot = new ThreadSnapshot(currentThread(), this.elapsedMs.get());
        }

        this.callback.onLongtask(snapshot);
        // Restores the normal interval after a policy delay.
        sleepTime = this.thresholdMs;
        this.reported = true;
      }
    }
  }

  public interface LongtaskCallback {
    void onLongtask(ThreadSnapshot snapshot);
  }

  public interface ThresholdPolicy {
    long computeDelay(long elapsedMs);
  }

  public interface InterruptHandler {
    void onInterrupted(InterruptedException exception);
  }
}
