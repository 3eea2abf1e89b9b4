/*
 * Holds the card inflated from skeleton_notification together with three plain View children:
 * title, title2 and title3. Both inflate methods end in bind, and bind can also wrap an existing
 * view. bind finds each child by id in order and throws on the first one that is missing, so an
 * instance always has all three.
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

public final class SkeletonNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View title;

  @NonNull
  public final View title2;

  @NonNull
  public final View title3;

  private SkeletonNotificationBinding(@NonNull CardView rootView, @NonNull View title,
      @NonNull View title2, @NonNull View title3) {
    this.rootView = rootView;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is detached and gets no container layout parameters.
   */
  @NonNull
  public static SkeletonNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching is done below so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.skeleton_notification, parent, false);
    // If the flag is true, the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves id naming the first absent view. For example, if only title3 is missing, the
    // exception names title3.
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      View title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      View title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw a ClassCastException.
      return new SkeletonNotificationBinding((CardView) rootView, title, title2, title3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
