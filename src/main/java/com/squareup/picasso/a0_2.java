/*
 * Action whose target is a z_2 object. A loaded bitmap goes to target.b and a failure goes to
 * target.a. Fading is always disabled.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

final class a0_2 extends a<z_2> {

  a0_2(Picasso picasso, z_2 target, t_2 request, int targetWidth,
      int targetHeight, Drawable errorDrawable, String tag, Object key, int errorResId) {
    super(picasso, target, request, targetWidth, targetHeight, errorResId, errorDrawable, tag, key,
        false);
  }

  @Override void b(Bitmap result, Picasso.LoadedFrom from) {
    // A null bitmap counts as a programming error, not a load failure.
    if (result == null) {
      throw new AssertionError(
          String.format("Attempted to complete action with no result!\n%s", this));
    }

    z_2 target = k();
    // If the target has already been collected, the result is dropped silently.
    if (target != null) {
      target.b(result, from);
      // Checked after the callback, so a target that recycles the bitmap it was handed fails
      // loudly.
      if (result.isRecycled()) {
        throw new IllegalStateException("Target callback must not recycle bitmap!");
      }
    }
  }

  @Override void c() {
    z_2 target = k();
    if (target != null) {
      // prefer the error resource over the error drawable when one is set
      if (g != 0) {
        target.a(a.e.getResources().getDrawable(g));
      } else {
        target.a(h);
      }
    }
  }
}
