package com.landanex.main;

/**
 *
 * a collection of data binding variables.
 *
 */
public class BR {
  /**
   * Data binding variable ids. Id 0 (_all) signals that every variable changed.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewmodel = 2;
}
