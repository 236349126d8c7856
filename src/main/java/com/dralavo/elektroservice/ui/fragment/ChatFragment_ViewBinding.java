/*
 * Connects ChatFragment's fields and handlers to the views in an inflated layout. The constructor
 * looks up every required view by id and casts it into the matching target field. It also attaches
 * debouncing click listeners that forward to the utility button, attach-photo and send-message
 * handlers. unbind may run only once: it nulls every field and removes the three listeners through
 * the view references it kept.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.dralavo.elektroservice.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  /**
   * Each view reference is kept only so unbind can clear that view's click listener.
   */
  private View view7f080101;

  private View view7f080192;

  private View view7f0800ff;

  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'mRecyclerView'", RecyclerView.class);
    target.mInputText = Utils.findRequiredViewAsType(source, R.id.fragment_chat_send_text, "field 'mInputText'", EditText.class);
    target.mNoMessagesText = Utils.findRequiredViewAsType(source, R.id.fragment_chat_no_messages_text, "field 'mNoMessagesText'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", CircularProgressView.class);
    view = Utils.findRequiredView(source, R.id.fragment_chat_utility_button, "field 'mTeamViewerButton' and method 'onClickTeamViewer'");
    target.mTeamViewerButton = Utils.castView(view, R.id.fragment_chat_utility_button, "field 'mTeamViewerButton'", Button.class);
    view7f080101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTeamViewer();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", androidx.appcompat.widget.Toolbar.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title_text_view, "field 'mTitleToolbar'", TextView.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorTextView'", TextView.class);
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.fragment_chat_send_Layout, "field 'mSendLayout'", RelativeLayout.class);
    // The attach icon is both stored in a field and wired to clickSendPhoto.
    view = Utils.findRequiredView(source, R.id.iv_ic_add_file, "field 'iv_ic_add_file' and method 'clickSendPhoto'");
    target.iv_ic_add_file = Utils.castView(view, R.id.iv_ic_add_file, "field 'iv_ic_add_file'", ImageView.class);
    view7f080192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendPhoto();
      }
    });
    target.mBlackCover = Utils.findRequiredViewAsType(source, R.id.black_cover, "field 'mBlackCover'", ImageView.class);
    target.mChatLayout = Utils.findRequiredViewAsType(source, R.id.chatLayout, "field 'mChatLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // The send button gets no field, only a listener, so this reference is the only handle unbind
    // has on it.
    view = Utils.findRequiredView(source, R.id.fragment_chat_send_message_button, "method 'onSendMessageClick'");
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mInputText = null;
    target.mNoMessagesText = null;
    target.mLoadingView = null;
    target.mTeamViewerButton = null;
    target.mToolbar = null;
    target.mTitleToolbar = null;
    target.mErrorTextView = null;
    target.mSendLayout = null;
    target.iv_ic_add_file = null;
    target.mBlackCover = null;
    target.mChatLayout = null;
    target.refreshLayout = null;

    // Removes the click listeners so the views no longer reach the fragment after unbinding.
    view7f080101.setOnClickListener(null);
    view7f080101 = null;
    view7f080192.setOnClickListener(null);
    view7f080192 = null;
    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
  }
}
