/*
 * Gives typed access to the two child views of the fragment_files_list layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and hand the root to bind, and bind
 * can also be called on a root inflated elsewhere. bind finds both children by id and throws,
 * naming the first one it can't find. Otherwise it builds the instance through the private
 * constructor.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class FragmentFilesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyFolderLayout;

  @NonNull
  public final RecyclerView filesRecyclerView;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private FragmentFilesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyFolderLayout, @NonNull RecyclerView filesRecyclerView) {
    this.rootView = rootView;
    this.emptyFolderLayout = emptyFolderLayout;
    this.filesRecyclerView = filesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_files_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * emptyFolderLayout is checked first, so if both views are missing the exception names
   * emptyFolderLayout.
   */
  @NonNull
  public static FragmentFilesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyFolderLayout;
      LinearLayout emptyFolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyFolderLayout == null) {
        break missingId;
      }

      id = R.id.filesRecyclerView;
      RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesRecyclerView == null) {
        break missingId;
      }

      // A root of a type other than ConstraintLayout fails here with ClassCastException rather
      // than the missing-view error.
      return new FragmentFilesListBinding((ConstraintLayout) rootView, emptyFolderLayout,
          filesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
