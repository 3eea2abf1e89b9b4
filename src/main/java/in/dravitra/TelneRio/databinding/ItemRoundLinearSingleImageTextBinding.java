/*
 * Binds the item_round_linear_single_image_text layout, a CardView holding chevron and logo images
 * plus title and description text views, into an immutable object. The inflate overloads create
 * the tree and delegate to bind. bind reuses the root as cardViewRoundLinearSingleImage, then
 * looks up chevron, desc, logo and title in that order. A null from any lookup ends the search
 * with a NullPointerException naming that ID; only a complete set yields a binding.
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

public final class ItemRoundLinearSingleImageTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView instance as rootView: bind hands the cast root to both constructor
   * arguments, so changes made through either reference act on one view.
   */
  @NonNull
  public final CardView cardViewRoundLinearSingleImage;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final CustomTextViewRegular desc;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemRoundLinearSingleImageTextBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewRoundLinearSingleImage, @NonNull ImageView chevron,
      @NonNull CustomTextViewRegular desc, @NonNull ImageView logo,
      @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.cardViewRoundLinearSingleImage = cardViewRoundLinearSingleImage;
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
  public static ItemRoundLinearSingleImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and
    // attachment is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundLinearSingleImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_round_linear_single_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundLinearSingleImageTextBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it can never trigger the missing-ID
      // exception. If the root is not a CardView, the cast throws ClassCastException instead.
      CardView cardViewRoundLinearSingleImage = (CardView) rootView;

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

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

      return new ItemRoundLinearSingleImageTextBinding((CardView) rootView,
          cardViewRoundLinearSingleImage, chevron, desc, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
