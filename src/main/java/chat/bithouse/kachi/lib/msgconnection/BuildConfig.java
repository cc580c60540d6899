package chat.bithouse.kachi.lib.msgconnection;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "chat.bithouse.kachi.lib.msgconnection";
  public static final String BUILD_TYPE = "release";
}
