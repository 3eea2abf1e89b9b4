/*
 * Wraps the ConstraintLayout inflated from item_recycler_file and keeps references to three text
 * views: folder, name and total size. inflate creates the tree and hands it to bind. bind checks
 * the ids in that same order and throws NullPointerException naming the first one it cannot find.
 * Only a layout with all three yields an instance.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemRecyclerFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three children are plain TextView, so callers can set their text without casting.
   */
  @NonNull
  public final TextView folderTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView totalSizeTextView;

  private ItemRecyclerFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView folderTextView, @NonNull TextView nameTextView,
      @NonNull TextView totalSizeTextView) {
    this.rootView = rootView;
    this.folderTextView = folderTextView;
    this.nameTextView = nameTextView;
    this.totalSizeTextView = totalSizeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens only under the flag
    // below.
    View root = inflater.inflate(R.layout.item_recycler_file, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFileBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // Lookups stop at the first null; a layout lacking only totalSizeTextView passes the first two
    // checks and reports that id.
    missingId: {
      id = R.id.folderTextView;
      TextView folderTextView = ViewBindings.findChildViewById(rootView, id);
      if (folderTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.totalSizeTextView;
      TextView totalSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalSizeTextView == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a wrong root type surfaces as
      // ClassCastException only when all three children exist.
      return new ItemRecyclerFileBinding((ConstraintLayout) rootView, folderTextView, nameTextView,
          totalSizeTextView);
    }
    // getResourceName turns the stored id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
