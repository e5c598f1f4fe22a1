/*
 * Empty class carrying the BindingBuildInfo annotation for the data binding library.
 */
package com.landanex.overseas;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingBuildInfo {}
