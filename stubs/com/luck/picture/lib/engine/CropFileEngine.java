// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Crops a picked image: starts a crop screen from fragment for requestCode that writes the result
 * to destinationUri.
 */
public interface CropFileEngine {
    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
