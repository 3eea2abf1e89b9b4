/*
 * Binds the item_cart_row layout: a LinearLayout root with a Button and three TextViews. The
 * inflate overloads produce the tree and pass its root to bind. bind checks btnDelete,
 * tvDescription, tvPrice and tvTitle in that order, builds the binding only if all four exist, and
 * otherwise throws a NullPointerException naming the first missing one. The fields are final and
 * set once in the private constructor.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of item_cart_row.
 */
public final class ItemCartRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemCartRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull TextView tvDescription, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout parameters wait until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root; attaching afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_cart_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btnDelete and tvTitle are both absent, the exception names btnDelete, because the
      // search stops at the first failure.
      id = R.id.btnDelete;
      // Typed lookup: a view with this id that is not a Button throws ClassCastException on
      // assignment.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Last lookup; getting past it means all four children exist.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other class throws.
      return new ItemCartRowBinding((LinearLayout) rootView, btnDelete, tvDescription, tvPrice,
          tvTitle);
    }
    // Only reached by break; id identifies the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
