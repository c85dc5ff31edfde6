/*
 * Exposes the city picker's status-bar spacer, back icon, title text and city list as final public
 * fields. A concrete subclass resolves them from the inflated layout and sets them once through
 * the constructor, so they stay fixed for the binding's life.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the city-level picker: title and the four-column city grid.
 */
public abstract class ActivityNormalCityBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvCity;

  protected ActivityNormalCityBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, TextView tvTitle, RecyclerView rvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.rvCity = rvCity;
  }
}
