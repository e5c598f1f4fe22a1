/*
 * Integer ids for the data-binding variables, with 0 standing for all properties.
 */
package com.landanex.common;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewmodel = 2;
}
