/*
 * Holds the CardView root of the item_list_header_external_link layout and its
 * CustomTextViewRegular with ID title. inflate produces the tree and passes it to bind, which
 * either returns the holder or throws NullPointerException when title cannot be found.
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

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemListHeaderExternalLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemListHeaderExternalLinkBinding(@NonNull CardView rootView,
      @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHeaderExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHeaderExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_header_external_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root here, whether or not it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemListHeaderExternalLinkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemListHeaderExternalLinkBinding((CardView) rootView, title);
    }
    // Because there is a single lookup, this message names the title ID. A root that has title but
    // is not a CardView fails instead with ClassCastException at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
