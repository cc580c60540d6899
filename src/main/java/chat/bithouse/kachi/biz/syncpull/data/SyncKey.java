/*
 * One tracked key: name, matching id, last accepted version, existence flag.
 */
package chat.bithouse.kachi.biz.syncpull.data;

public class SyncKey {

  public String key;
  public String id;
  public long version;
  public boolean exists;

}
