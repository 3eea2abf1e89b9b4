/*
 * Holds the three TextViews textFree, textName and textPaid of the item_stats_row layout under a
 * LinearLayout root. The inflate overloads build the tree and pass its root to bind. bind resolves
 * the children by id in that order and returns a filled instance; the first id not found stops the
 * lookup and is reported in a NullPointerException.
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

public final class ItemStatsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFree;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPaid;

  private ItemStatsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView textFree,
      @NonNull TextView textName, @NonNull TextView textPaid) {
    this.rootView = rootView;
    this.textFree = textFree;
    this.textName = textName;
    this.textPaid = textPaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view, which bind needs, while parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.item_stats_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView textFree = ViewBindings.findChildViewById(rootView, R.id.textFree);
      if (textFree == null) {
        id = R.id.textFree;
        break missingId;
      }

      TextView textName = ViewBindings.findChildViewById(rootView, R.id.textName);
      if (textName == null) {
        id = R.id.textName;
        break missingId;
      }

      // textPaid is checked last, so it is reported only when textFree and textName were both
      // found.
      TextView textPaid = ViewBindings.findChildViewById(rootView, R.id.textPaid);
      if (textPaid == null) {
        id = R.id.textPaid;
        break missingId;
      }

      return new ItemStatsRowBinding((LinearLayout) rootView, textFree, textName, textPaid);
    }
    // getResourceName turns the stored numeric id into its full resource name, so a missing
    // textPaid yields a message ending in "id/textPaid" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
