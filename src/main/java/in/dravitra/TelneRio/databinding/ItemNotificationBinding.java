/*
 * Binds the item_notification layout, a CardView holding a message text and a timesince text, to
 * typed fields. The inflate overloads create the tree and delegate to bind. bind looks up message
 * and then timesince by id and builds the holder only when both exist. The fields are final and
 * set once in the private constructor, so each holder exposes exactly the views found at bind
 * time.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewRegular message;

  @NonNull
  public final CustomTextViewRegular timesince;

  private ItemNotificationBinding(@NonNull CardView rootView, @NonNull CustomTextViewRegular message,
      @NonNull CustomTextViewRegular timesince) {
    this.rootView = rootView;
    this.message = message;
    this.timesince = timesince;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root joins it through the addView below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Because message is looked up first, a layout lacking both views reports message in the
    // error.
    missingId: {
      id = R.id.message;
      CustomTextViewRegular message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.timesince;
      CustomTextViewRegular timesince = ViewBindings.findChildViewById(rootView, id);
      if (timesince == null) {
        break missingId;
      }

      // The root must be a CardView, else this cast throws ClassCastException.
      return new ItemNotificationBinding((CardView) rootView, message, timesince);
    }
    // id still holds the lookup that failed, and getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
