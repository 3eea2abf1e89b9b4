/*
 * Collects six views of verify_otp_fragment, one OTP EditText and five TextViews, into final
 * fields alongside the LinearLayout root. The three-argument inflate inflates without attaching,
 * adds the root to parent on request and then calls bind; the one-argument form passes no parent.
 * bind checks the ids one after another in the order of the fields. The first absent view ends the
 * search with a NullPointerException naming it, so a returned binding has all six set.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of verify_otp_fragment.
 */
public final class VerifyOtpFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextOtpCode;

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

  private VerifyOtpFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextOtpCode, @NonNull TextView textChangePhoneNumber,
      @NonNull TextView textOtpMessage, @NonNull TextView textResendOtp,
      @NonNull TextView textTimer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.editTextOtpCode = editTextOtpCode;
    this.textChangePhoneNumber = textChangePhoneNumber;
    this.textOtpMessage = textOtpMessage;
    this.textResendOtp = textResendOtp;
    this.textTimer = textTimer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the root take parent's layout params; the
    // attach happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.verify_otp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOtpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each look-up so that, on a break, it holds the id of the view not
    // found; if editTextOtpCode and textTimer were both missing, the message names editTextOtpCode
    // because it is checked first.
    missingId: {
      id = R.id.editTextOtpCode;
      EditText editTextOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtpCode == null) {
        break missingId;
      }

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

      // Reached only after all six look-ups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new VerifyOtpFragmentBinding((LinearLayout) rootView, editTextOtpCode,
          textChangePhoneNumber, textOtpMessage, textResendOtp, textTimer, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
