/*
 * Holds the CardView root of the item_list_header_borderless layout and its one child, a
 * CustomTextViewRegular with ID title. inflate creates the tree from that layout and bind checks
 * for title. When title is absent, bind throws NullPointerException with the ID's name.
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

public final class ItemListHeaderBorderlessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemListHeaderBorderlessBinding(@NonNull CardView rootView,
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
  public static ItemListHeaderBorderlessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attach, so the
    // result starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHeaderBorderlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_header_borderless, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflating it detached, keeps root pointing at the layout's
      // CardView rather than at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHeaderBorderlessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if a view that is not a CardView is bound.
      return new ItemListHeaderBorderlessBinding((CardView) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
