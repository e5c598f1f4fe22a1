// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.interfaces;

/** Result of an engine's work on one file: srcPath became resultPath (null: unchanged). */
public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
