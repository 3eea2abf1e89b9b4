/*
 * Binds a layout rooted in a ConstraintLayout that contains a Button and a regular-weight custom
 * text view. Either inflate overload ends in bind. bind resolves createButton and then createText,
 * then either returns the holder or throws a NullPointerException naming the first id it did not
 * find.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemCreateChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createButton;

  @NonNull
  public final CustomTextViewRegular createText;

  private ItemCreateChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createButton, @NonNull CustomTextViewRegular createText) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.createText = createText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form takes no parent, so the inflated root gets no container layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; parent only supplies layout params. The
    // addView below requires parent to be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.item_create_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateChallengeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // For example, if createButton resolves but createText does not, id was last set to
    // R.id.createText, so the thrown message names createText.
    missingId: {
      id = R.id.createButton;
      Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.createText;
      CustomTextViewRegular createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemCreateChallengeBinding((ConstraintLayout) rootView, createButton, createText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
