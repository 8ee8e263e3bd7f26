/*
 * Binds LockClockActivity's clock and submit views from the layout by id and routes submit clicks
 * through a debouncing listener to the activity's onClick; unbind clears both view fields.
 */
package com.quavatec.android.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatec.android.client.R;

public class LockClockActivity$$ViewBinder<T extends com.quavatec.android.client.activity.LockClockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clock, "field 'clock'");
    target.clock = finder.castView(view, R.id.clock, "field 'clock'");
    // The submit view is both stored in the field and given the click listener, so a layout
    // without this id fails binding instead of quietly losing the handler.
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.clock = null;
    target.submit = null;
  }
}
