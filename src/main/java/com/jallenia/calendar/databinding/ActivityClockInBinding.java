/*
 * Keeps final references to the clock-in views, passed in by the concrete subclass in the declared
 * order. The date header is three separate TextViews. The slot panel is a LinearLayout holding an
 * icon, a title and a subtitle, and the button is a RelativeLayout with its own text.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the date header, the clock-in slot panel and the clock-in button of the clock-in screen.
 */
public abstract class ActivityClockInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLunarDate;

  @NonNull
  public final TextView tvWeek;

  /**
   * A LinearLayout, so a screen can show, hide or fill the slot panel as a whole.
   */
  @NonNull
  public final LinearLayout clockInLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The clickable button is this RelativeLayout; its label is the separate tvButtonDes.
   */
  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final TextView tvButtonDes;

  /**
   * Ten views follow the count in declared field order; the subclass passes slots 1 to 10 in that
   * same order.
   */
  protected ActivityClockInBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvDay, TextView tvLunarDate, TextView tvWeek, LinearLayout clockInLayout, ImageView ivIcon, TextView tvTitle, TextView tvSubtitle, RelativeLayout rlButton, TextView tvButtonDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvDay = tvDay;
    this.tvLunarDate = tvLunarDate;
    this.tvWeek = tvWeek;
    this.clockInLayout = clockInLayout;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.rlButton = rlButton;
    this.tvButtonDes = tvButtonDes;
  }
}
