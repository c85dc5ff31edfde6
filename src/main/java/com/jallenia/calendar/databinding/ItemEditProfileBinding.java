/*
 * Keeps final handles to a profile row's title and value views, set once by the constructor. The
 * caller rewrites tvValue as needed, while the title usually stays fixed per row.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one profile row: its title and current value.
 */
public abstract class ItemEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  protected ItemEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }
}
