/*
 * Inflates or binds the skeleton_item_linear_image_text layout, keeping its chevron as an
 * ImageView and its logo and title views under a CardView root. inflate builds the root and passes
 * it to bind. bind looks up chevron, logo and title in turn and throws at the first one absent. A
 * holder is built only once all three are found.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class SkeletonItemLinearImageTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View logo;

  @NonNull
  public final View title;

  private SkeletonItemLinearImageTextBinding(@NonNull CardView rootView,
      @NonNull ImageView chevron, @NonNull View logo, @NonNull View title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemLinearImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is standalone and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemLinearImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields parent-appropriate layout params; addView
    // below attaches only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.skeleton_item_linear_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemLinearImageTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break from this block skips the return; id then still holds the ID whose lookup came back
    // null.
    missingId: {
      id = R.id.chevron;
      // The assignment casts to ImageView, so a non-ImageView carrying this ID throws
      // ClassCastException.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException.
      return new SkeletonItemLinearImageTextBinding((CardView) rootView, chevron, logo, title);
    }
    // Example: a root with no chevron breaks at the first check, and the message gives chevron's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
