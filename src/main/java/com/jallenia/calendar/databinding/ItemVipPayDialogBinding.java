/*
 * Keeps the icon, name and selection mark of one pay option in the dialog as final fields, with
 * the same view types and order as the screen's pay row.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of item_vip_pay_dialog, assigned once by the subclass constructor.
 */
public abstract class ItemVipPayDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Views come in field order, icon, name, selection mark, and are stored once.
   */
  protected ItemVipPayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvName, ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.ivSelect = ivSelect;
  }
}
