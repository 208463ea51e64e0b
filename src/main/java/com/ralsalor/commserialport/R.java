package com.ralsalor.commserialport;

public final class R
{
  private R() {}
}
