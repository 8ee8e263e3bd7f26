/*
 * Connects SystemSettingActivity to its inflated views. bind looks up three required views in the
 * source, stores the touch unlock checkbox in the target's field, and sends clicks on all three
 * views to the target's single onClick through debouncing listeners, which drop clicks that arrive
 * in quick succession. unbind clears only the stored field and leaves the click listeners
 * attached.
 */
package com.quavatec.android.client.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatec.android.client.R;

public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found, and the quoted description names the field
    // and method in that error.
    view = finder.findRequiredView(source, R.id.touch_unlock_checkbox, "field 'touchUnlockCheckBox' and method 'onClick'");
    target.touchUnlockCheckBox = finder.castView(view, R.id.touch_unlock_checkbox, "field 'touchUnlockCheckBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav_customer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_del_account, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.touchUnlockCheckBox = null;
  }
}
