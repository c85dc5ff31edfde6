/*
 * Exposes the one container view of the weather host layout. The protected constructor stores it
 * once.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the host of the weather tab when the app runs as the weather program: one container for the fragment.
 */
public abstract class ActivityWeatherBinding extends ViewDataBinding {
  /**
   * The only view here. In the matching subclass it is also the layout root itself.
   */
  @NonNull
  public final FrameLayout flContainer;

  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }
}
