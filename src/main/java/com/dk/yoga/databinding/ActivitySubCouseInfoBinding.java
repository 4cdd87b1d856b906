/*
 * Gives typed, final access to the views of the activity_sub_couse_info layout and supplies the
 * static inflate and bind entry points for it. Callers either inflate the layout, optionally into
 * a parent, or bind to a view already inflated from it. Overloads lacking a component argument
 * forward to DataBindingUtil's default component, and the component overloads pass the layout id
 * to ViewDataBinding. The returned instance has every field filled by the protected constructor,
 * which the concrete subclass in the next file calls with the views it found in the inflated tree.
 */
package com.dk.yoga.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dk.yoga.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Holds only view references and no data variables, so any content must be set on these views
 * directly.
 */
public abstract class ActivitySubCouseInfoBinding extends ViewDataBinding {
  /**
   * Final, so each field keeps the view set at construction for as long as the binding exists.
   */
  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final LinearLayout llCardDescribe;

  @NonNull
  public final LinearLayout llCouseType;

  @NonNull
  public final LinearLayout llCouuseInfo;

  @NonNull
  public final LinearLayout llSubInfo;

  @NonNull
  public final LinearLayout llSubSiginTime;

  @NonNull
  public final LinearLayout llSubTime;

  @NonNull
  public final LinearLayout llUseCard;

  @NonNull
  public final LinearLayout lvCoachView;

  /**
   * The only RelativeLayout field; the view at this id in the layout must be of that type, because
   * the subclass casts it.
   */
  @NonNull
  public final RelativeLayout rlCardDescribe;

  /**
   * ScaleRatingBar comes from an external rating-bar library, so the layout must use that class
   * for this view.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tvAddressPhone;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardDescribe;

  @NonNull
  public final TextView tvCardExpTime;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCouseName;

  @NonNull
  public final TextView tvCouseType;

  @NonNull
  public final TextView tvCreateCardAddress;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final TextView tvHolderCardUser;

  @NonNull
  public final TextView tvOpenCouseAddress;

  @NonNull
  public final TextView tvOpenCouseClassRoom;

  @NonNull
  public final TextView tvOpenCouseTime;

  @NonNull
  public final TextView tvQueryComment;

  @NonNull
  public final TextView tvSelectSeat;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSubSiginStateTitle;

  @NonNull
  public final TextView tvSubSiginTime;

  @NonNull
  public final TextView tvSubState;

  @NonNull
  public final TextView tvSubTime;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Parameters run in the same alphabetical order as the fields. Because most are TextView, a
   * swapped pair still compiles yet puts each view in the other's field.
   */
  protected ActivitySubCouseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCardIcon, LinearLayout llCardDescribe, LinearLayout llCouseType,
      LinearLayout llCouuseInfo, LinearLayout llSubInfo, LinearLayout llSubSiginTime,
      LinearLayout llSubTime, LinearLayout llUseCard, LinearLayout lvCoachView,
      RelativeLayout rlCardDescribe, ScaleRatingBar simpleRatingBar, TextView tvAddressPhone,
      TextView tvCancle, TextView tvCard, TextView tvCardDescribe, TextView tvCardExpTime,
      TextView tvCardNumber, TextView tvCoach, TextView tvComment, TextView tvCouseName,
      TextView tvCouseType, TextView tvCreateCardAddress, TextView tvDeduction,
      TextView tvHolderCardUser, TextView tvOpenCouseAddress, TextView tvOpenCouseClassRoom,
      TextView tvOpenCouseTime, TextView tvQueryComment, TextView tvSelectSeat, TextView tvSet,
      TextView tvSign, TextView tvSubSiginStateTitle, TextView tvSubSiginTime, TextView tvSubState,
      TextView tvSubTime, TextView tvSubTitle, TextView tvUserPhone) {
    // Forwards the component, the root and the number of observed fields to ViewDataBinding before
    // the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardIcon = ivCardIcon;
    this.llCardDescribe = llCardDescribe;
    this.llCouseType = llCouseType;
    this.llCouuseInfo = llCouuseInfo;
    this.llSubInfo = llSubInfo;
    this.llSubSiginTime = llSubSiginTime;
    this.llSubTime = llSubTime;
    this.llUseCard = llUseCard;
    this.lvCoachView = lvCoachView;
    this.rlCardDescribe = rlCardDescribe;
    this.simpleRatingBar = simpleRatingBar;
    this.tvAddressPhone = tvAddressPhone;
    this.tvCancle = tvCancle;
    this.tvCard = tvCard;
    this.tvCardDescribe = tvCardDescribe;
    this.tvCardExpTime = tvCardExpTime;
    this.tvCardNumber = tvCardNumber;
    this.tvCoach = tvCoach;
    this.tvComment = tvComment;
    this.tvCouseName = tvCouseName;
    this.tvCouseType = tvCouseType;
    this.tvCreateCardAddress = tvCreateCardAddress;
    this.tvDeduction = tvDeduction;
    this.tvHolderCardUser = tvHolderCardUser;
    this.tvOpenCouseAddress = tvOpenCouseAddress;
    this.tvOpenCouseClassRoom = tvOpenCouseClassRoom;
    this.tvOpenCouseTime = tvOpenCouseTime;
    this.tvQueryComment = tvQueryComment;
    this.tvSelectSeat = tvSelectSeat;
    this.tvSet = tvSet;
    this.tvSign = tvSign;
    this.tvSubSiginStateTitle = tvSubSiginStateTitle;
    this.tvSubSiginTime = tvSubSiginTime;
    this.tvSubState = tvSubState;
    this.tvSubTime = tvSubTime;
    this.tvSubTitle = tvSubTitle;
    this.tvUserPhone = tvUserPhone;
  }

  @NonNull
  public static ActivitySubCouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless it was set app-wide through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubCouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes the library inflate activity_sub_couse_info, and the explicit type
    // argument returns the result already typed.
    return ViewDataBinding.<ActivitySubCouseInfoBinding>inflateInternal(inflater, R.layout.activity_sub_couse_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubCouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubCouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root unattached, so the caller must add getRoot() to a
    // window or parent.
    return ViewDataBinding.<ActivitySubCouseInfoBinding>inflateInternal(inflater, R.layout.activity_sub_couse_info, null, false, component);
  }

  public static ActivitySubCouseInfoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubCouseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is typed to the base class, hence the cast.
    return (ActivitySubCouseInfoBinding)bind(component, view, R.layout.activity_sub_couse_info);
  }
}
