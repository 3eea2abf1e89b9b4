/*
 * Keeps typed references to the views of one row under a ConstraintLayout root: a card, a radio
 * button and six text views. The inflate overloads inflate the layout and defer to bind, which
 * looks up all eight children in a fixed order and builds the holder only when every lookup
 * succeeds. A missing child stops the remaining lookups and raises a NullPointerException carrying
 * that child's resource name, so a partly filled binding is never returned.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemSubscriptionPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView tvBestSeller;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvViewStats;

  private ItemSubscriptionPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull RadioButton radioButton, @NonNull TextView tvBestSeller,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvValidity, @NonNull TextView tvViewStats) {
    this.rootView = rootView;
    this.card = card;
    this.radioButton = radioButton;
    this.tvBestSeller = tvBestSeller;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvValidity = tvValidity;
    this.tvViewStats = tvViewStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, the same object bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root in the XML are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that addView below is the only place the view joins the
    // parent; the parent still supplies layout params when non-null.
    View root = inflater.inflate(R.layout.item_subscription_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionPackageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the ID that was being searched for.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvBestSeller;
      TextView tvBestSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvBestSeller == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvViewStats;
      TextView tvViewStats = ViewBindings.findChildViewById(rootView, id);
      if (tvViewStats == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, which the @NonNull fields
      // rely on.
      return new ItemSubscriptionPackageBinding((ConstraintLayout) rootView, card, radioButton,
          tvBestSeller, tvOldPrice, tvPrice, tvTitle, tvValidity, tvViewStats);
    }
    // For example, if tvPrice is absent, id still holds R.id.tvPrice and getResourceName gives its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
