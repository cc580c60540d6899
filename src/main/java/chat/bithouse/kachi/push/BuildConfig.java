package chat.bithouse.kachi.push;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "chat.bithouse.kachi.push";
  public static final String BUILD_TYPE = "release";
}
