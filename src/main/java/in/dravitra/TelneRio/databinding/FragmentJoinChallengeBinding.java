/*
 * Gives typed access to the Button and EditText of the fragment_join_challenge layout, whose root
 * is a LinearLayout. The inflate overloads inflate the layout and hand the root to bind, which can
 * also be called on a root inflated elsewhere. bind finds both children by id and throws, naming
 * the first one absent. Otherwise it builds the instance through the private constructor.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class FragmentJoinChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final EditText editTextCode;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private FragmentJoinChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAccept, @NonNull EditText editTextCode) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.editTextCode = editTextCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; a non-null parent only supplies layout params, and addView below does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_join_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * button_accept is looked up before edit_text_code, so if both are missing the exception names
   * button_accept.
   */
  @NonNull
  public static FragmentJoinChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.edit_text_code;
      EditText editTextCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCode == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      return new FragmentJoinChallengeBinding((LinearLayout) rootView, buttonAccept, editTextCode);
    }
    // The numeric id left by the break becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
