/*
 * Shows the latest data for one fixed sync key. On create it registers its listener, seeds the
 * shared key map with a version-0 entry for that key and business id, stamps lastSyncTime and
 * starts polling; on destroy it unregisters, cancels the timer, task and in-flight engine, drops
 * the request listener and empties the key map.
 */
package chat.bithouse.kachi.biz.syncpull;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.syncpull.data.MultiSyncData;
import chat.bithouse.kachi.biz.syncpull.data.SyncKey;
import chat.bithouse.kachi.biz.syncpull.data.SyncValue;

import java.util.concurrent.ConcurrentHashMap;

public class BizSyncPullActivity extends AppCompatActivity {

  public TextView dataView;

  public final String bizId = "366363";

  public final String syncKey = "p_room_gift_tags";

  /**
   * Reads only this screen's key from each update and shows its data object as text.
   */
  public final BizSyncPull.MultiSyncListener listener = new BizSyncPull.MultiSyncListener() {

    @Override
    public void onSyncUpdated(MultiSyncData multiSyncData) {
      SyncValue syncValue = multiSyncData.values.get(syncKey);
      dataView.setText(syncValue.data.toString());
    }

  };

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.biz_syncpull_activity);

    dataView = findViewById(R.id.syncpull_data);

    BizSyncPull.getInstance().listeners.add(listener);

    ConcurrentHashMap<String, SyncKey> syncKeys = BizSyncPull.getInstance().syncKeys;
    SyncKey syncKey = new SyncKey();
    syncKey.key = this.syncKey;
    syncKey.id = bizId;
    // Version 0 makes any positive server version newer, so the first matching reply delivers
    // data; exists false means an empty data object is not delivered.
    syncKey.version = 0;
    syncKey.exists = false;
    syncKeys.put(syncKey.key, syncKey);

    // Stamped just before starting, so the first request's duration is about 0.
    BizSyncPull.getInstance().lastSyncTime = System.currentTimeMillis();
    BizSyncPull.getInstance().restartTimer();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    BizSyncPull.getInstance().listeners.remove(listener);

    BizSyncPull pull = BizSyncPull.getInstance();
    if (pull.timer != null) {
      pull.timer.cancel();
      pull.timer = null;
    }

    if (pull.timerTask != null) {
      pull.timerTask.cancel();
      pull.timerTask = null;
    }

    if (pull.engine != null) {
      pull.engine.cancel();
      pull.engine = null;
    }

    if (pull.listener != null) {
      pull.listener = null;
    }

    // Clears every registered key, not only the one this screen added.
    pull.syncKeys.clear();
  }

}
