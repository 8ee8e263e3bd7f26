/*
 * Wires a SendPasswordForOldKeyFragment to its views. It finds the required passcode view and
 * stores it in passCodeView. Clicks on gen_passcode, pwd_type and edit all go to the fragment's
 * single onClick through DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.quavatec.android.client.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatec.android.client.R;

public class SendPasswordForOldKeyFragment$$ViewBinder<T extends SendPasswordForOldKeyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.passcode, "field 'passCodeView'");
    target.passCodeView = finder.castView(view, R.id.passcode, "field 'passCodeView'");
    view = finder.findRequiredView(source, R.id.gen_passcode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pwd_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field is cleared. The click listeners set in bind stay on their views and still
   * capture the target.
   */
  @Override public void unbind(T target) {
    target.passCodeView = null;
  }
}
