/*
 * Carries one pull's accepted values to listeners, keyed by key name.
 */
package chat.bithouse.kachi.biz.syncpull.data;

import java.util.HashMap;

public class MultiSyncData {

  public HashMap<String, SyncValue> values;

}
