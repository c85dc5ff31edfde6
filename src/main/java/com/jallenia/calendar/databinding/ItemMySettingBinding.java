/*
 * Holds final handles to a settings row's container, name and value. Unlike most row bindings, it
 * exposes its root view directly.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeLinearLayout;

/**
 * Holds the views of one settings row. itemContainer is the root, rounded per row through its shapeBuilder.
 */
public abstract class ItemMySettingBinding extends ViewDataBinding {
  /**
   * Because this is the root view, it is the same view getRoot() returns. A click listener for the
   * whole row can therefore go on either.
   */
  @NonNull
  public final ShapeLinearLayout itemContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  protected ItemMySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeLinearLayout itemContainer, TextView tvName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }
}
