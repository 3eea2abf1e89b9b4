/*
 * Binds the item_online_text layout to typed fields: a root CardView, also exposed as
 * cardViewOnlineTest, two images, lock and logo, and a title text. inflate builds the tree and
 * passes the root to bind. bind finds the three children by id in a fixed order and throws naming
 * the first one that is missing. The holder's fields are final and set once, so each view found at
 * bind time stays the one the holder exposes.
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

public final class ItemOnlineTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final CardView cardViewOnlineTest;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemOnlineTextBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewOnlineTest, @NonNull ImageView lock, @NonNull ImageView logo,
      @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.cardViewOnlineTest = cardViewOnlineTest;
    this.lock = lock;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; the addView below attaches only
    // when requested.
    View root = inflater.inflate(R.layout.item_online_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root itself is taken as this view rather than searched for, so it has no lookup and no
      // missing-id case; the cast throws ClassCastException if the root is not a CardView.
      CardView cardViewOnlineTest = (CardView) rootView;

      // Lookups run lock, then logo, then title, so with lock and title both absent the error
      // names lock.
      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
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

      return new ItemOnlineTextBinding((CardView) rootView, cardViewOnlineTest, lock, logo, title);
    }
    // id holds the failed lookup, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
