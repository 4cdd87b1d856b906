/*
 * Gives typed access to the fifteen views of the activity_teacher_class_sign_up layout, including
 * a RoundedImageView, a RecyclerView and a plain View. Static factories inflate the layout or wrap
 * a root that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Those with one pass the layout id to ViewDataBinding,
 * which builds the concrete subclass and so fills these fields through the constructor. No layout
 * variables or observable state are kept here.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityTeacherClassSignUpBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivCourseIcon;

  @NonNull
  public final ImageView ivShowMoreVipCard;

  @NonNull
  public final LinearLayout llCurrentSale;

  @NonNull
  public final LinearLayout llSyView;

  @NonNull
  public final RecyclerView rvSelectVipCard;

  @NonNull
  public final TextView tvComp;

  @NonNull
  public final TextView tvCouseName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDkTitle;

  @NonNull
  public final TextView tvReduceNumber;

  @NonNull
  public final TextView tvSelectVipCard;

  @NonNull
  public final TextView tvSubNumber;

  @NonNull
  public final TextView tvSurplusNumber;

  @NonNull
  public final TextView tvSyTitle;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View viewLineSy;

  /**
   * Views arrive in alphabetical order of field name. Nine of them are TextViews, so an argument
   * swapped among those still compiles and binds the wrong view.
   */
  protected ActivityTeacherClassSignUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivCourseIcon, ImageView ivShowMoreVipCard,
      LinearLayout llCurrentSale, LinearLayout llSyView, RecyclerView rvSelectVipCard,
      TextView tvComp, TextView tvCouseName, TextView tvDate, TextView tvDkTitle,
      TextView tvReduceNumber, TextView tvSelectVipCard, TextView tvSubNumber,
      TextView tvSurplusNumber, TextView tvSyTitle, View viewLineSy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseIcon = ivCourseIcon;
    this.ivShowMoreVipCard = ivShowMoreVipCard;
    this.llCurrentSale = llCurrentSale;
    this.llSyView = llSyView;
    this.rvSelectVipCard = rvSelectVipCard;
    this.tvComp = tvComp;
    this.tvCouseName = tvCouseName;
    this.tvDate = tvDate;
    this.tvDkTitle = tvDkTitle;
    this.tvReduceNumber = tvReduceNumber;
    this.tvSelectVipCard = tvSelectVipCard;
    this.tvSubNumber = tvSubNumber;
    this.tvSurplusNumber = tvSurplusNumber;
    this.tvSyTitle = tvSyTitle;
    this.viewLineSy = viewLineSy;
  }

  @NonNull
  public static ActivityTeacherClassSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflating into a container with attachToRoot false applies the container's layout
    // params but leaves the tree detached for the caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherClassSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherClassSignUpBinding>inflateInternal(inflater, R.layout.activity_teacher_class_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherClassSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeacherClassSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a free-standing tree with no parent layout params.
    return ViewDataBinding.<ActivityTeacherClassSignUpBinding>inflateInternal(inflater, R.layout.activity_teacher_class_sign_up, null, false, component);
  }

  public static ActivityTeacherClassSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeacherClassSignUpBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_teacher_class_sign_up because the layout id picks the
    // binding class; the cast narrows the returned ViewDataBinding.
    return (ActivityTeacherClassSignUpBinding)bind(component, view, R.layout.activity_teacher_class_sign_up);
  }
}
