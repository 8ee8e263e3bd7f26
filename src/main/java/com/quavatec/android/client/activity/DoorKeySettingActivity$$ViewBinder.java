/*
 * Wires DoorKeySettingActivity's views to the activity. bind looks up each id in the source view
 * tree, assigns the three fields and gives every listed view a listener that forwards the clicked
 * view to target.onClick, which tells the rows apart by id. unbind releases the fields. Each
 * lookup is required, so every id here must exist in the layout the activity inflates.
 */
package com.quavatec.android.client.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatec.android.client.R;

/**
 * Butter Knife binder for the three @Bind rows and the twelve @OnClick views, in the order the
 * annotation lists them; each click goes to onClick(View). The other rows of doorkey_setting
 * reach onClick through android:onClick in the layout.
 */
public class DoorKeySettingActivity$$ViewBinder<T extends DoorKeySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing; the quoted text names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.auto_lock_rv, "field 'autoLockView' and method 'onClick'");
    // castView converts to the field's declared view type, so a layout element of another type
    // fails here rather than later.
    target.autoLockView = finder.castView(view, R.id.auto_lock_rv, "field 'autoLockView'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Rows bound only for clicks get no field; the activity tells them apart only through the view
    // id passed to onClick.
    view = finder.findRequiredView(source, R.id.clock_rv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_lock_update, "field 'lockUpdateView' and method 'onClick'");
    target.lockUpdateView = finder.castView(view, R.id.item_lock_update, "field 'lockUpdateView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.passcode_show_rv, "field 'passcodeShowView' and method 'onClick'");
    target.passcodeShowView = finder.castView(view, R.id.passcode_show_rv, "field 'passcodeShowView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like every row here, the gateway row shares the single onClick handler, so adding a row
    // means adding both a lookup here and a case there.
    view = finder.findRequiredView(source, R.id.gateway_list, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.diagnosis_rv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.upload_log, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // attendance_cb is also routed through onClick, so its click reaches the activity through the
    // same path as the plain rows.
    view = finder.findRequiredView(source, R.id.attendance_cb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_remote_unlock, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lock_audio, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_nb, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_lock_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; listeners stay attached to the views, which are released along
   * with the activity.
   */
  @Override public void unbind(T target) {
    target.autoLockView = null;
    target.lockUpdateView = null;
    target.passcodeShowView = null;
  }
}
