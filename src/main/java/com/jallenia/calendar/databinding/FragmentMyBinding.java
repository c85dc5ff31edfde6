/*
 * Declares a base binding type that holds final references to nineteen views of one layout: frame,
 * constraint and shape containers, two images, several texts, a scroll view and a plain View. A
 * subclass finds each view and passes it to the protected constructor. That constructor hands the
 * binding component, root and observed-field count to ViewDataBinding, then stores each view once.
 * The fields are public and final, so code holding the binding reads views directly instead of
 * looking them up by id. They never change after construction.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Each field is set exactly once in the constructor below. None of them can be reassigned, so a
 * binding instance always points at the views it was built with.
 */
public abstract class FragmentMyBinding extends ViewDataBinding{
  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final ConstraintLayout clVip;

  /**
   * The root of the layout. The subclass fills it from slot 0, which is the view passed in as
   * root.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView topBgImage;

  @NonNull
  public final ShapeLinearLayout feedbackLayout;

  @NonNull
  public final ShapeLinearLayout privacyLayout;

  @NonNull
  public final ShapeLinearLayout qqLayout;

  @NonNull
  public final ShapeLinearLayout settingLayout;

  @NonNull
  public final ShapeLinearLayout userAgreementLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView fillingNumberText;

  @NonNull
  public final AppCompatTextView usernameText;

  @NonNull
  public final AppCompatTextView vipText;

  @NonNull
  public final ShapeTextView vipBuyButton;

  @NonNull
  public final AppCompatTextView vipDescText;

  @NonNull
  public final ShapeTextView tvWelcome;

  /**
   * Typed as a plain View, so the subclass's cast of slot 3 accepts any view class the layout uses
   * there.
   */
  @NonNull
  public final View statusBarView;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. The subclass
   * passes 0, so nothing is observed. The parameter order must match the subclass call exactly,
   * because each argument is cast from a slot by position; reordering parameters without changing
   * that call would swap or mis-cast views.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContent, ConstraintLayout clMember, ConstraintLayout clVip,
      FrameLayout rootFrame, CircleImageView avatarImage, AppCompatImageView topBgImage,
      ShapeLinearLayout feedbackLayout, ShapeLinearLayout privacyLayout,
      ShapeLinearLayout qqLayout, ShapeLinearLayout settingLayout,
      ShapeLinearLayout userAgreementLayout, NestedScrollView nestedScrollView,
      TextView fillingNumberText, AppCompatTextView usernameText, AppCompatTextView vipText,
      ShapeTextView vipBuyButton, AppCompatTextView vipDescText, ShapeTextView tvWelcome,
      View statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContent = adContent;
    this.clMember = clMember;
    this.clVip = clVip;
    this.rootFrame = rootFrame;
    this.avatarImage = avatarImage;
    this.topBgImage = topBgImage;
    this.feedbackLayout = feedbackLayout;
    this.privacyLayout = privacyLayout;
    this.qqLayout = qqLayout;
    this.settingLayout = settingLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.nestedScrollView = nestedScrollView;
    this.fillingNumberText = fillingNumberText;
    this.usernameText = usernameText;
    this.vipText = vipText;
    this.vipBuyButton = vipBuyButton;
    this.vipDescText = vipDescText;
    this.tvWelcome = tvWelcome;
    this.statusBarView = statusBarView;
  }
}
