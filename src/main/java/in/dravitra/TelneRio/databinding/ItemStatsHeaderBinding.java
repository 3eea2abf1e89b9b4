/*
 * Holds the two TextViews of the item_stats_header layout, whose root is a LinearLayout. Calls
 * flow from inflate to bind. bind finds headerArrow and headerTitle by id under the root and
 * builds the instance, or throws a NullPointerException naming the first missing id.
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

public final class ItemStatsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerArrow;

  @NonNull
  public final TextView headerTitle;

  private ItemStatsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerArrow,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerArrow = headerArrow;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stats_header, parent, false);
    // A true attachToParent with a null parent fails at addView; with false the caller attaches
    // getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root and skips the root view itself, so an id set on
      // the root would not count as found.
      TextView headerArrow = ViewBindings.findChildViewById(rootView, R.id.headerArrow);
      if (headerArrow == null) {
        id = R.id.headerArrow;
        break missingId;
      }

      TextView headerTitle = ViewBindings.findChildViewById(rootView, R.id.headerTitle);
      if (headerTitle == null) {
        id = R.id.headerTitle;
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException, after both children were already found.
      return new ItemStatsHeaderBinding((LinearLayout) rootView, headerArrow, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
