/*
 * Runs the stream screen's chat as the view of a VideoChatPresenter. onCreateView binds the views,
 * creates the presenter and connects the adapter and the pull-down. onStart asks for the messages
 * each time the fragment starts. Answers arrive through addDialogs (a whole list) or
 * addDialogsMore (an older page); both keep the response and its conversation id, which sending
 * then uses. Before any answer that id is still 0. Each request is preceded by repeatRequest. A
 * failed request opens a retry dialog: yes repeats the same call, no calls cancelRequest.
 */
package com.dralavo.elektroservice.web_rtc.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.interfaces.OnClickMessage;
import com.dralavo.elektroservice.model.api.Message;
import com.dralavo.elektroservice.model.api.MessageResponse;
import com.dralavo.elektroservice.service.ChatUpdateService;
import com.dralavo.elektroservice.ui.adapter.StreamChatAdapter;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.utils.SettingsApp;
import com.dralavo.elektroservice.web_rtc.ui.fragment.presenter.VideoChatPresenter;
import com.dralavo.elektroservice.web_rtc.ui.fragment.view.VideoChatMvpView;

import org.webrtc.SurfaceViewRenderer;

import java.util.List;

/**
 * The stream on the whole screen and the chat with the expert beside it. The views stay bound for
 * the fragment's life, as a late answer of the presenter may still reach them.
 */
public class VideoHomeFragment extends Fragment implements VideoChatMvpView, OnClickMessage {

    @BindView(R.id.stream_contentView_chat)
    RecyclerView mStreamRecyclerView;
    @BindView(R.id.fullscreen_video_view)
    SurfaceViewRenderer fullscreenRenderer;
    @BindView(R.id.fragment_chat_send_text)
    EditText mInputText;
    @BindView(R.id.fragment_chat_send_message_button)
    ImageView fragment_chat_send_message_button;
    @BindView(R.id.swipeRefreshLayout_2)
    SwipeRefreshLayout refreshLayout_2;

    private VideoChatPresenter mPresenter;
    private StreamChatAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private MessageResponse response;
    /**
     * Conversation id from the latest answer; it is 0 until one arrives and goes with every sent
     * message.
     */
    private long dialogId = 0;

    @OnClick(R.id.fragment_chat_send_message_button)
    void onSendMessageClick() {
        // Trimmed, so text of only spaces is not sent; the field is cleared only when something
        // was sent.
        String mesg = mInputText.getText().toString().trim();
        if (!mesg.isEmpty()) {
            mPresenter.repeatRequest();
            mPresenter.sendMessage(SettingsApp.getInstance().getUserId(), mesg, dialogId, ChatUpdateService.IS_VIDEO);
            mInputText.setText("");
            Utils.hideSoftKeyboard(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_home, container, false);
        ButterKnife.bind(this, view);
        // A new presenter on each onCreateView; onStart and every callback use mPresenter, so they
        // need the view created first.
        mPresenter = new VideoChatPresenter(this);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mStreamRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new StreamChatAdapter(SettingsApp.getInstance().getUserPhoto());
        mAdapter.setClickListener(this);
        mStreamRecyclerView.setAdapter(mAdapter);

        refreshLayout_2.setOnRefreshListener(() -> {
            // The page after the one shown, or the first one before any answer.
            long page = response != null ? response.getCurrent_page() + 1 : 1;
            // For example, if the last answer had current_page 2, the pull asks for page 3.
            mPresenter.repeatRequest();
            mPresenter.loadMessages(page);
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.repeatRequest();
        // The whole list is requested on every start, not only the first.
        mPresenter.loadMessages();
    }

    @Override
    public void onClickListener(View view, Message message) {
        // Needs the fragment to be attached, because getActivity() is used without a check.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", message.getMessage()));
        Toast.makeText(getActivity(), getString(R.string.text_copy_to_buffer), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRefresh(boolean show) {
        // Posting runs the change on the main thread, whichever thread called this.
        refreshLayout_2.post(() -> refreshLayout_2.setRefreshing(show));
    }

    @Override
    public void showError(String error) {
        new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", error).show();
    }

    @Override
    public void showError(Throwable error) {
        showError(error.getMessage());
    }

    @Override
    public void addDialogs(MessageResponse response) {
        // Kept so the next pull-down can work out the page after this one.
        this.response = response;
        dialogId = response.getConv_id();
        List<Message> messages = response.getMessages();
        // A null or empty list clears the chat rather than keeping old messages; otherwise the
        // list scrolls to its last item.
        if (messages != null && messages.size() > 0) {
            mAdapter.setNewData(messages);
            mLinearLayoutManager.scrollToPosition(messages.size() - 1);
        } else {
            mAdapter.clearData();
        }
    }

    @Override
    public void addDialogsMore(MessageResponse response) {
        this.response = response;
        dialogId = response.getConv_id();
        List<Message> messages = response.getMessages();
        // An empty page leaves the list as it is, but response was already replaced, so the next
        // pull asks for the page after this one.
        if (messages != null && messages.size() > 0) {
            // The older page goes in front; the list stays at the message shown first before.
            int sizeMore = messages.size();
            mAdapter.setNewDataMore(messages);
            // For example, if 5 messages arrive, the item that was first moves from position 0 to
            // 5, which is where the list scrolls.
            mLinearLayoutManager.scrollToPosition(sizeMore);
        }
    }

    @Override
    public void showCommunicationLoadMessages(long page) {
        // The retry asks for the same page, which the lambda captured; it does not read response
        // again.
        showRetry(R.string.bad_communication_continue, R.string.cancel_stream_want_chat_yes, R.string.cancel_stream_want_chat_no, () -> {
            mPresenter.repeatRequest();
            mPresenter.loadMessages(page);
        });
    }

    @Override
    public void showCommunicationLoadMessages() {
        showRetry(R.string.bad_communication_continue, R.string.cancel_stream_want_chat_yes, R.string.cancel_stream_want_chat_no, () -> {
            mPresenter.repeatRequest();
            mPresenter.loadMessages();
        });
    }

    @Override
    public void showCommunicationResultSendMess(String uid, String message, long convId, int type) {
        // The retry resends the exact uid, text, conversation and type, since the input field was
        // already cleared when the message was sent.
        showRetry(R.string.bad_authorization_communication_message, R.string.bad_authorization_communication_repeat, R.string.bad_authorization_communication_cancel, () -> {
            mPresenter.repeatRequest();
            mPresenter.sendMessage(uid, message, convId, type);
        });
    }

    /**
     * message, yes and no are string resource ids. The builder uses getActivity(), so the fragment
     * must be attached.
     */
    private void showRetry(int message, int yes, int no, Runnable retry) {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(yes, (dialog, which) -> retry.run())
                .setNegativeButton(no, (dialog, which) -> mPresenter.cancelRequest())
                .show();
    }
}
