package chat.bithouse.kachi.biz.link;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "chat.bithouse.kachi.biz.link";
  public static final String BUILD_TYPE = "release";
}
