/*
 * Exposes the forgot-password views as public final fields. The protected constructor stores them
 * once, after ViewDataBinding takes the root and binding component.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the forgot-password screen: phone, code with its request button, the new password and the submit button.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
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
  public final TextView tvSubmit;

  /**
   * Three EditText parameters come in the order phone, code, then password, with tvGetCode between
   * the last two. Callers must keep this order, because swapping them still compiles but binds the
   * wrong fields.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, EditText etPhone, EditText etCode, TextView tvGetCode, EditText etPassword, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.etPassword = etPassword;
    this.tvSubmit = tvSubmit;
  }
}
