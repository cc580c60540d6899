package chat.bithouse.kachi;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "chat.bithouse.kachi";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 4710000;
  public static final String VERSION_NAME = "4.7.1.0000";
  public static final boolean IS_TEST_BUILD = false;
  public static final java.lang.Integer BUILD_NUMBER = 20009550;
}
