/*
 * Integer ids for binding variables, matching the names DataBinderMapperImpl returns for them.
 */
package com.landanex.overseas;

/**
 * 变量的绑定Id
 */
public class BindingVariableIds {
    public static final int ALL = 0;
    public static final int DATA = 1;
    public static final int VIEW_MODEL = 2;
}
