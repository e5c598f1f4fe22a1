/*
 * Fixed binding-variable ids; DataBinderMapperImpl maps each id back to its name.
 */
package com.landanex.device.module.conversiondata;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewmodel = 2;
}
