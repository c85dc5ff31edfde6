/*
 * Exposes the status bar spacer, back button and title of the festival and solar-term screen as
 * public final fields. The protected constructor stores them once, after ViewDataBinding takes the
 * root.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the title bar of the festival / solar-term / holiday screen; the chosen page fragment goes into fl_content.
 */
public abstract class ActivityFestivalAndSolarTermBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters follow slots 1 to 3 of the subclass's id table.
   */
  protected ActivityFestivalAndSolarTermBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView backButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.backButton = backButton;
    this.titleText = titleText;
  }
}
