package com.tordenix.rum;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int background_with_border = 2131230815;
  }

  public static final class id {
    private id() {}

    public static final int alr_testsupport_error_text = 2131361929;

    public static final int alr_testsupport_state_text = 2131361930;

    public static final int alr_webview_id = 2131361931;

    public static final int alr_webview_skip_inject = 2131361932;

    public static final int tv_home_title = 2131365017;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_testsupport_verify = 2131558487;
  }
}
