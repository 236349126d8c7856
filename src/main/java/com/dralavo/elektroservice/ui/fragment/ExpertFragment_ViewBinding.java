/*
 * Binds eight views of the expert-type layout to ExpertFragment fields and sends clicks on every
 * one of them to the fragment's single click(View) method, which gets the clicked view so it can
 * tell the options apart. The constructor looks up each view in source, casts it to ImageView or
 * TextView, stores it on the target and keeps its own reference for unbinding. unbind may run only
 * once: it clears the target's fields, then detaches each listener through the kept references,
 * and a second call throws because target is already null.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class ExpertFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null here is the marker that the bindings were already
   * cleared.
   */
  private ExpertFragment target;

  /**
   * Own copies of the clickable views, needed because unbind nulls the target's fields first and
   * still has to reach each view to remove its listener.
   */
  private View chatImageClickView;
  private View sipImageClickView;
  private View callImageClickView;
  private View streamImageClickView;
  private View chatTextClickView;
  private View sipTextClickView;
  private View callTextClickView;
  private View streamTextClickView;

  public ExpertFragment_ViewBinding(ExpertFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the layout lacks this id; the description
    // string only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_chat, "field 'mChatImageView' and method 'click'");
    // castView checks the found view against ImageView and fails with the field description if the
    // layout uses another type under this id.
    target.mChatImageView = Utils.castView(view, R.id.dialog_expert_type_imageView_chat, "field 'mChatImageView'", ImageView.class);
    chatImageClickView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view itself is passed on, so one click handler serves all eight views and must
        // branch on v.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_sip, "field 'mSipImageView' and method 'click'");
    target.mSipImageView = Utils.castView(view, R.id.dialog_expert_type_imageView_sip, "field 'mSipImageView'", ImageView.class);
    sipImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_call, "field 'mCallImageView' and method 'click'");
    target.mCallImageView = Utils.castView(view, R.id.dialog_expert_type_imageView_call, "field 'mCallImageView'", ImageView.class);
    callImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_stream, "field 'mStreamImageView' and method 'click'");
    target.mStreamImageView = Utils.castView(view, R.id.dialog_expert_type_imageView_stream, "field 'mStreamImageView'", ImageView.class);
    streamImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The text labels are bound to the same handler as the icons, so tapping either the icon or
    // the label of an option reaches click.
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_chat, "field 'mChatTextView' and method 'click'");
    target.mChatTextView = Utils.castView(view, R.id.dialog_expert_type_textView_chat, "field 'mChatTextView'", TextView.class);
    chatTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_sip, "field 'mSipTextView' and method 'click'");
    target.mSipTextView = Utils.castView(view, R.id.dialog_expert_type_textView_sip, "field 'mSipTextView'", TextView.class);
    sipTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_call, "field 'mCallTextView' and method 'click'");
    target.mCallTextView = Utils.castView(view, R.id.dialog_expert_type_textView_call, "field 'mCallTextView'", TextView.class);
    callTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_stream, "field 'mStreamTextView' and method 'click'");
    target.mStreamTextView = Utils.castView(view, R.id.dialog_expert_type_textView_stream, "field 'mStreamTextView'", TextView.class);
    streamTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExpertFragment target = this.target;
    // Guards against a double unbind, which would otherwise fail later on the already nulled
    // click-view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChatImageView = null;
    target.mSipImageView = null;
    target.mCallImageView = null;
    target.mStreamImageView = null;
    target.mChatTextView = null;
    target.mSipTextView = null;
    target.mCallTextView = null;
    target.mStreamTextView = null;

    // Removing each listener drops the view's link to the anonymous listener, which captures the
    // fragment, so the views no longer keep it reachable.
    chatImageClickView.setOnClickListener(null);
    chatImageClickView = null;
    sipImageClickView.setOnClickListener(null);
    sipImageClickView = null;
    callImageClickView.setOnClickListener(null);
    callImageClickView = null;
    streamImageClickView.setOnClickListener(null);
    streamImageClickView = null;
    chatTextClickView.setOnClickListener(null);
    chatTextClickView = null;
    sipTextClickView.setOnClickListener(null);
    sipTextClickView = null;
    callTextClickView.setOnClickListener(null);
    callTextClickView = null;
    streamTextClickView.setOnClickListener(null);
    streamTextClickView = null;
  }
}
