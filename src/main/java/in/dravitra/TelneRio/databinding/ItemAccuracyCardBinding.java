/*
 * Exposes the item_accuracy_card layout, a CardView root holding a PieChart, through typed fields.
 * The inflate overloads inflate that layout and pass its root to bind. bind returns an instance
 * only when the PieChart is found, and otherwise throws a NullPointerException naming its id.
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

import com.github.mikephil.charting.charts.PieChart;

import in.dravitra.TelneRio.R;

public final class ItemAccuracyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as the private root, since bind takes both from the root
   * view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final PieChart piechart;

  private ItemAccuracyCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull PieChart piechart) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.piechart = piechart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccuracyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccuracyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_accuracy_card, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccuracyCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Cast rather than looked up because the root is the card itself. A root of another type
      // throws ClassCastException here, before the chart lookup.
      CardView cardView = (CardView) rootView;

      id = R.id.piechart;
      PieChart piechart = ViewBindings.findChildViewById(rootView, id);
      if (piechart == null) {
        break missingId;
      }

      return new ItemAccuracyCardBinding((CardView) rootView, cardView, piechart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
