/*
 * Holds the card inflated from skeleton_item_test_series together with nine child views: logo,
 * title, title1, title2, title4 and the four titleTime views. The fields jump from title2 to
 * title4 because those are the only ids bind looks up. Both inflate methods end in bind, and bind
 * can also wrap an existing view. bind checks the ids in field order and returns an instance only
 * when all nine are present, so no field of a built object is null.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class SkeletonItemTestSeriesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View logo;

  @NonNull
  public final View title;

  @NonNull
  public final View title1;

  @NonNull
  public final View title2;

  @NonNull
  public final View title4;

  @NonNull
  public final View titleTime;

  @NonNull
  public final View titleTime1;

  @NonNull
  public final View titleTime2;

  @NonNull
  public final View titleTime3;

  /**
   * The constructor is private, so instances come only from bind, after each of the nine lookups
   * has succeeded.
   */
  private SkeletonItemTestSeriesBinding(@NonNull CardView rootView, @NonNull View logo,
      @NonNull View title, @NonNull View title1, @NonNull View title2, @NonNull View title4,
      @NonNull View titleTime, @NonNull View titleTime1, @NonNull View titleTime2,
      @NonNull View titleTime3) {
    this.rootView = rootView;
    this.logo = logo;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
    this.title4 = title4;
    this.titleTime = titleTime;
    this.titleTime1 = titleTime1;
    this.titleTime2 = titleTime2;
    this.titleTime3 = titleTime3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static SkeletonItemTestSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonItemTestSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching is done separately so that
    // bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.skeleton_item_test_series, parent, false);
    // If the flag is true and the parent is null, the addView call throws, so attaching requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonItemTestSeriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id. For example, if logo is
    // found but title is absent, the exception names title, and title1 onward are never searched.
    // The first missing id in this order is the one reported.
    missingId: {
      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      View title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      View title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title4;
      View title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_time;
      View titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      id = R.id.title_time1;
      View titleTime1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTime1 == null) {
        break missingId;
      }

      id = R.id.title_time2;
      View titleTime2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTime2 == null) {
        break missingId;
      }

      id = R.id.title_time3;
      View titleTime3 = ViewBindings.findChildViewById(rootView, id);
      if (titleTime3 == null) {
        break missingId;
      }

      // Casting the root to CardView throws a ClassCastException if the layout's root is some
      // other view type.
      return new SkeletonItemTestSeriesBinding((CardView) rootView, logo, title, title1, title2,
          title4, titleTime, titleTime1, titleTime2, titleTime3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
