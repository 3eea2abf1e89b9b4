/*
 * Holds the CardView root of the item_mock_test_card layout, exposed both through getRoot and as
 * cardViewMockTest. It also holds three children: the ImageViews lock and logo and a
 * CustomTextViewRegular title. Both inflate overloads end in bind, which checks the children in
 * that order and throws NullPointerException naming the first one absent.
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

public final class ItemMockTestCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView. It is never looked up, so it cannot cause the missing-view exception.
   */
  @NonNull
  public final CardView cardViewMockTest;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemMockTestCardBinding(@NonNull CardView rootView, @NonNull CardView cardViewMockTest,
      @NonNull ImageView lock, @NonNull ImageView logo, @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.cardViewMockTest = cardViewMockTest;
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
  public static ItemMockTestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockTestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mock_test_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockTestCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // Taken by cast before any id is set, which the labeled block allows because every break
      // below follows an assignment to id. A root that is not a CardView throws ClassCastException
      // here.
      CardView cardViewMockTest = (CardView) rootView;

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

      // rootView is cast again, so the first two constructor arguments are the same CardView.
      return new ItemMockTestCardBinding((CardView) rootView, cardViewMockTest, lock, logo, title);
    }
    // For example, with lock present but logo absent, id holds logo's ID and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
