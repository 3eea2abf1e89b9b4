/*
 * Inflates or binds the skeleton_item_image_animated layout and exposes its logo and title
 * children alongside the CardView root. Both inflate overloads finish in bind. bind checks logo
 * first, then title, and throws on the first one that is absent, so a returned holder has both
 * fields set.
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

public final class SkeletonItemImageAnimatedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View logo;

  @NonNull
  public final View title;

  private SkeletonItemImageAnimatedBinding(@NonNull CardView rootView, @NonNull View logo,
      @NonNull View title) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemImageAnimatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root is standalone and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemImageAnimatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the check below, which calls
    // addView on parent and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.skeleton_item_image_animated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemImageAnimatedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, with id set to
    // the lookup that failed.
    missingId: {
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

      return new SkeletonItemImageAnimatedBinding((CardView) rootView, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If logo is present but title is not, id is R.id.title and the message carries its full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
