package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

class b_2 extends v_2 {
  protected static final String b = "android_asset";
  // length of the "file:///android_asset/" prefix
  private static final int c;
  private final AssetManager a;

  static {
    c = 22;
  }

  public b_2(Context context) {
    a = context.getAssets();
  }

  /** Returns the file path relative to the assets root. */
  static String j(t_2 request) {
    return request.d.toString().substring(c);
  }

  @Override public boolean c(t_2 data) {
    Uri uri = data.d;
    // The path must be checked for emptiness before its first segment is read.
    return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  @Override public v_2.a f(t_2 request, int networkPolicy) throws IOException {
    InputStream is = a.open(j(request));
    return new v_2.a(is, Picasso.LoadedFrom.DISK);
  }
}
