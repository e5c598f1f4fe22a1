// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.basic;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a gallery or camera selection; forResult starts it. The system picker (or camera)
 * does the picking; the limits here filter what it returns.
 */
public class PictureSelectionModel {
    final PictureSelector selector;
    final int mimeType;
    final boolean camera;
    int selectionMode = SelectModeConfig.MULTIPLE;
    int maxSelectNum = 9;
    int maxVideoSelectNum = 1;
    int maxDurationSecond;
    long maxFileSizeKb;
    boolean withSelectVideoImage;
    boolean directReturnSingle;
    final List<LocalMedia> selectedData = new ArrayList<>();
    ImageEngine imageEngine;
    CompressFileEngine compressEngine;
    CropFileEngine cropEngine;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        return this;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel setMaxVideoSelectNum(int maxVideoSelectNum) {
        this.maxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    public PictureSelectionModel setSelectMaxDurationSecond(int seconds) {
        this.maxDurationSecond = seconds;
        return this;
    }

    /** Largest file taken, in KB. */
    public PictureSelectionModel setSelectMaxFileSize(long kb) {
        this.maxFileSizeKb = kb;
        return this;
    }

    public PictureSelectionModel isWithSelectVideoImage(boolean with) {
        this.withSelectVideoImage = with;
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean display) {
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean direct) {
        this.directReturnSingle = direct;
        return this;
    }

    public PictureSelectionModel setImageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel setSelectedData(List<LocalMedia> data) {
        selectedData.clear();
        if (data != null) selectedData.addAll(data);
        return this;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        this.compressEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        this.cropEngine = engine;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        FragmentManager fm = null;
        if (selector.fragment != null) {
            fm = selector.fragment.getChildFragmentManager();
        } else {
            Context c = selector.context;
            while (c instanceof ContextWrapper && !(c instanceof FragmentActivity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof FragmentActivity) fm = ((FragmentActivity) c).getSupportFragmentManager();
        }
        if (fm == null) {
            listener.onCancel();
            return;
        }
        PictureSelectorResultFragment fragment = new PictureSelectorResultFragment();
        fragment.model = this;
        fragment.listener = listener;
        fm.beginTransaction().add(fragment, PictureSelectorResultFragment.TAG).commitNowAllowingStateLoss();
        fragment.start();
    }
}
