/*
 * Exposes the views of the today-in-history layout as public final fields. They are set once by
 * the protected constructor from views a subclass found in the inflated layout, and a screen then
 * wires the day buttons and fills the list itself.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the day switcher (previous / date / next / back to today) and the history list of the chosen day.
 */
public abstract class ActivityTodayInHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPrevDay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView btnNextDay;

  @NonNull
  public final TextView btnBackToday;

  /**
   * A RecyclerView lays out nothing until it has a layout manager and an adapter, and this class
   * sets neither.
   */
  @NonNull
  public final RecyclerView rvHistory;

  protected ActivityTodayInHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView btnBack, TextView btnPrevDay, TextView tvDate, TextView btnNextDay, TextView btnBackToday, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.btnBack = btnBack;
    this.btnPrevDay = btnPrevDay;
    this.tvDate = tvDate;
    this.btnNextDay = btnNextDay;
    this.btnBackToday = btnBackToday;
    this.rvHistory = rvHistory;
  }
}
