/*
 * Exposes the password login screen as eleven final public fields. They cover the account and
 * password inputs, the agreement text, and the text views used as the login, one-click, tvLoginWx,
 * register, SMS and forgot-password entries. A concrete subclass resolves each view from the
 * inflated layout and passes them once through the constructor.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the password login screen: account and password fields, the agreement line and the login entries.
 */
public abstract class ActivityPasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOneClickLogin;

  @NonNull
  public final TextView tvLoginWx;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * The eleven view arguments arrive in the same order as slots 1 to 11 of the subclass's id
   * table, so any reordering of parameters here must be mirrored in its super call.
   */
  protected ActivityPasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, EditText etAccount, EditText etPassword, TextView tvAgreement, TextView tvLogin, TextView tvOneClickLogin, TextView tvLoginWx, TextView tvRegister, TextView tvSmsLogin, TextView tvForgetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvOneClickLogin = tvOneClickLogin;
    this.tvLoginWx = tvLoginWx;
    this.tvRegister = tvRegister;
    this.tvSmsLogin = tvSmsLogin;
    this.tvForgetPassword = tvForgetPassword;
  }
}
