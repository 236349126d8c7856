/*
 * Builds the profile screen from stored user data and from presenter requests started in
 * initViews: the photo when a stored path exists, the active services and the notifications. The
 * presenter reports back through the view methods. These cover loading flags, the two lists,
 * dialogs for activation success, retry and errors, and the moment a read notification may be
 * opened. Taps on a service, a notification, the edit item or the activate button become presenter
 * calls. mDialog keeps only the latest message dialog. The presenter is told when the fragment
 * stops.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.Notification;
import com.dralavo.elektroservice.model.api.Service;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.adapter.ActiveServiceAdapter;
import com.dralavo.elektroservice.ui.adapter.NotificationAdapter;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.ProfilePresenter;
import com.dralavo.elektroservice.ui.presenter.view.ProfileView;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import org.solovyev.android.views.llm.LinearLayoutManager;

/**
 * The user's profile: photo, name and phone, an activation code, the active services with their
 * programs, and the notifications. The toolbar's edit item opens the edit screen.
 */
public class ProfileFragment extends BaseFragment<ProfileView, ProfilePresenter> implements ProfileView {

    @Inject
    ProfilePresenter mProfilePresenter;

    @Inject
    PrefManager mPrefManager;

    @Inject
    Utils mUtils;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text_view)
    TextView mTitleToolbar;
    @BindView(R.id.fragment_profile_photo_image)
    ImageView mPhotoImage;
    @BindView(R.id.fragment_profile_name_text)
    TextView mNameText;
    @BindView(R.id.fragment_profile_phone_text)
    TextView mPhoneText;
    @BindView(R.id.fragment_profile_code_text)
    EditText mCodeText;
    @BindView(R.id.fragment_profile_services_loading)
    ProgressBar mServicesLoading;
    @BindView(R.id.fragment_profile_services_recycler_view)
    RecyclerView mServicesRecyclerView;
    @BindView(R.id.fragment_profile_notifications_loading)
    ProgressBar mNotificationsLoading;
    @BindView(R.id.fragment_profile_notifications_error_text)
    TextView mNotificationsErrorText;
    @BindView(R.id.fragment_profile_notifications_recycler_view)
    RecyclerView mNotificationsRecyclerView;

    private ActiveServiceAdapter mServiceAdapter;
    private NotificationAdapter mNotificationAdapter;
    /**
     * Holds only the most recent success, retry or error dialog, since each new one overwrites the
     * reference.
     */
    private InformationDialog mDialog;
    /**
     * Kept apart from mDialog so that showLoading can dismiss the spinner without touching a
     * message dialog.
     */
    private InformationDialog mProgressDialog;
    /**
     * True when the screen was opened to activate a service: the code field then takes the focus.
     */
    private boolean mShowActivateService;

    /**
     * Must be set before initViews runs, because only initViews reads this flag.
     */
    public void setShowActivateService(boolean showActivateService) {
        mShowActivateService = showActivateService;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void initViews() {
        initToolbar();
        initRecyclers();
        // Name and surname are joined by one space, so name A and surname B give "A B", and an
        // empty surname leaves a trailing space.
        mNameText.setText(String.format("%s %s", mPrefManager.getName(), mPrefManager.getSurname()));
        mPhoneText.setText(getString(R.string.phone_number, mPrefManager.getTelephone()));
        // An empty stored photo path shows the add-photo icon instead of asking the presenter to
        // load an image.
        if (!mPrefManager.getUserPhoto().isEmpty())
            getPresenter().setImageFromPath(mUtils, mPrefManager.getUserPhoto());
        else
            mPhotoImage.setImageResource(R.drawable.ic_action_add_photo);
        if (mShowActivateService)
            mCodeText.requestFocus();
        // Services and notifications are requested separately, and each has its own loading
        // indicator and list.
        loadData(false);
        loadNotification();
    }

    private void initRecyclers() {
        mServiceAdapter = new ActiveServiceAdapter();
        // A program row opens its detail; a service row with programs opens their list.
        mServiceAdapter.setClickListener((view, position) -> {
            Service service = mServiceAdapter.getItem(position);
            // programService is checked first, so a row that has both a single program and a
            // program list opens the single program's detail.
            if (service.getProgramService() != null)
                getPresenter().callProgramDetailed(service.getProgramService(), getString(R.string.profile_title));
            else if (service.getPrograms() != null)
                getPresenter().callGetPrograms(service.getPrograms(), service.getProgramCategories());
        });
        mServicesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so this list moves with the surrounding page instead of
        // scrolling on its own.
        mServicesRecyclerView.setNestedScrollingEnabled(false);
        mServicesRecyclerView.setAdapter(mServiceAdapter);

        mNotificationAdapter = new NotificationAdapter();
        // The delete image deletes the notification; a tap on the row marks it read and opens it.
        mNotificationAdapter.setClickListener((view, position) -> {
            Notification notification = mNotificationAdapter.getItem(position);
            // The adapter reports the tapped child view, so its id tells a delete tap apart from a
            // tap anywhere else on the row.
            if (view.getId() == R.id.view_notification_delete_image)
                getPresenter().deleteNotification(notification.getId());
            else
                getPresenter().sendReadNotification(notification.getId(), position);
        });
        mNotificationsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mNotificationsRecyclerView.setNestedScrollingEnabled(false);
        mNotificationsRecyclerView.setAdapter(mNotificationAdapter);
    }

    /**
     * The host must be a HomeActivity or the cast throws. setHasOptionsMenu lets
     * onPrepareOptionsMenu show the edit item.
     */
    @Override
    protected void initToolbar() {
        mToolbar.setTitle("");
        mTitleToolbar.setText(getString(R.string.profile_title));
        ((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The item is made visible and given its listener again on every prepare.
        menu.findItem(R.id.menu_main_toolbar_edit)
                .setVisible(true)
                .setOnMenuItemClickListener(item -> {
                    getPresenter().callEditAccount();
                    return true;
                });
    }

    @OnClick(R.id.fragment_profile_activate_button)
    void onClickActivate() {
        // The code is trimmed, so "  1234 " is sent as "1234", and an empty field goes out as an
        // empty string.
        getPresenter().activateCard(mPrefManager.getUid(), mCodeText.getText().toString().trim());
    }

    @Override
    public ProfilePresenter createPresenter() {
        return mProfilePresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    /**
     * A null photo (the stored one is a URL rather than a file) falls back to Picasso.
     */
    @Override
    public void editPersonPhoto(Bitmap photo) {
        if (photo != null)
            mPhotoImage.setImageBitmap(photo);
        else
            Picasso.get().load(mPrefManager.getUserPhoto()).into(mPhotoImage);
    }

    @Override
    public void showLoading(boolean show) {
        // Any open spinner is dismissed first, so at most one spinner from this method is showing.
        // Passing false only dismisses.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        if (show) {
            mProgressDialog = new InformationDialog(getActivity(), Constants.DialogEnum.PROGRESS_MODE);
            mProgressDialog.show();
        }
    }

    @Override
    public void showLoadingService(boolean show) {
        // The spinner and the list always swap: one is visible while the other is gone.
        mServicesLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        mServicesRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setData(List<Service> services) {
        mServiceAdapter.setData(services);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getServices(mPrefManager.getUid());
    }

    @Override
    public void showContent() {
        //not use
    }

    @Override
    public void showNotifications(List<Notification> notifications) {
        // A list that arrives after an error hides the error text again.
        mNotificationsErrorText.setVisibility(View.GONE);
        mNotificationAdapter.setData(notifications);
    }

    @Override
    public void loadNotification() {
        getPresenter().getNotifications(mPrefManager.getUid());
    }

    @Override
    public void showProgressNotification(boolean show) {
        mNotificationsLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorNotifications(String message) {
        mNotificationsErrorText.setText(message);
        mNotificationsErrorText.setVisibility(View.VISIBLE);
    }

    /**
     * Called once the server took the read mark: opens the notification screen at that row.
     */
    @Override
    public void callNotification(int position) {
        // The adapter's full current list goes along with the position, not just the tapped item.
        getPresenter().callNotification(mNotificationAdapter.getData(), position);
    }

    @Override
    public void showSuccessDialog() {
        // The field is cleared so the used code is not left in place to be sent again.
        mCodeText.setText("");
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", getString(R.string.success_activate_dialog));
        // The new service shows up once the list is reloaded.
        mDialog.onDialogResult = (value, data) -> loadData(false);
        mDialog.show();
    }

    /**
     * The presenter hands back the uid and code it sent, so a retry sends them again.
     */
    @Override
    public void showDialogRepeatActivateCard(String uid, String code) {
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.TWO_BUTTON_MODE, "", getString(R.string.profile_activate_repeat));
        mDialog.onDialogResult = (value, data) -> {
            // Only the OK result retries; any other result does nothing here.
            if (value == Constants.DialogResult.OK)
                getPresenter().activateCard(uid, code);
        };
        mDialog.show();
    }

    /**
     * Errors that arrive as a Throwable go to the host HomeActivity, while string messages are
     * shown in a dialog here.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        ((HomeActivity) getActivity()).showError(e);
    }

    @Override
    public void showError(String message) {
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", message);
        mDialog.show();
    }

    @Override
    public void onStop() {
        // The presenter is told of the stop before the base class handles it.
        getPresenter().onStop();
        super.onStop();
    }
}
