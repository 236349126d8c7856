/*
 * Builds one multi-purpose dialog whose mode is fixed at construction. The mode decides which
 * sections of a shared layout are visible, which buttons appear and what a click reports. The
 * constructor binds views, onCreateDialog picks sections by the mode's ordinal, and
 * setControlButton reveals buttons. Every bound click reaches onClickOk, which reports through
 * OnDialogResult and then closes. The overridden cancel() keeps four modes open.
 */
package com.dralavo.elektroservice.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.common.Constants.DialogEnum;
import com.dralavo.elektroservice.common.Constants.DialogResult;
import com.dralavo.elektroservice.interfaces.OnDialogResult;

public class InformationDialog extends BaseDialog {

    @BindView(R.id.bt_ok_dialog)
    TextView bt_ok_dialog;
    @BindView(R.id.bt_cancel_dialog)
    TextView bt_cancel_dialog;

    @BindView(R.id.rl_progress)
    View rl_progress;
    @BindView(R.id.rl_photo_mode)
    View rl_photo_mode;


    @BindView(R.id.main_layout_dialog)
    View main_layout_dialog;
    @BindView(R.id.rl_dialog_close_chat)
    View rl_dialog_close_chat;

    @BindView(R.id.view_dialog_active_card)
    View view_dialog_active_card;

    @BindView(R.id.dialog_active_card_cod_edit_text)
    EditText mActivateDialogCodEditText;

    @BindView(R.id.dialog_close_chat_good_radio)
    RadioButton mGoodButton;
    @BindView(R.id.dialog_close_chat_bad_radio)
    RadioButton mBadButton;
    @BindView(R.id.dialog_close_chat_comment_text)
    EditText mCommentText;

    /**
     * Set once in the constructor and never reassigned; the ordinal switch and the name-based
     * switches both read it.
     */
    private Constants.DialogEnum dialogEnum;
    private Activity context;

    /**
     * Receives click results. While it is null, an OK click skips reporting and only reaches
     * cancel().
     */
    public OnDialogResult onDialogResult = null;

    public InformationDialog(Activity context, DialogEnum dialogEnum) {
        this(context, dialogEnum, "", "");
    }

    public InformationDialog(Activity context, Constants.DialogEnum dialogEnum, String title, String description) {
        super(context);

        this.context = context;
        this.dialogEnum = dialogEnum;
        this.setTitle(title);
        this.setMessage(description);


        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_base_information,null);
        ButterKnife.bind(this, view);

        // Views must already be bound, because onCreateDialog and setControlButton change the
        // bound views' visibility; setView then installs the prepared layout.
        onCreateDialog(view);
        setControlButton();
        setView(view);
    }

    /**
     * Runs from the constructor and only adjusts visibility, hints, title and message. Ordinals
     * without a case leave the layout as inflated.
     */
    public void onCreateDialog(View dialogView) {

        // cases are the positions of the modes in DialogEnum
        switch (dialogEnum.ordinal()){
            // Installs a no-op callback, which any later setOnDialogResult call replaces, since
            // the setter can only run after the constructor.
            case 0:
                onDialogResult = (result, os) -> {};
                break;
            // Clears the code field's hint before revealing the code-entry section; the ordinals
            // below reveal that section with the hint kept.
            case 3:
                mActivateDialogCodEditText.setHint("");
                view_dialog_active_card.setVisibility(View.VISIBLE);
                break;
            case 5:
            case 11:
            case 12:
            case 13:
                view_dialog_active_card.setVisibility(View.VISIBLE);
                break;

            // Hides the title, message and main layout so that only the photo-source section
            // shows; the next case does the same for the progress section.
            case 4:
                setTitle(null);
                setMessage(null);
                main_layout_dialog.setVisibility(View.GONE);
                rl_photo_mode.setVisibility(View.VISIBLE);
                return;

            case 2:
                setTitle(null);
                setMessage(null);
                main_layout_dialog.setVisibility(View.GONE);
                rl_progress.setVisibility(View.VISIBLE);
                return;
            case 6:
                setMessage(null);
                rl_dialog_close_chat.setVisibility(View.VISIBLE);
                break;
            default:{return;}
        }

    }

    /**
     * Takes over the positive button's clicks once the dialog is shown. An empty code sets an
     * error and keeps the dialog open; otherwise it reports the trimmed code as OK and dismisses.
     */
    private void setOnOkSmsListener(AlertDialog info) {
        info.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                Button b = info.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if(mActivateDialogCodEditText.getText().toString().equals("")){
                            mActivateDialogCodEditText.setError(context.getString(R.string.activation_error));
                        } else {
                            if (onDialogResult != null)
                                onDialogResult.onDialogResult(DialogResult.OK, mActivateDialogCodEditText.getText().toString().trim());

                            info.dismiss();
                        }
                    }
                });
            }
        });
    }

    /**
     * Progress and photo modes get no buttons, ONE_BUTTON_MODE gets only OK, and every other mode
     * gets both OK and cancel.
     */
    private void setControlButton(){
        if(dialogEnum == DialogEnum.PROGRESS_MODE || dialogEnum == DialogEnum.GET_PHOTO_MODE) return;

        bt_ok_dialog.setText(R.string.dialog_ok);
        bt_ok_dialog.setVisibility(View.VISIBLE);

        if(dialogEnum == DialogEnum.ONE_BUTTON_MODE) return;

        bt_cancel_dialog.setText(R.string.dialog_cancel);
        bt_cancel_dialog.setVisibility(View.VISIBLE);
    }
    /**
     * One handler serves both buttons and both photo cards, told apart by view id. Branches that
     * break reach cancel() at the end, while branches that return leave the dialog as it is.
     */
    @OnClick({R.id.bt_ok_dialog, R.id.bt_cancel_dialog, R.id.cv_dialog_take_foto, R.id.cv_dialog_load_foto})
    public void onClickOk(View v){
        switch (v.getId()){
            case R.id.bt_ok_dialog:
            if(onDialogResult == null) break;
            switch (dialogEnum){
                case ONE_BUTTON_MODE:
                case TWO_BUTTON_MODE:
                    onDialogResult.onDialogResult(DialogResult.OK);
                    break;
                // Reports the raw text, untrimmed and possibly empty, unlike the activation branch
                // below.
                case INPUT_MODE:
                    onDialogResult.onDialogResult(DialogResult.OK,mActivateDialogCodEditText.getText().toString());
                    break;

                case CHECK_OLD_VERSION:
                    onDialogResult.onDialogResult(DialogResult.OK);
                    break;
                case ACTIVATE_CARD_MODE:
                case ONE_BUTTON_MODE_SMS:
                    // An empty code shows an error instead of reporting and keeps the dialog open;
                    // cancel() is ignored for ONE_BUTTON_MODE_SMS, so that mode closes only through
                    // dismiss().
                    if(mActivateDialogCodEditText.getText().toString().equals("")){
                        mActivateDialogCodEditText.setError(context.getString(R.string.activation_error));
                        return;
                    } else {
                        if (onDialogResult != null)
                            onDialogResult.onDialogResult(DialogResult.OK, mActivateDialogCodEditText.getText().toString().trim());

                       dismiss();
                    }
                    break;
                case CLOSE_CHAT_MODE:
                    DialogResult.CLOSE_CHAT_RESULT result;
                    // GOOD only when its radio is checked, so a pair with neither radio checked
                    // counts as BAD.
                    if(mGoodButton.isChecked()){ result =  DialogResult.CLOSE_CHAT_RESULT.GOOD;} else {result =  DialogResult.CLOSE_CHAT_RESULT.BAD;}
                    onDialogResult.onDialogResult(DialogResult.OK, result, mCommentText.getText().toString());

                    break;
                default:
                    break;
            }
            break;
            case R.id.bt_cancel_dialog:
                // Only ONE_BUTTON_MODE_SMS reports CANCEL, and it must call dismiss() because its
                // cancel() is ignored; every other mode just reaches cancel().
                switch (dialogEnum){
                    case ONE_BUTTON_MODE_SMS:
                        onDialogResult.onDialogResult(DialogResult.CANCEL);
                        dismiss();
                        return;
                    default:
                        break;
                }
                break;
            // The photo cards report their source only in GET_PHOTO_MODE; in any other mode the
            // click returns without closing.
            case R.id.cv_dialog_take_foto:
                if (dialogEnum == DialogEnum.GET_PHOTO_MODE) {onDialogResult.onDialogResult(DialogResult.OK, DialogResult.GET_PHOTO.LOAD_FROM_CAMERA);} else return;


                break;
            case R.id.cv_dialog_load_foto:
                if (dialogEnum == DialogEnum.GET_PHOTO_MODE) {onDialogResult.onDialogResult(DialogResult.OK, DialogResult.GET_PHOTO.LOAD_FROM_GALERY);} else return;

                break;
                default: break;

        }
        // Closes the dialog unless the mode is blocked by the override below. For example, OK in
        // ONE_BUTTON_REQUEST hits the default branch, reports nothing, and the dialog stays open.
        cancel();
    }
    /**
     * Refills the field with a rejected code, shows the SMS error and moves the cursor to the end:
     * "1234" puts it at position 4. Other modes ignore the call, and code must not be null.
     */
    public void showErrorSmsCode(String code){
        if(dialogEnum == DialogEnum.ONE_BUTTON_MODE_SMS || dialogEnum == DialogEnum.ONE_BUTTON_MODE_SMS_SOCIAL) {
            mActivateDialogCodEditText.setText(code);
            mActivateDialogCodEditText.setError(context.getString(R.string.eror_code_sms));
            mActivateDialogCodEditText.setSelection(code.length());
        }
    }
    /**
     * Back presses and outside touches also go through cancel(), so these four modes close only
     * through dismiss(), as the SMS branches in onClickOk do.
     */
    @Override
    public void cancel() {
        if (dialogEnum == DialogEnum.ONE_BUTTON_MODE_SMS
                || dialogEnum == DialogEnum.ONE_BUTTON_REQUEST
                || dialogEnum == DialogEnum.ONE_BUTTON_MODE_SMS_SOCIAL
                || dialogEnum == DialogEnum.ONE_BUTTON_MODE_PHONE_SOCIAL)
            return;
        super.cancel();
    }

    public void setOnDialogResult(OnDialogResult onDialogResult) {
        this.onDialogResult = onDialogResult;
    }
}
