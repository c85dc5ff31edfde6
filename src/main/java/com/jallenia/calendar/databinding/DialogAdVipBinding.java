/*
 * Holds the ad-free VIP dialog's views and adds a static inflate that builds the binding from the
 * layout by itself. inflate passes a null parent and false for attaching, so the returned root has
 * no parent yet. The caller must place it, for example as a dialog's content. The protected
 * constructor, called by a subclass, only stores each view.
 */
package com.jallenia.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cstscalendar.fish.R;

/**
 * Holds the views of the ad-free VIP bottom dialog. groupLogin covers the views shown only to a logged-in user.
 */
public abstract class DialogAdVipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final RecyclerView comboList;

  /**
   * tvDiscount and btPay are AppCompatTextView while the other text views are plain TextView, so
   * AppCompat-only calls work on these two without a cast.
   */
  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final AppCompatTextView btPay;

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final TextView tvTempAd;

  @NonNull
  public final TextView tvServiceLink;

  @NonNull
  public final Group groupLogin;

  protected DialogAdVipBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView btClose, TextView tvExpire, RecyclerView comboList, AppCompatTextView tvDiscount, RecyclerView payList, AppCompatTextView btPay, TextView btLogin, TextView tvTempAd, TextView tvServiceLink, Group groupLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.btClose = btClose;
    this.tvExpire = tvExpire;
    this.comboList = comboList;
    this.tvDiscount = tvDiscount;
    this.payList = payList;
    this.btPay = btPay;
    this.btLogin = btLogin;
    this.tvTempAd = tvTempAd;
    this.tvServiceLink = tvServiceLink;
    this.groupLogin = groupLogin;
  }

  @NonNull
  public static DialogAdVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_ad_vip, null, false, null);
  }
}
