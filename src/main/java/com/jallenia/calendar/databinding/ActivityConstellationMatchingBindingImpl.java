/*
 * Builds the constellation matching binding. mapBindings walks the layout once, putting the root
 * at slot 0 and the fifteen id-mapped views at slots 1 to 15. The constructor then casts each slot
 * to the field type it fills and hands it up in parameter order. The root is kept separately as a
 * LinearLayout.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import com.cstscalendar.fish.R;

public class ActivityConstellationMatchingBindingImpl extends ActivityConstellationMatchingBinding {

  /**
   * Built once per class and shared by every instance.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot indices follow the constructor's parameter order; because many views share a type, a
    // wrong index would pass the cast yet bind the wrong view.
    sViewsWithIds.put(R.id.v_status_bar, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.iv_girl_head, 3);
    sViewsWithIds.put(R.id.tv_girl_name, 4);
    sViewsWithIds.put(R.id.tv_girl_constellation, 5);
    sViewsWithIds.put(R.id.tv_girl_desc, 6);
    sViewsWithIds.put(R.id.iv_boy_head, 7);
    sViewsWithIds.put(R.id.tv_boy_name, 8);
    sViewsWithIds.put(R.id.tv_boy_constellation, 9);
    sViewsWithIds.put(R.id.tv_boy_desc, 10);
    // The four score bars take slots 11 to 14, in the order love, friend, marriage, affection.
    sViewsWithIds.put(R.id.love_progress, 11);
    sViewsWithIds.put(R.id.friend_progress, 12);
    sViewsWithIds.put(R.id.marriage_progress, 13);
    sViewsWithIds.put(R.id.affection_progress, 14);
    sViewsWithIds.put(R.id.rv_match, 15);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityConstellationMatchingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the root plus fifteen mapped views; the size must grow with the map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityConstellationMatchingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // R.id.tv_girl_name maps to 4, so bindings[4] becomes tvGirlName, the fourth view argument.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (QMUIProgressBar) bindings[11]
        , (QMUIProgressBar) bindings[12]
        , (QMUIProgressBar) bindings[13]
        , (QMUIProgressBar) bindings[14]
        , (RecyclerView) bindings[15]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tag is cleared before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks every binding dirty, so the first pass refreshes the whole layout.
    invalidateAll();
  }
}
