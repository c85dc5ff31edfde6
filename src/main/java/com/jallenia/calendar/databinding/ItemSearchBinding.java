/*
 * Gives an adapter one final handle to the TextView of a hot-search entry. It is set once by the
 * constructor and written on every bind.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the view of one hot-search entry.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }
}
