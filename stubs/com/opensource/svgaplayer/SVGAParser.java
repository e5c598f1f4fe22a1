// Stand-in for the unserved library SVGAPlayer (com.opensource.svgaplayer): loads animation files.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads an animation file from the app's assets or a URL off the main thread and reports the
 * result on the main thread. Frames are not decoded.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final SVGAParser SHARED = new SVGAParser();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        if (context == null) {
            callback.onError();
            return;
        }
        EXECUTOR.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(name, readAll(in), callback);
            } catch (IOException e) {
                mainHandler.post(callback::onError);
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = url.openStream()) {
                deliver(url.toString(), readAll(in), callback);
            } catch (IOException e) {
                mainHandler.post(callback::onError);
            }
        });
    }

    private void deliver(String source, byte[] data, ParseCompletion callback) {
        SVGAVideoEntity entity = new SVGAVideoEntity(source, data);
        mainHandler.post(() -> callback.onComplete(entity));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
