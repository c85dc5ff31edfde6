/*
 * Exposes the weather warning layout's views as public final fields, set once by the protected
 * constructor. A screen fills the city, the list and the empty-state text through them.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the weather warning screen: the city and its alerts.
 */
public abstract class ActivityWeatherWarningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RecyclerView rvWarning;

  /**
   * Stores four views in parameter order. The subclass passes them straight from bindings slots 1
   * to 4.
   */
  protected ActivityWeatherWarningBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvCity, TextView tvEmpty, RecyclerView rvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvCity = tvCity;
    this.tvEmpty = tvEmpty;
    this.rvWarning = rvWarning;
  }
}
