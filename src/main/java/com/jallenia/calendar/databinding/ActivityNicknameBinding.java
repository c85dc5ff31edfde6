/*
 * Exposes the nickname screen's status-bar spacer, back icon, nickname field and save button as
 * final public fields. A concrete subclass finds these views in the inflated layout and hands them
 * over once through the constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the nickname screen.
 */
public abstract class ActivityNicknameBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView btnSave;

  /**
   * The subclass passes the views in exactly this order.
   */
  protected ActivityNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, EditText etNickname, TextView btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.etNickname = etNickname;
    this.btnSave = btnSave;
  }
}
