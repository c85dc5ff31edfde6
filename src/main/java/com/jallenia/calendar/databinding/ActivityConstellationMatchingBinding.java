/*
 * Keeps final references to the constellation matching views, passed in by the concrete subclass
 * in the declared order. The two people's details are mirrored: each has a head image, a name, a
 * constellation and a description, in that order. Four QMUIProgressBar fields hold the scores, and
 * rvMatch lists the match texts beneath them.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

/**
 * Holds both people's names, avatars and constellations, the four match scores and the match text list.
 */
public abstract class ActivityConstellationMatchingBinding extends ViewDataBinding {
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ImageView btnBack;

  /**
   * The girl's four views come first, then the boy's four in the same order: head, name,
   * constellation, description.
   */
  @NonNull
  public final ImageView ivGirlHead;

  @NonNull
  public final TextView tvGirlName;

  @NonNull
  public final TextView tvGirlConstellation;

  @NonNull
  public final TextView tvGirlDesc;

  @NonNull
  public final ImageView ivBoyHead;

  @NonNull
  public final TextView tvBoyName;

  @NonNull
  public final TextView tvBoyConstellation;

  @NonNull
  public final TextView tvBoyDesc;

  /**
   * The scores are QMUIProgressBar widgets, so a screen shows each one by setting that bar's
   * progress.
   */
  @NonNull
  public final QMUIProgressBar loveProgress;

  @NonNull
  public final QMUIProgressBar friendProgress;

  @NonNull
  public final QMUIProgressBar marriageProgress;

  @NonNull
  public final QMUIProgressBar affectionProgress;

  @NonNull
  public final RecyclerView rvMatch;

  /**
   * Fifteen views follow the count, in declared field order; the subclass must pass them in
   * exactly that order, or two views of the same type would silently swap.
   */
  protected ActivityConstellationMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, ImageView btnBack, ImageView ivGirlHead, TextView tvGirlName, TextView tvGirlConstellation, TextView tvGirlDesc, ImageView ivBoyHead, TextView tvBoyName, TextView tvBoyConstellation, TextView tvBoyDesc, QMUIProgressBar loveProgress, QMUIProgressBar friendProgress, QMUIProgressBar marriageProgress, QMUIProgressBar affectionProgress, RecyclerView rvMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.btnBack = btnBack;
    this.ivGirlHead = ivGirlHead;
    this.tvGirlName = tvGirlName;
    this.tvGirlConstellation = tvGirlConstellation;
    this.tvGirlDesc = tvGirlDesc;
    this.ivBoyHead = ivBoyHead;
    this.tvBoyName = tvBoyName;
    this.tvBoyConstellation = tvBoyConstellation;
    this.tvBoyDesc = tvBoyDesc;
    this.loveProgress = loveProgress;
    this.friendProgress = friendProgress;
    this.marriageProgress = marriageProgress;
    this.affectionProgress = affectionProgress;
    this.rvMatch = rvMatch;
  }
}
