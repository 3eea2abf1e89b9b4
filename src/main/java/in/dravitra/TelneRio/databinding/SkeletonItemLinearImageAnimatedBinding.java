/*
 * Inflates or binds the skeleton_item_linear_image_animated layout and keeps its chevron (typed as
 * ImageView), logo and title children under a CardView root. inflate creates the root and passes
 * it to bind. bind looks up chevron, logo and title in that order. It throws naming the first ID
 * it cannot find, so a returned holder has all three fields set.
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

public final class SkeletonItemLinearImageAnimatedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View logo;

  @NonNull
  public final View title;

  private SkeletonItemLinearImageAnimatedBinding(@NonNull CardView rootView,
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
  public static SkeletonItemLinearImageAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemLinearImageAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-derived layout params, while
    // attaching is handled by the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_item_linear_image_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemLinearImageAnimatedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is overwritten just before each lookup, so a break leaves it naming the view that was
    // absent.
    missingId: {
      id = R.id.chevron;
      // The generic lookup result is assigned to ImageView, so a view with this ID of another type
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

      return new SkeletonItemLinearImageAnimatedBinding((CardView) rootView, chevron, logo, title);
    }
    // Example: chevron found but logo absent, so id is R.id.logo and its resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
