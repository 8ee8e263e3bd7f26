package com.quavatec.android.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatec.android.client.R;

/**
 * Butter Knife binder: the add-wristband button and the passcode text as fields, and clicks on
 * the add button and the set-passcode row into onClick(View).
 */
public class WristbandManageActivity$$ViewBinder<T extends WristbandManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_wristband, "field 'addWristbandView' and method 'onClick'");
    target.addWristbandView = finder.castView(view, R.id.add_wristband, "field 'addWristbandView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wristband_passcode, "field 'wristbandPasscodeView'");
    target.wristbandPasscodeView = finder.castView(view, R.id.wristband_passcode, "field 'wristbandPasscodeView'");
    view = finder.findRequiredView(source, R.id.set_passcode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.addWristbandView = null;
    target.wristbandPasscodeView = null;
  }
}
