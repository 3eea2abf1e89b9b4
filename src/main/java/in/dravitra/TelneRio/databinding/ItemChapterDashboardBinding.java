/*
 * Maps the item_chapter_dashboard layout onto typed fields: a CardView root with two ImageViews
 * and two TextViews. The inflate overloads create the tree and hand its root to bind. bind
 * searches chevron, logo, PracticeCount and title in that order and constructs the binding only
 * when all four are found; otherwise it throws a NullPointerException naming the first missing id.
 * Field names follow the layout ids exactly, including the capitalised PracticeCount.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of item_chapter_dashboard.
 */
public final class ItemChapterDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView PracticeCount;

  @NonNull
  public final TextView title;

  private ItemChapterDashboardBinding(@NonNull CardView rootView, @NonNull ImageView chevron,
      @NonNull ImageView logo, @NonNull TextView PracticeCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.logo = logo;
    this.PracticeCount = PracticeCount;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the CardView root itself; attaching by hand needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_chapter_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If chevron and title are both absent, only chevron is reported, because the search stops
      // at the first null.
      id = R.id.chevron;
      // A view with this id that is not an ImageView throws ClassCastException on assignment.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.PracticeCount;
      // The local keeps the capitalised name of its id, matching the public field.
      TextView PracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (PracticeCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes a CardView root; any other class throws.
      return new ItemChapterDashboardBinding((CardView) rootView, chevron, logo, PracticeCount,
          title);
    }
    // Only reached through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
