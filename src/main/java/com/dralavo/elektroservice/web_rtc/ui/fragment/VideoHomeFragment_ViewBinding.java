/*
 * Connects VideoHomeFragment's view fields to the views of an inflated layout and wires the
 * send-message button to the fragment's onSendMessageClick. The constructor looks each view up by
 * id in source and assigns it straight into the target's fields, so those fields must be reachable
 * from this package. Unbind reverses every assignment and removes the click listener, and each
 * binding object serves one bind and one unbind.
 */
package com.dralavo.elektroservice.web_rtc.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

import org.webrtc.SurfaceViewRenderer;

public class VideoHomeFragment_ViewBinding implements Unbinder {
    private VideoHomeFragment target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been cleared.
     */
    private View sendMessageButtonView;

    public VideoHomeFragment_ViewBinding(final VideoHomeFragment target, View source) {
        this.target = target;

        // The required lookups throw if the id is missing or the view has another type, so a
        // layout change fails at bind time.
        target.mStreamRecyclerView = Utils.findRequiredViewAsType(source, R.id.stream_contentView_chat, "field 'mStreamRecyclerView'", RecyclerView.class);
        target.fullscreenRenderer = Utils.findRequiredViewAsType(source, R.id.fullscreen_video_view, "field 'fullscreenRenderer'", SurfaceViewRenderer.class);
        target.mInputText = Utils.findRequiredViewAsType(source, R.id.fragment_chat_send_text, "field 'mInputText'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.fragment_chat_send_message_button, "field 'fragment_chat_send_message_button' and method 'onSendMessageClick'");
        target.fragment_chat_send_message_button = Utils.castView(view, R.id.fragment_chat_send_message_button, "field 'fragment_chat_send_message_button'", ImageView.class);
        sendMessageButtonView = view;
        // The debouncing listener ignores a repeat click arriving in quick succession, so a double
        // tap calls onSendMessageClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSendMessageClick();
            }
        });
        target.refreshLayout_2 = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout_2, "field 'refreshLayout_2'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        VideoHomeFragment target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStreamRecyclerView = null;
        target.fullscreenRenderer = null;
        target.mInputText = null;
        target.fragment_chat_send_message_button = null;
        target.refreshLayout_2 = null;

        sendMessageButtonView.setOnClickListener(null);
        sendMessageButtonView = null;
    }
}
