/*
 * Wraps the card inflated from item_profile_image_text_link and keeps direct references to its
 * logo image, note text and title views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which resolves every child by id and builds the instance through
 * the private constructor. bind can also be called directly on a view inflated elsewhere. No field
 * changes after construction.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemProfileImageTextLinkBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts the view it was given, so that view must be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView note;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemProfileImageTextLinkBinding(@NonNull CardView rootView, @NonNull ImageView logo,
      @NonNull TextView note, @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.logo = logo;
    this.note = note;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileImageTextLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileImageTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build the root's layout
    // params from parent, while attaching stays under the flag below.
    View root = inflater.inflate(R.layout.item_profile_image_text_link, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileImageTextLinkBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // Lookups run in field order and the first null breaks out; for example, a layout with logo
    // but no note stops at the second check with id set to R.id.note.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, even when all three children were
      // found.
      return new ItemProfileImageTextLinkBinding((CardView) rootView, logo, note, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
