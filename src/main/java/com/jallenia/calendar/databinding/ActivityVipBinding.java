/*
 * Exposes the VIP screen's views as public final fields, stored once by the protected constructor
 * from views a subclass supplies. A screen fills the header and both lists and handles the pay
 * button through these references.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the VIP purchase screen: member header, combo and pay lists, agreement line and the pay button.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipDesc;

  /**
   * A ConstraintLayout Group only holds references to other views. Changing its visibility changes
   * theirs together, so the whole referenced block is shown or hidden through this one field.
   */
  @NonNull
  public final Group groupVip;

  @NonNull
  public final RecyclerView recycleViewCombo;

  @NonNull
  public final RecyclerView recycleViewPay;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView btPay;

  /**
   * Takes eleven views after the three ViewDataBinding arguments. A subclass must keep exactly
   * this order, because the types alone do not catch a swap, such as between the two RecyclerViews
   * in a row.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, ImageView ivAvatar, TextView tvUsername, TextView tvVipDesc, Group groupVip, RecyclerView recycleViewCombo, RecyclerView recycleViewPay, ImageView ivAgreement, TextView tvAgreement, TextView btPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.tvUsername = tvUsername;
    this.tvVipDesc = tvVipDesc;
    this.groupVip = groupVip;
    this.recycleViewCombo = recycleViewCombo;
    this.recycleViewPay = recycleViewPay;
    this.ivAgreement = ivAgreement;
    this.tvAgreement = tvAgreement;
    this.btPay = btPay;
  }
}
