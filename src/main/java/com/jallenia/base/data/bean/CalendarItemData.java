/*
 * A feed row reads its view type from the runtime class of data on each call, so setData with
 * another kind of value changes the row's layout.
 */
package com.jallenia.base.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * One row of the calendar feed, at slot [position]; its type follows from its data.
 */
public class CalendarItemData<T> implements MultiItemEntity {
  public int position;
  private T data;

  public CalendarItemData(T data) {
    this.data = data;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  @Override
  public int getItemType() {
    // Null or an unlisted class gives 19; any List gives 7, whatever it holds.
    if (data instanceof CalendarHoliday) return 0;
    if (data instanceof Integer) return 1;
    if (data instanceof List) return 7;
    if (data instanceof TrafficRestrictionResult) return 8;
    if (data instanceof RecentWeatherData) return 15;
    return 19;
  }
}
