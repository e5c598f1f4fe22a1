// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Headless fragment that runs one selection: starts the system picker or camera, turns what comes
 * back into LocalMedia (within the model's limits), crops and compresses through the engines,
 * then hands the list to the listener and removes itself.
 */
public class PictureSelectorResultFragment extends Fragment {
    static final String TAG = "PictureSelectorResult";
    private static final int REQUEST_CROP = 69;

    PictureSelectionModel model;
    OnResultCallbackListener<LocalMedia> listener;
    private Uri cameraUri;
    private ArrayList<LocalMedia> result;
    private LocalMedia cropping;
    private File cropFile;

    void start() {
        if (model.camera) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            launch(intent, PictureConfig.REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(SelectMimeType.mimeFilter(model.mimeType));
            if (model.mimeType == SelectMimeType.TYPE_ALL) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, model.selectionMode != SelectModeConfig.SINGLE);
            launch(intent, PictureConfig.CHOOSE_REQUEST);
        }
    }

    private void launch(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            finish(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK && cropFile != null && cropFile.length() > 0) {
                cropping.setCutPath(cropFile.getAbsolutePath());
                cropping.setCut(true);
                MediaExtraInfo size = MediaUtils.getImageSize(cropFile.getAbsolutePath());
                cropping.setCropImageWidth(size.getWidth());
                cropping.setCropImageHeight(size.getHeight());
            }
            compress();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            finish(false);
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (requestCode == PictureConfig.REQUEST_CAMERA) {
            if (cameraUri != null) uris.add(cameraUri);
        } else if (data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        result = new ArrayList<>(model.selectedData);
        int videos = 0;
        for (LocalMedia m : result) if (PictureMimeType.isHasVideo(m.getMimeType())) videos++;
        for (Uri uri : uris) {
            if (result.size() >= model.maxSelectNum) break;
            LocalMedia media = toMedia(uri);
            if (model.maxFileSizeKb > 0 && media.getSize() > model.maxFileSizeKb * 1024) continue;
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                if (videos >= model.maxVideoSelectNum) continue;
                if (model.maxDurationSecond > 0 && media.getDuration() > model.maxDurationSecond * 1000L) continue;
                videos++;
            }
            result.add(media);
        }
        crop();
    }

    private LocalMedia toMedia(Uri uri) {
        ContentResolver resolver = requireContext().getContentResolver();
        LocalMedia media = new LocalMedia();
        media.setPath(uri.toString());
        media.setRealPath(uri.toString());
        String type = resolver.getType(uri);
        media.setMimeType(type != null ? type : "image/jpeg");
        media.setChooseModel(model.mimeType);
        try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                media.setFileName(c.getString(0));
                media.setSize(c.getLong(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (PictureMimeType.isHasImage(media.getMimeType())) {
            MediaExtraInfo size = MediaUtils.getImageSize(media.getPath());
            media.setWidth(size.getWidth());
            media.setHeight(size.getHeight());
        } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(requireContext(), uri);
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (d != null) media.setDuration(Long.parseLong(d));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            MediaExtraInfo size = MediaUtils.getVideoSize(requireContext(), media.getPath());
            media.setWidth(size.getWidth());
            media.setHeight(size.getHeight());
        }
        return media;
    }

    /** A single picked image goes through the crop engine first. */
    private void crop() {
        int added = result.size() - model.selectedData.size();
        LocalMedia last = result.isEmpty() ? null : result.get(result.size() - 1);
        if (model.cropEngine != null && added == 1 && PictureMimeType.isHasImage(last.getMimeType())) {
            cropping = last;
            cropFile = new File(requireContext().getCacheDir(), "CROP_" + System.currentTimeMillis() + ".jpg");
            ArrayList<String> source = new ArrayList<>();
            source.add(last.getPath());
            model.cropEngine.onStartCrop(this, Uri.parse(last.getPath()), Uri.fromFile(cropFile), source, REQUEST_CROP);
        } else {
            compress();
        }
    }

    private void compress() {
        ArrayList<Uri> sources = new ArrayList<>();
        for (LocalMedia m : result) {
            if (!m.isCompressed() && PictureMimeType.isHasImage(m.getMimeType())) {
                sources.add(Uri.parse(m.isCut() ? m.getCutPath() : m.getPath()));
            }
        }
        if (model.compressEngine == null || sources.isEmpty()) {
            finish(true);
            return;
        }
        final int[] pending = {sources.size()};
        model.compressEngine.onStartCompress(requireContext(), sources, (srcPath, resultPath) -> {
            for (LocalMedia m : result) {
                String src = m.isCut() ? m.getCutPath() : m.getPath();
                if (src != null && Uri.parse(src).toString().equals(srcPath) && resultPath != null) {
                    m.setCompressPath(resultPath);
                    m.setCompressed(true);
                }
            }
            if (--pending[0] == 0) finish(true);
        });
    }

    private void finish(boolean ok) {
        if (ok) listener.onResult(result);
        else listener.onCancel();
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
