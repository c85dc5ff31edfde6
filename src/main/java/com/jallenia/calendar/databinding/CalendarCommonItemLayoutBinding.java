package com.jallenia.calendar.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the welfare / tools card of the calendar feed (adapter types 3 and 4). CalendarAdapter reads its views by id through BRVAH's BaseViewHolder, so it has no fields.
 */
public abstract class CalendarCommonItemLayoutBinding extends ViewDataBinding {


  protected CalendarCommonItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
