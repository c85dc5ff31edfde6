/*
 * Holds final references to the two text views of one constellation-match entry. They are set once
 * through the constructor, so an adapter can fill both without searching the view tree.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one text on a constellation match: its title and content.
 */
public abstract class ItemConstellationMatchingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  protected ItemConstellationMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }
}
