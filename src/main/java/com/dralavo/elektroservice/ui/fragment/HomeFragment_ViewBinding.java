/*
 * Attaches a HomeFragment to its inflated layout and detaches it again. The constructor looks up
 * the toolbar, the logo and the cover image and assigns them to the fragment's fields. It then
 * attaches a click listener to eight views, an image and a text for each of chat, sip, call and
 * stream, and each one forwards the clicked view to expertDialog. The constructor must run once,
 * after the layout exists, and unbind must be called once afterwards, when the fragment's views go
 * away.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null and uses that null to detect a second call.
   */
  private HomeFragment target;

  /**
   * Each of the eight View fields holds one clickable view, kept only so that unbind can remove
   * its listener.
   */
  private View view7f0800b0;

  private View view7f0800b6;

  private View view7f0800b1;

  private View view7f0800b7;

  private View view7f0800af;

  private View view7f0800b5;

  private View view7f0800b2;

  private View view7f0800b8;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in the layout or the view has another type,
    // so a layout change breaks binding at once rather than later with a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_home, "field 'mToolbar'", Toolbar.class);
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.fragment_home_toolbar_logo_image_view, "field 'mLogoImageView'", ImageView.class);
    target.mBlackCover = Utils.findRequiredViewAsType(source, R.id.black_cover, "field 'mBlackCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_chat, "method 'expertDialog'");
    view7f0800b0 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one quick double tap opens
    // expertDialog once; passing v lets expertDialog tell which of the eight views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expertDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_chat, "method 'expertDialog'");
    view7f0800b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expertDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_sip, "method 'expertDialog'");
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expertDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_sip, "method 'expertDialog'");
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expertDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_call, "method 'expertDialog'");
    view7f0800af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expertDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_call, "method 'expertDialog'");
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expertDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_stream, "method 'expertDialog'");
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expertDialog(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_stream, "method 'expertDialog'");
    view7f0800b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.expertDialog(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws rather than silently clearing fields that may belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLogoImageView = null;
    target.mBlackCover = null;

    // Removing each listener drops the anonymous class's reference to the fragment, so views that
    // outlive this binding do not keep it alive.
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0800b6.setOnClickListener(null);
    view7f0800b6 = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0800b8.setOnClickListener(null);
    view7f0800b8 = null;
  }
}
