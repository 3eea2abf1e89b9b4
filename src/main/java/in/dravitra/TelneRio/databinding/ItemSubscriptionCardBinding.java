/*
 * Holds the views of the item_subscription_card layout: a LinearLayout root with the LinearLayouts
 * subjectContainer and toggleLayout and the TextViews tvArrow, tvTitle, tvToggle and tvValidity.
 * inflate builds the tree and passes its root to bind. bind casts the root, resolves six children
 * by id in that order and returns the instance, or throws a NullPointerException naming the first
 * id not found.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemSubscriptionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * root is the same object as rootView and as getRoot(); both names refer to the layout's top
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout subjectContainer;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToggle;

  @NonNull
  public final TextView tvValidity;

  private ItemSubscriptionCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull LinearLayout subjectContainer, @NonNull LinearLayout toggleLayout,
      @NonNull TextView tvArrow, @NonNull TextView tvTitle, @NonNull TextView tvToggle,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.root = root;
    this.subjectContainer = subjectContainer;
    this.toggleLayout = toggleLayout;
    this.tvArrow = tvArrow;
    this.tvTitle = tvTitle;
    this.tvToggle = tvToggle;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated view itself, not the parent, so bind receives the
    // layout's root.
    View root = inflater.inflate(R.layout.item_subscription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionCardBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException even if every child exists.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    missingId: {
      // Each missing child stores its id and breaks out of the block; with subjectContainer and
      // tvTitle both absent, only subjectContainer is reported.
      LinearLayout subjectContainer = ViewBindings.findChildViewById(rootView, R.id.subjectContainer);
      if (subjectContainer == null) {
        id = R.id.subjectContainer;
        break missingId;
      }

      LinearLayout toggleLayout = ViewBindings.findChildViewById(rootView, R.id.toggleLayout);
      if (toggleLayout == null) {
        id = R.id.toggleLayout;
        break missingId;
      }

      TextView tvArrow = ViewBindings.findChildViewById(rootView, R.id.tvArrow);
      if (tvArrow == null) {
        id = R.id.tvArrow;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      TextView tvToggle = ViewBindings.findChildViewById(rootView, R.id.tvToggle);
      if (tvToggle == null) {
        id = R.id.tvToggle;
        break missingId;
      }

      TextView tvValidity = ViewBindings.findChildViewById(rootView, R.id.tvValidity);
      if (tvValidity == null) {
        id = R.id.tvValidity;
        break missingId;
      }

      // rootView is cast again here; this cannot fail, because the same cast already passed above.
      return new ItemSubscriptionCardBinding((LinearLayout) rootView, root, subjectContainer,
          toggleLayout, tvArrow, tvTitle, tvToggle, tvValidity);
    }
    // getResourceName turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
