/*
 * Holds typed handles to the OTP verification screen's views, all taken from one inflated view
 * tree. inflate builds the tree from activity_otp_verification, optionally adds it to a parent,
 * and hands it to bind. bind looks up each required child by id in a fixed order, then either
 * returns a fully filled instance or throws an exception naming the first id it could not find.
 * The progress-bar child is wrapped in its own nested binding rather than exposed as a plain view.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of activity_otp_verification.
 */
public final class ActivityOtpVerificationBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayoutOtpVerification, because bind casts the one root view and
   * passes it for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutOtpVerification;

  @NonNull
  public final EditText editTextOtpCode;

  /**
   * Nested binding over the included progress-bar layout, built by
   * LayoutProgressBarWithTextBinding.bind from the view found under the llProgressBar id.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final TextView textChangePhoneNumber;

  @NonNull
  public final TextView textOtpMessage;

  @NonNull
  public final TextView textResendOtp;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textView;

  private ActivityOtpVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayoutOtpVerification,
      @NonNull EditText editTextOtpCode, @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull TextView textChangePhoneNumber, @NonNull TextView textOtpMessage,
      @NonNull TextView textResendOtp, @NonNull TextView textTimer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.coordinatorLayoutOtpVerification = coordinatorLayoutOtpVerification;
    this.editTextOtpCode = editTextOtpCode;
    this.llProgressBar = llProgressBar;
    this.textChangePhoneNumber = textChangePhoneNumber;
    this.textOtpMessage = textOtpMessage;
    this.textResendOtp = textResendOtp;
    this.textTimer = textTimer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent, the root gets no layout params from a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params and
    // the attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view. For
    // example, if editTextOtpCode and llProgressBar are found but textChangePhoneNumber is not, id
    // is R.id.textChangePhoneNumber when the exception is built.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException rather than the missing-id error.
      CoordinatorLayout coordinatorLayoutOtpVerification = (CoordinatorLayout) rootView;

      id = R.id.editTextOtpCode;
      EditText editTextOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtpCode == null) {
        break missingId;
      }

      id = R.id.llProgressBar;
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.textChangePhoneNumber;
      TextView textChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.textOtpMessage;
      TextView textOtpMessage = ViewBindings.findChildViewById(rootView, id);
      if (textOtpMessage == null) {
        break missingId;
      }

      id = R.id.textResendOtp;
      TextView textResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (textResendOtp == null) {
        break missingId;
      }

      id = R.id.textTimer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityOtpVerificationBinding((CoordinatorLayout) rootView,
          coordinatorLayoutOtpVerification, editTextOtpCode, binding_llProgressBar,
          textChangePhoneNumber, textOtpMessage, textResendOtp, textTimer, textView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
