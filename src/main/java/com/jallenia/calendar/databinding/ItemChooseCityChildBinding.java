/*
 * Gives an adapter one final handle to the TextView that shows a place's name. It is set once when
 * a cell's binding is created and reused every time that cell is rebound.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the view of one place in the city grid.
 */
public abstract class ItemChooseCityChildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemChooseCityChildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }
}
