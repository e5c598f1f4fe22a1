package com.landanex.user;

/**
 * A generated class to hold constants required for data binding.
 */
public class BR {
  /**
   * Zero is reserved by data binding to mean every bindable property.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewmodel = 2;
}
