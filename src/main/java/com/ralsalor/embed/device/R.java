package com.ralsalor.embed.device;

public final class R
{
  private R() {}

  public static final class xml
  {
    public static final int device_filter = 2131755008;

    private xml() {}
  }

  public static final class string
  {
    public static final int device_telpo_require_service = 2131558564;

    private string() {}
  }
}
