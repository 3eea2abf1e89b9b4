/*
 * Holds typed references to a horizontal scroll view and a linear layout inside a card whose root
 * is a CardView. Both inflate overloads end in bind, which finds the linear layout and then the
 * scroll view by ID. It builds the holder from the cast root and the two views, or throws a
 * NullPointerException with the resource name of the first ID it failed to find.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemTestSeriesDynamicSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by ID alone, independently of svShowSection, since the lookup searches every level of
   * the tree under the root whatever the two views' nesting.
   */
  @NonNull
  public final LinearLayout showSection;

  @NonNull
  public final HorizontalScrollView svShowSection;

  private ItemTestSeriesDynamicSectionBinding(@NonNull CardView rootView,
      @NonNull LinearLayout showSection, @NonNull HorizontalScrollView svShowSection) {
    this.rootView = rootView;
    this.showSection = showSection;
    this.svShowSection = svShowSection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSeriesDynamicSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestSeriesDynamicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_series_dynamic_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestSeriesDynamicSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.showSection;
      LinearLayout showSection = ViewBindings.findChildViewById(rootView, id);
      if (showSection == null) {
        break missingId;
      }

      id = R.id.sv_showSection;
      HorizontalScrollView svShowSection = ViewBindings.findChildViewById(rootView, id);
      if (svShowSection == null) {
        break missingId;
      }

      // rootView is cast to CardView only here, so a view of another type passed to bind throws
      // ClassCastException after both lookups succeed.
      return new ItemTestSeriesDynamicSectionBinding((CardView) rootView, showSection,
          svShowSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
