/*
 * Callback contract for Fragment lifecycle events (create, start, resume, pause, stop,
 * hidden-state changes and view creation), each passed the Fragment concerned so one implementer
 * can track many Fragments.
 */
package com.landanex.common.base.interfacee;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment生命周期
 */

public interface BaseFragmentLifecycleCallbacks {

    void onCreate(Fragment fragment);
    void onStart(Fragment fragment);
    void onResume(Fragment fragment);
    void onPause(Fragment fragment);
    void onStop(Fragment fragment);
    //当Fragment的用户可见状态发生变化时
    void onHiddenChanged(Fragment fragment,boolean hidden);
    //当Fragment的视图被创建时
    void onViewCreated(Fragment fragment, View view,Bundle savedInstanceState);

}
