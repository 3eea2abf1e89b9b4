/*
 * Wraps the ConstraintLayout inflated from item_recycler_breadcrumb and keeps references to an
 * image view and a name text view. inflate creates the tree and passes it to bind, which looks up
 * arrowTextView then nameTextView and throws NullPointerException naming the first that is absent.
 * An instance is only built once both are found.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemRecyclerBreadcrumbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ImageView; bind finds it by the arrowTextView id.
   */
  @NonNull
  public final ImageView arrowTextView;

  @NonNull
  public final TextView nameTextView;

  private ItemRecyclerBreadcrumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowTextView, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.arrowTextView = arrowTextView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerBreadcrumbBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBreadcrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // adding it.
    View root = inflater.inflate(R.layout.item_recycler_breadcrumb, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBreadcrumbBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // arrowTextView is checked first; when both are absent, the error names arrowTextView.
    missingId: {
      id = R.id.arrowTextView;
      ImageView arrowTextView = ViewBindings.findChildViewById(rootView, id);
      if (arrowTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, after both lookups
      // succeed.
      return new ItemRecyclerBreadcrumbBinding((ConstraintLayout) rootView, arrowTextView,
          nameTextView);
    }
    // getResourceName expands the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
