// Stand-in for the unserved Huawei HMS Scan Kit (com.huawei.hms:scan): decodes and draws codes with ZXing.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class ScanUtil {

    /**
     * Reads the code in a picture. Returns the decoded codes, or an empty array when the picture
     * holds none.
     */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) {
            return new HmsScan[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        HmsScan scan = decode(new RGBLuminanceSource(width, height, pixels), HmsScanBase.ALL_SCAN_TYPE,
                options != null && options.photoMode);
        return scan == null ? new HmsScan[0] : new HmsScan[]{scan};
    }

    /** Decodes one picture; format is a scan type (ALL_SCAN_TYPE reads every format). Null if none is found. */
    static HmsScan decode(LuminanceSource source, int format, boolean tryHarder) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (format == HmsScanBase.QRCODE_SCAN_TYPE) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        if (tryHarder) {
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        }
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result result;
            try {
                result = new MultiFormatReader().decode(bitmap, hints);
            } catch (NotFoundException e) {
                // the one-code search misses some clean QR codes; the many-code search tries more finder triples
                result = new QRCodeMultiReader().decodeMultiple(bitmap, hints)[0];
            }
            int type = result.getBarcodeFormat() == BarcodeFormat.QR_CODE
                    ? HmsScanBase.QRCODE_SCAN_TYPE : HmsScanBase.OTHER_SCAN_TYPE;
            return new HmsScan(result.getText(), type);
        } catch (ReaderException e) {
            return null;
        }
    }

    /** Draws content as a code of the given type (QR codes only) into a width x height bitmap. */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option)
            throws WriterException {
        if (type != HmsScanBase.QRCODE_SCAN_TYPE) {
            throw new WriterException("unsupported code type " + type);
        }
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            throw new WriterException("no content or no size");
        }
        HmsBuildBitmapOption o = option != null ? option : new HmsBuildBitmapOption.Creator().create();
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, o.margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (com.google.zxing.WriterException e) {
            throw new WriterException(e.getMessage());
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? o.color : o.backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
