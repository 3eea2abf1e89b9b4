/*
 * Holds typed references to the views of the item_selection_card layout: a CardView root plus a
 * RadioButton and a CustomTextViewRegular inside it. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves each child by id and returns a filled instance, or
 * throws a NullPointerException naming the first id it could not find.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemSelectionCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewSelection;

  @NonNull
  public final RadioButton subjectSelectionCheckbox;

  @NonNull
  public final CustomTextViewRegular subjectSelectionText;

  private ItemSelectionCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewSelection, @NonNull RadioButton subjectSelectionCheckbox,
      @NonNull CustomTextViewRegular subjectSelectionText) {
    this.rootView = rootView;
    this.cardViewSelection = cardViewSelection;
    this.subjectSelectionCheckbox = subjectSelectionCheckbox;
    this.subjectSelectionText = subjectSelectionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, while
    // the parent still supplies layout params; the view is attached by hand below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.item_selection_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectionCardBinding bind(@NonNull View rootView) {
    // The root itself is the card, so cardViewSelection and rootView refer to the same object; a
    // root that is not a CardView fails here with a ClassCastException before any child lookup
    // runs.
    CardView cardViewSelection = (CardView) rootView;

    int id;
    missingId: {
      RadioButton subjectSelectionCheckbox = ViewBindings.findChildViewById(rootView, R.id.subject_selection_checkbox);
      if (subjectSelectionCheckbox == null) {
        id = R.id.subject_selection_checkbox;
        break missingId;
      }

      CustomTextViewRegular subjectSelectionText = ViewBindings.findChildViewById(rootView, R.id.subject_selection_text);
      if (subjectSelectionText == null) {
        id = R.id.subject_selection_text;
        break missingId;
      }

      return new ItemSelectionCardBinding((CardView) rootView, cardViewSelection,
          subjectSelectionCheckbox, subjectSelectionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
