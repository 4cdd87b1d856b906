/*
 * Exposes the nine views of the activity_post_couse_comment layout, including an EditText, a
 * ScaleRatingBar from the com.willy rating-bar library and a RecyclerView. The subclass fills the
 * fields once through the protected constructor. The inflate overloads create the layout through
 * inflateInternal, and the bind overloads wrap an inflated root. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class ActivityPostCouseCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText edInputComment;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tvCommentLenght;

  @NonNull
  public final TextView tvCouseName;

  @NonNull
  public final TextView tvImageNumber;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvState2;

  @NonNull
  public final TextView tvState2Title;

  /**
   * The parameter order is alphabetical by field name, and the subclass's argument list must
   * follow it exactly.
   */
  protected ActivityPostCouseCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edInputComment, RecyclerView rvPhoto,
      ScaleRatingBar simpleRatingBar, TextView tvCommentLenght, TextView tvCouseName,
      TextView tvImageNumber, TextView tvPost, TextView tvState2, TextView tvState2Title) {
    // Passes the observable field count to ViewDataBinding; the subclass always gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.edInputComment = edInputComment;
    this.rvPhoto = rvPhoto;
    this.simpleRatingBar = simpleRatingBar;
    this.tvCommentLenght = tvCommentLenght;
    this.tvCouseName = tvCouseName;
    this.tvImageNumber = tvImageNumber;
    this.tvPost = tvPost;
    this.tvState2 = tvState2;
    this.tvState2Title = tvState2Title;
  }

  /**
   * Inflates detached from any parent, so the caller must attach the root itself.
   */
  @NonNull
  public static ActivityPostCouseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostCouseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false leave the hierarchy detached; component may be null.
    return ViewDataBinding.<ActivityPostCouseCommentBinding>inflateInternal(inflater, R.layout.activity_post_couse_comment, null, false, component);
  }

  /**
   * attachToRoot decides whether the layout is added to root or root only supplies layout params.
   */
  @NonNull
  public static ActivityPostCouseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostCouseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostCouseCommentBinding>inflateInternal(inflater, R.layout.activity_post_couse_comment, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_post_couse_comment layout.
   */
  @NonNull
  public static ActivityPostCouseCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostCouseCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding return to this type.
    return (ActivityPostCouseCommentBinding)bind(component, view, R.layout.activity_post_couse_comment);
  }
}
