/*
 * Builds the VIP dialog binding from an inflated root that is a ConstraintLayout. mapBindings
 * fills an eleven-slot array from the id table. Slot 0, the root, is passed on as rootLayout, so
 * this class keeps no separate root field. After the casts it clears the root's tag, stores the
 * binding on the root and requests a rebind.
 */
package com.jallenia.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cstscalendar.fish.R;

public class DialogAdVipBindingImpl extends DialogAdVipBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten ids take slots 1 to 10. Slot 0 is the ConstraintLayout root, so mapBindings is sized 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_close, 1);
    sViewsWithIds.put(R.id.tv_expire, 2);
    sViewsWithIds.put(R.id.combo_list, 3);
    sViewsWithIds.put(R.id.tv_discount, 4);
    sViewsWithIds.put(R.id.pay_list, 5);
    sViewsWithIds.put(R.id.bt_pay, 6);
    sViewsWithIds.put(R.id.bt_login, 7);
    sViewsWithIds.put(R.id.tv_temp_ad, 8);
    sViewsWithIds.put(R.id.tv_service_link, 9);
    sViewsWithIds.put(R.id.group_login, 10);
  }

  public DialogAdVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DialogAdVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] goes to the superclass as rootLayout rather than into a private field, because
    // the abstract class exposes the root itself.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (RecyclerView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (RecyclerView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (Group) bindings[10]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
