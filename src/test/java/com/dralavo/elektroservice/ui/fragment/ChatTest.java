/*
 * Tests the chat screen: @Before signs in, launches HomeActivity and taps the chat tile, so every
 * test starts on ChatFragment with the shared activity field. User steps (send, attach, rate,
 * pull, tapRow) act on the views. Expert replies and closings are made through server.stub.
 * Results are read both from the screen (rows, row, menu, promptShown) and from the server's
 * conversation through conversation(). Photos are built as 40 x 30 bitmaps, and the device gallery
 * is a content provider registered for the media store authority. Timing is tested by moving the
 * main looper's clock with idle.
 */
package com.dralavo.elektroservice.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dralavo.elektroservice.AppDriver;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.StubServerRule;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.Message;
import com.dralavo.elektroservice.model.api.MessageResponse;
import com.dralavo.elektroservice.ui.adapter.ChatAdapter;
import com.dralavo.elektroservice.ui.dialog.DialogShowImage;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.viewholder.BaseViewHolder;
import com.dralavo.elektroservice.ui.views.MessageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;

/** The chat with the expert, reached from the home tile as a signed-in user does. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private Activity activity;

    @Before
    public void openTheChatFromHome() throws Exception {
        AppDriver.signIn(server);
        activity = AppDriver.launch(null).get();
        AppDriver.tap(activity, R.id.dialog_expert_type_imageView_chat);
        assertTrue(AppDriver.screen(activity) instanceof ChatFragment);
    }

    @Test
    public void firstMessageOpensTheConversationNextOnesAddTheReplyShowsAndPullLoadsOlder() throws Exception {
        // Before any message the empty-state text shows and the attach icon is hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_chat_no_messages_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_ic_add_file).getVisibility());

        send("My phone is slow");
        // The first message creates a conversation with a positive id and shows the attach icon;
        // the second keeps the same id, and the server then holds both messages.
        long conv = conversation().getConv_id();
        assertTrue(conv > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_ic_add_file).getVisibility());
        send("It is two years old");
        assertEquals(conv, conversation().getConv_id());
        assertEquals(2, conversation().getMessages().size());

        // With 2 user messages and 19 replies the server holds 21; the list shows 20, with Answer
        // 19 at index 19, so the oldest is left for the pull.
        for (int i = 1; i <= 19; i++) expert("Answer " + i);
        // This broadcast on ChatFragment's action is what brings the replies onto the list here.
        activity.sendOrderedBroadcast(new Intent(ChatFragment.ACTION_SHOW_NOTIFICATION_RECEIVER), null);
        AppDriver.settle();
        assertEquals(20, rows().getAdapter().getItemCount());
        assertEquals("Answer 19", row(19).getMessage());

        pull();
        AppDriver.settle();
        // The pull adds the one older message, giving 21 rows with the first user message at
        // position 0.
        assertEquals(21, rows().getAdapter().getItemCount());
        assertEquals("My phone is slow", row(0).getMessage());
    }

    @Test
    public void photoPickedInTheGalleryReachesTheServerAndShowsAsAnImage() throws Exception {
        send("Here is the screen");
        // The photo file and the media store provider must exist before attach so the gallery
        // dialog can list the photo.
        galleryHolds(photo(new File(activity.getCacheDir(), "screen.jpg")));
        attach(R.id.cv_dialog_load_foto);
        // Waits for the photo list to fill, then taps its first photo to send it.
        AppDriver.waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rv_list_photo)).getChildCount() > 0);
        ((RecyclerView) activity.findViewById(R.id.rv_list_photo)).getChildAt(0).findViewById(R.id.view_photo_image).performClick();
        AppDriver.settle();

        assertSentImageShows();
    }

    @Test
    public void photoTakenWithTheCameraReachesTheServerAndShowsAsAnImage() throws Exception {
        send("Here is the screen");
        attach(R.id.cv_dialog_take_foto);
        // The camera intent must carry a content URI in EXTRA_OUTPUT; the test writes the bitmap
        // there itself and returns RESULT_OK with no data, as a camera app writing to that URI
        // would.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            bitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        AppDriver.settle();

        assertSentImageShows();
    }

    @Test
    public void tappingAMessageCopiesItOpensItsImageOrOffersItsLinks() throws Exception {
        send("Thanks");
        expert("Read https://example.com/help first");
        // An image sent directly through the API makes three messages: user text at 0, expert text
        // at 1, image at 2, as the row positions below assume.
        StubServerRule.await(server.api().sendImage(new PrefManager().getUid(), "/9j/AAAA", conversation().getConv_id()));
        activity.sendOrderedBroadcast(new Intent(ChatFragment.ACTION_SHOW_NOTIFICATION_RECEIVER), null);
        AppDriver.settle();

        // A user text bubble copies its text to the clipboard and confirms with a toast.
        tapRow(0, R.id.view_message_person_layout);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Thanks", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.text_copy_to_buffer), ShadowToast.getTextOfLatestToast());

        tapRow(2, R.id.view_message_person_layout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogShowImage);
        ShadowDialog.getLatestDialog().dismiss();

        // An expert bubble holding a link opens a list: item 0 copies, and item 1 opens the link
        // with ACTION_VIEW.
        tapRow(1, R.id.view_message_expert_layout);
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(activity.getString(R.string.text_copy), choices.getAdapter().getItem(0));
        choices.performItemClick(null, 1, 1);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/help", link.getDataString());
    }

    @Test
    public void closingWithAGoodRatingIsKeptByTheServerAndGoesBack() throws Exception {
        send("Solved, thank you");
        long conv = conversation().getConv_id();
        // The close item shows while the chat is open; performIdentifierAction runs its handler as
        // a tap would.
        assertTrue(menu(R.id.menu_main_toolbar_close).isVisible());
        ((Toolbar) AppDriver.screen(activity).getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_main_toolbar_close, 0);
        AppDriver.settle();
        rate(R.id.dialog_close_chat_good_radio, "Quick and kind");

        // The server's stored chats are compared as an exact JSON string, so field order and
        // values must match.
        assertEquals("[{\"conv_id\":" + conv + ",\"open\":false,\"grade\":\"good\",\"opinion\":\"Quick and kind\"}]",
                server.stub("stub/chats"));
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
    }

    @Test
    public void theExpertClosingTheChatAsksForARatingWhileTheChatIsShown() throws Exception {
        send("Is it fixed?");
        long conv = conversation().getConv_id();
        // The expert closes the chat on the server; the push that follows makes the app show the
        // rating dialog with the expert-closed title and hide the close item.
        server.stub("stub/expert/close?conv_id=" + conv);
        AppDriver.push("body", "{\"new_message\":true,\"title\":\"Expert\",\"message\":\"Closed\",\"messages_count\":1}");
        InformationDialog dialog = (InformationDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.close_chat_by_expert_title), shadowOf(dialog).getTitle());
        assertFalse(menu(R.id.menu_main_toolbar_close).isVisible());
        rate(R.id.dialog_close_chat_bad_radio, "Still slow");
        assertEquals("[{\"conv_id\":" + conv + ",\"open\":false,\"grade\":\"bad\",\"opinion\":\"Still slow\"}]",
                server.stub("stub/chats"));
        assertTrue(AppDriver.screen(activity) instanceof HomeFragment);
    }

    @Test
    public void aMessageSentBeforeTheChatHasLoadedStartsTheConversation() throws Exception {
        // Back returns home so the chat can be opened again, with the tap and the send both run
        // inside server.busy.
        activity.onBackPressed();
        AppDriver.settle();
        server.busy(() -> {
            AppDriver.tap(activity, R.id.dialog_expert_type_imageView_chat);
            send("Are you there?");
        });
        AppDriver.settle();

        // The early message must be both the first message on the server and the first row.
        assertEquals("Are you there?", conversation().getMessages().get(0).getMessage());
        assertEquals("Are you there?", row(0).getMessage());
    }

    @Test
    public void aRatingSentWithTheConnectionLostLeavesOnlyTheError() throws Exception {
        send("Solved, thank you");
        ((Toolbar) AppDriver.screen(activity).getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_main_toolbar_close, 0);
        AppDriver.settle();
        // The server goes down after the rating dialog opens, so only the rating request fails.
        server.down();
        rate(R.id.dialog_close_chat_good_radio, "Quick and kind");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one dialog still shows, so the rating dialog has gone and the error remains.
        assertEquals("only the error is left on screen", 1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void aPullTheServerHoldsUpIsReportedTenSecondsAfterItNotBefore() throws Exception {
        // The first five seconds pass before the pull and must not count: 6 s after the pull there
        // is no prompt, but 11 s after it there is, so the timeout runs from the pull.
        idle(5);
        server.busy(() -> {
            pull();
            idle(6);
            assertFalse("no timeout is reported yet", promptShown());
            idle(5);
            assertTrue("the pull's timeout is reported", promptShown());
        });
    }

    // ------------------------------------------------------------------ the user's steps

    /** The user pulls the list down for older messages. */
    private void pull() {
        AppDriver.pull(activity.findViewById(R.id.swipeRefreshLayout));
    }

    /** Time passes while the user waits. */
    private static void idle(int seconds) {
        // Moves the paused main looper's clock forward and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.fragment_chat_send_text)).setText(text);
        AppDriver.tap(activity, R.id.fragment_chat_send_message_button);
    }

    /** Taps the attach icon (the permissions granted) and picks one of the photo dialog's cards. */
    private void attach(int card) {
        // Granted first so tapping the attach icon goes on to the photo dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.tap(activity, R.id.iv_ic_add_file);
        // card is the id of one of the photo dialog's options, gallery or camera.
        ShadowDialog.getLatestDialog().findViewById(card).performClick();
        AppDriver.settle();
    }

    private void rate(int choice, String comment) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // choice is a radio button id in the close-chat dialog; the comment is set before OK.
        dialog.findViewById(choice).performClick();
        ((TextView) dialog.findViewById(R.id.dialog_close_chat_comment_text)).setText(comment);
        dialog.findViewById(R.id.bt_ok_dialog).performClick();
        AppDriver.settle();
    }

    private void tapRow(int position, int bubble) {
        // Scrolling first lays out the row, since findViewHolderForAdapterPosition returns null
        // for rows not laid out.
        rows().scrollToPosition(position);
        AppDriver.settle();
        rows().findViewHolderForAdapterPosition(position).itemView.findViewById(bubble).performClick();
        AppDriver.settle();
    }

    // ------------------------------------------------------------------ what the user and server see

    /** The server holds the photo as it was taken (40 x 30), and the chat shows it as an image. */
    private void assertSentImageShows() throws Exception {
        List<Message> messages = conversation().getMessages();
        assertEquals(2, messages.size());
        // Reading the URL downloads the file the server stored for the second message.
        BufferedImage sent = ImageIO.read(new URL(messages.get(1).getAttached_file()));
        assertEquals(40, sent.getWidth());
        assertEquals(30, sent.getHeight());
        ChatAdapter adapter = (ChatAdapter) rows().getAdapter();
        // A fresh holder of view type 0 bound to position 1 lets the image view be checked
        // whichever rows are laid out.
        BaseViewHolder<MessageView> row = adapter.createViewHolder(rows(), 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_user_image).getVisibility());
    }

    /** The prompt that the connection is bad, asking whether to go on, is on screen. */
    private boolean promptShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Matches on the prompt's text anywhere in the latest showing dialog's views.
        return dialog != null && dialog.isShowing()
                && AppDriver.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.bad_communication_continue));
    }

    private RecyclerView rows() {
        return activity.findViewById(R.id.contentView);
    }

    private Message row(int position) {
        return ((ChatAdapter) rows().getAdapter()).getItem(position);
    }

    private MenuItem menu(int id) {
        return ((Toolbar) AppDriver.screen(activity).getView().findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    private MessageResponse conversation() {
        // Asks the server each time, so the answer reflects its state at that moment.
        return StubServerRule.await(server.api().getAllDialogs());
    }

    private void expert(String message) throws Exception {
        // The reply text is URL-encoded because it goes into a query string.
        server.stub("stub/expert/reply?phone=" + AppDriver.PHONE + "&message=" + URLEncoder.encode(message, "UTF-8"));
    }

    // ------------------------------------------------------------------ the device's side

    private static Bitmap bitmap() {
        // The same 40 x 30 size is used for the camera, the gallery file and the thumbnails, so
        // assertSentImageShows checks one size on both paths.
        return Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    }

    private static File photo(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The device's media store holding one photo, with its thumbnails. */
    private static void galleryHolds(File photo) {
        // Every thumbnail request gets this same bitmap.
        ShadowMediaStore.setStubBitmapForThumbnails(bitmap());
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            // Ignores the URI, selection and order and always returns one row of photo path then
            // 1L, so the caller must ask for exactly two columns or addRow throws.
            @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(columns);
                cursor.addRow(new Object[]{photo.getPath(), 1L});
                return cursor;
            }
            // The other operations do nothing and return null or zero.
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }
}
