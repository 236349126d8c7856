package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.ExpertPresenter;
import com.dralavo.elektroservice.ui.presenter.view.ExpertView;
import javax.inject.Inject;

// SKELETON (compile placeholder, to be written)
public class ExpertFragment extends BaseFragment<ExpertView, ExpertPresenter> {

    @Inject
    ExpertPresenter mPresenter;

    ImageView mChatImageView;
    ImageView mSipImageView;
    ImageView mCallImageView;
    ImageView mStreamImageView;
    TextView mChatTextView;
    TextView mSipTextView;
    TextView mCallTextView;
    TextView mStreamTextView;

    void click(View view) {
    }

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
    public ExpertPresenter createPresenter() {
        return mPresenter;
    }

    @Override
    public void showError(String message) {
    }
}
