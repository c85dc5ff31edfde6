/*
 * Keeps the seventeen views of the life index detail screen as public final fields. The protected
 * constructor stores them once, after ViewDataBinding takes the root and binding component. The
 * fields come in groups: the back button and city, then the index icon, title, temperature and
 * three text blocks, then a container with the Y and T trios of icon, description and temperature,
 * and finally the sub-index list and the FrameLayout banner slot.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the life index detail screen: index title, brief, detail and tips, the yesterday/today weather row, the sub-index grid and the banner container.
 */
public abstract class ActivityLifeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final ImageView ivLifeIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final LinearLayout llYtWeather;

  @NonNull
  public final ImageView ivYDes;

  @NonNull
  public final TextView tvYDes;

  @NonNull
  public final TextView tvYTemp;

  @NonNull
  public final ImageView ivTDes;

  @NonNull
  public final TextView tvTDes;

  @NonNull
  public final TextView tvTTemp;

  @NonNull
  public final RecyclerView rvLifeIndex;

  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * The seventeen view parameters follow slots 1 to 17 of the subclass's id table. The Y and T
   * trios share the types ImageView, TextView, TextView, so swapping them would compile yet bind
   * the wrong views.
   */
  protected ActivityLifeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvCity, ImageView ivLifeIcon, TextView tvTitle, TextView tvTemperature, TextView tvBrief, TextView tvDetail, TextView tvTips, LinearLayout llYtWeather, ImageView ivYDes, TextView tvYDes, TextView tvYTemp, ImageView ivTDes, TextView tvTDes, TextView tvTTemp, RecyclerView rvLifeIndex, FrameLayout flAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvCity = tvCity;
    this.ivLifeIcon = ivLifeIcon;
    this.tvTitle = tvTitle;
    this.tvTemperature = tvTemperature;
    this.tvBrief = tvBrief;
    this.tvDetail = tvDetail;
    this.tvTips = tvTips;
    this.llYtWeather = llYtWeather;
    this.ivYDes = ivYDes;
    this.tvYDes = tvYDes;
    this.tvYTemp = tvYTemp;
    this.ivTDes = ivTDes;
    this.tvTDes = tvTDes;
    this.tvTTemp = tvTTemp;
    this.rvLifeIndex = rvLifeIndex;
    this.flAdContainer = flAdContainer;
  }
}
