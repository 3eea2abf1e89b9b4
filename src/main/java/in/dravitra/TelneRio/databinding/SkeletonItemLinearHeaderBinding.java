/*
 * Inflates or binds the skeleton_item_linear_header layout and holds its CardView root together
 * with the single title view. Both inflate overloads end in bind, which searches the root for
 * title and throws, naming that ID, if it is absent.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class SkeletonItemLinearHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View title;

  private SkeletonItemLinearHeaderBinding(@NonNull CardView rootView, @NonNull View title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemLinearHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemLinearHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds layout params only; attaching is done below and calls addView on parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.skeleton_item_linear_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemLinearHeaderBinding bind(@NonNull View rootView) {
    // With a single view to find, there is no labelled block: the missing-view path throws
    // directly.
    int id = R.id.title;
    View title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a CardView; any other root type throws
    // ClassCastException.
    return new SkeletonItemLinearHeaderBinding((CardView) rootView, title);
  }
}
