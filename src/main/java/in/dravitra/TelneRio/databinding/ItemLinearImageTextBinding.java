/*
 * Exposes the item_linear_image_text card as typed fields: the card itself, a chevron image, a
 * logo image and a title text view. inflate creates the layout and passes the root to bind. bind
 * treats the root as the card and looks up the three children by id, in a fixed order. It returns
 * a complete binding or throws with the resource name of the missing id.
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

public final class ItemLinearImageTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView; bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final CardView cardViewLinearImage;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemLinearImageTextBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewLinearImage, @NonNull ImageView chevron, @NonNull ImageView logo,
      @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.cardViewLinearImage = cardViewLinearImage;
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
  public static ItemLinearImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the card's layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinearImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the card itself, which bind needs; attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_linear_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinearImageTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is used directly because findChildViewById searches only inside rootView and
      // never matches rootView itself, so this field has no missing-id case.
      CardView cardViewLinearImage = (CardView) rootView;

      // Order is chevron, logo, title; if both logo and title are missing, the message names logo.
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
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

      // Both the rootView argument and cardViewLinearImage are the same object, so getRoot and the
      // public field return one view.
      return new ItemLinearImageTextBinding((CardView) rootView, cardViewLinearImage, chevron, logo,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
