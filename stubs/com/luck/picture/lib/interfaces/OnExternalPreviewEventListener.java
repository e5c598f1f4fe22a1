// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.interfaces;

import com.luck.picture.lib.entity.LocalMedia;

/** Preview events: the shown item was deleted, or long-pressed (return true when handled). */
public interface OnExternalPreviewEventListener {
    void onPreviewDelete(int position);

    boolean onLongPressDownload(LocalMedia media);
}
