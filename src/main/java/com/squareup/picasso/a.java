/*
 * Base for an image-load action. It bundles the Picasso instance, the request, a weakly held
 * target, the target size, an error resource or drawable, a tag and a key. Subclasses decide how
 * to deliver a bitmap (b) and report a failure (c). Because the target is held weakly, k() returns
 * null once it has been collected, so callers must check for null.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

abstract class a<T> {
  boolean k;
  boolean l;
  final Picasso a;
  final t_2 b;
  final WeakReference<T> c;
  final int e;
  final int f;
  final boolean d;
  final int g;
  final Drawable h;
  final String i;
  final Object j;

  a(Picasso picasso, T target, t_2 request, int targetWidth, int targetHeight,
      int errorResId, Drawable errorDrawable, String tag, Object key, boolean noFade) {
    this.a = picasso;
    this.b = request;
    // the target is held weakly and enqueued on the Picasso reference queue once collected
    this.c = target == null ? null : new a_2<>(this, target, picasso.k);
    this.e = targetWidth;
    this.f = targetHeight;
    this.d = noFade;
    this.g = errorResId;
    this.h = errorDrawable;
    this.i = tag;
    // Without a caller-supplied key, the action itself serves as the key, so a keyless action only
    // matches itself.
    this.j = key == null ? this : key;
  }

  /**
   * Sets the flag that l() reports; nothing shown here clears it.
   */
  void a() {
    l = true;
  }

  String d() {
    return i;
  }

  int e() {
    return e;
  }

  int f() {
    return f;
  }

  Picasso g() {
    return a;
  }

  /**
   * The priority is read from the request's r field, not stored in the action.
   */
  Picasso.Priority h() {
    return b.r;
  }

  t_2 i() {
    return b;
  }

  Object j() {
    return j;
  }

  T k() {
    WeakReference<T> c = this.c;
    return c == null ? null : c.get();
  }

  boolean l() {
    return l;
  }

  boolean m() {
    return k;
  }

  abstract void b(Bitmap result, Picasso.LoadedFrom from);

  abstract void c();

  /** Weak reference to a target that remembers the action it belongs to. */
  static class a_2<M> extends WeakReference<M> {
    /**
     * Back-reference so that a reference taken from the queue after collection leads back to its
     * action.
     */
    final a a;

    public a_2(a action, M referent, ReferenceQueue<? super M> queue) {
      super(referent, queue);
      this.a = action;
    }
  }
}
