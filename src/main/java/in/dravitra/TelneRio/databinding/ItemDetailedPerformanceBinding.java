/*
 * Binds a layout rooted in a CardView that shows a TextView and an MPAndroidChart BarChart. bind
 * does not look up the cardView field; it uses the root itself. It then resolves textView2 and
 * time_taken in order and throws, naming the first id absent.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;

import in.dravitra.TelneRio.R;

public final class ItemDetailedPerformanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object as the private root, because bind assigns the cast root to both
   * fields.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final BarChart timeTaken;

  private ItemDetailedPerformanceBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView textView2, @NonNull BarChart timeTaken) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textView2 = textView2;
    this.timeTaken = timeTaken;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailedPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailedPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. When attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_detailed_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailedPerformanceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    CardView cardView = (CardView) rootView;

    int id;
    // cardView needs no lookup because it is the root, so only the two children can be reported
    // missing. For example, if textView2 exists but time_taken does not, the message names
    // time_taken.
    missingId: {
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.time_taken;
      BarChart timeTaken = ViewBindings.findChildViewById(rootView, id);
      if (timeTaken == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object already held in cardView, so both
      // fields end up identical.
      return new ItemDetailedPerformanceBinding((CardView) rootView, cardView, textView2,
          timeTaken);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
