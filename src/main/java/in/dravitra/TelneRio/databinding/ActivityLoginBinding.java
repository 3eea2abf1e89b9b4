/*
 * Holds typed references to the login screen's views: four sign-in buttons, a phone-number input
 * with its code label and dividers, text labels, and an included progress layout wrapped in its
 * own binding. Both inflate overloads funnel into bind, which checks each id in field order and
 * throws on the first one missing. The root CoordinatorLayout fills two fields: the private
 * rootView and the public coordinatorLayoutLogin. Only a fully resolved set of views reaches the
 * private constructor.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;
import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btPhoneNoSignUp;

  @NonNull
  public final Button btSignUpWithFb;

  @NonNull
  public final Button btnLoginWithEmail;

  @NonNull
  public final Button btnLoginWithGoogle;

  /**
   * Same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutLogin;

  @NonNull
  public final EditText editText5;

  @NonNull
  public final View leftDivider;

  /**
   * A nested binding for the included progress layout; its inner views are reached through this
   * object, not through this class.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final TextView phoneNumberCode;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final CustomTextViewRegular signupTermsConditions;

  @NonNull
  public final CustomTextViewRegular text;

  @NonNull
  public final CustomTextViewSemiBold textView3;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btPhoneNoSignUp,
      @NonNull Button btSignUpWithFb, @NonNull Button btnLoginWithEmail,
      @NonNull Button btnLoginWithGoogle, @NonNull CoordinatorLayout coordinatorLayoutLogin,
      @NonNull EditText editText5, @NonNull View leftDivider,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar, @NonNull TextView phoneNumberCode,
      @NonNull LinearLayout phoneNumberLayout, @NonNull View rightDivider,
      @NonNull CustomTextViewRegular signupTermsConditions, @NonNull CustomTextViewRegular text,
      @NonNull CustomTextViewSemiBold textView3) {
    this.rootView = rootView;
    this.btPhoneNoSignUp = btPhoneNoSignUp;
    this.btSignUpWithFb = btSignUpWithFb;
    this.btnLoginWithEmail = btnLoginWithEmail;
    this.btnLoginWithGoogle = btnLoginWithGoogle;
    this.coordinatorLayoutLogin = coordinatorLayoutLogin;
    this.editText5 = editText5;
    this.leftDivider = leftDivider;
    this.llProgressBar = llProgressBar;
    this.phoneNumberCode = phoneNumberCode;
    this.phoneNumberLayout = phoneNumberLayout;
    this.rightDivider = rightDivider;
    this.signupTermsConditions = signupTermsConditions;
    this.text = text;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's root; parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Checks run from top to bottom and stop at the first failure, so if both editText5 and text
      // are absent, the error names only editText5.
      id = R.id.btPhoneNoSignUp;
      Button btPhoneNoSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btPhoneNoSignUp == null) {
        break missingId;
      }

      id = R.id.btSignUpWithFb;
      Button btSignUpWithFb = ViewBindings.findChildViewById(rootView, id);
      if (btSignUpWithFb == null) {
        break missingId;
      }

      id = R.id.btn_login_with_email;
      Button btnLoginWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithEmail == null) {
        break missingId;
      }

      id = R.id.btn_login_with_google;
      Button btnLoginWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithGoogle == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a CoordinatorLayout is noticed only
      // after the four buttons are found; if one of those buttons is missing, the missing-view
      // error comes first.
      CoordinatorLayout coordinatorLayoutLogin = (CoordinatorLayout) rootView;

      id = R.id.editText5;
      EditText editText5 = ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      // Fetched as a plain View, because LayoutProgressBarWithTextBinding.bind resolves the
      // included layout's own children; any exception from that call propagates out of this bind.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.phone_number_code;
      TextView phoneNumberCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCode == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.signup_terms_conditions;
      CustomTextViewRegular signupTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (signupTermsConditions == null) {
        break missingId;
      }

      id = R.id.text;
      CustomTextViewRegular text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView3;
      CustomTextViewSemiBold textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as coordinatorLayoutLogin, so
      // both fields refer to the same view.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, btPhoneNoSignUp, btSignUpWithFb,
          btnLoginWithEmail, btnLoginWithGoogle, coordinatorLayoutLogin, editText5, leftDivider,
          binding_llProgressBar, phoneNumberCode, phoneNumberLayout, rightDivider,
          signupTermsConditions, text, textView3);
    }
    // At this point id holds the id whose lookup returned null. getResourceName turns it into a
    // readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
