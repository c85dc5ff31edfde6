/*
 * Exposes the city list of the city management screen as one final field. The protected
 * constructor stores it once, after ViewDataBinding takes the root and binding component.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the city list of the city management screen. The title bar (clTitleBar, ivBack) is found by id.
 */
public abstract class ActivityEditCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWeather;

  protected ActivityEditCityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWeather = rvWeather;
  }
}
