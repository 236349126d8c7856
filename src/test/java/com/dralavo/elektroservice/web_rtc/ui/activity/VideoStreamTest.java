package com.dralavo.elektroservice.web_rtc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.model.api.MessageResponse;
import com.dralavo.elektroservice.ui.fragment.ChatFragment;

import java.net.URLEncoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video stream the expert invites to with a room link in the chat. */
@RunWith(RobolectricTestRunner.class)
public class VideoStreamTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void theExpertsRoomLinkOpensTheStreamWhoseChatLoadsAndSendsAndHangUpEndsIt() throws Exception {
        AppDriver.signIn(server);
        Activity home = AppDriver.launch(null).get();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.tap(home, R.id.dialog_expert_type_imageView_chat);
        send(home, "My printer is offline");
        server.stub("stub/expert/reply?phone=" + AppDriver.PHONE + "&message=" + URLEncoder.encode(
                "<a href=\"https://appr.tc/r/operator_42\" target=\"_blank\">https://appr.tc/r/operator_42</a>", "UTF-8"));
        home.sendOrderedBroadcast(new Intent(ChatFragment.ACTION_SHOW_NOTIFICATION_RECEIVER), null);
        AppDriver.settle();
        RecyclerView chat = home.findViewById(R.id.contentView);
        chat.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_message_expert_layout).performClick();

        Intent room = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoStreamActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("operator_42", room.getStringExtra("EXTRA_ROOM_ID"));
        Activity stream = Robolectric.buildActivity(VideoStreamActivity.class, room).setup().get();
        AppDriver.settle();
        RecyclerView streamChat = stream.findViewById(R.id.stream_contentView_chat);
        assertEquals(2, streamChat.getAdapter().getItemCount());
        send(stream, "Yes, I see you");
        MessageResponse kept = StubServerRule.await(server.api().getAllDialogs());
        assertEquals("Yes, I see you", kept.getMessages().get(2).getMessage());
        assertEquals(3, streamChat.getAdapter().getItemCount());

        AppDriver.tap(stream, R.id.fragment_chat_imageView_cancel_video_stream);
        assertTrue(stream.isFinishing());
    }

    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.fragment_chat_send_text)).setText(text);
        AppDriver.tap(activity, R.id.fragment_chat_send_message_button);
    }
}
