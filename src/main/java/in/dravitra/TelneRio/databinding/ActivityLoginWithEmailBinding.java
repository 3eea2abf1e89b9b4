/*
 * Holds typed references to the email-login screen's views: the login button, the email and
 * password inputs, an image, a forgot-password label, a title, a signup message, a social-login
 * label, and an included progress layout wrapped in its own binding. Both inflate overloads end in
 * bind, which checks the ids in field order and throws on the first one absent. The root
 * CoordinatorLayout fills both rootView and coordinatorLayout. An instance exists only when every
 * view was found.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;
import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ActivityLoginWithEmailBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; callers attach or display this view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnLoginWithEmail;

  /**
   * Same object as rootView; it is set by casting the root, so it never causes a lookup failure.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText etSignupEmail;

  @NonNull
  public final EditText etSignupPassword;

  @NonNull
  public final ImageView ivLoginWithEmailImage;

  /**
   * A nested binding for the included progress layout, holding that layout's own views.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final CustomTextViewRegular tvLoginWithEmailForgotPassword;

  @NonNull
  public final CustomTextViewSemiBold tvLoginWithEmailPageTitle;

  @NonNull
  public final CustomTextViewRegular tvLoginWithEmailSignupMessage;

  @NonNull
  public final CustomTextViewRegular tvLoginWithSocial;

  private ActivityLoginWithEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnLoginWithEmail, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText etSignupEmail, @NonNull EditText etSignupPassword,
      @NonNull ImageView ivLoginWithEmailImage,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull CustomTextViewRegular tvLoginWithEmailForgotPassword,
      @NonNull CustomTextViewSemiBold tvLoginWithEmailPageTitle,
      @NonNull CustomTextViewRegular tvLoginWithEmailSignupMessage,
      @NonNull CustomTextViewRegular tvLoginWithSocial) {
    this.rootView = rootView;
    this.btnLoginWithEmail = btnLoginWithEmail;
    this.coordinatorLayout = coordinatorLayout;
    this.etSignupEmail = etSignupEmail;
    this.etSignupPassword = etSignupPassword;
    this.ivLoginWithEmailImage = ivLoginWithEmailImage;
    this.llProgressBar = llProgressBar;
    this.tvLoginWithEmailForgotPassword = tvLoginWithEmailForgotPassword;
    this.tvLoginWithEmailPageTitle = tvLoginWithEmailPageTitle;
    this.tvLoginWithEmailSignupMessage = tvLoginWithEmailSignupMessage;
    this.tvLoginWithSocial = tvLoginWithSocial;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and not the parent, which
    // is what bind needs; addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_login_with_email;
      Button btnLoginWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithEmail == null) {
        break missingId;
      }

      // Cast after the login button is found, so a wrong root type throws ClassCastException only
      // if btn_login_with_email exists.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.et_signup_email;
      EditText etSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSignupEmail == null) {
        break missingId;
      }

      id = R.id.et_signup_password;
      EditText etSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSignupPassword == null) {
        break missingId;
      }

      id = R.id.iv_login_with_email_image;
      ImageView ivLoginWithEmailImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginWithEmailImage == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      // Found as a plain View and then passed to the included layout's own bind; any exception
      // from that call is not caught here.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.tv_login_with_email_forgot_password;
      CustomTextViewRegular tvLoginWithEmailForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithEmailForgotPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_with_email_page_title;
      CustomTextViewSemiBold tvLoginWithEmailPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithEmailPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_with_email_signup_message;
      CustomTextViewRegular tvLoginWithEmailSignupMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithEmailSignupMessage == null) {
        break missingId;
      }

      id = R.id.tv_login_with_social;
      CustomTextViewRegular tvLoginWithSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWithSocial == null) {
        break missingId;
      }

      return new ActivityLoginWithEmailBinding((CoordinatorLayout) rootView, btnLoginWithEmail,
          coordinatorLayout, etSignupEmail, etSignupPassword, ivLoginWithEmailImage,
          binding_llProgressBar, tvLoginWithEmailForgotPassword, tvLoginWithEmailPageTitle,
          tvLoginWithEmailSignupMessage, tvLoginWithSocial);
    }
    // id holds the last id searched for, which is the missing one. For example, if
    // et_signup_password is absent after et_signup_email was found, the message names
    // et_signup_password and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
