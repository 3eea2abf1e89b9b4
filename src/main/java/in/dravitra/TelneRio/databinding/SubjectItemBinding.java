/*
 * Exposes the single textViewSubject TextView of subject_item together with its LinearLayout root.
 * inflate produces the view tree and bind resolves the child, so the one public field is never
 * null on a returned instance. A layout without that id makes bind throw a NullPointerException
 * carrying the id's resource name.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of subject_item.
 */
public final class SubjectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewSubject;

  private SubjectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewSubject) {
    this.rootView = rootView;
    this.textViewSubject = textViewSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so callers passing true must also pass a
    // parent; false returns the detached root, which takes parent's layout params if a parent was
    // given.
    View root = inflater.inflate(R.layout.subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textViewSubject;
      TextView textViewSubject = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubject == null) {
        break missingId;
      }

      return new SubjectItemBinding((LinearLayout) rootView, textViewSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
