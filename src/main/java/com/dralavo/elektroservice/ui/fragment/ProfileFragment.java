package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.ProfilePresenter;
import com.dralavo.elektroservice.ui.presenter.view.ProfileView;
import javax.inject.Inject;

// SKELETON (compile placeholder, to be written)
public class ProfileFragment extends BaseFragment<ProfileView, ProfilePresenter> {

    @Inject
    ProfilePresenter mProfilePresenter;

    @Inject
    PrefManager mPrefManager;

    @Inject
    Utils mUtils;

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    public ProfilePresenter createPresenter() {
        return mProfilePresenter;
    }

    @Override
    public void showError(String message) {
    }

    public void setShowActivateService(boolean showActivateService) {
    }
}
