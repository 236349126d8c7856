/*
 * Binds nine of NewsDetailedFragment's view fields to views in its layout and hooks ten clickable
 * views to its handlers, then detaches them all in unbind. The dialog button calls onClickChat.
 * The nine overlay views call expertDialog with the clicked view, which chooses its action by that
 * view's id; these are the image and text views for call, chat, sip and stream, plus the back
 * image. Each lookup throws if its id is missing or the view has the wrong type. unbind must be
 * called at most once.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralavo.elektroservice.R;

public class NewsDetailedFragment_ViewBinding implements Unbinder {
    private NewsDetailedFragment target;

    /**
     * These references exist only so unbind can remove the listeners; the fragment has no fields
     * for the overlay option views.
     */
    private View mDialogButtonView;
    private View mChatImageView;
    private View mChatTextView;
    private View mSipImageView;
    private View mSipTextView;
    private View mCallImageView;
    private View mCallTextView;
    private View mStreamImageView;
    private View mStreamTextView;
    private View mBackImageView;

    public NewsDetailedFragment_ViewBinding(final NewsDetailedFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_news_detailed_title_text,
                "field 'mTitleTextView'", TextView.class);
        target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.fragment_news_detailed_date_text,
                "field 'mDateTextView'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_news_detailed_description_web_view,
                "field 'mWebView'", WebView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.fragment_news_detailed_image,
                "field 'mImageView'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'mToolbar'", Toolbar.class);
        target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view,
                "field 'mTitleToolbar'", TextView.class);
        // The dialog button is both cast into a fragment field and given a listener. The
        // performClick that onClickChat schedules also goes through this listener.
        view = Utils.findRequiredView(source, R.id.fragment_news_detailed_new_dialog_button,
                "field 'mDialogButton' and method 'onClickChat'");
        target.mDialogButton = Utils.castView(view, R.id.fragment_news_detailed_new_dialog_button,
                "field 'mDialogButton'", FloatingActionButton.class);
        mDialogButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickChat();
            }
        });
        // The overlay layout and the black cover are plain field lookups without listeners. Their
        // visibility is toggled later by the fragment.
        target.mDialogExpertTypeLayout = Utils.findRequiredViewAsType(source, R.id.dialog_expert_type_layout_main,
                "field 'mDialogExpertTypeLayout'", RelativeLayout.class);
        target.mBlackCover = Utils.findRequiredViewAsType(source, R.id.black_cover,
                "field 'mBlackCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_chat,
                "method 'expertDialog'");
        mChatImageView = view;
        // Each overlay listener passes p0, the clicked view, so that expertDialog can tell the
        // nine options apart by id. The image and text views of one option therefore trigger the
        // same action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expertDialog(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_chat,
                "method 'expertDialog'");
        mChatTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expertDialog(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_sip,
                "method 'expertDialog'");
        mSipImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expertDialog(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_sip,
                "method 'expertDialog'");
        mSipTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expertDialog(p0);
            }
        });
        // The call and stream views are bound after chat and sip. The order does not affect
        // behaviour, because each lookup and listener is independent.
        view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_call,
                "method 'expertDialog'");
        mCallImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expertDialog(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_call,
                "method 'expertDialog'");
        mCallTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expertDialog(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_stream,
                "method 'expertDialog'");
        mStreamImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expertDialog(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_expert_type_textView_stream,
                "method 'expertDialog'");
        mStreamTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expertDialog(p0);
            }
        });
        // The back image gets the same expertDialog listener. Its case in the switch does nothing,
        // so it only closes the overlay.
        view = Utils.findRequiredView(source, R.id.dialog_expert_type_imageView_back,
                "method 'expertDialog'");
        mBackImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expertDialog(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsDetailedFragment target = this.target;
        // Clearing target first makes any repeated unbind throw rather than touch fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's nine view fields lets the old view hierarchy be garbage collected
        // after the view is destroyed.
        target.mTitleTextView = null;
        target.mDateTextView = null;
        target.mWebView = null;
        target.mImageView = null;
        target.mToolbar = null;
        target.mTitleToolbar = null;
        target.mDialogButton = null;
        target.mDialogExpertTypeLayout = null;
        target.mBlackCover = null;

        // The anonymous listeners hold the final target. Clearing them stops the detached views
        // from keeping the fragment reachable through their click listeners.
        mDialogButtonView.setOnClickListener(null);
        mDialogButtonView = null;
        mChatImageView.setOnClickListener(null);
        mChatImageView = null;
        mChatTextView.setOnClickListener(null);
        mChatTextView = null;
        mSipImageView.setOnClickListener(null);
        mSipImageView = null;
        mSipTextView.setOnClickListener(null);
        mSipTextView = null;
        mCallImageView.setOnClickListener(null);
        mCallImageView = null;
        mCallTextView.setOnClickListener(null);
        mCallTextView = null;
        mStreamImageView.setOnClickListener(null);
        mStreamImageView = null;
        mStreamTextView.setOnClickListener(null);
        mStreamTextView = null;
        mBackImageView.setOnClickListener(null);
        mBackImageView = null;
    }
}
