/*
 * Defines the typed handle for the activity_private_couse_confirmation layout, with thirty-four
 * final view references that a concrete subclass passes to the protected constructor. The inflate
 * overloads create the tree, and bind wraps a root view that already exists. The forms without a
 * component use DataBindingUtil's default component and call the deprecated forms, which pass the
 * component to ViewDataBinding.inflateInternal or ViewDataBinding.bind along with this layout id.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dk.yoga.R;
import com.dk.yoga.view.banner.MultimediaBanner;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class ActivityPrivateCouseConfirmationBinding extends ViewDataBinding {
  /**
   * An EditText, so text the user typed is read straight from this field.
   */
  @NonNull
  public final EditText edNote;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivShowMoreClassRoom;

  @NonNull
  public final ImageView ivShowMoreVipCard;

  @NonNull
  public final ImageView ivTime;

  /**
   * line1, lineClassTop and viewLine are plain View instances; only View methods apply to them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View lineClassTop;

  @NonNull
  public final LinearLayout llClassRoom;

  @NonNull
  public final LinearLayout llSelectClassRoom;

  @NonNull
  public final LinearLayout llSubReduceNumber;

  @NonNull
  public final LinearLayout llTvRemaining;

  /**
   * Both RecyclerViews need an adapter and layout manager supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvSelectClassRoom;

  @NonNull
  public final RecyclerView rvSelectVipCard;

  /**
   * ScaleRatingBar comes from the com.willy.ratingbar library; its API, not a platform
   * RatingBar's, applies to this field.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvComp;

  @NonNull
  public final TextView tvCouseJj;

  @NonNull
  public final TextView tvCouseJjTitle;

  @NonNull
  public final TextView tvCouseName;

  @NonNull
  public final TextView tvCouseTag;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvRemainingTitle;

  @NonNull
  public final TextView tvSelectClassRoom;

  @NonNull
  public final TextView tvSelectVipCard;

  @NonNull
  public final TextView tvSubInstructions;

  @NonNull
  public final TextView tvSubNumber;

  @NonNull
  public final TextView tvSubReduceNumber;

  @NonNull
  public final TextView tvSubReduceNumberTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDuration;

  /**
   * Typed as the app's own MultimediaBanner class from com.dk.yoga.view.banner.
   */
  @NonNull
  public final MultimediaBanner viewBanner;

  @NonNull
  public final View viewLine;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass passes views
   * positionally, so changing this order without matching the caller would throw
   * ClassCastException, or silently swap same-typed views such as the TextViews.
   */
  protected ActivityPrivateCouseConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edNote, ImageView ivDate, ImageView ivShowMoreClassRoom,
      ImageView ivShowMoreVipCard, ImageView ivTime, View line1, View lineClassTop,
      LinearLayout llClassRoom, LinearLayout llSelectClassRoom, LinearLayout llSubReduceNumber,
      LinearLayout llTvRemaining, RecyclerView rvSelectClassRoom, RecyclerView rvSelectVipCard,
      ScaleRatingBar simpleRatingBar, TextView tvCardName, TextView tvComp, TextView tvCouseJj,
      TextView tvCouseJjTitle, TextView tvCouseName, TextView tvCouseTag, TextView tvData,
      TextView tvDifficulty, TextView tvRemaining, TextView tvRemainingTitle,
      TextView tvSelectClassRoom, TextView tvSelectVipCard, TextView tvSubInstructions,
      TextView tvSubNumber, TextView tvSubReduceNumber, TextView tvSubReduceNumberTitle,
      TextView tvTime, TextView tvTimeDuration, MultimediaBanner viewBanner, View viewLine) {
    // The parent constructor stores the root and sizes the tracking of observed local fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.edNote = edNote;
    this.ivDate = ivDate;
    this.ivShowMoreClassRoom = ivShowMoreClassRoom;
    this.ivShowMoreVipCard = ivShowMoreVipCard;
    this.ivTime = ivTime;
    this.line1 = line1;
    this.lineClassTop = lineClassTop;
    this.llClassRoom = llClassRoom;
    this.llSelectClassRoom = llSelectClassRoom;
    this.llSubReduceNumber = llSubReduceNumber;
    this.llTvRemaining = llTvRemaining;
    this.rvSelectClassRoom = rvSelectClassRoom;
    this.rvSelectVipCard = rvSelectVipCard;
    this.simpleRatingBar = simpleRatingBar;
    this.tvCardName = tvCardName;
    this.tvComp = tvComp;
    this.tvCouseJj = tvCouseJj;
    this.tvCouseJjTitle = tvCouseJjTitle;
    this.tvCouseName = tvCouseName;
    this.tvCouseTag = tvCouseTag;
    this.tvData = tvData;
    this.tvDifficulty = tvDifficulty;
    this.tvRemaining = tvRemaining;
    this.tvRemainingTitle = tvRemainingTitle;
    this.tvSelectClassRoom = tvSelectClassRoom;
    this.tvSelectVipCard = tvSelectVipCard;
    this.tvSubInstructions = tvSubInstructions;
    this.tvSubNumber = tvSubNumber;
    this.tvSubReduceNumber = tvSubReduceNumber;
    this.tvSubReduceNumberTitle = tvSubReduceNumberTitle;
    this.tvTime = tvTime;
    this.tvTimeDuration = tvTimeDuration;
    this.viewBanner = viewBanner;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityPrivateCouseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null if no default was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateCouseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_private_couse_confirmation and returns its binding, adding the
    // tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityPrivateCouseConfirmationBinding>inflateInternal(inflater, R.layout.activity_private_couse_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivateCouseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form yields a tree with no parent that the caller must attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivateCouseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's layout_ attributes unapplied until
    // the view joins a container.
    return ViewDataBinding.<ActivityPrivateCouseConfirmationBinding>inflateInternal(inflater, R.layout.activity_private_couse_confirmation, null, false, component);
  }

  public static ActivityPrivateCouseConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivateCouseConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from R.layout.activity_private_couse_confirmation; a
    // binding for another layout cannot be cast to this type.
    return (ActivityPrivateCouseConfirmationBinding)ViewDataBinding.bind(component, view, R.layout.activity_private_couse_confirmation);
  }
}
