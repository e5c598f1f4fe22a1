// Stand-in for the unserved LoadSir library (com.kingja.loadsir).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Lets a caller change a status page's views. */
public interface Transport {
    void order(Context context, View view);
}
