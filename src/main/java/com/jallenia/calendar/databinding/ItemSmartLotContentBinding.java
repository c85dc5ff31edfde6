/*
 * Keeps the heading and body text views of one lot detail row as final fields, so callers reach
 * them directly instead of looking them up by id.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one part of a lot's details: a heading and its text.
 */
public abstract class ItemSmartLotContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContent;

  /**
   * Both views arrive already found by the subclass and are stored once, never replaced.
   */
  protected ItemSmartLotContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvContent = tvContent;
  }
}
