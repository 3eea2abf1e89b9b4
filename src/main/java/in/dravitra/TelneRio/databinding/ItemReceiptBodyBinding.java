/*
 * Wraps the ConstraintLayout inflated from item_receipt_body and keeps typed references to its ten
 * views: three bold titles, three regular descriptions, two guidelines, two plain views, and the
 * root again as layoutOrder. inflate builds the view tree and hands it to bind. bind checks every
 * child id in a fixed order and throws NullPointerException naming the first one it cannot find.
 * Only a fully resolved layout yields an instance.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewBold;
import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemReceiptBodyBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object that layoutOrder refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextViewRegular descItem;

  @NonNull
  public final CustomTextViewRegular descItemFname;

  @NonNull
  public final CustomTextViewRegular descPrice;

  /**
   * The two guidelines are found by id like the text views, so a layout without them fails in
   * bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * Not looked up by id: bind casts the root itself, so this always equals rootView and can never
   * be the missing view.
   */
  @NonNull
  public final ConstraintLayout layoutOrder;

  @NonNull
  public final CustomTextViewBold titleItem;

  @NonNull
  public final CustomTextViewBold titleItemFname;

  @NonNull
  public final CustomTextViewBold titlePrice;

  /**
   * view and view1 are typed as plain View, so callers get no subclass methods without casting.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private ItemReceiptBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextViewRegular descItem, @NonNull CustomTextViewRegular descItemFname,
      @NonNull CustomTextViewRegular descPrice, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ConstraintLayout layoutOrder,
      @NonNull CustomTextViewBold titleItem, @NonNull CustomTextViewBold titleItemFname,
      @NonNull CustomTextViewBold titlePrice, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.descItem = descItem;
    this.descItemFname = descItemFname;
    this.descPrice = descPrice;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.layoutOrder = layoutOrder;
    this.titleItem = titleItem;
    this.titleItemFname = titleItemFname;
    this.titlePrice = titlePrice;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the flag.
    View root = inflater.inflate(R.layout.item_receipt_body, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptBodyBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // The order of checks decides which id is reported; if both desc_price and title_item are
    // absent, only desc_price is named.
    missingId: {
      id = R.id.desc_item;
      CustomTextViewRegular descItem = ViewBindings.findChildViewById(rootView, id);
      if (descItem == null) {
        break missingId;
      }

      id = R.id.desc_item_fname;
      CustomTextViewRegular descItemFname = ViewBindings.findChildViewById(rootView, id);
      if (descItemFname == null) {
        break missingId;
      }

      id = R.id.desc_price;
      CustomTextViewRegular descPrice = ViewBindings.findChildViewById(rootView, id);
      if (descPrice == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // This cast runs before the title lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException even if later views are missing.
      ConstraintLayout layoutOrder = (ConstraintLayout) rootView;

      id = R.id.title_item;
      CustomTextViewBold titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.title_item_fname;
      CustomTextViewBold titleItemFname = ViewBindings.findChildViewById(rootView, id);
      if (titleItemFname == null) {
        break missingId;
      }

      id = R.id.title_price;
      CustomTextViewBold titlePrice = ViewBindings.findChildViewById(rootView, id);
      if (titlePrice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object.
      return new ItemReceiptBodyBinding((ConstraintLayout) rootView, descItem, descItemFname,
          descPrice, guideline, guideline2, layoutOrder, titleItem, titleItemFname, titlePrice,
          view, view1);
    }
    // Reached only through a break, so id holds the id of the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
