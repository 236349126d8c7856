/*
 * Shows one news item given through setData: its title, formatted date, HTML body in a WebView, a
 * header image loaded by Picasso, and a share action in the toolbar menu. setData must be called
 * before initViews, which reads mNews without a null check. The floating button reveals an overlay
 * of expert contact options. expertDialog forwards the call, chat or sip choice to the presenter,
 * may start SipCallActivity for stream, and then hides the overlay. mIsDialogOpen tracks whether
 * the overlay is shown, so the back key first closes the overlay and only then leaves the screen.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.News;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.activity.SipCallActivity;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.NewsDetailedPresenter;
import com.dralavo.elektroservice.ui.presenter.view.NewsDetailedView;
import com.dralavo.elektroservice.utils.UtilsCallSipActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class NewsDetailedFragment extends BaseFragment<NewsDetailedView, NewsDetailedPresenter>
        implements NewsDetailedView, View.OnTouchListener, SensorEventListener {
    private final String TAG = getClass().getName();

    @BindView(R.id.fragment_news_detailed_title_text)
    TextView mTitleTextView;
    @BindView(R.id.fragment_news_detailed_date_text)
    TextView mDateTextView;
    @BindView(R.id.fragment_news_detailed_description_web_view)
    WebView mWebView;
    @BindView(R.id.fragment_news_detailed_image)
    ImageView mImageView;
    @BindView(R.id.toolbar_title_text_view)
    TextView mTitleToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fragment_news_detailed_new_dialog_button)
    FloatingActionButton mDialogButton;
    @BindView(R.id.dialog_expert_type_layout_main)
    RelativeLayout mDialogExpertTypeLayout;
    @BindView(R.id.black_cover)
    ImageView mBlackCover;

    @Inject
    NewsDetailedPresenter mNewsDetailedPresenter;
    @Inject
    PrefManager mPrefManager;

    private News mNews;

    /**
     * mIsClicked makes the delayed replay in onClickChat happen once per fragment instance.
     * mIsSipCalled selects the branch taken in onSensorChanged.
     */
    private boolean mIsDynamic = false, mIsDialogOpen = false, mIsClicked = false, mIsSipCalled = false;

    private float finalRadius;
    private int cx, cy;
    private Animator mExpertAnimator;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_news_detailed;
    }

    public NewsDetailedFragment() {
        // Required empty public constructor
    }

    /**
     * On the first tap the posted runnable calls performClick on the button 100 ms later, which
     * runs onClickChat again through its listener. mIsClicked is set only after that nested call
     * returns, so the runnable posted by the nested call finds it true and does nothing. Later
     * taps never replay.
     */
    @OnClick(R.id.fragment_news_detailed_new_dialog_button)
    void onClickChat() {
        mIsDialogOpen = true;
        clickNewDialog();
        new Handler().postDelayed(() -> {
            if (!mIsClicked) {
                mDialogButton.performClick();
                mIsClicked = true;
            }
        }, 100);
    }

    public void setData(News news) {
        mNews = news;

    }

    @Override
    public void initViews() {
        mTitleTextView.setText(mNews.getTitle());
        // The publish date is multiplied by 1000 to turn seconds into milliseconds. The long
        // literal 1000L forces long arithmetic, so 1,600,000,000 seconds becomes 1,600,000,000,000
        // ms instead of overflowing an int.
        mDateTextView.setText(Constants.FULL_DATE_FORMAT
                .format(mNews.getPublish_date() * 1000L));
        // onTouch consumes only ACTION_MOVE, so the WebView never receives drag events. Taps and
        // other actions still reach it.
        mWebView.setOnTouchListener(this);
        // The HTML is handed over as it is, not URL-encoded, so '#', '%' and non-ASCII text stay.
        mWebView.loadDataWithBaseURL(null, mNews.getDescription(), "text/html", "UTF-8", null);
        // Picasso fetches the header image asynchronously and sets it on mImageView when it
        // arrives.
        Picasso.get().load(mNews.getHeader_image()).into(mImageView);
        initToolbar();
        // The overlay starts hidden, which matches the initial mIsDialogOpen value of false.
        mDialogExpertTypeLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initToolbar() {
        // The empty toolbar title leaves the visible title to mTitleToolbar. The next statement
        // casts the host to HomeActivity, so hosting this fragment in any other activity throws
        // ClassCastException.
        mToolbar.setTitle("");
        mTitleToolbar.setText(getString(R.string.news_title));
        ((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
        // Without setHasOptionsMenu(true) the fragment gets no onPrepareOptionsMenu call, and the
        // share item would never be set up.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null if the current menu has no share item, and the chained call would
        // then throw. Returning true from the listener marks the click as handled. The shared text
        // is the title, a newline, then the news URL.
        menu.findItem(R.id.menu_main_toolbar_share).setVisible(true).setOnMenuItemClickListener(item -> {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mNews.getTitle());
            sharingIntent.putExtra(Intent.EXTRA_TEXT, mNews.getTitle() + '\n' + mNews.getNewsUrl());
            startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)));
            return true;
        });
    }

    @Override
    public NewsDetailedPresenter createPresenter() {
        // Returns the injected field, which stays null until injectDependencies has run.
        return mNewsDetailedPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        // Fills mNewsDetailedPresenter and mPrefManager from the activity's component.
        getActivityComponent().inject(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }

    private void clickNewDialog() {
        mDialogExpertTypeLayout.setVisibility(RelativeLayout.VISIBLE);
    }

    @OnClick({R.id.dialog_expert_type_imageView_call, R.id.dialog_expert_type_textView_call
            , R.id.dialog_expert_type_imageView_chat, R.id.dialog_expert_type_textView_chat,
            R.id.dialog_expert_type_imageView_sip, R.id.dialog_expert_type_textView_sip,
            R.id.dialog_expert_type_imageView_stream, R.id.dialog_expert_type_textView_stream,
            R.id.dialog_expert_type_imageView_back})
    public void expertDialog(View view) {
        // The image view and text view of each option share one case. Call, chat and sip pass the
        // flag pairs (true,false), (false,false) and (false,true) to the presenter, each with an
        // empty string.
        switch (view.getId()) {
            case R.id.dialog_expert_type_imageView_call:
            case R.id.dialog_expert_type_textView_call:
                getPresenter().expertDialog(true, false, "");
                break;
            case R.id.dialog_expert_type_imageView_chat:
            case R.id.dialog_expert_type_textView_chat:
                getPresenter().expertDialog(false, false, "");
                break;
            case R.id.dialog_expert_type_imageView_sip:
            case R.id.dialog_expert_type_textView_sip:
                getPresenter().expertDialog(false, true, "");
                break;
            case R.id.dialog_expert_type_imageView_stream:
            case R.id.dialog_expert_type_textView_stream:
                // SipCallActivity starts only when checkCallSip accepts the activity. Otherwise
                // the tap just closes the overlay.
                if (UtilsCallSipActivity.checkCallSip(getActivity()))
                    startActivity(new Intent(getActivity(), SipCallActivity.class));
                break;
            // Back does nothing of its own; it only reaches the shared closing steps below.
            case R.id.dialog_expert_type_imageView_back:
                break;
        }
        // Every case, and any id with no case, falls through to here, so any tap in the overlay
        // closes it.
        mIsDialogOpen = false;

        mDialogExpertTypeLayout.setVisibility(RelativeLayout.GONE);
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before super.onDestroy runs the base class teardown.
        getPresenter().destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus; otherwise its key listener
        // receives no back key events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only the release of the back key is handled. The press (ACTION_DOWN) and all other
            // keys return false and pass on.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // While the overlay is open, the first back press only hides it. With the overlay
                // closed, back is delegated to the activity. Both paths consume the event.
                if (mIsDialogOpen) {
                    mIsDialogOpen = false;
                    mDialogExpertTypeLayout.setVisibility(View.GONE);
                    return true;
                } else
                    getActivity().onBackPressed();
                return true;
            } else return false;
        });
    }

    @Override
    public void updateStatus(String status) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // getActivity is null when the fragment is detached, and events arriving then are ignored.
        if (getActivity() != null) {
            if (mIsSipCalled) {
                // The first sensor value is compared exactly against 0. Only a zero, together with
                // mIsSipCalled, turns on full screen and shows the black cover.
                if (event.values[0] == 0) {
                    if (getActivity().getWindow() != null)
                        getActivity().getWindow().addFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mBlackCover.setVisibility(View.VISIBLE);
                } else {
                    if (getActivity().getWindow() != null) {
                        getActivity().getWindow().clearFlags
                                (WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    mBlackCover.setVisibility(View.GONE);
                }
            } else {
                // When mIsSipCalled is false, every event clears full screen and hides the cover,
                // whatever the sensor reads.
                if (getActivity().getWindow() != null) {
                    getActivity().getWindow().clearFlags
                            (WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                mBlackCover.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void cancelSipCall() {

    }
}
