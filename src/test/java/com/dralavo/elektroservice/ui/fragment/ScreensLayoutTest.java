package com.dralavo.elektroservice.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.events.ExpertEvent;
import com.dralavo.elektroservice.ui.presenter.ExpertPresenter;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens' layouts carry every id and view type their bindings ask for, and the expert tiles
 * post the types HomeActivity.onExpert handles. The screens themselves need HomeActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensLayoutTest {

    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

    private View inflate(int layout) {
        return LayoutInflater.from(new ContextThemeWrapper(mActivity, R.style.AppTheme)).inflate(layout, null);
    }

    @Test
    public void eachLayoutBindsItsScreen() {
        ProfileFragment profile = new ProfileFragment();
        new ProfileFragment_ViewBinding(profile, inflate(R.layout.fragment_profile));
        assertNotNull(profile.mNotificationsRecyclerView);
        EditUserFragment editUser = new EditUserFragment();
        new EditUserFragment_ViewBinding(editUser, inflate(R.layout.fragment_edit_user));
        assertNotNull(editUser.mCardText);
        NewsFragment news = new NewsFragment();
        new NewsFragment_ViewBinding(news, inflate(R.layout.fragment_news));
        assertNotNull(news.mLoadingView);
        NotificationFragment notification = new NotificationFragment();
        new NotificationFragment_ViewBinding(notification, inflate(R.layout.fragment_notification));
        assertNotNull(notification.mDescriptionText);
    }

    public static class ExpertEvents {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onExpert(ExpertEvent event) {
            types.add(event.getType());
        }
    }

    @Test
    public void expertTilesPostChatSipCallAndStreamTypes() {
        Bus bus = new Bus(ThreadEnforcer.ANY);
        ExpertEvents events = new ExpertEvents();
        bus.register(events);
        ExpertFragment fragment = new ExpertFragment();
        fragment.mPresenter = new ExpertPresenter(null, bus);
        View root = inflate(R.layout.fragment_expert);
        // Attached, so the debounced clicks are let through again between taps.
        mActivity.setContentView(root);
        new ExpertFragment_ViewBinding(fragment, root);
        for (View tile : new View[]{fragment.mChatImageView, fragment.mChatTextView, fragment.mSipImageView,
                fragment.mSipTextView, fragment.mCallImageView, fragment.mCallTextView,
                fragment.mStreamImageView, fragment.mStreamTextView}) {
            tile.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.asList(0, 0, 2, 2, 3, 3, 2, 2), events.types);
    }
}
