// Stand-in for the unserved PictureSelector v3 library (com.luck.picture.lib): picks media through the system picker and camera.
package com.luck.picture.lib.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.MediaExtraInfo;

import java.io.InputStream;

/** Reads the pixel size of an image or video (file path or content uri). */
public class MediaUtils {
    public static MediaExtraInfo getImageSize(String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            if (PictureMimeType.isContent(path)) {
                Context context = PictureAppMaster.getInstance().getAppContext();
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                    BitmapFactory.decodeStream(in, null, options);
                }
            } else {
                BitmapFactory.decodeFile(path, options);
            }
            info.setWidth(Math.max(0, options.outWidth));
            info.setHeight(Math.max(0, options.outHeight));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static MediaExtraInfo getVideoSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (PictureMimeType.isContent(path)) retriever.setDataSource(context, Uri.parse(path));
            else retriever.setDataSource(path);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (w != null) info.setWidth(Integer.parseInt(w));
            if (h != null) info.setHeight(Integer.parseInt(h));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return info;
    }
}
