/*
 * Defines the typed handle for the activity_private_coach_couse layout, holding forty view
 * references resolved once at construction. It is obtained through inflate, which creates the view
 * tree, or bind, which wraps an existing root. The no-component overloads substitute
 * DataBindingUtil's default component and delegate to the deprecated overloads that pass the
 * component to ViewDataBinding. The fields are final and public, so callers read and configure the
 * views directly rather than through binding variables.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityPrivateCoachCouseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivMoreIntrodeuce;

  @NonNull
  public final ImageView ivNotData;

  @NonNull
  public final ImageView ivTopView;

  @NonNull
  public final ImageView ivTtDateLeft;

  @NonNull
  public final ImageView ivTtDateRight;

  /**
   * Uses RoundedImageView from the makeramen library rather than a platform ImageView, so code
   * that touches this field can use that library's API.
   */
  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final LinearLayout llNotCouseData;

  @NonNull
  public final LinearLayout llNotData;

  /**
   * Despite its ll prefix this field is a NestedScrollView, not a LinearLayout; cast and call it
   * as a scroll container.
   */
  @NonNull
  public final NestedScrollView llWb;

  @NonNull
  public final RadioButton rbCoach;

  @NonNull
  public final RadioButton rbCoachComment;

  @NonNull
  public final RadioButton rbMinClass;

  @NonNull
  public final RadioButton rbMinClassComment;

  @NonNull
  public final RadioButton rbTk;

  @NonNull
  public final RadioButton rbTkComment;

  /**
   * Two separate RadioGroups are held, rgView and rgViewComment, each with its own checked state.
   */
  @NonNull
  public final RadioGroup rgView;

  @NonNull
  public final RadioGroup rgViewComment;

  @NonNull
  public final RelativeLayout rlAddressView;

  @NonNull
  public final RelativeLayout rlCoachView;

  /**
   * Four RecyclerViews are exposed; each needs its own adapter and layout manager set by the
   * caller before it shows items.
   */
  @NonNull
  public final RecyclerView rvCoachPhoto;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvRecommedCouse;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvChangs;

  @NonNull
  public final TextView tvChangsTitle;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvMoreConmment;

  @NonNull
  public final TextView tvNotData;

  @NonNull
  public final TextView tvServiceAddress;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserScore;

  /**
   * viewLine and viewLine2 are plain View instances, so only View methods such as visibility apply
   * to them.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Parameters follow the field names in alphabetical order, and the concrete binding passes them
   * positionally. Reordering a parameter here without matching the caller would throw
   * ClassCastException for different types, or silently swap views of the same type, such as two
   * ImageViews.
   */
  protected ActivityPrivateCoachCouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAddress, ImageView ivDate, ImageView ivMoreIntrodeuce,
      ImageView ivNotData, ImageView ivTopView, ImageView ivTtDateLeft, ImageView ivTtDateRight,
      RoundedImageView ivUserIcon, LinearLayout llNotCouseData, LinearLayout llNotData,
      NestedScrollView llWb, RadioButton rbCoach, RadioButton rbCoachComment,
      RadioButton rbMinClass, RadioButton rbMinClassComment, RadioButton rbTk,
      RadioButton rbTkComment, RadioGroup rgView, RadioGroup rgViewComment,
      RelativeLayout rlAddressView, RelativeLayout rlCoachView, RecyclerView rvCoachPhoto,
      RecyclerView rvComment, RecyclerView rvDate, RecyclerView rvRecommedCouse, TextView tvAddress,
      TextView tvAddressTitle, TextView tvChangs, TextView tvChangsTitle, TextView tvCommentNumber,
      TextView tvCommunity, TextView tvIntroduce, TextView tvIntroduceTitle,
      TextView tvMoreConmment, TextView tvNotData, TextView tvServiceAddress, TextView tvUserName,
      TextView tvUserScore, View viewLine, View viewLine2) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddress = ivAddress;
    this.ivDate = ivDate;
    this.ivMoreIntrodeuce = ivMoreIntrodeuce;
    this.ivNotData = ivNotData;
    this.ivTopView = ivTopView;
    this.ivTtDateLeft = ivTtDateLeft;
    this.ivTtDateRight = ivTtDateRight;
    this.ivUserIcon = ivUserIcon;
    this.llNotCouseData = llNotCouseData;
    this.llNotData = llNotData;
    this.llWb = llWb;
    this.rbCoach = rbCoach;
    this.rbCoachComment = rbCoachComment;
    this.rbMinClass = rbMinClass;
    this.rbMinClassComment = rbMinClassComment;
    this.rbTk = rbTk;
    this.rbTkComment = rbTkComment;
    this.rgView = rgView;
    this.rgViewComment = rgViewComment;
    this.rlAddressView = rlAddressView;
    this.rlCoachView = rlCoachView;
    this.rvCoachPhoto = rvCoachPhoto;
    this.rvComment = rvComment;
    this.rvDate = rvDate;
    this.rvRecommedCouse = rvRecommedCouse;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvChangs = tvChangs;
    this.tvChangsTitle = tvChangsTitle;
    this.tvCommentNumber = tvCommentNumber;
    this.tvCommunity = tvCommunity;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvMoreConmment = tvMoreConmment;
    this.tvNotData = tvNotData;
    this.tvServiceAddress = tvServiceAddress;
    this.tvUserName = tvUserName;
    this.tvUserScore = tvUserScore;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @NonNull
  public static ActivityPrivateCoachCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateCoachCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_private_coach_couse through the data binding
    // machinery and returns the binding created for it. When attachToRoot is true the new tree is
    // added to root.
    return ViewDataBinding.<ActivityPrivateCoachCouseBinding>inflateInternal(inflater, R.layout.activity_private_coach_couse, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivateCoachCouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateCoachCouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the result is
    // detached and the caller must add it to a container.
    return ViewDataBinding.<ActivityPrivateCoachCouseBinding>inflateInternal(inflater, R.layout.activity_private_coach_couse, null, false, component);
  }

  public static ActivityPrivateCoachCouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivateCoachCouseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view belongs to R.layout.activity_private_coach_couse; a binding for
    // any other layout cannot be cast to this type.
    return (ActivityPrivateCoachCouseBinding)ViewDataBinding.bind(component, view, R.layout.activity_private_coach_couse);
  }
}
