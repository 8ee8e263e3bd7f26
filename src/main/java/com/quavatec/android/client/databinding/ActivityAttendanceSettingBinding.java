/*
 * Base binding exposing a delete Button and a work-day TextView, plus a bindable CompanyAttendance
 * variable; a subclass supplies the views and implements setCompany to store the value and trigger
 * a rebind.
 */
package com.quavatec.android.client.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.quavatec.android.client.model.CompanyAttendance;

public abstract class ActivityAttendanceSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button deleteCompany;

  @NonNull
  public final TextView workDayContent;

  /**
   * Last value given to setCompany; it may be null.
   */
  @Bindable
  protected CompanyAttendance mCompany;

  protected ActivityAttendanceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button deleteCompany,
      TextView workDayContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteCompany = deleteCompany;
    this.workDayContent = workDayContent;
  }

  public abstract void setCompany(@Nullable CompanyAttendance company);
}
