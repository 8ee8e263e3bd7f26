/*
 * Wires the fragment to its inflated layout: it looks up the passcode TextView into the fragment's
 * field and gives the generate and edit views debounced click listeners that both call the
 * fragment's onClick. unbind reverses only the field lookup.
 */
package com.quavatec.android.client.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatec.android.client.R;

public class SendPasswordForNewKeyFragment$$ViewBinder<T extends SendPasswordForNewKeyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.passCodeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.passcode, "field 'passCodeView'"), R.id.passcode, "field 'passCodeView'");
    view = (View) finder.findRequiredView(source, R.id.gen_passcode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners set in bind stay on their views; only the passCodeView reference is
   * cleared.
   */
  @Override public void unbind(T target) {
    target.passCodeView = null;
  }
}
