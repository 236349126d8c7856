/*
 * Home screen that offers the expert contact options and checks for another installed package.
 * initViews places the logo below the status bar and sizes the toolbar. Taps on any of the eight
 * option views are routed by expertDialog either to the presenter or to SipCallActivity. Each
 * onStart scans the launcher activities for a fixed package string, and on a match it shows a
 * dialog whose OK starts that package's uninstall. The dialog is held in mDialog so repeated
 * starts do not stack it and onDestroy can dismiss it.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.activity.SipCallActivity;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.HomeFragmentPresenter;
import com.dralavo.elektroservice.ui.presenter.view.HomeFragmentView;
import com.dralavo.elektroservice.utils.UtilsCallSipActivity;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment<HomeFragmentView, HomeFragmentPresenter> {

	@Inject
	HomeFragmentPresenter mHomeFragmentPresenter;

	@Inject
	PrefManager mPrefManager;

	@Inject
	Utils mUtils;

	@BindView(R.id.toolbar_home)
	Toolbar mToolbar;

	@BindView(R.id.black_cover)
	ImageView mBlackCover;

	@BindView(R.id.fragment_home_toolbar_logo_image_view)
	ImageView mLogoImageView;
	

	private final String TAG = getClass().getName();
	private InformationDialog mDialog;

	private void initLogoImageView() {

        // Width wraps the logo and the height equals the toolbar height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.toolbar_height));

	    // A top margin equal to the status bar height keeps the logo below it.
	    params.setMargins(0, Utils.getStatusBarHeight(getContext()), 0, 0);

	    mLogoImageView.setLayoutParams(params);
    }

	@Override
	protected void initToolbar() {
		// Replaces the toolbar's layout params with full width and the image_height dimension as
		// height.
		mToolbar.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.image_height)));

		mToolbar.setTitle("");
		((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, false);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_home;
	}

	@Override
	public HomeFragmentPresenter createPresenter() {
		return mHomeFragmentPresenter;
	}

	@Override
	protected void injectDependencies() {
		super.injectDependencies();
		getActivityComponent().inject(this);
	}

	@Override
	protected void initViews() {
		initLogoImageView();
		initToolbar();
	}

	@OnClick({R.id.dialog_expert_type_imageView_call, R.id.dialog_expert_type_textView_call,
			R.id.dialog_expert_type_imageView_chat, R.id.dialog_expert_type_textView_chat,
			R.id.dialog_expert_type_imageView_sip, R.id.dialog_expert_type_textView_sip,
			R.id.dialog_expert_type_imageView_stream, R.id.dialog_expert_type_textView_stream})
	public void expertDialog(final View view) {

		// The image and text view of each option share one case, so either one triggers the same
		// action.
		switch (view.getId()) {
			case R.id.dialog_expert_type_imageView_call:
			case R.id.dialog_expert_type_textView_call:
				getPresenter().expertDialog(true, false, "");
				break;
			case R.id.dialog_expert_type_imageView_chat:
			case R.id.dialog_expert_type_textView_chat:
				getPresenter().expertDialog(false, false,  "");
				break;
			case R.id.dialog_expert_type_imageView_sip:
			case R.id.dialog_expert_type_textView_sip:
				getPresenter().showProfileActivateService();
				break;
			case R.id.dialog_expert_type_imageView_stream:
			case R.id.dialog_expert_type_textView_stream:
				// SipCallActivity starts only when checkCallSip returns true; otherwise the tap
				// has no effect here.
				if (UtilsCallSipActivity.checkCallSip(getActivity())) {
					startActivity(new Intent(getActivity(), SipCallActivity.class));
				}
				break;
		}
	}

	@Override
	public void showError(String msg) {

	}

	@Override
	public void onDestroy() {
		// The old-version dialog goes with the screen; a recreated screen shows its own.
		if (mDialog != null)
			mDialog.dismiss();
		// The presenter is released before super.onDestroy tears the fragment down.
		getPresenter().destroy();
		super.onDestroy();
	}

	//CHECK VERSION OLD APP
	@Override
	public void onStart() {
		// This runs on every start, so the check repeats each time the screen returns, for example
		// after the uninstall screen closes.
		super.onStart();
		checkOldVersionApp();
	}

	private void checkOldVersionApp() {
		Log.d("SHOW_DIALOG", "Show ");
		final PackageManager pm = getActivity().getPackageManager();
		//get the launcher activities of installed apps.
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Flag 0 lists every activity matching MAIN with LAUNCHER. The loop stops at the first
		// entry whose text contains the package string plus a slash, so each scan requests at most
		// one dialog.
		for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
			String infoText = info.toString();
			Log.d("SHOW_DIALOG", "Show in list string __ " + infoText);
			if (infoText.contains("com.wezom.elektroservice/")) {
				showDialogOldVersion();
				Log.d("SHOW_DIALOG", "Show in list ");
				break;
			}
		}

	}

	private void showDialogOldVersion() {

		Log.d("SHOW_DIALOG", "Show showDialogOldVersion");
		// A dialog already on screen is kept, so repeated onStart calls do not stack copies.
		if (mDialog != null && mDialog.isShowing()) return;

		mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.CHECK_OLD_VERSION, "", getString(R.string.exist_old_version));
		mDialog.onDialogResult = (result, data) -> {
			// Only OK acts; any other result is ignored here.
			if (result == Constants.DialogResult.OK){
				// The package URI names the app that the system uninstall screen offers to remove.
				Uri packageUri = Uri.parse("package:com.wezom.elektroservice");
				Intent uninstallIntent =
						new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
				getActivity().startActivity(uninstallIntent);
			}
		};
		mDialog.show();
	}

}
