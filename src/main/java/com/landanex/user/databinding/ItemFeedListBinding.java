/*
 * Binds one row of the item_feed_list layout: an ImageView, seven TextViews and a divider View,
 * exposed as final fields, plus one bindable FeedbackOutDTO property named data. The inflate and
 * bind factories follow the same path as the other bindings. Convenience overloads add
 * DataBindingUtil's default component, and the deprecated ones call ViewDataBinding with
 * R.layout.item_feed_list. The concrete subclass supplies the views through the protected
 * constructor and implements setData, while getData only reads the shared mData field.
 */
package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.user.R;
import com.landanex.user.bean.FeedbackOutDTO;

public abstract class ItemFeedListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPict;

  @NonNull
  public final TextView tvCont;

  @NonNull
  public final TextView tvLabelCont;

  @NonNull
  public final TextView tvLabelReplyL;

  @NonNull
  public final TextView tvNewAddTime;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as a plain View because only its presence, not any widget behaviour, is needed.
   */
  @NonNull
  public final View vLine;

  @Bindable
  protected FeedbackOutDTO mData;

  /**
   * Views arrive in alphabetical order of field name, and each is stored unchanged in the field of
   * the same name.
   */
  protected ItemFeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPict, TextView tvCont, TextView tvLabelCont, TextView tvLabelReplyL,
      TextView tvNewAddTime, TextView tvReply, TextView tvReplyTime, TextView tvType, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPict = ivPict;
    this.tvCont = tvCont;
    this.tvLabelCont = tvLabelCont;
    this.tvLabelReplyL = tvLabelReplyL;
    this.tvNewAddTime = tvNewAddTime;
    this.tvReply = tvReply;
    this.tvReplyTime = tvReplyTime;
    this.tvType = tvType;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemFeedListBinding>inflateInternal(inflater, R.layout.item_feed_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no container layout parameters.
    return ViewDataBinding.<ItemFeedListBinding>inflateInternal(inflater, R.layout.item_feed_list, null, false, component);
  }

  public static ItemFeedListBinding bind(@NonNull View view) {
    // Binds an existing item_feed_list tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeedListBinding)bind(component, view, R.layout.item_feed_list);
  }

  @Nullable
  public FeedbackOutDTO getData() {
    return mData;
  }

  /**
   * Left to the concrete subclass. It may be passed null.
   */
  public abstract void setData(@Nullable FeedbackOutDTO Data);
}
