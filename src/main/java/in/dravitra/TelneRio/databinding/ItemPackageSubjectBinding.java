/*
 * Binds the item_package_subject layout, a CardView holding a checkbox, a regular subject text and
 * a plain subject TextView. The inflate overloads create the tree and delegate to bind. bind finds
 * the three children by id in a fixed order and throws with the first missing id. Otherwise it
 * wraps them with the root in a holder whose fields are final. The checkbox and the two texts are
 * separate fields, and nothing here links the checkbox's checked state to either text.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemPackageSubjectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox subjectSelectionCheckbox;

  @NonNull
  public final CustomTextViewRegular subjectSelectionText;

  @NonNull
  public final TextView tvSubjectView;

  /**
   * Private, so bind's lookups are the only way to build an instance with every field set.
   */
  private ItemPackageSubjectBinding(@NonNull CardView rootView,
      @NonNull CheckBox subjectSelectionCheckbox,
      @NonNull CustomTextViewRegular subjectSelectionText, @NonNull TextView tvSubjectView) {
    this.rootView = rootView;
    this.subjectSelectionCheckbox = subjectSelectionCheckbox;
    this.subjectSelectionText = subjectSelectionText;
    this.tvSubjectView = tvSubjectView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the addView below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_package_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageSubjectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookup order is the checkbox, then subject_selection_text, then tv_subject_view, so if the
      // checkbox and a text are both absent the error names the checkbox.
      id = R.id.subject_selection_checkbox;
      CheckBox subjectSelectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (subjectSelectionCheckbox == null) {
        break missingId;
      }

      id = R.id.subject_selection_text;
      CustomTextViewRegular subjectSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (subjectSelectionText == null) {
        break missingId;
      }

      id = R.id.tv_subject_view;
      TextView tvSubjectView = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectView == null) {
        break missingId;
      }

      // The root must be a CardView, else this cast throws ClassCastException.
      return new ItemPackageSubjectBinding((CardView) rootView, subjectSelectionCheckbox,
          subjectSelectionText, tvSubjectView);
    }
    // id still holds the failed lookup, and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
