/*
 * Holds the views of the item_wallet_add_transaction card: amount, date, status and title text
 * views, plus a ConstraintLayout Guideline. inflate builds the tree, attaches it only when asked,
 * and then calls bind, which is also the entry point for an existing tree. bind looks up all five
 * children in a fixed order and throws at the first one that is missing. The amount and status
 * fields use the bold custom text type; date and title use the regular one.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewBold;
import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemWalletAddTransactionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewBold cardAmount;

  @NonNull
  public final CustomTextViewRegular cardDate;

  @NonNull
  public final CustomTextViewBold cardStatus;

  @NonNull
  public final CustomTextViewRegular cardTitle;

  /**
   * Kept as a required field like the text views, so bind fails when the layout has no view with
   * this ID.
   */
  @NonNull
  public final Guideline guideline;

  private ItemWalletAddTransactionBinding(@NonNull CardView rootView,
      @NonNull CustomTextViewBold cardAmount, @NonNull CustomTextViewRegular cardDate,
      @NonNull CustomTextViewBold cardStatus, @NonNull CustomTextViewRegular cardTitle,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.cardAmount = cardAmount;
    this.cardDate = cardDate;
    this.cardStatus = cardStatus;
    this.cardTitle = cardTitle;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletAddTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletAddTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. When attachToParent is
    // true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_wallet_add_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletAddTransactionBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one is reported by its resource name.
    int id;
    // Lookups run card_amount, card_date, card_status, card_title, then guideline. A null result
    // breaks out with id at that child, so if card_status and guideline are both missing, the
    // message names card_status.
    missingId: {
      id = R.id.card_amount;
      // The result is cast to the declared bold or regular custom type, so a layout that uses the
      // other style under this ID throws ClassCastException instead of the missing-view error.
      CustomTextViewBold cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.card_date;
      CustomTextViewRegular cardDate = ViewBindings.findChildViewById(rootView, id);
      if (cardDate == null) {
        break missingId;
      }

      id = R.id.card_status;
      CustomTextViewBold cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.card_title;
      CustomTextViewRegular cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; getRoot() then returns it.
      return new ItemWalletAddTransactionBinding((CardView) rootView, cardAmount, cardDate,
          cardStatus, cardTitle, guideline);
    }
    // The ID is resolved to a resource name such as package:id/card_date for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
