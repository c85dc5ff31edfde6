/*
 * Keeps the five views of one combo card in the dialog as final fields. The container and the
 * notice use shape view types from the layout rather than plain layouts and text views, so callers
 * must treat them as those types.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Holds the views of one combo card in the ad-free VIP dialog.
 */
public abstract class ItemVipComboDialogBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout comboContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ShapeTextView tvNotice;

  @NonNull
  public final TextView typeBadge;

  /**
   * Views come in field order, container, description, price, notice, typeBadge, and the subclass
   * must pass them in exactly this order.
   */
  protected ItemVipComboDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeLinearLayout comboContainer, TextView tvDesc, TextView tvPrice, ShapeTextView tvNotice, TextView typeBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comboContainer = comboContainer;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvNotice = tvNotice;
    this.typeBadge = typeBadge;
  }
}
