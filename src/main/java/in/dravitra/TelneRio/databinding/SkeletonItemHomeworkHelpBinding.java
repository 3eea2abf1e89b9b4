/*
 * Inflates or binds the skeleton_item_homework_help layout and holds its title1, title2, title5
 * and title6 views under a CardView root. Each inflate overload passes the new root to bind. bind
 * searches the root for the four IDs in that fixed order. It constructs the holder only if every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first ID not found.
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

public final class SkeletonItemHomeworkHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View title1;

  @NonNull
  public final View title2;

  @NonNull
  public final View title5;

  @NonNull
  public final View title6;

  private SkeletonItemHomeworkHelpBinding(@NonNull CardView rootView, @NonNull View title1,
      @NonNull View title2, @NonNull View title5, @NonNull View title6) {
    this.rootView = rootView;
    this.title1 = title1;
    this.title2 = title2;
    this.title5 = title5;
    this.title6 = title6;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemHomeworkHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemHomeworkHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; when true, the root is added here instead,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.skeleton_item_homework_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemHomeworkHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id pointing at the view
    // that was missing.
    missingId: {
      id = R.id.title1;
      View title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      View title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title5;
      View title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      View title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new SkeletonItemHomeworkHelpBinding((CardView) rootView, title1, title2, title5,
          title6);
    }
    // Example: title1 and title2 found, title5 absent, so the break leaves id as R.id.title5, and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
