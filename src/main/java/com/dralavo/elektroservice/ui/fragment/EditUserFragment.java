package com.dralavo.elektroservice.ui.fragment;

import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.EditUserPresenter;
import com.dralavo.elektroservice.ui.presenter.view.EditUserView;
import javax.inject.Inject;

// SKELETON (compile placeholder, to be written)
public class EditUserFragment extends BaseFragment<EditUserView, EditUserPresenter> {

    @Inject
    EditUserPresenter mEditUserPresenter;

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
    public EditUserPresenter createPresenter() {
        return mEditUserPresenter;
    }

    @Override
    public void showError(String message) {
    }
}
