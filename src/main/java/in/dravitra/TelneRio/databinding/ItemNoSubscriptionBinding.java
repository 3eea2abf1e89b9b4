/*
 * Binds the item_no_subscription layout, a CardView whose one required child is the btnBrowsePlans
 * button. inflate creates the view tree and passes it to bind. bind finds the button by id and
 * wraps it with the root in a holder whose fields are final.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemNoSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnBrowsePlans;

  private ItemNoSubscriptionBinding(@NonNull CardView rootView,
      @NonNull Button btnBrowsePlans) {
    this.rootView = rootView;
    this.btnBrowsePlans = btnBrowsePlans;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attaching lets the root take the parent's layout
    // parameters; the addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_no_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoSubscriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // With only one required child, the error below can only ever name btnBrowsePlans.
      id = R.id.btnBrowsePlans;
      Button btnBrowsePlans = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowsePlans == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemNoSubscriptionBinding((CardView) rootView, btnBrowsePlans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
