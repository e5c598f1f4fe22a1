// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picture (path or content uri) into an ImageView. */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
