/*
 * Binds the item_round_linear_image_text layout, a CardView holding chevron and logo images plus
 * title and description text views, into an immutable object. Either inflate overload creates the
 * tree and calls bind. bind takes the root itself as cardViewRoundLinearImage, then resolves
 * chevron, desc, logo and title by ID in that order. It returns the binding only when all four
 * exist and otherwise throws NullPointerException naming the first absent ID.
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

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemRoundLinearImageTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final CardView cardViewRoundLinearImage;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final CustomTextViewRegular desc;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemRoundLinearImageTextBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewRoundLinearImage, @NonNull ImageView chevron,
      @NonNull CustomTextViewRegular desc, @NonNull ImageView logo,
      @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.cardViewRoundLinearImage = cardViewRoundLinearImage;
    this.chevron = chevron;
    this.desc = desc;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundLinearImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundLinearImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_round_linear_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundLinearImageTextBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is made for this view: the root is used directly, so it has no missing-ID case.
      // A root that is not a CardView fails here with ClassCastException before any child is
      // checked.
      CardView cardViewRoundLinearImage = (CardView) rootView;

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // Checks stop at the first null, so if both desc and logo are absent, the exception names
      // only desc.
      id = R.id.desc;
      CustomTextViewRegular desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRoundLinearImageTextBinding((CardView) rootView, cardViewRoundLinearImage,
          chevron, desc, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
