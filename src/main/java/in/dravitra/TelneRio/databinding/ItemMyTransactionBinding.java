/*
 * Binds the item_my_transaction layout to typed fields: a CardView with four bold title texts and
 * four regular value texts. inflate builds the tree from the layout and passes its root to bind.
 * bind looks up all eight children by id in a fixed order and builds the holder only when every
 * one is found. The fields are final and set once in the private constructor, so a caller holding
 * an instance can use any of them without a null check. The card itself is reached through
 * getRoot.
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

import com.telnerio.core.ui.customViews.CustomTextViewBold;
import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemMyTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewRegular desAmount;

  @NonNull
  public final CustomTextViewRegular desCreated;

  @NonNull
  public final CustomTextViewRegular desOrder;

  @NonNull
  public final CustomTextViewRegular desSubscription;

  @NonNull
  public final CustomTextViewBold titleCreated;

  @NonNull
  public final CustomTextViewBold titleOrder;

  @NonNull
  public final CustomTextViewBold titleSubject;

  @NonNull
  public final CustomTextViewBold titleSubscription;

  /**
   * Takes views that have already been found; it is private, so bind's checks are the only way to
   * build an instance.
   */
  private ItemMyTransactionBinding(@NonNull CardView rootView,
      @NonNull CustomTextViewRegular desAmount, @NonNull CustomTextViewRegular desCreated,
      @NonNull CustomTextViewRegular desOrder, @NonNull CustomTextViewRegular desSubscription,
      @NonNull CustomTextViewBold titleCreated, @NonNull CustomTextViewBold titleOrder,
      @NonNull CustomTextViewBold titleSubject, @NonNull CustomTextViewBold titleSubscription) {
    this.rootView = rootView;
    this.desAmount = desAmount;
    this.desCreated = desCreated;
    this.desOrder = desOrder;
    this.desSubscription = desSubscription;
    this.titleCreated = titleCreated;
    this.titleOrder = titleOrder;
    this.titleSubject = titleSubject;
    this.titleSubscription = titleSubscription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters. Attaching is left to the explicit addView, so the returned binding is built the
    // same way either way.
    View root = inflater.inflate(R.layout.item_my_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTransactionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // The des_ views are checked before the title_ views. When several are absent, the message
    // names the first missing one in this order, for example des_amount before title_order.
    missingId: {
      id = R.id.des_amount;
      CustomTextViewRegular desAmount = ViewBindings.findChildViewById(rootView, id);
      if (desAmount == null) {
        break missingId;
      }

      id = R.id.des_created;
      CustomTextViewRegular desCreated = ViewBindings.findChildViewById(rootView, id);
      if (desCreated == null) {
        break missingId;
      }

      id = R.id.des_order;
      CustomTextViewRegular desOrder = ViewBindings.findChildViewById(rootView, id);
      if (desOrder == null) {
        break missingId;
      }

      id = R.id.des_subscription;
      CustomTextViewRegular desSubscription = ViewBindings.findChildViewById(rootView, id);
      if (desSubscription == null) {
        break missingId;
      }

      id = R.id.title_created;
      CustomTextViewBold titleCreated = ViewBindings.findChildViewById(rootView, id);
      if (titleCreated == null) {
        break missingId;
      }

      id = R.id.title_order;
      CustomTextViewBold titleOrder = ViewBindings.findChildViewById(rootView, id);
      if (titleOrder == null) {
        break missingId;
      }

      id = R.id.title_subject;
      CustomTextViewBold titleSubject = ViewBindings.findChildViewById(rootView, id);
      if (titleSubject == null) {
        break missingId;
      }

      id = R.id.title_subscription;
      CustomTextViewBold titleSubscription = ViewBindings.findChildViewById(rootView, id);
      if (titleSubscription == null) {
        break missingId;
      }

      // The root itself must be a CardView, else this cast throws ClassCastException even though
      // all eight children were found.
      return new ItemMyTransactionBinding((CardView) rootView, desAmount, desCreated, desOrder,
          desSubscription, titleCreated, titleOrder, titleSubject, titleSubscription);
    }
    // id still holds the last id tried, which is the one whose lookup failed; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
