/*
 * Gives calling code typed handles to every view of the date-tools screen, so it can read inputs
 * and write results without looking views up by id. A subclass finds the views and passes all of
 * them to the single constructor. The constructor stores each one in a final field, so the set of
 * views never changes after construction. As with any Android view, reads and writes through these
 * fields belong on the main thread.
 */
package com.jallenia.calendar.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the three date tools of the date tab: the interval between two dates, the date N days before or after, and Gregorian / lunar conversion, plus two ad containers.
 */
public abstract class FragmentImportantDateBinding extends ViewDataBinding {
  /**
   * A plain View with no content of its own, so only its size and background matter.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * The start date and the end date each pair a LinearLayout with the TextView inside it. Both are
   * exposed, so a listener or text can go on whichever the caller picks.
   */
  @NonNull
  public final LinearLayout layoutIntervalStartDate;

  @NonNull
  public final TextView tvIntervalStartDate;

  @NonNull
  public final LinearLayout layoutIntervalEndDate;

  @NonNull
  public final TextView tvIntervalEndDate;

  /**
   * This is a TextView rather than a Button, so it acts as a button only once a click listener is
   * attached. The same holds for btnCalculate and btnTransform.
   */
  @NonNull
  public final TextView btnIntervalCalculate;

  @NonNull
  public final TextView tvIntervalResult;

  @NonNull
  public final LinearLayout layoutCalculationDate;

  @NonNull
  public final TextView tvCalculationDate;

  /**
   * Despite its prefix this is an EditText, so its content can come from the user's typing rather
   * than only from code.
   */
  @NonNull
  public final EditText tvCalculationDate2;

  /**
   * The caller reads isChecked() here to tell the before option apart.
   */
  @NonNull
  public final RadioButton rbCalculationBefore;

  @NonNull
  public final TextView btnCalculate;

  @NonNull
  public final TextView tvCalculationDays;

  @NonNull
  public final View vCalculationDivider;

  /**
   * The result is split across four TextViews (year, date, lunar, lunar detail), and each one is
   * written separately.
   */
  @NonNull
  public final TextView tvCalculationResultYear;

  @NonNull
  public final TextView tvCalculationResultDate;

  @NonNull
  public final TextView tvCalculationResultLunar;

  @NonNull
  public final TextView tvCalculationResultLunarDetail;

  /**
   * An empty FrameLayout that serves as a slot for an ad view added at run time; flAd2 works the
   * same way.
   */
  @NonNull
  public final FrameLayout flAd1;

  /**
   * Both conversion directions have a field, so the chosen mode can be read from either button.
   */
  @NonNull
  public final RadioButton rbSolarToLunar;

  @NonNull
  public final RadioButton rbLunarToSolar;

  @NonNull
  public final LinearLayout layoutTransformDate;

  @NonNull
  public final TextView tvTransformDate;

  @NonNull
  public final TextView btnTransform;

  @NonNull
  public final TextView tvTransformResultDate;

  @NonNull
  public final TextView tvTransformResultLunarDate;

  @NonNull
  public final TextView tvTransformResultWeek;

  @NonNull
  public final FrameLayout flAd2;

  /**
   * Fields are assigned strictly by argument position. Swapping two views of the same type still
   * compiles but binds the wrong view. _localFieldCount passes to the base class unchanged.
   */
  protected FragmentImportantDateBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar, LinearLayout layoutIntervalStartDate, TextView tvIntervalStartDate, LinearLayout layoutIntervalEndDate, TextView tvIntervalEndDate, TextView btnIntervalCalculate, TextView tvIntervalResult, LinearLayout layoutCalculationDate, TextView tvCalculationDate, EditText tvCalculationDate2, RadioButton rbCalculationBefore, TextView btnCalculate, TextView tvCalculationDays, View vCalculationDivider, TextView tvCalculationResultYear, TextView tvCalculationResultDate, TextView tvCalculationResultLunar, TextView tvCalculationResultLunarDetail, FrameLayout flAd1, RadioButton rbSolarToLunar, RadioButton rbLunarToSolar, LinearLayout layoutTransformDate, TextView tvTransformDate, TextView btnTransform, TextView tvTransformResultDate, TextView tvTransformResultLunarDate, TextView tvTransformResultWeek, FrameLayout flAd2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vStatusBar = vStatusBar;
    this.layoutIntervalStartDate = layoutIntervalStartDate;
    this.tvIntervalStartDate = tvIntervalStartDate;
    this.layoutIntervalEndDate = layoutIntervalEndDate;
    this.tvIntervalEndDate = tvIntervalEndDate;
    this.btnIntervalCalculate = btnIntervalCalculate;
    this.tvIntervalResult = tvIntervalResult;
    this.layoutCalculationDate = layoutCalculationDate;
    this.tvCalculationDate = tvCalculationDate;
    this.tvCalculationDate2 = tvCalculationDate2;
    this.rbCalculationBefore = rbCalculationBefore;
    this.btnCalculate = btnCalculate;
    this.tvCalculationDays = tvCalculationDays;
    this.vCalculationDivider = vCalculationDivider;
    this.tvCalculationResultYear = tvCalculationResultYear;
    this.tvCalculationResultDate = tvCalculationResultDate;
    this.tvCalculationResultLunar = tvCalculationResultLunar;
    this.tvCalculationResultLunarDetail = tvCalculationResultLunarDetail;
    this.flAd1 = flAd1;
    this.rbSolarToLunar = rbSolarToLunar;
    this.rbLunarToSolar = rbLunarToSolar;
    this.layoutTransformDate = layoutTransformDate;
    this.tvTransformDate = tvTransformDate;
    this.btnTransform = btnTransform;
    this.tvTransformResultDate = tvTransformResultDate;
    this.tvTransformResultLunarDate = tvTransformResultLunarDate;
    this.tvTransformResultWeek = tvTransformResultWeek;
    this.flAd2 = flAd2;
  }
}
