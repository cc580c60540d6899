/*
 * Describes the multi-pull call: the URI carries the elapsed seconds as a query parameter,
 * getBaseUrl serializes every tracked key's name, version and id into a JSON body, and
 * parseResponse wraps the reply's envelope fields and data object in a BizInfo, the type
 * BizSyncPull casts the response body to.
 */
package chat.bithouse.kachi.biz.syncpull.request;

import android.net.Uri;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.request.BizBaseRequest;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.syncpull.data.SyncKey;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiSyncRequest extends BizBaseRequest {

  public long duration;
  /**
   * The live map from BizSyncPull; ConcurrentHashMap iteration tolerates concurrent edits without
   * throwing.
   */
  public ConcurrentHashMap<String, SyncKey> keys;

  @Override
  public final Uri.Builder getUriBuilder() {
    Uri.Builder builder = super.getUriBuilder();
    MyApplication application = BizUtils.app;
    builder.authority("api.example");
    builder.path("/sync/multiPull");
    builder.appendQueryParameter("duration", String.valueOf(duration));
    return builder;
  }

  @Override
  public final Object parseResponse(String result) throws JSONException {
    BizInfo<JSONObject> info = new BizInfo<JSONObject>();
    // Throws JSONException if the text is not a JSON object; missing fields fall back to 0 or
    // empty text, and data is null when absent or not an object, which BizSyncPull checks.
    JSONObject json = new JSONObject(result);
    info.errno = json.optInt("errno");
    info.errmsg = json.optString("errmsg");
    info.consume = json.optLong("consume");
    info.time = json.optLong("time");
    info.data = json.optJSONObject("data");
    return info;
  }

  @Override
  public final String getBaseUrl() {
    JSONObject body = new JSONObject();
    try {
      // {"data":[{"key":...,"v":...,"id":...}, ...]}
      JSONArray array = new JSONArray();
      for (Iterator<Map.Entry<String, SyncKey>> iterator = keys.entrySet().iterator(); iterator.hasNext(); ) {
        SyncKey sk = iterator.next().getValue();
        JSONObject item;
        // A failed entry is replaced by null instead of aborting the whole body.
        try {
          item = new JSONObject();
          item.put("key", sk.key);
          item.put("v", sk.version);
          item.put("id", sk.id);
        } catch (JSONException e) {
          item = null;
        }
        array.put(item);
      }
      body.put("data",array);
    } catch (JSONException e) {
    }
    return body.toString();
  }

}
