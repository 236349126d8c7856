package com.dralavo.elektroservice.web_rtc.ui.fragment;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.webrtc.SurfaceViewRenderer;

// SKELETON (compile placeholder, to be written)
public class VideoHomeFragment extends Fragment {

    RecyclerView mStreamRecyclerView;
    SurfaceViewRenderer fullscreenRenderer;
    EditText mInputText;
    ImageView fragment_chat_send_message_button;
    SwipeRefreshLayout refreshLayout_2;

    void onSendMessageClick() {
    }
}
