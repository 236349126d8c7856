/*
 * Renders one chat message as a user bubble, an expert bubble or a system line, chosen from the
 * message class through Constants.MESSAGE_TYPE. Each mode hides the other layouts, and the user
 * and expert modes swap the text body for an image view when the message has an attached file. The
 * user avatar comes from setUserPhoto, read while a user message is bound. Taps go to the
 * OnClickMessage set by setClickMessage, read only when a tap happens, and pass the whole message
 * rather than a position.
 */
package com.dralavo.elektroservice.ui.views;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.dralavo.elektroservice.R;
import com.dralavo.elektroservice.common.Constants;
import com.dralavo.elektroservice.interfaces.OnClickMessage;
import com.dralavo.elektroservice.model.api.Message;
import com.squareup.picasso.Picasso;

import java.util.Date;

public class MessageView extends BaseItemView<Message> {

    @BindView(R.id.view_message_person_layout)
    LinearLayout mPersonLayout;
    @BindView(R.id.view_message_person_text_view)
    TextView mMessagePersonText;
    @BindView(R.id.view_message_person_date_view)
    TextView mDateMessagePersonText;
    @BindView(R.id.view_message_person_image)
    CircularImageView mPersonImage;
    @BindView(R.id.view_message_expert_layout)
    RelativeLayout mExpertLayout;
    @BindView(R.id.view_message_expert_text_view)
    TextView mMessageExpertText;
    @BindView(R.id.view_message_expert_date_view)
    TextView mDateMessageExpertText;
    @BindView(R.id.view_message_expert_image)
    CircularImageView mExpertImage;
    @BindView(R.id.view_message_system_text_view)
    TextView mSystemTextView;
    @BindView(R.id.progress_view)
    CircularProgressView mProgressView;
    @BindView(R.id.iv_expert_image)
    ImageView iv_expert_image;
    @BindView(R.id.iv_user_image)
    ImageView iv_user_image;
    @BindView(R.id.rl_body_user)
    RelativeLayout rl_body_user;
    @BindView(R.id.rl_body_expert)
    RelativeLayout rl_body_expert;

    /**
     * Receiver for taps on the bubbles; read at tap time, so it may be set after setData.
     */
    private OnClickMessage mClickMessage;
    /**
     * Message from the last setData; the tap lambdas read it at click time, so a recycled view
     * reports its current message.
     */
    private Message mMessage;
    private String mUserPhoto;

    /**
     * Assigned after super(context) returns, so it is still null while initView runs from the base
     * constructor.
     */
    private Context context;

    public MessageView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initView() {
        View v = inflate(getContext(), R.layout.view_message, MessageView.this);
        ButterKnife.bind(this, v);
    }

    @Override
    public void setData(Message data) {
        if (data == null)
            return;
        mMessage = data;
        // 0 - user, 1 - expert, 2 and 3 - system messages
        int messageType = Constants.MESSAGE_TYPE.getTypeMessage(mMessage.getClass_());
        // A type value outside 0 to 3 matches no case, so no layout visibility changes.
        switch (messageType) {
            case 0:
                makePersonMessage();
                break;
            case 1:
                makeExpertMessage();
                break;
            case 2:
            case 3:
                makeSystemMessage();
                break;
        }
        // Set again on each bind; for system messages both layouts are hidden, so these listeners
        // cannot be reached.
        mExpertLayout.setOnClickListener((v) -> mClickMessage.onClickListener(v, mMessage));
        mPersonLayout.setOnClickListener((v) -> mClickMessage.onClickListener(v, mMessage));
    }

    private void makeExpertMessage() {
        mPersonLayout.setVisibility(GONE);
        mSystemTextView.setVisibility(GONE);
        mExpertLayout.setVisibility(VISIBLE);
        // Defaults to the text body; the attachment check below swaps these two when a file is
        // present.
        iv_expert_image.setVisibility(GONE);
        rl_body_expert.setVisibility(VISIBLE);
        Picasso.get().load(mMessage.getExpertAvatar()).into(mExpertImage);
        // Time is in seconds; multiplying by 1000L gives milliseconds, e.g. 90 becomes 90000.
        mDateMessageExpertText.setText(Constants.CHAT_DATE_FORMAT.format(new Date(mMessage.getTime() * 1000L)));

        String attachedFile = mMessage.getAttached_file();
        if (attachedFile != null && !attachedFile.isEmpty()) {
            iv_expert_image.setVisibility(VISIBLE);
            rl_body_expert.setVisibility(GONE);
            Picasso.get().load(attachedFile).placeholder(R.drawable.progress_indeterminate).into(iv_expert_image);
        }

        // The body is parsed as HTML, so tags in the message render as formatting.
        Spanned spanned = Html.fromHtml(mMessage.getMessage());
        // If the rendered text contains this fixed link prefix, the show_problem_expert string is
        // shown instead, so the link itself never appears.
        if(spanned.toString().contains("https://appr.tc")){
            spanned = Html.fromHtml(context.getString(R.string.show_problem_expert));
        }
        mMessageExpertText.setText(spanned);
    }

    private void makeSystemMessage() {
        mPersonLayout.setVisibility(GONE);
        mExpertLayout.setVisibility(GONE);
        mSystemTextView.setVisibility(VISIBLE);

        // System text is also parsed as HTML; this mode shows no avatar, date or attachment.
        mSystemTextView.setText(Html.fromHtml(mMessage.getMessage()));
    }

    private void makePersonMessage() {
        mExpertLayout.setVisibility(GONE);
        mSystemTextView.setVisibility(GONE);
        mPersonLayout.setVisibility(VISIBLE);
        // Resets to the text body first; the attachment check below may switch to the image.
        iv_user_image.setVisibility(GONE);
        mMessagePersonText.setVisibility(VISIBLE);
        iv_user_image.setVisibility(GONE);
        rl_body_user.setVisibility(VISIBLE);
        mMessagePersonText.setText(Html.fromHtml(mMessage.getMessage()));

        // An empty photo string shows the add-photo icon; any other value is loaded by Picasso.
        if (mUserPhoto.isEmpty())
            mPersonImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_add_photo));
        else
            Picasso.get().load(mUserPhoto).into(mPersonImage);

        String attachedFile = mMessage.getAttached_file();
        if (attachedFile != null && !attachedFile.isEmpty()) {
            iv_user_image.setVisibility(VISIBLE);
            rl_body_user.setVisibility(GONE);
            Picasso.get().load(attachedFile).placeholder(R.drawable.progress_indeterminate).into(iv_user_image);
        }

        // The progress indicator is hidden and the date shown each time a user message is bound.
        mProgressView.setVisibility(GONE);
        mDateMessagePersonText.setVisibility(VISIBLE);
        mDateMessagePersonText.setText(Constants.CHAT_DATE_FORMAT.format(new Date(mMessage.getTime() * 1000L)));
    }

    public void setUserPhoto(String userPhoto) {
        mUserPhoto = userPhoto;
    }

    public void setClickMessage(OnClickMessage clickMessage) {
        mClickMessage = clickMessage;
    }
}
