/*
 * Holds typed references to a plain text view and a custom regular text view inside a card whose
 * root is a CardView. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up both children and creates the holder, or throws a NullPointerException naming the first
 * one it could not find.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemTeacherSubjectTextLinkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView note;

  @NonNull
  public final CustomTextViewRegular title;

  private ItemTeacherSubjectTextLinkBinding(@NonNull CardView rootView, @NonNull TextView note,
      @NonNull CustomTextViewRegular title) {
    this.rootView = rootView;
    this.note = note;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherSubjectTextLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherSubjectTextLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params, while the attach
    // decision stays with attachToParent on the next line.
    View root = inflater.inflate(R.layout.item_teacher_subject_text_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherSubjectTextLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The note view is searched first, so if both children are missing the error names note
      // rather than title.
      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTeacherSubjectTextLinkBinding((CardView) rootView, note, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
