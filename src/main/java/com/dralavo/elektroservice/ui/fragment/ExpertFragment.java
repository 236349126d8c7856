/*
 * Shows the expert-contact tiles and turns a tap on any of them into a numbered request to the
 * presenter. The presenter comes from the activity's Dagger component during injectDependencies,
 * and createPresenter returns that same object. The view and toolbar setup hooks are empty here.
 * Errors appear as a one-button information dialog.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.ExpertPresenter;
import com.dralavo.elektroservice.ui.presenter.view.ExpertView;
import javax.inject.Inject;

/**
 * The ways to reach the expert as four tiles. Each tile posts the type HomeActivity.onExpert
 * handles: 0 opens the chat, 2 the chat with a stream/SIP call, 3 the dialer.
 */
public class ExpertFragment extends BaseFragment<ExpertView, ExpertPresenter> implements ExpertView {

    /**
     * Filled by the activity component in injectDependencies, and handed to the base class
     * unchanged by createPresenter.
     */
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

    /**
     * The image and the text of a tile share one case.
     */
    void click(View view) {
        // An id that matches none of the listed tiles falls through the switch and nothing is
        // sent.
        switch (view.getId()) {
            case R.id.dialog_expert_type_imageView_chat:
            case R.id.dialog_expert_type_textView_chat:
                mPresenter.expert(0);
                break;
            case R.id.dialog_expert_type_imageView_sip:
            case R.id.dialog_expert_type_textView_sip:
            case R.id.dialog_expert_type_imageView_stream:
            case R.id.dialog_expert_type_textView_stream:
                mPresenter.expert(2);
                break;
            case R.id.dialog_expert_type_imageView_call:
            case R.id.dialog_expert_type_textView_call:
                mPresenter.expert(3);
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_expert;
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
    protected void injectDependencies() {
        // The base class's injection runs first, then this fragment's own fields are filled from
        // the activity's component.
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    public void showError(String message) {
        // The dialog has an empty title and is built on getActivity(), so this must run while the
        // fragment is attached.
        InformationDialog dialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", message);
        dialog.show();
    }
}
