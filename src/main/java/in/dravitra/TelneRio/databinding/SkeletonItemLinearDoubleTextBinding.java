/*
 * Inflates or binds the skeleton_item_linear_double_text layout and keeps its logo, result_count
 * and title views, with a CardView as root. Each inflate path hands the root to bind. bind
 * searches for those three IDs in that order and fails fast at the first absent one. Construction
 * happens only after all three are found, so no field of a built holder is null.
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

public final class SkeletonItemLinearDoubleTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View logo;

  @NonNull
  public final View resultCount;

  @NonNull
  public final View title;

  private SkeletonItemLinearDoubleTextBinding(@NonNull CardView rootView, @NonNull View logo,
      @NonNull View resultCount, @NonNull View title) {
    this.rootView = rootView;
    this.logo = logo;
    this.resultCount = resultCount;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemLinearDoubleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a container's layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemLinearDoubleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach=false gives the root correct layout params; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.skeleton_item_linear_double_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemLinearDoubleTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every lookup first writes its ID into id, so control that breaks out reaches the throw with
    // the failing ID.
    missingId: {
      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The field resultCount is bound to the view with ID result_count.
      id = R.id.result_count;
      View resultCount = ViewBindings.findChildViewById(rootView, id);
      if (resultCount == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SkeletonItemLinearDoubleTextBinding((CardView) rootView, logo, resultCount, title);
    }
    // Example: logo and result_count found, title missing, so id is R.id.title and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
