/*
 * Inflates or binds the skeleton_item_linear_image_button layout and holds four children, logo,
 * title, title_analyse and title_time, next to its CardView root. Each inflate overload ends in
 * bind. bind searches for the four IDs in that fixed order and returns a holder only when every
 * one is found; the first absent ID is reported in a NullPointerException.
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

public final class SkeletonItemLinearImageButtonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View logo;

  @NonNull
  public final View title;

  @NonNull
  public final View titleAnalyse;

  @NonNull
  public final View titleTime;

  private SkeletonItemLinearImageButtonBinding(@NonNull CardView rootView, @NonNull View logo,
      @NonNull View title, @NonNull View titleAnalyse, @NonNull View titleTime) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
    this.titleAnalyse = titleAnalyse;
    this.titleTime = titleTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemLinearImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemLinearImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater; when true, addView below attaches the root
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.skeleton_item_linear_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemLinearImageButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Before each search, id is set to the ID about to be looked up, so after a break the throw
    // below reports the failed one.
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

      // The fields titleAnalyse and titleTime are bound to the IDs title_analyse and title_time.
      id = R.id.title_analyse;
      View titleAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (titleAnalyse == null) {
        break missingId;
      }

      id = R.id.title_time;
      View titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      // The root is cast to CardView, which throws ClassCastException for any other root type.
      return new SkeletonItemLinearImageButtonBinding((CardView) rootView, logo, title, titleAnalyse,
          titleTime);
    }
    // Example: logo and title found, title_analyse absent, so id is R.id.title_analyse and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
