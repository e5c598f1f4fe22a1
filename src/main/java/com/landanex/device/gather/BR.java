/*
 * Integer ids for the bindable names _all, data and viewmodel.
 */
package com.landanex.device.gather;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewmodel = 2;
}
