/*
 * Keeps the icon, name and selection mark of one pay option as final fields, so a list can show or
 * hide the mark per row without looking views up.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one way to pay on the VIP screen: icon, name and the selected mark.
 */
public abstract class ItemVipPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivSelect;

  /**
   * The views arrive in field order: icon, name, then the selection mark.
   */
  protected ItemVipPayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName, ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.ivSelect = ivSelect;
  }
}
