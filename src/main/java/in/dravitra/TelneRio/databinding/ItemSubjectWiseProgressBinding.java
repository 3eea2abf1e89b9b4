/*
 * Holds the views of the item_subject_wise_progress layout under a CardView root: a PieChart from
 * the MPAndroidChart library, the LinearLayout attamped, a semi-bold title and the bold text views
 * tvAttempted and tvNotAttempted. inflate builds the tree and passes its root to bind. bind looks
 * up the five children by id and returns an instance only when all exist; otherwise the first
 * missing id ends up in a NullPointerException message.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.telnerio.core.ui.customViews.CustomTextViewBold;
import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ItemSubjectWiseProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout attamped;

  /**
   * pieChart is typed as the chart view itself, so callers can configure it directly without
   * casting; the layout's pie_chart view must be a PieChart.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final CustomTextViewSemiBold title;

  @NonNull
  public final CustomTextViewBold tvAttempted;

  @NonNull
  public final CustomTextViewBold tvNotAttempted;

  private ItemSubjectWiseProgressBinding(@NonNull CardView rootView,
      @NonNull LinearLayout attamped, @NonNull PieChart pieChart,
      @NonNull CustomTextViewSemiBold title, @NonNull CustomTextViewBold tvAttempted,
      @NonNull CustomTextViewBold tvNotAttempted) {
    this.rootView = rootView;
    this.attamped = attamped;
    this.pieChart = pieChart;
    this.title = title;
    this.tvAttempted = tvAttempted;
    this.tvNotAttempted = tvNotAttempted;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectWiseProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectWiseProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject_wise_progress, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectWiseProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout attamped = ViewBindings.findChildViewById(rootView, R.id.attamped);
      if (attamped == null) {
        id = R.id.attamped;
        break missingId;
      }

      // Lookups stop at the first gap: if attamped is present but pie_chart and title are both
      // absent, only pie_chart is named in the exception.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, R.id.pie_chart);
      if (pieChart == null) {
        id = R.id.pie_chart;
        break missingId;
      }

      CustomTextViewSemiBold title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      CustomTextViewBold tvAttempted = ViewBindings.findChildViewById(rootView, R.id.tv_attempted);
      if (tvAttempted == null) {
        id = R.id.tv_attempted;
        break missingId;
      }

      CustomTextViewBold tvNotAttempted = ViewBindings.findChildViewById(rootView, R.id.tv_not_attempted);
      if (tvNotAttempted == null) {
        id = R.id.tv_not_attempted;
        break missingId;
      }

      // The root cast requires a CardView; it runs only after all five children were found.
      return new ItemSubjectWiseProgressBinding((CardView) rootView, attamped, pieChart, title,
          tvAttempted, tvNotAttempted);
    }
    // getResourceName resolves the numeric id to its full name so the message identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
