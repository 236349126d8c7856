/*
 * Wires a LoginFragment to the views of its inflated layout and later undoes that wiring. The
 * constructor finds three EditText views and one TextView sign-in button by id and writes them
 * straight into the fragment's fields. It also attaches debounced click listeners that forward
 * taps to four fragment methods. The clickable views are kept in this object's own fields so that
 * unbind can detach their listeners afterwards. unbind is meant to run once, after the
 * constructor; a second call throws.
 */
package com.dralavo.elektroservice.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralavo.elektroservice.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    private View mSignInView;
    private View mRemovePhoneView;
    private View mSignUpView;
    private View mForgetPasswordView;

    /**
     * Each Utils.findRequired call throws if the id is absent from source. The typed lookups also
     * throw if the view is of another class. A layout change therefore fails here, at bind time,
     * rather than as a null field later.
     */
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        target.mPhoneEditTextPref = Utils.findRequiredViewAsType(source, R.id.fragment_login_phone_text_view,
                "field 'mPhoneEditTextPref'", EditText.class);
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_phone_text,
                "field 'mPhoneEditText'", EditText.class);
        target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_password_text,
                "field 'mPasswordEditText'", EditText.class);
        // The sign-in view is looked up once and used twice: it is cast into the fragment's field
        // and it is given the click listener.
        view = Utils.findRequiredView(source, R.id.view_action_button_button,
                "field 'mSignInButton' and method 'onClickSignIn'");
        target.mSignInButton = Utils.castView(view, R.id.view_action_button_button,
                "field 'mSignInButton'", TextView.class);
        mSignInView = view;
        // DebouncingOnClickListener ignores clicks that arrive before a previous click has been
        // handled, so a fast double tap reaches onClickSignIn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSignIn();
            }
        });
        // The remove-phone, sign-up and forget-password views get no fragment field. Only a
        // listener is attached, and the view is kept here so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.iv_remove_phone,
                "method 'removePhone'");
        mRemovePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removePhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_login_signup_text,
                "method 'onClickRegistration'");
        mSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRegistration();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_login_forget_password_text,
                "method 'onClickForgetPassword'");
        mForgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickForgetPassword();
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // Clearing this.target first means a second unbind fails with this exception instead of
        // dereferencing the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view hierarchy, so a
        // destroyed view is not kept alive by the fragment.
        target.mPhoneEditTextPref = null;
        target.mPhoneEditText = null;
        target.mPasswordEditText = null;
        target.mSignInButton = null;

        mSignInView.setOnClickListener(null);
        mSignInView = null;
        mRemovePhoneView.setOnClickListener(null);
        mRemovePhoneView = null;
        mSignUpView.setOnClickListener(null);
        mSignUpView = null;
        mForgetPasswordView.setOnClickListener(null);
        mForgetPasswordView = null;
    }
}
