/*
 * Holds the CardView root of the item_my_subscription layout and ten text views beneath it: five
 * CustomTextViewRegular fields with des_ IDs and five CustomTextViewBold fields with title_ IDs.
 * Both inflate overloads end in bind, which looks up all the des_ views first and then all the
 * title_ views. It builds the holder only if all ten exist. The first absent ID stops the lookups
 * and is reported in a NullPointerException.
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

public final class ItemMySubscriptionBinding implements ViewBinding {
  /**
   * The CardView passed to bind and returned by getRoot; unlike the ten text views, it is not
   * looked up by ID.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewRegular desCreated;

  @NonNull
  public final CustomTextViewRegular desInvoice;

  @NonNull
  public final CustomTextViewRegular desOrder;

  @NonNull
  public final CustomTextViewRegular desSubscription;

  @NonNull
  public final CustomTextViewRegular desValid;

  /**
   * The title_ fields use the bold text view type, and bind finds them only after every des_ field
   * has been found.
   */
  @NonNull
  public final CustomTextViewBold titleCreated;

  @NonNull
  public final CustomTextViewBold titleInvoice;

  @NonNull
  public final CustomTextViewBold titleOrder;

  @NonNull
  public final CustomTextViewBold titleSubscription;

  @NonNull
  public final CustomTextViewBold titleValid;

  /**
   * Parameters are stored as given, in the order bind passes them: des_ views first, then title_
   * views, matching field order.
   */
  private ItemMySubscriptionBinding(@NonNull CardView rootView,
      @NonNull CustomTextViewRegular desCreated, @NonNull CustomTextViewRegular desInvoice,
      @NonNull CustomTextViewRegular desOrder, @NonNull CustomTextViewRegular desSubscription,
      @NonNull CustomTextViewRegular desValid, @NonNull CustomTextViewBold titleCreated,
      @NonNull CustomTextViewBold titleInvoice, @NonNull CustomTextViewBold titleOrder,
      @NonNull CustomTextViewBold titleSubscription, @NonNull CustomTextViewBold titleValid) {
    this.rootView = rootView;
    this.desCreated = desCreated;
    this.desInvoice = desInvoice;
    this.desOrder = desOrder;
    this.desSubscription = desSubscription;
    this.desValid = desValid;
    this.titleCreated = titleCreated;
    this.titleInvoice = titleInvoice;
    this.titleOrder = titleOrder;
    this.titleSubscription = titleSubscription;
    this.titleValid = titleValid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself. Attaching, when
    // asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMySubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its ID.
    int id;
    // For example, if des_valid and title_created are both absent, the search stops at des_valid,
    // so the message names only des_valid even though title_created is missing too.
    missingId: {
      id = R.id.des_created;
      CustomTextViewRegular desCreated = ViewBindings.findChildViewById(rootView, id);
      if (desCreated == null) {
        break missingId;
      }

      id = R.id.des_invoice;
      CustomTextViewRegular desInvoice = ViewBindings.findChildViewById(rootView, id);
      if (desInvoice == null) {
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

      id = R.id.des_valid;
      CustomTextViewRegular desValid = ViewBindings.findChildViewById(rootView, id);
      if (desValid == null) {
        break missingId;
      }

      // Lookups from here on run only once all five des_ views exist.
      id = R.id.title_created;
      CustomTextViewBold titleCreated = ViewBindings.findChildViewById(rootView, id);
      if (titleCreated == null) {
        break missingId;
      }

      id = R.id.title_invoice;
      CustomTextViewBold titleInvoice = ViewBindings.findChildViewById(rootView, id);
      if (titleInvoice == null) {
        break missingId;
      }

      id = R.id.title_order;
      CustomTextViewBold titleOrder = ViewBindings.findChildViewById(rootView, id);
      if (titleOrder == null) {
        break missingId;
      }

      id = R.id.title_subscription;
      CustomTextViewBold titleSubscription = ViewBindings.findChildViewById(rootView, id);
      if (titleSubscription == null) {
        break missingId;
      }

      id = R.id.title_valid;
      CustomTextViewBold titleValid = ViewBindings.findChildViewById(rootView, id);
      if (titleValid == null) {
        break missingId;
      }

      // Because of this cast, a root that is not a CardView throws ClassCastException after all
      // ten lookups succeed, rather than the missing-view exception.
      return new ItemMySubscriptionBinding((CardView) rootView, desCreated, desInvoice, desOrder,
          desSubscription, desValid, titleCreated, titleInvoice, titleOrder, titleSubscription,
          titleValid);
    }
    // getResourceName maps the integer ID back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
