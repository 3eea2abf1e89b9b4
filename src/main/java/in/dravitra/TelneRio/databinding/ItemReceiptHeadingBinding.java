/*
 * Wraps the ConstraintLayout inflated from item_receipt_heading and keeps a reference to its
 * single extra-bold text view. inflate creates the view tree and passes it to bind, which resolves
 * that one child and throws if it is absent.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewExtraBold;

import in.dravitra.TelneRio.R;

public final class ItemReceiptHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child held; it is found by the id of the same name.
   */
  @NonNull
  public final CustomTextViewExtraBold customTextViewExtraBold;

  private ItemReceiptHeadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextViewExtraBold customTextViewExtraBold) {
    this.rootView = rootView;
    this.customTextViewExtraBold = customTextViewExtraBold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater size the root from the
    // parent.
    View root = inflater.inflate(R.layout.item_receipt_heading, parent, false);
    // When this flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptHeadingBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the code after the block can name it in the error.
    int id;
    // With one child there is a single exit by break: a layout lacking customTextViewExtraBold.
    missingId: {
      id = R.id.customTextViewExtraBold;
      CustomTextViewExtraBold customTextViewExtraBold = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewExtraBold == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemReceiptHeadingBinding((ConstraintLayout) rootView, customTextViewExtraBold);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
