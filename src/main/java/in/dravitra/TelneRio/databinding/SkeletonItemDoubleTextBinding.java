/*
 * Inflates or binds the skeleton_item_double_text layout and keeps typed references to its title,
 * titleContainer and title_desc children. Both inflate overloads end in bind. bind looks each
 * child up under the root in turn and builds the holder only when all three are found; otherwise
 * it throws, naming the first absent ID. The root must be a CardView because bind casts it.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class SkeletonItemDoubleTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View title;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final View titleDesc;

  private SkeletonItemDoubleTextBinding(@NonNull CardView rootView, @NonNull View title,
      @NonNull ConstraintLayout titleContainer, @NonNull View titleDesc) {
    this.rootView = rootView;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleDesc = titleDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonItemDoubleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemDoubleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching
    // happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.skeleton_item_double_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemDoubleTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_desc;
      View titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      return new SkeletonItemDoubleTextBinding((CardView) rootView, title, titleContainer,
          titleDesc);
    }
    // After a break, id still holds the failed lookup: if title is found but titleContainer is
    // not, the message ends with the resource name of id/titleContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
