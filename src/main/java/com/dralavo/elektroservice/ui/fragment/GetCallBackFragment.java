/*
 * Collects a callback request (name, phone, comment and a from/to time window) and hands it to
 * GetCallbackPresenter. onCreate reads the service id from the fragment arguments. initViews sets
 * up the toolbar and prefills the form from PrefManager, with the window running from now to 30
 * minutes later. Tapping either time label opens a TimePickerDialog held in one shared field, and
 * picking a start time moves the end to 30 minutes after it. The submit button validates the
 * fields and calls sendRequest, and the presenter reports back through showLoading,
 * showSuccessDialog and the two showError methods.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.IsValidPhone;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.GetCallbackPresenter;
import com.dralavo.elektroservice.ui.presenter.view.GetCallbackView;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class GetCallBackFragment extends BaseFragment<GetCallbackView, GetCallbackPresenter> implements GetCallbackView {

	@BindView(R.id.toolbar)
	protected Toolbar mToolbar;

	@BindView(R.id.toolbar_title_text_view)
	protected TextView mTitleToolbar;

	@BindView(R.id.get_call_back_title)
	protected TextView mTitleTextView;

	@BindView(R.id.get_call_back_textView_time_from)
	protected TextView mTimeTextFrom;

	@BindView(R.id.get_call_back_textView_time_to)
	protected TextView mTimeTextTo;

	@BindView(R.id.get_call_back_user_name)
	protected EditText mUserNameEditText;

	@BindView(R.id.get_call_back_editText_phone)
	protected EditText mPhoneEditText;

	@BindView(R.id.get_call_back__editText_comment)
	protected EditText mCommentEditText;

	/**
	 * createPresenter returns this field, so it stays null until injectDependencies has run the
	 * component injection.
	 */
	@Inject
	GetCallbackPresenter mPresenter;

	private final String TAG = getClass().getName();
	private AlertDialog mAlertDialog;
	private InformationDialog mDialog;
	private String mName = "";
	/**
	 * Sent with every request; stays 0 when the fragment has no arguments.
	 */
	private int mServiceId = 0;

	@Inject
	Utils mUtils;

	@Inject
	PrefManager mPrefManager;

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_get_callback;
	}

	@Override
	public GetCallbackPresenter createPresenter() {
		return mPresenter;
	}

	@Override
	protected void injectDependencies() {
		super.injectDependencies();
		getActivityComponent().inject(this);
	}

	@Override
	public void initViews() {
		initToolbar();
		setHasOptionsMenu(true);
		initInfo();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// getInt yields 0 for an absent key and getString yields null, so mName can become
			// null here even though it starts empty.
			mServiceId = bundle.getInt("key_service_id");
			mName = bundle.getString("key_name");
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		getPresenter().destroy();
		super.onDestroy();
	}

	@Override
	protected void initToolbar() {
		mToolbar.setTitle("");
		mTitleToolbar.setText(getString(R.string.get_back_call));
		((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
	}

	@Override
	public void showLoading(boolean enabled) {
		// Any earlier dialog is dismissed first so progress dialogs never stack. With enabled
		// false, the method reference binds whatever mDialog holds at this call and dismisses it
		// 500 ms later, so a dialog stored in mDialog during that delay is not the one closed.
		if (enabled) {
			if (mDialog != null){
				mDialog.dismiss();
			}
			mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.PROGRESS_MODE);
			mDialog.show();
		} else {

			//closing the progress dialog after a short delay
			new Handler().postDelayed(mDialog::dismiss, 500);
		}
	}


	@Override
	public void showSuccessDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.prs_application_sent_title));
		builder.setMessage(getString(R.string.prs_application_sent_description));
		// OK asks the presenter to return home, pops this screen with onBackPressed, then
		// dismisses the dialog.
		builder.setPositiveButton(getString(R.string.dialog_ok), (dialog, which) -> {
			getPresenter().returnToHome();
			getActivity().onBackPressed();
			mAlertDialog.dismiss();
		});
		// Kept in a field because the button lambda dismisses the dialog through it.
		mAlertDialog = builder.create();
		mAlertDialog.show();
	}

	@Override
	public void showError(Throwable error) {
		((HomeActivity) getActivity()).showError(error);
	}

    @Override
    public void showError(String message) {
        // Replaces mDialog with a one-button dialog that has an empty title; a failure to show it
        // is only logged.
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", message);
        try {
            mDialog.show();
        } catch (Exception e) {
            Log.e("DIALOG_ERROR", e.getMessage());
        }
    }

    private void initInfo(){
		// The window starts now and ends 30*60*1000 = 1,800,000 ms later, both as 24-hour HH:mm:
		// 14:50 gives 14:50 to 15:20, and 23:45 gives 23:45 to 00:15.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		long timeNow = new Date().getTime();
		mTimeTextFrom.setText(formatter.format(timeNow));
		mTimeTextTo.setText(formatter.format(timeNow + 30*60*1000));
		mUserNameEditText.setText(mPrefManager.getName());
		// Because the plus sign stays in the field, the empty-phone check in sendApplication fails
		// only if the user clears the field.
		mPhoneEditText.setText("+" + mPrefManager.getTelephone());
	}

	@OnClick(R.id.get_call_button_call)
	protected void sendApplication(){
		String name = mUserNameEditText.getText().toString().trim();
		String phone = mPhoneEditText.getText().toString().trim();
		String comment = mCommentEditText.getText().toString().trim();

		// An empty field is reported before phone format is checked, and the request goes out only
		// when both checks pass.
		if(TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(comment)){
			showMessage(getString(R.string.active_error_text));
		} else if(!IsValidPhone.isValidPhone(phone)){
			showMessage(getString(R.string.phone_not_valid));
		}  else {
			// The time bounds are sent as the label texts, so their format is whatever initInfo or
			// the pickers last wrote there.
			getPresenter().sendRequest(mPrefManager.getUid(), mServiceId, name, phone, comment, mTimeTextFrom.getText().toString(), mTimeTextTo.getText().toString());
		}
	}

	/**
	 * Shared by both time labels, so at most one picker from either label is open at a time.
	 */
	private TimePickerDialog timePickerDialog;

	@OnClick(R.id.get_call_back_textView_time_from)
	protected void changeTimeFrom(){

        // A second tap while a picker is showing is ignored instead of opening another one.
        if (timePickerDialog != null && timePickerDialog.isShowing()) {
            return;
        }

		// The picker opens on the current hour and minute, and the false flag asks for a 12-hour
		// display.
		int minutes = new Time(System.currentTimeMillis()).getMinutes();
		timePickerDialog = new TimePickerDialog(getActivity(),
				new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                        // The picker gives plain ints, so 9:05 arrives as "9:5"; formatTextMinute
                        // pads the minutes afterwards.
                        String time = hourOfDay + ":" + minute;
						mTimeTextFrom.setText(time);
						// The end follows the start by 30 minutes; if getTimeTo fails to parse the
						// start, it returns null and the old end text stays.
						mTimeTextTo.setText(getTimeTo(time) == null ? mTimeTextTo.getText() : getTimeTo(time));

						formatTextMinute();
					}
				}, new Time(System.currentTimeMillis()).getHours(), minutes, false);
		timePickerDialog.show();
	}

	@OnClick(R.id.get_call_back_textView_time_to)
	protected void changeTextTo(){

        if (timePickerDialog != null && timePickerDialog.isShowing()) {
            return;
        }

		timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				// Sets only the end time; the start label is left as it was.
				mTimeTextTo.setText(hourOfDay + ":" + minute);
				formatTextMinute();
			}
		}, new Time(System.currentTimeMillis()).getHours() ,new Time(System.currentTimeMillis()).getMinutes(), false);
		timePickerDialog.show();
	}

	private String getTimeTo(String textFrom) {

	    // HH:mm parsing also reads unpadded text such as "9:5". Adding 30 minutes and formatting
	    // again gives two-digit output, for example "9:5" becomes "09:35" and "23:50" becomes
	    // "00:20", since the date part is dropped.
	    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		try {
            Date date = formatter.parse(textFrom);
            Long time = date.getTime();
            time += 30*60*1000;
            return formatter.format(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
	}

	private void formatTextMinute(){
		// Both labels must contain a colon or index 1 is out of bounds. Only a one-digit minute is
		// padded and the hour stays as written, so "9:5" becomes "9:05".
		String[] partsTextFrom = mTimeTextFrom.getText().toString().split(":");
		if(partsTextFrom[1].length() == 1){
			partsTextFrom[1] = "0" + partsTextFrom[1];
			mTimeTextFrom.setText(partsTextFrom[0] + ":" + partsTextFrom[1]);
		}

		String[] partsTextTo = mTimeTextTo.getText().toString().split(":");
		if(partsTextTo[1].length() == 1){
			partsTextTo[1] = "0" + partsTextTo[1];
			mTimeTextTo.setText(partsTextTo[0] + ":" + partsTextTo[1]);
		}
	}
}
