/*
 * Holds the two AutoCompleteTextView fields of the item_subscription_dropdown layout under a
 * ConstraintLayout root. The one-argument inflate delegates with no parent. Either path ends in
 * bind, which finds dropdownClass and then dropdownTopLevel by id and returns the instance, or
 * throws a NullPointerException naming the first one absent.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemSubscriptionDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView dropdownClass;

  @NonNull
  public final AutoCompleteTextView dropdownTopLevel;

  private ItemSubscriptionDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView dropdownClass,
      @NonNull AutoCompleteTextView dropdownTopLevel) {
    this.rootView = rootView;
    this.dropdownClass = dropdownClass;
    this.dropdownTopLevel = dropdownTopLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated view rather than the parent, so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.item_subscription_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionDropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AutoCompleteTextView dropdownClass = ViewBindings.findChildViewById(rootView, R.id.dropdownClass);
      if (dropdownClass == null) {
        id = R.id.dropdownClass;
        break missingId;
      }

      // dropdownTopLevel is checked only after dropdownClass was found, so when both are missing
      // the message names dropdownClass.
      AutoCompleteTextView dropdownTopLevel = ViewBindings.findChildViewById(rootView, R.id.dropdownTopLevel);
      if (dropdownTopLevel == null) {
        id = R.id.dropdownTopLevel;
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemSubscriptionDropdownBinding((ConstraintLayout) rootView, dropdownClass,
          dropdownTopLevel);
    }
    // getResourceName converts the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
