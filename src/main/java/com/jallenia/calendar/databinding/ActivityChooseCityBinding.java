/*
 * Keeps final references to the province list views. The concrete subclass passes them in the
 * declared order, and a screen fills rvCity with an adapter.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the province list, the first level of the city choice.
 */
public abstract class ActivityChooseCityBinding extends ViewDataBinding {
  /**
   * A plain View a screen can return from getStatusBarView for the status bar setup.
   */
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCity;

  /**
   * Views follow the count in declared field order.
   */
  protected ActivityChooseCityBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, RecyclerView rvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.rvCity = rvCity;
  }
}
