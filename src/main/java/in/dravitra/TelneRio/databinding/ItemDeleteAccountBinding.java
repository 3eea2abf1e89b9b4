/*
 * Binds a layout rooted in a ConstraintLayout that holds a Button, a CardView and a regular-weight
 * custom text view. inflate hands the new tree to bind, which resolves button_delete,
 * delete_layout and tv_danger in that order and throws, naming the first id not found. On success,
 * all three references plus the root are stored in final fields.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDelete;

  /**
   * This CardView is a child found by id, separate from the ConstraintLayout root that getRoot
   * returns.
   */
  @NonNull
  public final CardView deleteLayout;

  @NonNull
  public final CustomTextViewRegular tvDanger;

  private ItemDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDelete, @NonNull CardView deleteLayout,
      @NonNull CustomTextViewRegular tvDanger) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.deleteLayout = deleteLayout;
    this.tvDanger = tvDanger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is a separate addView
    // call that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // A missing button_delete stops the block before the other two ids are searched. So even if
    // several views are missing, only the first absent id is named.
    missingId: {
      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      CardView deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.tv_danger;
      CustomTextViewRegular tvDanger = ViewBindings.findChildViewById(rootView, id);
      if (tvDanger == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException after all
      // three children were found.
      return new ItemDeleteAccountBinding((ConstraintLayout) rootView, buttonDelete, deleteLayout,
          tvDanger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
