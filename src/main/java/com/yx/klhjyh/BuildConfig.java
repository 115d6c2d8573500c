package com.yx.klhjyh;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
