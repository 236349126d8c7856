/*
 * Fills MessageView's fourteen bound fields from its layout; unlike ActiveServiceView's and
 * AllServicesView's binders it wires no click handlers, since MessageView sets its own listeners
 * in setData. Each lookup is required and checked against the expected class, so a missing id or a
 * view of another type fails at bind time. The one-argument constructor searches the target view
 * itself. unbind nulls every field and throws IllegalStateException on a second call.
 */
package com.dralavo.elektroservice.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.dralavo.elektroservice.R;

public class MessageView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the top of unbind relies on that.
     */
    private MessageView target;

    @UiThread
    public MessageView_ViewBinding(MessageView target) {
        this(target, target);
    }

    @UiThread
    public MessageView_ViewBinding(MessageView target, View source) {
        this.target = target;

        // Ids match MessageView's @BindView annotations; the quoted string only names the field in
        // the error message when a lookup fails.
        target.mMessagePersonText = Utils.findRequiredViewAsType(source, R.id.view_message_person_text_view, "field 'mMessagePersonText'", TextView.class);
        target.mDateMessagePersonText = Utils.findRequiredViewAsType(source, R.id.view_message_person_date_view, "field 'mDateMessagePersonText'", TextView.class);
        target.mPersonImage = Utils.findRequiredViewAsType(source, R.id.view_message_person_image, "field 'mPersonImage'", CircularImageView.class);
        target.mPersonLayout = Utils.findRequiredViewAsType(source, R.id.view_message_person_layout, "field 'mPersonLayout'", LinearLayout.class);
        target.mMessageExpertText = Utils.findRequiredViewAsType(source, R.id.view_message_expert_text_view, "field 'mMessageExpertText'", TextView.class);
        target.mDateMessageExpertText = Utils.findRequiredViewAsType(source, R.id.view_message_expert_date_view, "field 'mDateMessageExpertText'", TextView.class);
        target.mExpertImage = Utils.findRequiredViewAsType(source, R.id.view_message_expert_image, "field 'mExpertImage'", CircularImageView.class);
        target.mExpertLayout = Utils.findRequiredViewAsType(source, R.id.view_message_expert_layout, "field 'mExpertLayout'", RelativeLayout.class);
        target.mSystemTextView = Utils.findRequiredViewAsType(source, R.id.view_message_system_text_view, "field 'mSystemTextView'", TextView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", CircularProgressView.class);
        target.iv_expert_image = Utils.findRequiredViewAsType(source, R.id.iv_expert_image, "field 'iv_expert_image'", ImageView.class);
        target.iv_user_image = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'iv_user_image'", ImageView.class);
        target.rl_body_user = Utils.findRequiredViewAsType(source, R.id.rl_body_user, "field 'rl_body_user'", RelativeLayout.class);
        target.rl_body_expert = Utils.findRequiredViewAsType(source, R.id.rl_body_expert, "field 'rl_body_expert'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any further unbind call throws.
        this.target = null;

        // From here on every view field is null, so setData must not run on this MessageView after
        // unbind.
        target.mMessagePersonText = null;
        target.mDateMessagePersonText = null;
        target.mPersonImage = null;
        target.mPersonLayout = null;
        target.mMessageExpertText = null;
        target.mDateMessageExpertText = null;
        target.mExpertImage = null;
        target.mExpertLayout = null;
        target.mSystemTextView = null;
        target.mProgressView = null;
        target.iv_expert_image = null;
        target.iv_user_image = null;
        target.rl_body_user = null;
        target.rl_body_expert = null;
    }
}
