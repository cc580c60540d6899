/*
 * Wraps the data object accepted for one key in one pull.
 */
package chat.bithouse.kachi.biz.syncpull.data;

import org.json.JSONObject;

public class SyncValue {

  public JSONObject data;

}
