/*
 * ARouter IProvider contract supplying the main course-training Fragment, which implementations
 * must not return as null.
 */
package com.landanex.common.aroute.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;

public interface ICourseTrainProvide extends IProvider {
    @NotNull
    Fragment getMainCourseTrainFragment();
}
