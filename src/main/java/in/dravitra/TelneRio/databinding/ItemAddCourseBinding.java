/*
 * Holds typed references for the item_add_course layout, a CardView root with a LinearLayout and a
 * text view found by id. Each inflate overload inflates that layout and calls bind. bind checks
 * llChangeClass, then tvClassValue, and builds the instance only when both exist; otherwise it
 * throws a NullPointerException that names the first id not found.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemAddCourseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llChangeClass;

  @NonNull
  public final CustomTextViewRegular tvClassValue;

  private ItemAddCourseBinding(@NonNull CardView rootView, @NonNull LinearLayout llChangeClass,
      @NonNull CustomTextViewRegular tvClassValue) {
    this.rootView = rootView;
    this.llChangeClass = llChangeClass;
    this.tvClassValue = tvClassValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the inflater returns the card and not the parent.
    // The parent only shapes the layout params, and a null one with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_add_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.llChangeClass;
      LinearLayout llChangeClass = ViewBindings.findChildViewById(rootView, id);
      if (llChangeClass == null) {
        break missingId;
      }

      id = R.id.tvClassValue;
      CustomTextViewRegular tvClassValue = ViewBindings.findChildViewById(rootView, id);
      if (tvClassValue == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the root is some other view type; it runs
      // only after both lookups succeed.
      return new ItemAddCourseBinding((CardView) rootView, llChangeClass, tvClassValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
