/*
 * Connects a HomeActivity to its layout. On construction it looks up each required view by id and
 * stores it in the activity's fields, wires a long-click handler on the lockout layout, and copies
 * a set of message strings from resources into fields. unbind reverses the view part so the
 * activity no longer holds view references, and it can run only once per binding.
 */
package com.dralavo.elektroservice.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.dralavo.elektroservice.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Kept so unbind can detach the long-click listener from the same view it was attached to.
   */
  private View view7f080274;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's window
   * can be found; the layout must already be set on the window before this runs.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.mProgressBar = Utils.findRequiredView(source, R.id.loadingView, "field 'mProgressBar'");
    target.bg_main_activity = Utils.findRequiredView(source, R.id.bg_main_activity, "field 'bg_main_activity'");
    target.tv_info_app = Utils.findRequiredViewAsType(source, R.id.tv_info_app, "field 'tv_info_app'", TextView.class);
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.sliding_menu_name_text, "field 'mUserNameTextView'", TextView.class);
    target.mUserPhoneTextView = Utils.findRequiredViewAsType(source, R.id.sliding_menu_phone_text, "field 'mUserPhoneTextView'", TextView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.sliding_menu_user_image, "field 'mUserImage'", ImageView.class);
    target.mStockLoadingView = Utils.findRequiredViewAsType(source, R.id.sliding_menu_progress_view, "field 'mStockLoadingView'", CircularProgressView.class);
    target.mStockCircleImage = Utils.findRequiredViewAsType(source, R.id.sliding_menu_stock_image, "field 'mStockCircleImage'", ImageView.class);
    target.mStockTextView = Utils.findRequiredViewAsType(source, R.id.sliding_menu_stock_price_text, "field 'mStockTextView'", TextView.class);
    view7f080274 = Utils.findRequiredView(source, R.id.sliding_menu_lockout_layout, "method 'chowVerssion'");
    // The long-click result comes from the activity's method: a true return consumes the gesture,
    // and false lets it fall through to normal handling.
    view7f080274.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.chowVerssion();
      }
    });

    // Strings are resolved once with the source view's context, so they match the configuration at
    // bind time; unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mExceptionTitle = res.getString(R.string.information_dialog_exception_title);
    target.mNoNetworkMessageTitle = res.getString(R.string.no_network_message_title);
    target.mExceptionAuthorizationTitle = res.getString(R.string.information_dialog_exception_title_authorization);
    target.mExceptionRegistrationTitle = res.getString(R.string.information_dialog_exception_title_registration);
    target.mPhoneNumberAlreadyRegistered = res.getString(R.string.phone_number_already_registered);
    target.mNetworkExceptionMessage = res.getString(R.string.network_exception_message);
    target.mApiExceptionMessage = res.getString(R.string.api_exception_message);
    target.mUnknownExceptionMessage = res.getString(R.string.unknown_exception_message);
    target.mServerErrorExceptionMessage = res.getString(R.string.server_error_exception_message);
    target.mUnauthorizedExceptionMessage = res.getString(R.string.unauthorized_exception_message);
    target.mNotFoundTokenExceptionMessage = res.getString(R.string.not_found_token_exception_message);
    target.mDoNotHaveSuchUser = res.getString(R.string.do_not_have_such_user);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.mProgressBar = null;
    target.bg_main_activity = null;
    target.tv_info_app = null;
    target.mUserNameTextView = null;
    target.mUserPhoneTextView = null;
    target.mUserImage = null;
    target.mStockLoadingView = null;
    target.mStockCircleImage = null;
    target.mStockTextView = null;

    // The anonymous listener captured the activity, so removing it also drops the view's reference
    // to the activity.
    view7f080274.setOnLongClickListener(null);
    view7f080274 = null;
  }
}
