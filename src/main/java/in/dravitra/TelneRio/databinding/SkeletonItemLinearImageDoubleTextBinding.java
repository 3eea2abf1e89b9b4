/*
 * Inflates or binds the skeleton_item_linear_image_double_text layout and exposes its chevron as
 * an ImageView plus its logo, title and title_time views, all under a CardView root. Both inflate
 * overloads delegate to bind. bind searches for the four IDs in order, stops at the first absent
 * one and throws with its resource name. Only a complete set of lookups produces a holder.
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

public final class SkeletonItemLinearImageDoubleTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View logo;

  @NonNull
  public final View title;

  @NonNull
  public final View titleTime;

  private SkeletonItemLinearImageDoubleTextBinding(@NonNull CardView rootView,
      @NonNull ImageView chevron, @NonNull View logo, @NonNull View title,
      @NonNull View titleTime) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.logo = logo;
    this.title = title;
    this.titleTime = titleTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemLinearImageDoubleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemLinearImageDoubleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens below when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.skeleton_item_linear_image_double_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemLinearImageDoubleTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup records its ID in id before searching, so breaking out carries the missing ID to
    // the throw.
    missingId: {
      id = R.id.chevron;
      // Assigning to ImageView casts the result, so a view with this ID that is not an ImageView
      // throws ClassCastException.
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

      id = R.id.title_time;
      View titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      // Requires the root to be a CardView; the cast throws otherwise.
      return new SkeletonItemLinearImageDoubleTextBinding((CardView) rootView, chevron, logo, title,
          titleTime);
    }
    // Example: chevron, logo and title found but title_time missing, so id is R.id.title_time and
    // its resource name closes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
