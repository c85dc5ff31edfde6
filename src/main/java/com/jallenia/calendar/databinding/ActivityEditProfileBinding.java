/*
 * Exposes the edit-profile views, including the root itself as clRoot, as public final fields. The
 * protected constructor fills them once, after ViewDataBinding takes the root and binding
 * component.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the edit-profile screen. clRoot is the root, used as the decor view of the pickers.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * clRoot comes first because the subclass passes slot 0, the root view, here instead of keeping
   * it in a private field. The other six views follow in the order of its id table.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, View vStatusBar, ImageView ivBack, TextView tvSync, ImageView ivAvatar, TextView tvName, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.tvSync = tvSync;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.recyclerView = recyclerView;
  }
}
