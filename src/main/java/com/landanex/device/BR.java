package com.landanex.device;

/**
 * A data binding class
 */
public class BR {
  /**
   * _all (0) stands for every binding variable at once.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewmodel = 2;
}
