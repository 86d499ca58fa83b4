package com.fenriro.sdk.core;

public final class R {
  private R() {}
}
