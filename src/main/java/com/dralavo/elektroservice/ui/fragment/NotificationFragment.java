/*
 * Shows a single notification out of a list handed in through setData, and lets the user step
 * through that list from the toolbar. The list and the current index are shared state.
 * showNotification reads them to fill the title, date and text, and the menu reads them to decide
 * which arrows are visible. moveTo changes the index, redraws the text and asks the activity to
 * rebuild the menu, which updates the arrows.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.model.api.Notification;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.NotificationPresenter;
import com.dralavo.elektroservice.ui.presenter.view.NotificationView;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows one notification of a list at a time: title, date and text. The toolbar's up and down
 * items step to the previous and the next one.
 */
public class NotificationFragment extends BaseFragment<NotificationView, NotificationPresenter> implements NotificationView {

    @Inject
    NotificationPresenter mNotificationPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text_view)
    TextView mTitleToolbar;
    @BindView(R.id.fragment_notification_title_text)
    TextView mTitleText;
    @BindView(R.id.fragment_notification_date_text)
    TextView mDateText;
    @BindView(R.id.fragment_notification_description_text)
    TextView mDescriptionText;

    /**
     * Holds the caller's list by reference; it is not copied.
     */
    private List<Notification> mNotifications;
    /**
     * Index into mNotifications; it must stay between 0 and size - 1.
     */
    private int mPosition;

    /**
     * Must be called before the view is built, because initViews shows the item at position.
     */
    public void setData(List<Notification> notifications, int position) {
        mNotifications = notifications;
        mPosition = position;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_notification;
    }

    @Override
    protected void initViews() {
        initToolbar();
        showNotification();
    }

    private void showNotification() {
        // get throws if the position is outside the list, and a null list fails here as well.
        Notification notification = mNotifications.get(mPosition);
        mTitleText.setText(notification.getTitle());
        // Publish date is in seconds; 1000L turns it into milliseconds.
        mDateText.setText(Constants.FULL_DATE_FORMAT.format(notification.getPublish_date() * 1000L));
        mDescriptionText.setText(notification.getDescription());
    }

    @Override
    protected void initToolbar() {
        mToolbar.setTitle("");
        mTitleToolbar.setText(getString(R.string.notification_title));
        ((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
        // Without this call the activity never runs onPrepareOptionsMenu for this fragment, so the
        // arrows would never appear.
        setHasOptionsMenu(true);
    }

    /**
     * Up is shown while there is a previous notification, down while there is a next one.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Example with three notifications: at position 0 only down shows, at 1 both show, and at
        // 2 only up shows. The listeners are attached again on every prepare, and they read
        // mPosition when tapped.
        menu.findItem(R.id.menu_main_toolbar_up)
                .setVisible(mPosition > 0)
                .setOnMenuItemClickListener(item -> {
                    moveTo(mPosition - 1);
                    return true;
                });
        menu.findItem(R.id.menu_main_toolbar_down)
                .setVisible(mPosition < mNotifications.size() - 1)
                .setOnMenuItemClickListener(item -> {
                    moveTo(mPosition + 1);
                    return true;
                });
    }

    /**
     * There is no range check here, because the menu only offers moves that stay inside the list.
     */
    private void moveTo(int position) {
        mPosition = position;
        showNotification();
        // Rebuilding the menu runs onPrepareOptionsMenu again, which recomputes the arrows for the
        // new position.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public NotificationPresenter createPresenter() {
        return mNotificationPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    public void showError(String message) {
        InformationDialog dialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", message);
        dialog.show();
    }
}
