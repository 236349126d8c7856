package com.dralavo.elektroservice.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Utils;
import com.dralavo.elektroservice.events.UserHomeEvents;
import com.dralavo.elektroservice.manager.BitmapManager;
import com.dralavo.elektroservice.manager.PrefManager;
import com.dralavo.elektroservice.model.api.PersonResponse;
import com.dralavo.elektroservice.ui.activity.HomeActivity;
import com.dralavo.elektroservice.ui.dialog.InformationDialog;
import com.dralavo.elektroservice.ui.dialog.filepicker.PickerPhotoView;
import com.dralavo.elektroservice.ui.fragment.base.BaseFragment;
import com.dralavo.elektroservice.ui.presenter.EditUserPresenter;
import com.dralavo.elektroservice.ui.presenter.view.EditUserView;
import com.dralavo.elektroservice.utils.FileUtils;
import com.dralavo.elektroservice.utils.SettingsApp;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Edits the user's name, surname, phone, password, bonus card and photo. The toolbar's save item
 * sends them; the server may first ask for an SMS code. On success HomeActivity takes the new data
 * from the bus and returns to the previous screen.
 */
public class EditUserFragment extends BaseFragment<EditUserView, EditUserPresenter> implements EditUserView {

    private static final int PERMISSION_REQUEST_CODE = 125;
    private static final int CAMERA_REQUEST_CODE = 101;

    @Inject
    EditUserPresenter mEditUserPresenter;

    @Inject
    PrefManager mPrefManager;

    @Inject
    Utils mUtils;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title_text_view)
    TextView mTitleToolbar;
    @BindView(R.id.fragment_edit_user_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.fragment_edit_user_photo_image)
    ImageView mPhotoImage;
    @BindView(R.id.fragment_edit_user_name_text)
    EditText mNameText;
    @BindView(R.id.fragment_edit_user_surname_text)
    EditText mSurnameText;
    @BindView(R.id.fragment_edit_user_phone_text)
    EditText mPhoneText;
    @BindView(R.id.fragment_edit_user_password_text)
    EditText mPasswordText;
    @BindView(R.id.fragment_edit_user_card_text)
    EditText mCardText;

    private InformationDialog mDialog;
    private InformationDialog mProgressDialog;
    private Uri mPhotoUri;
    /**
     * The file of a photo the user picked, and that photo as base64; both stay null until one is
     * picked, so an unchanged photo is not sent.
     */
    private String mPhotoPath;
    private String mPhoto;
    /**
     * The data last sent; the SMS dialogs resend it and success hands it to HomeActivity.
     */
    private PersonResponse mPerson;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_edit_user;
    }

    @Override
    protected void initViews() {
        initToolbar();
        mNameText.setText(mPrefManager.getName());
        mSurnameText.setText(mPrefManager.getSurname());
        mPhoneText.setText(mPrefManager.getTelephone());
        mCardText.setText(SettingsApp.getInstance().getUserBonusCard());
        if (mPhotoPath != null)
            getPresenter().setImageFromPath(mPhotoPath);
        else if (!mPrefManager.getUserPhoto().isEmpty())
            getPresenter().setImageFromPath(mPrefManager.getUserPhoto());
        else
            mPhotoImage.setImageResource(R.drawable.ic_action_add_photo);
    }

    @Override
    protected void initToolbar() {
        mToolbar.setTitle("");
        mTitleToolbar.setText(getString(R.string.edit_user_title));
        ((HomeActivity) getActivity()).setNavigationToolbar(mToolbar, true);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.menu_main_toolbar_save_account)
                .setVisible(true)
                .setOnMenuItemClickListener(item -> {
                    saveUser();
                    return true;
                });
    }

    /**
     * An empty password field keeps the old password: null leaves the field out of the request.
     */
    private void saveUser() {
        mPerson = new PersonResponse();
        mPerson.setName(mNameText.getText().toString().trim());
        mPerson.setSurname(mSurnameText.getText().toString().trim());
        mPerson.setTelephone(mPhoneText.getText().toString().trim());
        mPerson.setPassword(mPasswordText.getText().toString());
        mPerson.setUser_photo(mPhoto);
        mPerson.cardBonus = mCardText.getText().toString().trim();
        getPresenter().changeDataUser(mPerson, TextUtils.isEmpty(mPerson.getPassword()) ? null : mPerson.getPassword(), null);
    }

    @OnClick(R.id.fragment_edit_user_photo_image)
    void onClickPhoto() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            showDialogSelectPhoto();
        else
            requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            showDialogSelectPhoto();
    }

    private void showDialogSelectPhoto() {
        InformationDialog getPhotoDialog = new InformationDialog(getActivity(), Constants.DialogEnum.GET_PHOTO_MODE);
        getPhotoDialog.onDialogResult = this::onDialogResultGetPhoto;
        getPhotoDialog.show();
    }

    public void onDialogResultGetPhoto(Constants.DialogResult result, Object... params) {
        if (result == Constants.DialogResult.CANCEL) {
            return;
        }
        switch ((Constants.DialogResult.GET_PHOTO) params[0]) {
            case LOAD_FROM_CAMERA:
                startCameraActivity();
                break;
            case LOAD_FROM_GALERY:
                new PickerPhotoView(mEditLayout, (bitmap, path) -> setPhotoPath(path));
                break;
        }
    }

    private void startCameraActivity() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Kept in a field because the camera result reads it back.
            mPhotoUri = FileUtils.getPhotoUri(this);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The camera wrote to mPhotoUri, a content URI from Android N on: it is read through the
     * resolver and saved as a file the presenter can open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CAMERA_REQUEST_CODE || resultCode != Activity.RESULT_OK || mPhotoUri == null) {
            return;
        }
        InputStream in = null;
        try {
            in = getActivity().getContentResolver().openInputStream(mPhotoUri);
            Bitmap bitmap = BitmapManager.decodeBitmapFromStream(in, 250, 250);
            setPhotoPath(FileUtils.saveFileFromBitmapinCach(getActivity(), bitmap).getPath());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            Utils.silentClose(in);
        }
    }

    private void setPhotoPath(String path) {
        mPhotoPath = path;
        getPresenter().setImageFromPath(path);
    }

    /**
     * A null photo (the stored one is a URL rather than a file, or a picked one failed to decode)
     * falls back to the stored photo through Picasso.
     */
    @Override
    public void editPersonPhoto(Bitmap photo) {
        if (photo != null) {
            mPhotoImage.setImageBitmap(photo);
            if (mPhotoPath != null)
                mPhoto = Utils.encodeTobase64(photo);
        } else if (!mPrefManager.getUserPhoto().isEmpty())
            Picasso.get().load(mPrefManager.getUserPhoto()).into(mPhotoImage);
    }

    @Override
    public EditUserPresenter createPresenter() {
        return mEditUserPresenter;
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        getActivityComponent().inject(this);
    }

    @Override
    public void showLoading(boolean show) {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        if (show) {
            mProgressDialog = new InformationDialog(getActivity(), Constants.DialogEnum.PROGRESS_MODE);
            mProgressDialog.show();
        }
    }

    /**
     * HomeActivity stores the posted person as the signed-in user, so it also carries the
     * session's uid and token, and the password it reads is updated first.
     */
    @Override
    public void showSuccessDialog() {
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", getString(R.string.edit_user_success));
        mDialog.show();
        SettingsApp.getInstance().setUserBonusCard(mPerson.cardBonus);
        if (!TextUtils.isEmpty(mPerson.getPassword()))
            mPrefManager.setPasswd(mPerson.getPassword());
        mPerson.uid = mPrefManager.getUid();
        mPerson.access_token = SettingsApp.getInstance().getTokenServer();
        mPerson.setUser_photo(mPhotoPath != null ? mPhotoPath : mPrefManager.getUserPhoto());
        getPresenter().getBus().post(new UserHomeEvents.UserEditedAccount(mPerson));
    }

    /**
     * The server sent an SMS code; OK resends the same data with the code entered.
     */
    @Override
    public void showDialogSMS(PersonResponse person, String password, String code) {
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE_SMS, getString(R.string.enter_code_sms), "");
        mDialog.setOnDialogResult((Constants.DialogResult result, Object... args) -> {
            if (result == Constants.DialogResult.OK)
                getPresenter().changeDataUser(person, password, (String) args[0]);
        });
        mDialog.show();
    }

    /**
     * The code was wrong: the same dialog, showing the code that was sent with the error.
     */
    @Override
    public void showDialogSMS_Error(PersonResponse person, String password, String code) {
        showDialogSMS(person, password, code);
        mDialog.showErrorSmsCode(code);
    }

    @Override
    public void showError(String message) {
        mDialog = new InformationDialog(getActivity(), Constants.DialogEnum.ONE_BUTTON_MODE, "", message);
        mDialog.show();
    }

    @Override
    public void onStop() {
        getPresenter().onStop();
        super.onStop();
    }
}
