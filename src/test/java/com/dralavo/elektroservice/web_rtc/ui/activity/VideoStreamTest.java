/*
 * Drives the app under Robolectric against a stub server, from a chat with the expert into the
 * video stream. roomLink() signs in, sends a question, has the server side post an expert reply
 * holding a room link, taps that reply and returns the Intent it started. Each test then builds
 * VideoStreamActivity from that Intent. The first test checks that the stream's chat loads, that
 * sending from it works and that hanging up finishes the activity. The second runs the start
 * inside server.busy and checks that a retry prompt is left showing over an empty chat until Yes
 * is tapped.
 */
package com.dralavo.elektroservice.web_rtc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.model.api.MessageResponse;
import com.dralavo.elektroservice.ui.fragment.ChatFragment;

import java.net.URLEncoder;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The video stream the expert invites to with a room link in the chat. */
@RunWith(RobolectricTestRunner.class)
public class VideoStreamTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void theExpertsRoomLinkOpensTheStreamWhoseChatLoadsAndSendsAndHangUpEndsIt() throws Exception {
        Intent room = roomLink();
        assertEquals(VideoStreamActivity.class.getName(), room.getComponent().getClassName());
        // The id is the last path segment of the link the expert sends in roomLink.
        assertEquals("operator_42", room.getStringExtra("EXTRA_ROOM_ID"));
        Activity stream = Robolectric.buildActivity(VideoStreamActivity.class, room).setup().get();
        AppDriver.settle();
        RecyclerView streamChat = stream.findViewById(R.id.stream_contentView_chat);
        // The two messages are the question sent in roomLink and the expert's reply that carries
        // the link.
        assertEquals(2, streamChat.getAdapter().getItemCount());
        send(stream, "Yes, I see you");
        // Reads back what the server holds, so this check covers the request reaching the server
        // and not only the local list; the sent text is at index 2, after the two earlier
        // messages.
        MessageResponse kept = StubServerRule.await(server.api().getAllDialogs());
        assertEquals("Yes, I see you", kept.getMessages().get(2).getMessage());
        assertEquals(3, streamChat.getAdapter().getItemCount());

        AppDriver.tap(stream, R.id.fragment_chat_imageView_cancel_video_stream);
        assertTrue(stream.isFinishing());
    }

    @Test
    public void aChatLoadAnsweredAfterItsTimeoutLeavesOnlyTheRetryPromptWhoseYesLoadsIt() throws Exception {
        Intent room = roomLink();
        // A lambda can't assign a local variable, so the activity built inside it is passed out
        // through this one-element array.
        Activity[] stream = new Activity[1];
        server.busy(() -> {
            stream[0] = Robolectric.buildActivity(VideoStreamActivity.class, room).setup().get();
            // Advances the main looper's clock by 11 seconds while still inside busy, so
            // main-thread work delayed by up to that span runs before busy returns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        });
        AppDriver.settle();
        // Cast to AlertDialog so that its positive button can be fetched and clicked.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        RecyclerView streamChat = stream[0].findViewById(R.id.stream_contentView_chat);
        assertEquals("the late answer stays out from behind the prompt", 0, streamChat.getAdapter().getItemCount());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle();
        // After Yes, the same two earlier messages fill the list.
        assertEquals(2, streamChat.getAdapter().getItemCount());
    }

    /** The signed-in user asks in the chat, and the expert's answer carries a room link, which the user taps. */
    private Intent roomLink() throws Exception {
        AppDriver.signIn(server);
        Activity home = AppDriver.launch(null).get();
        // All four permissions are granted before any screen asks for them.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.tap(home, R.id.dialog_expert_type_imageView_chat);
        send(home, "My printer is offline");
        // The reply is an HTML anchor, so it is URL-encoded to carry its quotes, spaces and angle
        // brackets safely in the query.
        server.stub("stub/expert/reply?phone=" + AppDriver.PHONE + "&message=" + URLEncoder.encode(
                "<a href=\"https://appr.tc/r/operator_42\" target=\"_blank\">https://appr.tc/r/operator_42</a>", "UTF-8"));
        // Sent with no receiver permission.
        home.sendOrderedBroadcast(new Intent(ChatFragment.ACTION_SHOW_NOTIFICATION_RECEIVER), null);
        AppDriver.settle();
        RecyclerView chat = home.findViewById(R.id.contentView);
        // Position 0 holds the user's question and position 1 holds the expert's reply; clicking
        // the reply's layout is what starts the next activity.
        chat.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_message_expert_layout).performClick();
        // Returns the Intent that the tap started; the tests build the activity from it
        // themselves.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Used on both the home screen and the stream, which use the same ids for the text field and
     * the send button.
     */
    private static void send(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.fragment_chat_send_text)).setText(text);
        AppDriver.tap(activity, R.id.fragment_chat_send_message_button);
    }
}
