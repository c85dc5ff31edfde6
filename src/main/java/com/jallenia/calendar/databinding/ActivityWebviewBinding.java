/*
 * Exposes the web page layout's views as public final fields, stored once by the protected
 * constructor. Loading content and setting the title are left to the holder.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_webview, assigned once by the subclass constructor.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * A platform WebView. This class neither loads a page nor changes its settings.
   */
  @NonNull
  public final WebView webView;

  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView ivBack, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }
}
