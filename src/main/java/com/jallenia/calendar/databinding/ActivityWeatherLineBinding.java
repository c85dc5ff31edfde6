/*
 * Exposes the single container of the 15-day layout, stored once by the protected constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the container of the 15-day screen, which hosts WeatherLineFragment.
 */
public abstract class ActivityWeatherLineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Stores the one container. _localFieldCount goes on to ViewDataBinding, and the matching
   * subclass passes 0.
   */
  protected ActivityWeatherLineBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }
}
