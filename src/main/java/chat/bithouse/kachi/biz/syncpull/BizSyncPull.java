/*
 * Runs a repeating timer that posts every registered sync key, with its id and last accepted
 * version, to the multi-pull request, and reads an HTTP 200 reply entry by entry. Entries that
 * match a known key and id and carry a newer version advance the stored version, are wrapped as
 * SyncValue and delivered together as one MultiSyncData to every listener on the handler's thread.
 * The smallest callfreq among delivered entries, in seconds, can replace the poll period, and a
 * change reschedules through restartTimer. Callers fill syncKeys and lastSyncTime, then call
 * restartTimer; teardown code reaches straight into the public fields.
 */
package chat.bithouse.kachi.biz.syncpull;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.syncpull.data.MultiSyncData;
import chat.bithouse.kachi.biz.syncpull.data.SyncKey;
import chat.bithouse.kachi.biz.syncpull.data.SyncValue;
import chat.bithouse.kachi.biz.syncpull.request.MultiSyncRequest;

import com.zenredex.lib.net.HttpEngineFactory;
import com.zenredex.lib.net.OkHttpEngine;
import com.zenredex.lib.net.RequestListener;
import com.zenredex.lib.net.request.HttpRequest;
import com.zenredex.lib.net.response.HttpResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

// Periodically pulls updates for the registered sync keys and notifies listeners.
public class BizSyncPull {

  /**
   * Volatile so the double-checked creation in getInstance publishes a fully built object to other
   * threads.
   */
  public static volatile BizSyncPull instance;

  /**
   * Period between pulls in milliseconds; replaced by callfreq times 1000 from a response, and
   * reset to 5000 before scheduling if it is zero or negative.
   */
  public long pollIntervalMs = 5000L;
  public RequestListener listener;
  /**
   * Epoch milliseconds set by the caller; each request reports the seconds elapsed since it.
   */
  public long lastSyncTime = 0;

  public static BizSyncPull getInstance() {
    if (instance == null) {
      synchronized (BizSyncPull.class) {
        if (instance == null) {
          instance = new BizSyncPull();
        }
      }
    }
    return instance;
  }

  /**
   * Bound to the looper of whichever thread first calls getInstance; listener callbacks run on
   * that thread.
   */
  public final Handler mainHandler = new Handler(Looper.myLooper());

  /**
   * Keyed by key name; this same map is handed to every request, so each pull sends the current
   * entries and the versions this class has advanced.
   */
  public final ConcurrentHashMap<String, SyncKey> syncKeys = new ConcurrentHashMap<>();

  public OkHttpEngine engine = null;
  public Timer timer = null;
  public TimerTask timerTask = null;

  public final HashSet<MultiSyncListener> listeners = new HashSet<>();

  /**
   * Cancels any existing timer and task first so only one schedule is running; the new task fires
   * at once, with no initial delay.
   */
  public final void restartTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }

    if (timerTask != null) {
      timerTask.cancel();
      timerTask = null;
    }

    timer = new Timer();
    timerTask = new TimerTask() {
      @Override
      public void run() {
        // No keys means no network call on this tick.
        if (syncKeys.isEmpty()) {
          return;
        }

        listener = new RequestListener() {
          @Override
          public final void onResponse(HttpRequest req, HttpResponse resp) {
            if (resp.code == 200) {
              BizInfo<?> info = (BizInfo<?>) resp.body;
              if (info.data != null) {
                JSONObject data = (JSONObject) info.data;
                long time = data.optLong("time");
                long callFreq = Long.MAX_VALUE;
                HashMap<String, SyncValue> map = new HashMap<>();

                boolean callFreqChanged = false;
                Iterator<String> iterator = data.keys();
                while (iterator.hasNext()) {
                  String key = iterator.next();
                  JSONObject item = data.optJSONObject(key);
                  // Non-object entries such as "time" carry no sync data
                  if (item == null) {
                    continue;
                  }

                  long kcallFreq = item.optLong("callfreq");
                  boolean kexists = item.optBoolean("exists");
                  String kid = item.optString("id");
                  long kversion = item.optLong("v");
                  JSONObject kdata = item.optJSONObject("data");

                  SyncKey syncKey = syncKeys.get(key);
                  // Accepts an entry only for a known key whose id matches, with a nonzero version
                  // strictly above the stored one and a data object present; stored version 3 with
                  // reply v 5 is accepted and stored as 5, while a later v 5 is skipped.
                  if (syncKey != null && TextUtils.equals(kid, syncKey.id) && (kversion != 0) && (kdata != null) && (syncKey.version < kversion)) {
                    syncKey.version = kversion;

                    // The version is already advanced here, but an empty data object is delivered
                    // only if the key was previously marked as existing.
                    if (kdata.length() != 0 || syncKey.exists) {
                      syncKey.exists = kexists;

                      // Tracks the minimum callfreq over delivered entries; entries with 10 and a
                      // missing value (0) give 0, which the positive check below ignores, leaving
                      // the period unchanged.
                      if (kcallFreq < callFreq) {
                        callFreq = kcallFreq;
                      }

                      SyncValue value = new SyncValue();
                      value.data = kdata;
                      map.put(key, value);
                    }
                  }
                }

                if (map.size() > 0) {
                  if (callFreq < Long.MAX_VALUE) {
                    if (callFreq > 0) {
                      // Seconds to milliseconds: callfreq 10 becomes 10000.
                      long interval = callFreq * 1000L;
                      if (interval != pollIntervalMs) {
                        pollIntervalMs = interval;
                        callFreqChanged |= true;
                      }
                    }
                  }

                  MultiSyncData syncData = new MultiSyncData();
                  syncData.values = map;

                  // Posted to the handler so listeners run on its looper thread rather than on the
                  // network callback's thread.
                  mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                      for (MultiSyncListener cb : listeners) {
                        cb.onSyncUpdated(syncData);
                      }
                    }
                  });
                }

                // Rescheduling applies the new period and also triggers an immediate pull.
                if (callFreqChanged) {
                  restartTimer();
                }
              }
            }
          }
        };

        MultiSyncRequest request = new MultiSyncRequest();
        // Integer division truncates: 12,500 ms since lastSyncTime sends 12.
        request.duration = (System.currentTimeMillis() - lastSyncTime) / 1000L;
        request.keys = syncKeys;
        // A fresh engine per tick, kept in the field so teardown can cancel the in-flight call.
        engine = HttpEngineFactory.create();
        engine.request = request;
        engine.listener = listener;
        engine.postJson();
      }
    };

    if (pollIntervalMs <= 0) {
      pollIntervalMs = 5000L;
    }
    timer.schedule(timerTask, 0L, pollIntervalMs);
  }

  /**
   * Receives each batch of accepted values on the handler's thread.
   */
  public interface MultiSyncListener {
    void onSyncUpdated(MultiSyncData multiSyncData);
  }

}
