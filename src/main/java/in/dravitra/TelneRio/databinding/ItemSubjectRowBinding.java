package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Binds item_subject_row: a LinearLayout root holding btnAdd, tvSubjectName and tvView, where
 * tvView is typed as a Button.
 */
public final class ItemSubjectRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final Button tvView;

  private ItemSubjectRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull TextView tvSubjectName, @NonNull Button tvView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.tvSubjectName = tvSubjectName;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so root is the row itself. It is added to parent only below.
    View root = inflater.inflate(R.layout.item_subject_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button btnAdd = ViewBindings.findChildViewById(rootView, R.id.btnAdd);
      if (btnAdd == null) {
        id = R.id.btnAdd;
        break missingId;
      }

      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, R.id.tvSubjectName);
      if (tvSubjectName == null) {
        id = R.id.tvSubjectName;
        break missingId;
      }

      // This lookup expects a Button. A plain TextView with this ID would throw ClassCastException
      // at this assignment.
      Button tvView = ViewBindings.findChildViewById(rootView, R.id.tvView);
      if (tvView == null) {
        id = R.id.tvView;
        break missingId;
      }

      return new ItemSubjectRowBinding((LinearLayout) rootView, btnAdd, tvSubjectName, tvView);
    }
    // Reached only through a break, when one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
