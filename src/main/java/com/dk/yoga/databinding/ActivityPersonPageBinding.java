/*
 * Gives typed, non-null access to the views of the activity_person_page layout, so callers use
 * fields instead of looking up each view by id. A concrete subclass collects the views and passes
 * them to the protected constructor, which stores each one in a final field. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that has already been inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one. No
 * variables or observable state are declared here, so the binding only exposes views.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.tellazo.coach.widget.CircleImageView;

import com.dk.yoga.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityPersonPageBinding extends ViewDataBinding {
  /**
   * Every view field below is assigned exactly once, in the constructor. The subclass casts each
   * view out of its bindings array before passing it in, so a layout view of the wrong type fails
   * with a ClassCastException there rather than when the field is used.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout clubAndTopicFrame;

  @NonNull
  public final CollapsingToolbarLayout collapsingTollBar;

  /**
   * CircleImageView comes from the cn.tellazo.coach.widget package, not from the Android
   * framework, so the avatar view has that library's API rather than a plain ImageView's.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivType;

  /**
   * line is declared as a TextView, so the layout element with id line must be a TextView or a
   * subclass for the subclass's cast to succeed.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llCityLikeCountFrame;

  @NonNull
  public final LinearLayout llCreatedClub;

  @NonNull
  public final LinearLayout llCreatedTopic;

  @NonNull
  public final LinearLayout llFansFrame;

  @NonNull
  public final LinearLayout llFocusFrame;

  @NonNull
  public final LinearLayout llJoinedClub;

  @NonNull
  public final LinearLayout llJoinedTopic;

  @NonNull
  public final RecyclerView rvClubListView;

  @NonNull
  public final RecyclerView rvListView;

  @NonNull
  public final RecyclerView rvTopicListView;

  @NonNull
  public final SwipeRefreshLayout swipeView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEditBtn;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFocusCount;

  @NonNull
  public final TextView tvFollowBtn;

  @NonNull
  public final TextView tvIndicatorCreatedClub;

  @NonNull
  public final TextView tvIndicatorCreatedTopic;

  @NonNull
  public final TextView tvIndicatorJoinedClub;

  @NonNull
  public final TextView tvIndicatorJoinedTopic;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostCount;

  @NonNull
  public final View viewTop;

  /**
   * The view parameters come in the same alphabetical order as the fields. Adding, removing or
   * renaming a view means changing this signature and the subclass's argument list together; a
   * mismatch that still compiles would store the wrong view in a field.
   */
  protected ActivityPersonPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout clubAndTopicFrame, CollapsingToolbarLayout collapsingTollBar,
      CircleImageView ivAvatar, ImageView ivBack, ImageView ivBackground, ImageView ivCamera,
      ImageView ivCreate, ImageView ivGender, ImageView ivLike, ImageView ivQrcode, ImageView ivType,
      TextView line, LinearLayout llCityLikeCountFrame, LinearLayout llCreatedClub,
      LinearLayout llCreatedTopic, LinearLayout llFansFrame, LinearLayout llFocusFrame,
      LinearLayout llJoinedClub, LinearLayout llJoinedTopic, RecyclerView rvClubListView,
      RecyclerView rvListView, RecyclerView rvTopicListView, SwipeRefreshLayout swipeView,
      Toolbar toolbar, TextView tvCity, TextView tvEditBtn, TextView tvFansCount,
      TextView tvFocusCount, TextView tvFollowBtn, TextView tvIndicatorCreatedClub,
      TextView tvIndicatorCreatedTopic, TextView tvIndicatorJoinedClub,
      TextView tvIndicatorJoinedTopic, TextView tvIntro, TextView tvLikeCount, TextView tvName,
      TextView tvPostCount, View viewTop) {
    // Runs first so ViewDataBinding receives the component, the root view and the count of
    // observable local fields. The subclass passes 0 for that count, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clubAndTopicFrame = clubAndTopicFrame;
    this.collapsingTollBar = collapsingTollBar;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivCamera = ivCamera;
    this.ivCreate = ivCreate;
    this.ivGender = ivGender;
    this.ivLike = ivLike;
    this.ivQrcode = ivQrcode;
    this.ivType = ivType;
    this.line = line;
    this.llCityLikeCountFrame = llCityLikeCountFrame;
    this.llCreatedClub = llCreatedClub;
    this.llCreatedTopic = llCreatedTopic;
    this.llFansFrame = llFansFrame;
    this.llFocusFrame = llFocusFrame;
    this.llJoinedClub = llJoinedClub;
    this.llJoinedTopic = llJoinedTopic;
    this.rvClubListView = rvClubListView;
    this.rvListView = rvListView;
    this.rvTopicListView = rvTopicListView;
    this.swipeView = swipeView;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvEditBtn = tvEditBtn;
    this.tvFansCount = tvFansCount;
    this.tvFocusCount = tvFocusCount;
    this.tvFollowBtn = tvFollowBtn;
    this.tvIndicatorCreatedClub = tvIndicatorCreatedClub;
    this.tvIndicatorCreatedTopic = tvIndicatorCreatedTopic;
    this.tvIndicatorJoinedClub = tvIndicatorJoinedClub;
    this.tvIndicatorJoinedTopic = tvIndicatorJoinedTopic;
    this.tvIntro = tvIntro;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvPostCount = tvPostCount;
    this.viewTop = viewTop;
  }

  /**
   * Inflates with no parent and does not attach the result. The root's layout params are therefore
   * not resolved against any container, and the caller must add binding.getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static ActivityPersonPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing null as the root and false as the attach flag returns a detached hierarchy; component
   * may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_person_page and returns the binding created for
    // it. The type argument only fixes the static return type.
    return ViewDataBinding.<ActivityPersonPageBinding>inflateInternal(inflater, R.layout.activity_person_page, null, false, component);
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout params and the caller attaches the view later.
   */
  @NonNull
  public static ActivityPersonPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonPageBinding>inflateInternal(inflater, R.layout.activity_person_page, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The view must be the root of an
   * inflated activity_person_page layout.
   */
  @NonNull
  public static ActivityPersonPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding; the layout id
    // tells it which binding class to build.
    return (ActivityPersonPageBinding)bind(component, view, R.layout.activity_person_page);
  }
}
