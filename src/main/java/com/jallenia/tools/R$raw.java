/*
 * Exposes one int constant through a class that cannot be instantiated.
 */
package com.jallenia.tools;

public final class R$raw {
  public static final int weatherbeijingmusic=0x7f110003;

  private R$raw() {}
}
