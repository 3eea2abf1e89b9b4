/*
 * Binds the item_my_subscription_header layout, a CardView holding a button and a title text, to
 * typed fields. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id and builds the holder. Callers reach the card through getRoot
 * and the children through the public fields, all set once in the private constructor.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemMySubscriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final TextView tvTitle;

  private ItemMySubscriptionHeaderBinding(@NonNull CardView rootView, @NonNull Button btnShow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnShow = btnShow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root takes its layout parameters from it, but attaching is left
    // to the addView below, which runs only when asked.
    View root = inflater.inflate(R.layout.item_my_subscription_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySubscriptionHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // Children are looked up in a fixed order, btnShow then tvTitle, so if both are absent the
    // error names btnShow.
    missingId: {
      id = R.id.btnShow;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a CardView; any other view type makes this cast throw
      // ClassCastException even after both lookups succeed.
      return new ItemMySubscriptionHeaderBinding((CardView) rootView, btnShow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
