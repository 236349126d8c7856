/*
 * Shows the support chat screen: it loads the conversation through ChatPresenter, lists the
 * messages in a RecyclerView through ChatAdapter, and sends text and photos back through the same
 * presenter. The presenter answers through the ChatView callbacks. addDialogs and addDialogsMore
 * store the latest MessageResponse and its conversation id in dialogId, and a positive dialogId is
 * what shows the close item and the attach icon and allows video-room links to open.
 * onStart/onStop pair the event-bus registration, and onResume/onPause pair the proximity listener
 * and the ordered-broadcast receiver that reloads the chat. A photo goes through a permission
 * check, a camera-or-gallery dialog, onActivityResult, sendImage and doSendPhoto, which
 * Base64-encodes the bitmap for the presenter.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.snackbar.Snackbar;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Logger;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.events.DialogEvents;
import com.dralavo.elektroservice.exception.NoNetworkException;
import com.dralavo.elektroservice.interfaces.OnClickMessage;
import com.dralavo.elektroservice.interfaces.OnDialogResult;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.Message;
import com.dralavo.elektroservice.model.api.MessageResponse;
import com.dralavo.elektroservice.service.ChatUpdateService;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.activity.SipCallActivity;
import com.dralavo.elektroservice.ui.adapter.ChatAdapter;
import com.dralavo.elektroservice.ui.dialog.DialogShowImage;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.dialog.filepicker.PickerPhotoView;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.ChatPresenter;
import com.dralavo.elektroservice.ui.presenter.view.ChatView;
import com.dralavo.elektroservice.utils.FileUtils;
import com.dralavo.elektroservice.utils.OpenTeamViewer;
import com.dralavo.elektroservice.utils.SettingsApp;
import com.dralavo.elektroservice.utils.ShowMessages;
import com.dralavo.elektroservice.utils.UtilsCallSipActivity;
import com.dralavo.elektroservice.web_rtc.ui.activity.VideoStreamActivity;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, the handler for dialog results and message taps, and the
 * proximity-sensor listener. The only conversation state it keeps is dialogId and response, and
 * both are replaced on every load result.
 */
public class ChatFragment extends BaseFragment<ChatView, ChatPresenter> implements ChatView, OnDialogResult, OnClickMessage, SensorEventListener {

    /**
     * The ordered-broadcast action that updateListMessages sends and the receiver registered in
     * onResume listens for.
     */
    public static final String ACTION_SHOW_NOTIFICATION_RECEIVER = "com.dralavo.smart24.ui.fragment.ChatFragment.ABORT_NOTIFICATION";
    public static final String ACTION_ABORT_SHOW_NOTIFICATION_RECEIVER = "com.dralavo.smart24.ui.fragment.ChatFragment.ABORT_SECOND_NOTIFICATION";
    /**
     * A grant under this code opens the photo chooser in onRequestPermissionsResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 123;
    /**
     * Used when a video-room link is tapped without permissions; a grant under this code opens
     * nothing, so the user taps the link again.
     */
    public static final int VIDEO_PERMISSION_REQUEST_CODE = 124;
    public static int MAX_PHOTO_WIDTH_MESS = 720;
    public static int MAX_PHOTO_HEIGHT_MESS = 960;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text_view)
    TextView mTitleToolbar;
    @BindView(R.id.contentView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_chat_no_messages_text)
    TextView mNoMessagesText;
    @BindView(R.id.chatLayout)
    RelativeLayout mChatLayout;
    @BindView(R.id.iv_ic_add_file)
    ImageView iv_ic_add_file;
    @BindView(R.id.fragment_chat_utility_button)
    Button mTeamViewerButton;
    @BindView(R.id.loadingView)
    CircularProgressView mLoadingView;
    @BindView(R.id.fragment_chat_send_text)
    EditText mInputText;
    @BindView(R.id.errorView)
    TextView mErrorTextView;
    @BindView(R.id.black_cover)
    ImageView mBlackCover;
    @BindView(R.id.fragment_chat_send_Layout)
    RelativeLayout mSendLayout;
    @Inject
    PrefManager mPrefManager;
    @Inject
    Utils mUtils;
    @Inject
    ChatPresenter mChatPresenter;
    private InformationDialog mDialog;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    private boolean mIsTeamViewerInstalled;
    private ChatAdapter mChatAdapter;
    private LinearLayoutManager mLinearLayoutManager_stream;
    private LinearLayoutManager mLinearLayoutManager;
    private MenuItem mCloseDialogMenuItem;
    private MenuItem mSipCallMenuItem;

    /**
     * Conversation id from the last load result. 0 means no open conversation, which hides the
     * close item and the attach icon and makes video-room links only copyable.
     */
    private long dialogId = 0;
    /**
     * Last page result from the presenter. It is null until the first load, and both paging and
     * the conversation id for sends read it.
     */
    private MessageResponse response;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private AlertDialog mImageDialog;
    private BroadcastReceiver mNotificationReceiver;
    /**
     * Set by startCameraActivity before the camera starts and read back in onActivityResult under
     * request code 101.
     */
    private Uri mPhotoUri;
    /**
     * Screen mode from the "STREAM_OR_SIP_SCREEN" argument; with value 2, initViews starts a SIP
     * call at once.
     */
    private int mState = 0;
    /**
     * Text to pre-fill into the input; it is applied in initViews only, so it must be set before
     * the views are built.
     */
    public String message;
    private AudioManager audioManager;

    @OnClick(R.id.fragment_chat_send_message_button)
    protected void onSendMessageClick() {

        // Trimming makes a whitespace-only input empty, so nothing is sent and the keyboard stays
        // open.
        String mesg = mInputText.getText().toString().trim();

        if (!mesg.isEmpty()) {
            if (Utils.isNetworkConnected()) {
                // The conversation id comes from the last loaded response. Before one has loaded,
                // the text is sent with conversation id 0, as an image is in doSendPhoto.
                mChatPresenter.sendMessage(mPrefManager.getUid(), mesg, response == null ? 0 : response.getConv_id(), ChatUpdateService.IS_VIDEO);
                // The input is cleared only after the text is handed to the presenter; without a
                // network the text stays so the user can send it again.
                mInputText.setText("");
            } else {
                showError(new NoNetworkException(getString(R.string.no_network_message)), false);
            }
            Utils.hideSoftKeyboard(getActivity());
        }
    }

    @OnClick(R.id.fragment_chat_utility_button)
    protected void onClickTeamViewer() {
        // The flag was computed by changeModeButton. A confirming answer is handled in
        // onDialogResult, which launches or installs the package.
        showDialogMessage(mIsTeamViewerInstalled ? getString(R.string.team_viewer_run_tip) : getString(R.string.team_viewer_install_tip));
    }


    @OnClick(R.id.iv_ic_add_file)
    void clickSendPhoto() {
        // All four permissions checked by hasPermissions are needed. Otherwise the rationale flow
        // runs, and a grant under PERMISSION_REQUEST_CODE later opens the same chooser.
        if (hasPermissions()) {

            showDialogSelectPhoto();

        } else {
            requestPermissionWithRationale();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mState = 0;

        Bundle args = this.getArguments();

        if (args != null) {
            // getInt returns 0 when the key is missing, so mState stays at its default.
            mState = getArguments().getInt("STREAM_OR_SIP_SCREEN");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop: the new-message and closed-chat events arrive
        // while the chat is shown.
        getPresenter().getBus().register(this);
        // loadData ignores its argument and always asks for the first page.
        loadData(false);
        hasPermissions();
        // cancelAll removes every notification this app has posted once the chat is on screen.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        // onStart runs before onResume registers mNotificationReceiver, and onStop runs after
        // onPause removes it. So the fragment's own receiver misses this broadcast and only other
        // receivers of the action get it.
        updateListMessages();

    }

    @Override
    public void onResume() {
        super.onResume();

        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        changeModeButton();
        // A new receiver is built on each resume and unregistered in onPause, so at most one
        // instance is registered at a time.
        mNotificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                loadData(true);
                // Priority 1 places this receiver ahead of receivers with the default priority 0,
                // and abortBroadcast stops the ordered broadcast from reaching them while the chat
                // is visible.
                abortBroadcast();
            }
        };
        IntentFilter intentFilter = new IntentFilter(ACTION_SHOW_NOTIFICATION_RECEIVER);
        intentFilter.setPriority(1);
        getActivity().registerReceiver(mNotificationReceiver, intentFilter);
        // The root view must be focusable and focused, or the key listener below receives no key
        // events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the key-up of Back is consumed and forwarded to the activity; the key-down and
            // all other keys return false and pass through.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().onBackPressed();
                    return true;
                } else return false;
            } else
                return false;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
        getActivity().unregisterReceiver(mNotificationReceiver);

    }

    @Override
    public void onStop() {
        // Removed before super.onStop, so no bus event reaches the fragment once it is no longer
        // visible.
        getPresenter().getBus().unregister(this);
        Utils.hideSoftKeyboard(getActivity());
        updateListMessages();
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // The presenter is checked because getPresenter can be null if the fragment is destroyed
        // before one is attached.
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        mErrorTextView.setVisibility(View.GONE);
        if (message != null) mInputText.setText(message);
        changeModeButton();
        initToolbar();
        initRecycler();
        initRefresh();
        Log.d("CHAT_", "ChatFragment: initViews");
        setHasOptionsMenu(true);
        // The proximity listener is registered in onResume and removed in onPause.
        mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // The same availability check as the phone menu item applies, so no activity starts when
        // checkCallSip refuses.
        if (mState == 2)
            callSipMake();
        // Kept as a field for the fragment's lifetime.
        audioManager = ((AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE));

    }

    private void initRefresh() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        refreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh asks for the page after the last loaded one: with current_page 3 the
            // request is for page 4, and before any response it is page 1.
            long page = 1;

            if (response != null) {
                page = response.getCurrent_page() + 1;
            }

            // repeatRequest runs before loadMessages, in the same order the retry dialogs use
            // before sending again.
            getPresenter().repeatRequest();
            getPresenter().loadMessages(page);
        });
    }

    private void initRecycler() {

        // Only mLinearLayoutManager is attached to the list; the second manager is created with
        // the same settings and is scrolled alongside it.
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);

        mLinearLayoutManager_stream = new LinearLayoutManager(getActivity());
        mLinearLayoutManager_stream.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mNoMessagesText.setVisibility(View.GONE);
        initAdapter();
    }

    private void initAdapter() {

        // The adapter is built with the stored user photo, and every tap on a message comes back
        // to onClickListener.
        mChatAdapter = new ChatAdapter(mPrefManager.getUserPhoto());
        mChatAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mChatAdapter);
        Log.d("CHAT_", "ChatFragment: mChatAdapter initADAPTER");
    }


    @Override
    protected void initToolbar() {
        // The toolbar's own title is blanked because the title is shown in the separate text view.
        // The cast requires the host activity to be a HomeActivity.
        mToolbar.setTitle("");
        mTitleToolbar.setText(getString(R.string.chat_title));
        ((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mCloseDialogMenuItem = menu.findItem(R.id.menu_main_toolbar_close);
        // The close item is shown only while a conversation is open; tapping it asks the user to
        // rate and close.
        mCloseDialogMenuItem.setVisible(dialogId > 0).setOnMenuItemClickListener(item -> {
            showCloseChatDialog(false);
            return true;
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Visibility and listeners are set again here because invalidateOptionsMenu calls this
        // method. That is how changes to dialogId reach the toolbar.
        mCloseDialogMenuItem = menu.findItem(R.id.menu_main_toolbar_close);
        mCloseDialogMenuItem.setVisible(dialogId > 0).setOnMenuItemClickListener(item -> {
            showCloseChatDialog(false);
            return true;
        });

        mSipCallMenuItem = menu.findItem(R.id.menu_main_toolbar_phone);
        mSipCallMenuItem.setVisible(dialogId > 0).setOnMenuItemClickListener(item -> {
            callSipMake();
            return true;
        });
        // This overrides the dialogId-based visibility set just above, so the phone item is
        // visible with or without an open conversation.
        mSipCallMenuItem.setVisible(true);

        super.onPrepareOptionsMenu(menu);
    }

    private void callSipMake() {

        // SipCallActivity starts only when UtilsCallSipActivity.checkCallSip allows it for this
        // activity.
        if (UtilsCallSipActivity.checkCallSip(getActivity())) {
            Intent intent = new Intent(getActivity(), SipCallActivity.class);
            startActivity(intent);
        }

    }


    private void changeModeButton() {
        // The assignment inside the condition stores whether the package is installed, for
        // onClickTeamViewer and onDialogResult. It runs in initViews and on every resume, so
        // installing the package and coming back updates the label.
        if (mIsTeamViewerInstalled = mUtils.isPackageInstalled("com.teamviewer.quicksupport.market")) {
            mTeamViewerButton.setText(R.string.start_utility);
        } else {
            mTeamViewerButton.setText(R.string.download_utility);
        }
    }

    public void showDialogMessage(String message) {

        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.TWO_BUTTON_MODE, "", message);
        // This fragment's onDialogResult receives the answer.
        mDialog.onDialogResult = this;
        mDialog.show();
    }

    @Override
    public void onDialogResult(Constants.DialogResult result, Object... params) {

        // Every result other than CANCEL counts as consent: the installed package is launched, or
        // its store page is opened.
        if (result == Constants.DialogResult.CANCEL) {
            return;
        }

        if (mIsTeamViewerInstalled) {
            mUtils.startLaunchIntentForPackage("com.teamviewer.quicksupport.market");
        } else {
            OpenTeamViewer.openPlayMarket("com.teamviewer.quicksupport.market", getActivity());
        }
    }

    @Override
    public void showCloseChatDialog(boolean isExpertMode) {

        // The title says whether the expert or the user closed the chat; the dialog body is empty.
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.CLOSE_CHAT_MODE,
                getString(isExpertMode ? R.string.close_chat_by_expert_title : R.string.close_chat_by_user_title), "");
        // The rating goes to the conversation open when the dialog is shown.
        long closedDialogId = dialogId;

        mDialog.onDialogResult = (Constants.DialogResult result, Object... params) -> {
            if (result == Constants.DialogResult.OK) {

                // Only the GOOD result gives "good"; any other first parameter is sent as "bad".
                // The second parameter is the comment text.
                String ref = "bad";
                if (params[0] == Constants.DialogResult.CLOSE_CHAT_RESULT.GOOD) {
                    ref = "good";
                }

                getPresenter().sendRating(closedDialogId, mPrefManager.getUid(), ref, (String) params[1]);
            }
        };
        mDialog.show();
    }


    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    public void addMessage(Message message) {
        // Only logs the message; the list itself changes only through setData, addDialogs and
        // addDialogsMore.
        Log.d("CHAT_", "ChatFragment: addMessage " + message.toString());
    }

    @Override
    public void updateStatus(String status) {

    }

    @Override
    public void updateMessage(Message chatMessage) {

    }

    @Override
    public void notifyDataSetChanged() {
        mChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(List<Message> data) {
        // Messages are appended to the adapter, not replacing it. A null list shows the
        // placeholder, and an empty list leaves the placeholder as it was.
        Log.d("CHAT_", "ChatFragment: setData " + (data != null ? data.size() : 0));
        mLoadingView.setVisibility(View.GONE);
        if (data == null) {
            mNoMessagesText.setVisibility(View.VISIBLE);
            return;
        }

        if (!data.isEmpty()) {
            mNoMessagesText.setVisibility(View.GONE);
            boolean isFirstMessage = true;
            for (Message chatMessage : data) {
                if (isFirstMessage) {
                    Log.d("CHAT_", "ChatFragment: IS_FIRST_MESSAGE ");
                    chatMessage.getTime();
                    isFirstMessage = false;
                }
                mChatAdapter.addData(chatMessage);
            }

            // Scrolls to the newest item only when there are more than two; with 5 items it goes
            // to position 4.
            if (mChatAdapter.getItemCount() > 2) {
                mRecyclerView.scrollToPosition(mChatAdapter.getItemCount() - 1);
            }
        }
    }


    @Override
    public void showContent() {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

        // true opens a progress dialog held in mDialog. false dismisses whatever mDialog refers to
        // at that moment, and that can be an information dialog as well as the progress one.
        if (pullToRefresh) {
            mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.PROGRESS_MODE);
            mDialog.show();
        } else {

            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is not used; the first page is requested either way.
        getPresenter().loadMessages();
    }

    @Override
    public void showError(String text) {
        // Replaces mDialog, so a later showLoading(false) dismisses this error dialog if it is
        // still open.
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", text);
        mDialog.show();
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // The refresh flag is dropped and the error goes to the host activity.
        showError(e);
    }

    @Override
    public void showError(Throwable e) {
        ((HomeActivity) getActivity()).showError(e);
    }


    @Override
    public void rateSent() {
        // Once the rating is accepted, the back press leaves the chat.
        getActivity().onBackPressed();
    }

    @Override
    public ChatPresenter createPresenter() {
        // Returns the injected presenter instead of creating a new one, so the presenter's
        // dependencies come from the component.
        return mChatPresenter;
    }


    private void copyText(String text) {

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // "message" is only the clip label; the text itself goes to the primary clip.
        android.content.ClipData clip = android.content.ClipData.newPlainText("message", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), getString(R.string.text_copy_to_buffer), Toast.LENGTH_LONG).show();
    }

    private void showDialogImage(String text) {

        // Only one image dialog at a time: a tap while one is shown is ignored.
        if (mImageDialog != null && mImageDialog.isShowing()) {
            return;
        }
        mImageDialog = new DialogShowImage(getActivity(), text);
        mImageDialog.show();

    }

    private void showDialogLink(List<String> listLink, String text) {

        // The copy entry is inserted at index 0 of the caller's list. Index 0 therefore copies the
        // whole text, and each index from 1 opens the link at that position.
        listLink.add(0, getString(R.string.text_copy));

        CharSequence[] sourceArr = listLink.toArray(new String[listLink.size()]);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setItems(sourceArr, (dialog, which) -> {

            if (which >= 1) {
                String link;

                if (listLink.get(which).startsWith("http")) link = listLink.get(which);
                else link = "http://" + listLink.get(which);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                startActivity(intent);

            } else {
                copyText(text);
            }

        });
        builder.show();
    }

    @Subscribe
    public void onReceivedMessage(DialogEvents.DialogNewMessageEvents event) {
        Log.d("CHAT_", "ChatFragment: onReceivedMessage " + event.toString());
        // Otto delivers this only between register in onStart and unregister in onStop.
        addMessage(event.getmMessage());
    }


    @Subscribe
    public void onDialogClosed(DialogEvents.DialogClosedEvents events) {
        // The guard makes a repeated close event a no-op. The expert-mode rating dialog is shown
        // for the closed conversation, then resetting dialogId to 0 hides the close item and the
        // attach icon on the next menu preparation.
        if (dialogId > 0) {
            mCloseDialogMenuItem.setVisible(false);
            showCloseChatDialog(true);
            dialogId = 0;
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onDialogCreated() {
        // invalidateOptionsMenu leads to onPrepareOptionsMenu, which resets this item from
        // dialogId. So the item stays visible only if dialogId is already positive.
        mCloseDialogMenuItem.setVisible(true);
        getActivity().invalidateOptionsMenu();
        Logger.d("MENU", "" + mCloseDialogMenuItem.isVisible());
    }

    @Override
    public void onClickListener(View view, Message message) {

        // There are three branches. With no links, tapping opens the attached image or copies the
        // text. With links and no open conversation, a video-room text is copied and other links
        // go to the chooser. With an open conversation, a type-1 video link for the same
        // conversation opens the video room.
        List<String> listLink = Utils.extractLinks(message.getMessage());
        if (listLink.isEmpty()) {
            if (message.getAttached_file() != null && !message.getAttached_file().isEmpty())
                showDialogImage(message.getAttached_file());
            else {
                copyText(message.getMessage());
            }
        } else {


            String mess = message.getMessage();
            // Without an open conversation, a video-room text is never opened, only copied.
            if (dialogId <= 0) {

                if (isLinkStreame(mess)) {
                    copyText(mess);
                } else {
                    showDialogLink(listLink, mess);
                }


            } else {
                int messageType = Constants.MESSAGE_TYPE.getTypeMessage(message.getClass_());

                // type 1: operator message carrying a video room link for the current conversation
                if (messageType == 1 && isLinkStreame(mess) && dialogId == message.convid) {
                    if (hasPermissions()) {

                        // The pattern takes everything from the room path to the closing quote of
                        // the anchor's href. For a text holding `href="X/r/operator_42" target`,
                        // the match is `X/r/operator_42" target` and the split leaves
                        // `X/r/operator_42`. If several links match, the last one wins.
                        Pattern pattern = Pattern.compile("https:\\/\\/appr\\.tc\\/r\\/(operator_.+)\" target", Pattern.CASE_INSENSITIVE);
                        Matcher matcher = pattern.matcher(mess);

                        while (matcher.find()) {
                            String url = mess.substring(matcher.start(0), matcher.end(0));
                            Log.d("CHAT_LINK", "mess ::url:: " + url);
                            mess = url.split(Pattern.quote("\" target"))[0];

                            Log.d("CHAT_LINK", "mess ::url:: " + url);
                        }

                        Log.d("CHAT_LINK", "mess :: " + mess);
                        mess = mess.replaceAll("</a>", "");
                        Log.d("CHAT_LINK", "mess :: " + mess);
                        // After removing "</a>", the part after the first "/r/" is the room id,
                        // "operator_42" in the example above, and it is passed as EXTRA_ROOM_ID.
                        String dataLink = mess.split("/r/")[1];
                        Log.d("CHAT_LINK", "mess :: " + dataLink);
                        Intent intent = new Intent(getActivity(), VideoStreamActivity.class);
                        intent.putExtra("EXTRA_ROOM_ID", dataLink);
                        // NO_HISTORY keeps the video activity out of the back stack once the user
                        // leaves it, and SINGLE_TOP reuses it if it is already on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivity(intent);
                    } else {
                        // The request goes out under VIDEO_PERMISSION_REQUEST_CODE, whose grant
                        // triggers nothing, so the room opens on the next tap.
                        requestOnlyPermission();

                    }
                } else {
                    if (isLinkStreame(mess)) {
                        copyText(mess);
                    } else {
                        showDialogLink(listLink, mess);
                    }
                }
            }

        }
    }

    private boolean isLinkStreame(String link) {
        // A link counts as a video room whenever the text contains this host, wherever it appears
        // in the message.
        return link.contains("appr.tc");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Every reading, near or far, clears the fullscreen flag and hides the black cover; the
        // sensor value itself is not read.
        if (getActivity() != null) {
            if (getActivity().getWindow() != null)
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mBlackCover.setVisibility(View.GONE);
        }


    }


    @Override
    public void showCloseResult(String userId, String rating, String comment) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.bad_communication_message_close_chat));
        // Yes sends the rating again for the current dialogId with the user, rating and comment
        // passed in; No cancels the pending presenter request.
        builder.setPositiveButton(getString(R.string.cancel_stream_want_chat_yes), (dialog, which) -> {

            getPresenter().sendRating(dialogId, userId, rating, comment);

        });

        builder.setNegativeButton(getString(R.string.cancel_stream_want_chat_no), (dialog, which) -> {

            mChatPresenter.cancelRequest();

        });


        builder.show();

    }

    @Override
    public void showLoadingProgress(boolean show) {
        mLoadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void cancelSipCall() {

    }

    @Override
    public void showCommunicationLoadMessages() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.bad_communication_continue));
        builder.setPositiveButton(getString(R.string.cancel_stream_want_chat_yes), (dialog, which) -> {

            // Retrying goes through loadData, so it asks for the first page again.
            loadData(true);
        });

        builder.setNegativeButton(getString(R.string.cancel_stream_want_chat_no), (dialog, which) -> {
        });

        builder.show();

    }

    @Override
    public void showCommunicationLoadMessages(long id) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.bad_communication_continue));
        builder.setPositiveButton(getString(R.string.cancel_stream_want_chat_yes), (dialog, which) -> {

            // Retries with the same id that failed.
            getPresenter().loadMessages(id);
        });

        builder.setNegativeButton(getString(R.string.cancel_stream_want_chat_no), (dialog, which) -> {
        });

        builder.show();

    }


    @Override
    public void showCommunicationResultSendMess(String userId, String mess, long convId, int type) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.bad_authorization_communication_message));
        builder.setPositiveButton(getString(R.string.bad_authorization_communication_repeat), (dialog, which) -> {

            // repeatRequest comes before the resend, the same order used for the refresh, and the
            // send is repeated with the original arguments.
            mChatPresenter.repeatRequest();
            mChatPresenter.sendMessage(userId, mess, convId, type);

        });

        builder.setNegativeButton(getString(R.string.bad_authorization_communication_cancel), (dialog, which) -> {

            mChatPresenter.cancelRequest();

        });


        builder.show();

    }

    @Override
    public void showCommunicationResultSendIcon(String userId, String icon, long convId) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.bad_authorization_communication_message));
        builder.setPositiveButton(getString(R.string.bad_authorization_communication_repeat), (dialog, which) -> {

            mChatPresenter.repeatRequest();
            // Same retry pattern as for text: the encoded image and conversation id are sent again
            // unchanged.
            mChatPresenter.sendImage(userId, icon, convId);

        });

        builder.setNegativeButton(getString(R.string.bad_authorization_communication_cancel), (dialog, which) -> {

            mChatPresenter.cancelRequest();

        });


        builder.show();
    }

    @Override
    public void addDialogs(MessageResponse response) {
        this.response = response;
        // A full response replaces the adapter contents and scrolls to the newest message. A null
        // or empty message list clears the adapter and shows the placeholder instead. An open
        // conversation that is gone from the answer was closed by the expert: rated first.
        if (dialogId > 0 && response.getConv_id() == 0) onDialogClosed(new DialogEvents.DialogClosedEvents());
        // Takes the id even when it is 0, so a closed conversation leaves dialogId at 0 after the
        // close check above.
        dialogId = response.getConv_id();

        if (mChatAdapter != null) {

            List<Message> messages = response.getMessages();
            if (messages != null && messages.size() > 0) {
                mChatAdapter.setNewData(messages);

                mNoMessagesText.setVisibility(View.GONE);

                // Both managers scroll to the last index; with 30 messages that is position 29.
                mLinearLayoutManager.scrollToPosition(messages.size() - 1);
                mLinearLayoutManager_stream.scrollToPosition(messages.size() - 1);

            } else {
                mChatAdapter.clearData();
                mNoMessagesText.setVisibility(View.VISIBLE);
            }
        }
        showHideSendIcon();
    }

    @Override
    public void addDialogsMore(MessageResponse response) {

        this.response = response;
        // Unlike addDialogs, there is no close check here: dialogId simply takes the new value.
        dialogId = response.getConv_id();

        if (mChatAdapter != null) {

            List<Message> messages = response.getMessages();

            if (messages != null && messages.size() > 0) {
                int sizeMore = messages.size();
                mChatAdapter.setNewDataMore(messages);
                // The position is the number of new messages plus 2; with 20 new messages the list
                // jumps to position 22. An empty or null page changes nothing in the list.
                mLinearLayoutManager.scrollToPosition(sizeMore + 2);
                mLinearLayoutManager_stream.scrollToPosition(sizeMore + 2);
            }
        }
        showHideSendIcon();
    }

    @Override
    public void showRefresh(boolean pullToRefresh) {

        // Posting defers setRefreshing to the view's message queue, so it runs on the UI thread
        // after pending layout work.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(pullToRefresh);
            }
        });
    }

    private void updateListMessages() {
        // The two boolean extras travel with the ordered broadcast for other receivers of the
        // action; this fragment's receiver does not read them.
        Intent cancelIntent = new Intent(ACTION_SHOW_NOTIFICATION_RECEIVER);
        cancelIntent.putExtra("notification_show_notification", true);
        cancelIntent.putExtra("EXTRA_IS_CHECK_NEW_MESSAGE", true);
        getActivity().sendOrderedBroadcast(cancelIntent, null);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_chat;
    }


    private void showHideSendIcon() {

        // The attach icon and the close item follow the same rule: both are shown only for a
        // positive dialogId.
        if (dialogId > 0) {

            iv_ic_add_file.setVisibility(View.VISIBLE);
            mCloseDialogMenuItem.setVisible(true);
        } else {
            iv_ic_add_file.setVisibility(View.GONE);
            mCloseDialogMenuItem.setVisible(false);
        }
    }

    private boolean hasPermissions() {
        String permissions[] = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Returns false at the first permission that is not granted, so all four must be held for
        // true.
        for (String permission : permissions) {
            int res = getActivity().checkCallingOrSelfPermission(permission);
            if (res != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissionWithRationale() {

        final String message = getString(R.string.need_grant_permission);
        // A snackbar with a Grant action is shown as soon as any of the four permissions wants a
        // rationale. Only when none does are the permissions requested directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showSnack(message);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showSnack(message);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    showSnack(message);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                        showSnack(message);
                    } else {
                        requestPerms();
                    }
                }
            }
        }
    }

    public void requestOnlyPermission() {

        final String message = getString(R.string.need_grant_permission);
        // Same rationale order as requestPermissionWithRationale. Its snackbar action calls
        // requestPerms, so a grant from there uses PERMISSION_REQUEST_CODE and opens the photo
        // chooser.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showSnack(message);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showSnack(message);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                    showSnack(message);
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                        showSnack(message);
                    } else {
                        requestOnlyPerms();
                    }
                }
            }
        }
    }

    private void requestPerms() {

        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Below Android M permissions are granted at install time, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }
    }

    private void requestOnlyPerms() {

        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, VIDEO_PERMISSION_REQUEST_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result counts as granted only when every entry is PERMISSION_GRANTED. An empty
        // grantResults array leaves it true, because the loop never runs.
        boolean permissionGranted = false;

        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
            case VIDEO_PERMISSION_REQUEST_CODE:
                permissionGranted = true;
                for (int grantResult : grantResults) {
                    permissionGranted = permissionGranted && (grantResult == PackageManager.PERMISSION_GRANTED);
                }
                break;
        }
        if (permissionGranted) {
            switch (requestCode) {
                case PERMISSION_REQUEST_CODE:
                    // Only the photo request code continues into the chooser; a grant under the
                    // video code does nothing further.
                    showDialogSelectPhoto();

                    break;

            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // A permission that still wants a rationale gets a denial toast. When none does,
                // as after a "don't ask again" denial, the snackbar offers the app settings
                // instead.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    ShowMessages.showMessageToastCenter(getActivity().getString(R.string.camera_permission_denied));
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    ShowMessages.showMessageToastCenter(getActivity().getString(R.string.camera_permission_denied));
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ShowMessages.showMessageToastCenter(getActivity().getString(R.string.storagel_permission_denied));
                } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ShowMessages.showMessageToastCenter(getActivity().getString(R.string.storagel_permission_denied));
                } else showNoStoragePermissionSnackbar();
            }
        }
    }


    public void showSnack(String message) {
        // Anchored to the message list; the Grant action always requests under
        // PERMISSION_REQUEST_CODE.
        Snackbar.make(mRecyclerView, message, Snackbar.LENGTH_LONG).setAction(R.string.grant, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPerms();
            }
        }).show();
    }

    public void showNoStoragePermissionSnackbar() {
        Snackbar.make(mRecyclerView, R.string.permissions_not_granted, Snackbar.LENGTH_LONG).setAction(R.string.settings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openApplicationSettings();
            }
        }).show();
    }


    public void openApplicationSettings() {
        Intent appSettingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getActivity().getPackageName()));
        // Started for a result with PERMISSION_REQUEST_CODE. onActivityResult handles no such
        // code, so returning from settings triggers nothing.
        startActivityForResult(appSettingsIntent, PERMISSION_REQUEST_CODE);
    }

    private void showDialogSelectPhoto() {
        InformationDialog getPhotoDialog = new InformationDialog(getActivity(), Constants.DialogEnum.GET_PHOTO_MODE);
        getPhotoDialog.onDialogResult = this::onDialogResultGetPhoto;
        getPhotoDialog.show();
    }


    public void onDialogResultGetPhoto(Constants.DialogResult result, Object... params) {

        if (result == Constants.DialogResult.CANCEL) {
            return;
        }
        // The dialog passes its choice as a GET_PHOTO value in params[0].
        switch ((Constants.DialogResult.GET_PHOTO) params[0]) {


            case LOAD_FROM_CAMERA:

                startCameraActivity();
                break;
            case LOAD_FROM_GALERY:
                // The gallery picker returns a bitmap that goes straight to doSendPhoto, skipping
                // the file handling in onActivityResult.
                new PickerPhotoView(mChatLayout, new PickerPhotoView.CallBackListener() {
                    @Override
                    public void returnBitmap(Bitmap bitmap, String filePath) {
                        doSendPhoto(bitmap);
                    }
                });
                break;

        }
    }


    public void startCameraActivity() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Any failure while building the photo address is only printed, and the camera does
            // not start.
            mPhotoUri = FileUtils.getPhotoUri(this);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            startActivityForResult(intent, 101);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void startPickUpImage() {
        if (hasPermissions()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Results come back under request code 100 and go through the file-name check in
            // onActivityResult.
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result stops here before any data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String imagePath = "";
        switch (requestCode) {
            case 55:
            case 100:

                String fileName = getFileName(data.getData());
                // The extension check is case-sensitive, so "photo.JPG" is rejected with the
                // unknown-format error. Document extensions pass here but fail later in sendImage,
                // which accepts only data that decodes as an image.
                boolean isImage = fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".jpeg");
                boolean isDoc = fileName.endsWith(".doc") || fileName.endsWith(".docx") || fileName.endsWith(".rtf") || fileName.endsWith(".txt");

                if (isImage || isDoc) {

                    // Only request code 55 keeps persistable access to the address, and only on
                    // KitKat or later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && requestCode == 55) {

                        Uri uri = data.getData();
                        final int takeFlags = data.getFlags()
                                & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        getActivity().getContentResolver().takePersistableUriPermission(uri, takeFlags);

                    }

                    imagePath = FileUtils.getAbsolutePath(getActivity(), data.getData());

                    // When no absolute path can be resolved, the raw path of the address is tried
                    // instead.
                    if (imagePath == null) {
                        imagePath = data.getData().getPath();
                        Log.d("IMAGE_LOG", "Request code  imagePath " + imagePath);
                    }

                    // A path that is no file (a FileProvider's own path, as for the camera's photo)
                    // is read through the content address instead.
                    Bitmap bitmap = new File(imagePath).exists() ? FileUtils.getBitmap(getActivity(), imagePath) : FileUtils.getBitmap(getActivity(), data.getData());
                    File imageFile = new File(imagePath);

                    if (bitmap != null) {
                        // A decoded bitmap is saved again into the cache, and that cache file
                        // becomes the path that is sent.
                        imageFile = FileUtils.saveFileFromBitmapinCach(getActivity(), bitmap);
                    }

                    if (imageFile == null || !imageFile.exists()) {
                        showError(getResources().getString(R.string.unkown_format));
                        return;
                    }

                    imagePath = imageFile.getPath();
                    Log.d("IMAGE_LOG", "Request code  file.exists " + imagePath);

                } else {
                    showError(getResources().getString(R.string.unkown_format));
                }
                break;

            case 101:
                // Without the address saved in startCameraActivity there is nothing to read, so
                // the result is dropped.
                if (mPhotoUri == null) {
                    return;
                }

                Log.d("IMAGE_LOG", "111 Request code " + requestCode + " photoUri " + mPhotoUri);
                // Below Android N the photo address is a file address whose path can be used
                // directly; the gallery is asked to rescan that file.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imagePath = mPhotoUri.getPath();
                    FileUtils.reloadGallery(getActivity(), new File(imagePath));
                    imagePath = mPhotoUri.getPath();
                } else {

                    // re-dispatch the captured photo through the picked-image path
                    Intent intent = new Intent();
                    intent.setData(mPhotoUri);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpeg", "image/png"});
                    // The nested call sends the image itself. In this outer call imagePath stays
                    // empty, so the check below sends nothing a second time.
                    onActivityResult(100, resultCode, intent);

                }

                break;
        }
        Log.d("IMAGE_LOG", "Request code " + requestCode + " photoUri " + mPhotoUri);
        // The literal text "null" is also skipped, as well as an empty path.
        if (!TextUtils.isEmpty(imagePath) && !imagePath.equalsIgnoreCase("null")) {
            sendImage(imagePath);
        }
    }

    private String getFileName(Uri uri) {

        Cursor returnCursor = null;
        String fileName = null;
        switch (uri.getScheme()) {
            case "file":
                // For a file address the last path segment is taken as the name.
                fileName = uri.getLastPathSegment();
                break;
            case "content":
                // The last path segment is the fallback name; the provider's display name replaces
                // it when the query returns at least one row.
                fileName = uri.getLastPathSegment();
                returnCursor =
                        getActivity().getContentResolver().query(uri, null, null, null, null);

                if (returnCursor != null && returnCursor.getCount() != 0) {
                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    returnCursor.moveToFirst();
                    fileName = returnCursor.getString(nameIndex);
                }
                if (returnCursor != null) {
                    // The cursor is closed whether or not a name was read from it.
                    returnCursor.close();
                }
                break;
            default:
                fileName = uri.getLastPathSegment();
                break;
        }

        return fileName;
    }

    private void sendImage(String imagePath) {
        File file = new File(imagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A file that does not decode as an image (a document, a damaged photo) is not sent.
        if (bitmap == null) {
            showError(getResources().getString(R.string.unkown_format));
            return;
        }
        // Scaling to the bitmap's own width and height keeps its size: a 1080×1920 bitmap stays
        // 1080×1920.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        doSendPhoto(resizedBitmap);
    }

    private void doSendPhoto(Bitmap resizedBitmap) {
        // The bitmap is sent as Base64 text, so the request grows with the bitmap's size.
        String encImage = Utils.encodeTobase64(resizedBitmap);
        long convId = 0;
        try {
            // Before any response has loaded, reading the id throws; the exception is caught and
            // the image goes with conversation id 0.
            convId = response.getConv_id();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The user id here comes from SettingsApp, while text messages use the id stored in
        // PrefManager.
        getPresenter().sendImage(SettingsApp.getInstance().getUserId(), encImage, convId);
    }


}
