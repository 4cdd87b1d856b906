/*
 * Exposes the views of the activity_sub_couse_confirmation layout as public final fields, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each overload without a component argument forwards to its twin with DataBindingUtil's
 * default component. The component overloads hand the layout id to ViewDataBinding, which returns
 * a binding whose protected constructor has already filled every field. The concrete subclass in
 * the next file supplies those views, so the fields are ready as soon as inflate or bind returns.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Abstract, so an instance comes only from a subclass that passes in the views; it holds view
 * references and no data variables.
 */
public abstract class ActivitySubCouseConfirmationBinding extends ViewDataBinding {
  /**
   * Final, so each field keeps the view given at construction for the binding's whole life.
   */
  @NonNull
  public final EditText edNote;

  @NonNull
  public final ImageView ivShowMoreVip;

  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llSubReduceNumber;

  @NonNull
  public final LinearLayout llTvRemaining;

  /**
   * Typed as the app's MultimediaBanner, so the layout must use that class at this id or the
   * subclass's cast fails.
   */
  @NonNull
  public final MultimediaBanner multiply;

  @NonNull
  public final RecyclerView rvSelectVipCard;

  /**
   * ScaleRatingBar is from an external rating-bar library, so the layout must declare that class
   * for this view.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvComp;

  @NonNull
  public final TextView tvCouseName;

  @NonNull
  public final TextView tvCouseTag;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvNumberVip;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvRemainingNumber;

  @NonNull
  public final TextView tvRemainingTitle;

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

  /**
   * Views arrive in the same alphabetical order as the fields. Since most are TextView, swapping
   * two arguments still compiles but puts each view in the other's field.
   */
  protected ActivitySubCouseConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edNote, ImageView ivShowMoreVip, RoundedImageView ivUserIcon,
      View line1, LinearLayout llSubReduceNumber, LinearLayout llTvRemaining,
      MultimediaBanner multiply, RecyclerView rvSelectVipCard, ScaleRatingBar simpleRatingBar,
      TextView tvAddress, TextView tvCardName, TextView tvCoachName, TextView tvComp,
      TextView tvCouseName, TextView tvCouseTag, TextView tvDate, TextView tvDifficulty,
      TextView tvNumberVip, TextView tvRemaining, TextView tvRemainingNumber,
      TextView tvRemainingTitle, TextView tvSubInstructions, TextView tvSubNumber,
      TextView tvSubReduceNumber, TextView tvSubReduceNumberTitle, TextView tvTime) {
    // ViewDataBinding receives the component, the root and the count of observed fields before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.edNote = edNote;
    this.ivShowMoreVip = ivShowMoreVip;
    this.ivUserIcon = ivUserIcon;
    this.line1 = line1;
    this.llSubReduceNumber = llSubReduceNumber;
    this.llTvRemaining = llTvRemaining;
    this.multiply = multiply;
    this.rvSelectVipCard = rvSelectVipCard;
    this.simpleRatingBar = simpleRatingBar;
    this.tvAddress = tvAddress;
    this.tvCardName = tvCardName;
    this.tvCoachName = tvCoachName;
    this.tvComp = tvComp;
    this.tvCouseName = tvCouseName;
    this.tvCouseTag = tvCouseTag;
    this.tvDate = tvDate;
    this.tvDifficulty = tvDifficulty;
    this.tvNumberVip = tvNumberVip;
    this.tvRemaining = tvRemaining;
    this.tvRemainingNumber = tvRemainingNumber;
    this.tvRemainingTitle = tvRemainingTitle;
    this.tvSubInstructions = tvSubInstructions;
    this.tvSubNumber = tvSubNumber;
    this.tvSubReduceNumber = tvSubReduceNumber;
    this.tvSubReduceNumberTitle = tvSubReduceNumberTitle;
    this.tvTime = tvTime;
  }

  /**
   * Inflates with the app-wide default component, which is null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static ActivitySubCouseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubCouseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes the library inflate activity_sub_couse_confirmation, and the
    // explicit type argument returns the result already typed.
    return ViewDataBinding.<ActivitySubCouseConfirmationBinding>inflateInternal(inflater, R.layout.activity_sub_couse_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubCouseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubCouseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back unattached, so the caller must add
    // getRoot() to a window or parent.
    return ViewDataBinding.<ActivitySubCouseConfirmationBinding>inflateInternal(inflater, R.layout.activity_sub_couse_confirmation, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySubCouseConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubCouseConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is typed to ViewDataBinding, hence the narrowing cast.
    return (ActivitySubCouseConfirmationBinding)bind(component, view, R.layout.activity_sub_couse_confirmation);
  }
}
