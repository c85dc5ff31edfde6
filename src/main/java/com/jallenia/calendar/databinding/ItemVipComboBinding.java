/*
 * Keeps the six views of one combo card as final fields: the inner container, the name, the price,
 * tvFakePrice, the notice and typeBadge. The container is a child of the card's root rather than
 * the root itself, so the two are separate views that can be changed apart.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one combo card on the VIP screen.
 */
public abstract class ItemVipComboBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout comboContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvFakePrice;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView typeBadge;

  /**
   * The views are taken in field order, so the subclass must pass container, name, price,
   * tvFakePrice, notice and typeBadge in exactly this sequence.
   */
  protected ItemVipComboBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout comboContainer, TextView tvName, TextView tvPrice, TextView tvFakePrice, TextView tvNotice, TextView typeBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comboContainer = comboContainer;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvFakePrice = tvFakePrice;
    this.tvNotice = tvNotice;
    this.typeBadge = typeBadge;
  }
}
