// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/** Entry point: where the selection starts from, then gallery, camera or preview. */
public final class PictureSelector {
    final Context context;
    final Fragment fragment;

    private PictureSelector(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        PictureAppMaster.getInstance().setAppContext(context);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireContext(), fragment);
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context, null);
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(this, selectMimeType, false);
    }

    public PictureSelectionModel openCamera(int selectMimeType) {
        return new PictureSelectionModel(this, selectMimeType, true);
    }

    public PictureSelectionPreviewModel openPreview() {
        return new PictureSelectionPreviewModel(this);
    }

    /** The media list carried by a result intent. */
    @SuppressWarnings("unchecked")
    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> list = null;
        if (data != null) {
            list = (ArrayList<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return list != null ? list : new ArrayList<>();
    }
}
