package com.landanex.common.utils.PictureSelector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 头像裁剪引擎：有系统裁剪页时交给它（1:1），否则在本地取中间的正方形，结果写入 destinationUri
 */
public class ImageCropEngine implements CropFileEngine {

    @SuppressWarnings("deprecation")
    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent crop = new Intent("com.android.camera.action.CROP")
                .setDataAndType(srcUri, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1)
                .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Context context = fragment.requireContext();
        if (crop.resolveActivity(context.getPackageManager()) != null) {
            fragment.startActivityForResult(crop, requestCode);
            return;
        }
        boolean done = centerSquare(context, srcUri, destinationUri);
        fragment.onActivityResult(requestCode, done ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    private boolean centerSquare(Context context, Uri srcUri, Uri destinationUri) {
        try {
            Bitmap source;
            try (InputStream in = context.getContentResolver().openInputStream(srcUri)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                return false;
            }
            int side = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            try (OutputStream out = context.getContentResolver().openOutputStream(destinationUri)) {
                return out != null && square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}
