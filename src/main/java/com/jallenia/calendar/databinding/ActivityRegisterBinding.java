/*
 * Exposes the register screen as final public fields: the phone, code and password inputs, the
 * text view that requests a code, and the register button, plus the status-bar spacer and back
 * icon. A concrete subclass resolves these views from the inflated layout and passes them once
 * through the constructor, after which they never change.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the register screen: phone, code with its request button, password and the register button.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvRegister;

  /**
   * The parameter order mirrors slots 1 to 7 of the subclass's table.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, EditText etPhone, EditText etCode, TextView tvGetCode, EditText etPassword, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.etPassword = etPassword;
    this.tvRegister = tvRegister;
  }
}
