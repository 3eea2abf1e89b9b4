/*
 * Holds the two Button references of the item_share layout under a ConstraintLayout root. inflate
 * creates the tree and passes its root to bind. bind looks up both buttons by id and returns a
 * filled instance, or throws a NullPointerException naming the first id that is absent.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnWhatsapp;

  private ItemShareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShare,
      @NonNull Button btnWhatsapp) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnWhatsapp = btnWhatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false makes inflate return the inflated view
    // rather than the parent, so bind receives the right tree.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing stores its id and breaks out of this block, skipping the
    // return. Lookups run in order, so if both buttons are absent only btn_share is reported.
    missingId: {
      Button btnShare = ViewBindings.findChildViewById(rootView, R.id.btn_share);
      if (btnShare == null) {
        id = R.id.btn_share;
        break missingId;
      }

      Button btnWhatsapp = ViewBindings.findChildViewById(rootView, R.id.btn_whatsapp);
      if (btnWhatsapp == null) {
        id = R.id.btn_whatsapp;
        break missingId;
      }

      return new ItemShareBinding((ConstraintLayout) rootView, btnShare, btnWhatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
