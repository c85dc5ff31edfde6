/*
 * Builds the trend card binding from an inflated view. A four-slot array is filled with the root
 * at slot 0 and the image and two texts at 1 to 3. The root is not in the id map; it is cast to a
 * linear layout and passed up as forecastLayout. So there is no private root field, and the tag is
 * cleared through that public field.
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

import com.cstscalendar.fish.R;

public class ItemWeatherFortyWeather2BindingImpl extends ItemWeatherFortyWeather2Binding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the three child views are mapped by id; slot 0 is the root and so needs no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_ad, 1);
    sViewsWithIds.put(R.id.drop_temp_text, 2);
    sViewsWithIds.put(R.id.rain_text, 3);
  }

  public ItemWeatherFortyWeather2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemWeatherFortyWeather2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    // forecastLayout is the root here, so clearing its tag is clearing the root's tag.
    this.forecastLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
