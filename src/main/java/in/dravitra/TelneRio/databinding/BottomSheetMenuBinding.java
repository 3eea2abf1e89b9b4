/*
 * Holds typed references to the views of the bottom_sheet_menu layout: a LinearLayout root and one
 * RecyclerView child. Callers either inflate the layout through one of the inflate overloads,
 * which both end in bind, or call bind on a view they already have. bind checks that the
 * RecyclerView exists before building the object, so both fields are non-null once construction
 * succeeds.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of bottom_sheet_menu.
 */
public final class BottomSheetMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerBottomSheet;

  private BottomSheetMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerBottomSheet) {
    this.rootView = rootView;
    this.recyclerBottomSheet = recyclerBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters are not resolved against any container, and
    // the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root instead of the parent, which
    // is what bind needs; attaching is done by hand, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerBottomSheet;
      RecyclerView recyclerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      // A missing RecyclerView leaves the block with id still set, so the exception below can name
      // it.
      if (recyclerBottomSheet == null) {
        break missingId;
      }

      return new BottomSheetMenuBinding((LinearLayout) rootView, recyclerBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
