/*
 * Binds a layout rooted in a CardView that contains a LinearLayout and a HorizontalScrollView.
 * bind resolves showSection and then sv_showSection and throws, naming the first missing id. On
 * success, the root and both children are kept in final fields on the holder.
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

public final class ItemDynamicSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout showSection;

  @NonNull
  public final HorizontalScrollView svShowSection;

  private ItemDynamicSectionBinding(@NonNull CardView rootView, @NonNull LinearLayout showSection,
      @NonNull HorizontalScrollView svShowSection) {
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
  public static ItemDynamicSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching is a
    // separate step that needs it to be non-null.
    View root = inflater.inflate(R.layout.item_dynamic_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicSectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Both ids are searched among the root's descendants. If showSection is absent, the block
    // exits before sv_showSection is searched, so only showSection is reported.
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

      // The cast requires the layout's top element to be a CardView; any other type throws
      // ClassCastException here.
      return new ItemDynamicSectionBinding((CardView) rootView, showSection, svShowSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
