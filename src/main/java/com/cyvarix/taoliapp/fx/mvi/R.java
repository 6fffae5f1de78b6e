package com.cyvarix.taoliapp.fx.mvi;

public final class R {
  private R() {}

  public static final class id {
    public static int titleBar = 2131365366;

    private id() {}
  }

  public static final class layout {
    public static int layout_title_bar = 2131559117;

    private layout() {}
  }

  public static final class string {
    public static int app_name = 2131951706;

    public static int app_quit_hint = 2131951708;

    private string() {}
  }
}
