/*
 * Binds the views of the fragment_change_password layout to typed fields, through inflate for a
 * new tree or bind for an existing one. bind looks up each child ID in order and fails with a
 * NullPointerException naming the first one it cannot find. The root itself serves as
 * fragmentChangePassword without a lookup, and only a full set of views reaches the private
 * constructor.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind passes the cast root for
   * both arguments.
   */
  @NonNull
  public final ConstraintLayout fragmentChangePassword;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final EditText password;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangePassword, @NonNull EditText confirmPassword,
      @NonNull ConstraintLayout footer, @NonNull ConstraintLayout fragmentChangePassword,
      @NonNull EditText oldPassword, @NonNull EditText password) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.confirmPassword = confirmPassword;
    this.footer = footer;
    this.fragmentChangePassword = fragmentChangePassword;
    this.oldPassword = oldPassword;
    this.password = password;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only given so LayoutInflater can build LayoutParams for the root. When
   * attachToParent is true, parent must be non-null for addView to work.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // If a lookup breaks out, id still holds the failed ID. For example, with confirm_password
    // missing, the error names confirm_password and footer is never looked up.
    missingId: {
      id = R.id.btn_change_password;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step can never cause a missing-ID
      // failure and it always equals rootView.
      ConstraintLayout fragmentChangePassword = (ConstraintLayout) rootView;

      id = R.id.old_password;
      EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnChangePassword,
          confirmPassword, footer, fragmentChangePassword, oldPassword, password);
    }
    // Converts the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
