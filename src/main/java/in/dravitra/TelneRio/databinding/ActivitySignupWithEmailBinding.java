/*
 * Binds the email sign-up layout to typed fields: a button, a checkbox, three text inputs, an
 * image, three text views, the CoordinatorLayout root, and an included progress layout wrapped in
 * LayoutProgressBarWithTextBinding. Both inflate methods finish in bind. bind resolves each view
 * in a fixed sequence inside a labeled block, and each lookup sets id before searching. The first
 * view that cannot be found breaks out to a single error path, which throws a NullPointerException
 * carrying that view's resource name. The binding is therefore built only when every listed view
 * is present.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * All fields are final and set once by the private constructor. Callers obtain instances only
 * through inflate or bind.
 */
public final class ActivitySignupWithEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSignupWithEmail;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText etSignupConfirmPassword;

  @NonNull
  public final EditText etSignupEmail;

  @NonNull
  public final EditText etSignupPassword;

  @NonNull
  public final ImageView ivSignupWithEmailImage;

  /**
   * Holds the included progress layout as its own binding rather than a plain View, so the inner
   * views are reached through it.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final TextView tvEighteenYearDec;

  @NonNull
  public final TextView tvSignupWithEmailPageTitle;

  @NonNull
  public final TextView tvSignupWithEmailSigninMessage;

  private ActivitySignupWithEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSignupWithEmail, @NonNull CheckBox checkbox,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText etSignupConfirmPassword,
      @NonNull EditText etSignupEmail, @NonNull EditText etSignupPassword,
      @NonNull ImageView ivSignupWithEmailImage, @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull TextView tvEighteenYearDec, @NonNull TextView tvSignupWithEmailPageTitle,
      @NonNull TextView tvSignupWithEmailSigninMessage) {
    this.rootView = rootView;
    this.btnSignupWithEmail = btnSignupWithEmail;
    this.checkbox = checkbox;
    this.coordinatorLayout = coordinatorLayout;
    this.etSignupConfirmPassword = etSignupConfirmPassword;
    this.etSignupEmail = etSignupEmail;
    this.etSignupPassword = etSignupPassword;
    this.ivSignupWithEmailImage = ivSignupWithEmailImage;
    this.llProgressBar = llProgressBar;
    this.tvEighteenYearDec = tvEighteenYearDec;
    this.tvSignupWithEmailPageTitle = tvSignupWithEmailPageTitle;
    this.tvSignupWithEmailSigninMessage = tvSignupWithEmailSigninMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. The root takes the parent's
    // layout params, and addView below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupWithEmailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. When one returns null, the break skips everything after it,
    // so only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.btn_signup_with_email;
      Button btnSignupWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupWithEmail == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root cast happens after the button and checkbox lookups. With a wrong root type, a
      // missing button or checkbox is reported first, and only then does this cast throw
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.et_signup_confirm_password;
      EditText etSignupConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etSignupConfirmPassword == null) {
        break missingId;
      }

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

      id = R.id.iv_signup_with_email_image;
      ImageView ivSignupWithEmailImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSignupWithEmailImage == null) {
        break missingId;
      }

      // The progress layout is found as a plain View and then bound by its own class before the
      // remaining text views are checked. A failure inside that bind happens before those lookups.
      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      // For example, if every view up to llProgressBar is found but this one is not, id stays
      // R.id.tv_eighteen_year_dec and the exception names that resource.
      id = R.id.tv_eighteen_year_dec;
      TextView tvEighteenYearDec = ViewBindings.findChildViewById(rootView, id);
      if (tvEighteenYearDec == null) {
        break missingId;
      }

      id = R.id.tv_signup_with_email_page_title;
      TextView tvSignupWithEmailPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupWithEmailPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_signup_with_email_signin_message;
      TextView tvSignupWithEmailSigninMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupWithEmailSigninMessage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinatorLayout, so both fields refer to
      // the same view.
      return new ActivitySignupWithEmailBinding((CoordinatorLayout) rootView, btnSignupWithEmail,
          checkbox, coordinatorLayout, etSignupConfirmPassword, etSignupEmail, etSignupPassword,
          ivSignupWithEmailImage, binding_llProgressBar, tvEighteenYearDec,
          tvSignupWithEmailPageTitle, tvSignupWithEmailSigninMessage);
    }
    // id always holds a real id from the block, because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
