/*
 * Holds typed references to the views of one row under a ConstraintLayout root: a card, a linear
 * layout, eight plain text views, three custom regular text views and one custom semi-bold text
 * view. The inflate overloads inflate the layout and call bind, which looks up those fourteen
 * children by ID in a fixed order and reuses the root itself as clTestSeriesTestpaperList. The
 * holder is built only if every lookup succeeds. A failed lookup ends the search at once and
 * raises a NullPointerException carrying that child's resource name.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;
import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ItemTestSeriesTestpaperListBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as clTestSeriesTestpaperList, since bind fills both from
   * casts of the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView calenderContainer;

  /**
   * Not found by lookup: bind assigns it the root view cast to ConstraintLayout, because
   * findChildViewById does not match the root itself.
   */
  @NonNull
  public final ConstraintLayout clTestSeriesTestpaperList;

  @NonNull
  public final LinearLayout headingLayout;

  @NonNull
  public final TextView tvCalendarDay;

  @NonNull
  public final TextView tvCalendarMonth;

  @NonNull
  public final CustomTextViewRegular tvEndDate;

  @NonNull
  public final TextView tvLeaderboard;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultAwaited;

  @NonNull
  public final CustomTextViewRegular tvResultDate;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final CustomTextViewRegular tvStartDate;

  @NonNull
  public final TextView tvTakeTest;

  @NonNull
  public final TextView tvTestInfo;

  @NonNull
  public final CustomTextViewSemiBold tvTestpaperTitle;

  private ItemTestSeriesTestpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView calenderContainer, @NonNull ConstraintLayout clTestSeriesTestpaperList,
      @NonNull LinearLayout headingLayout, @NonNull TextView tvCalendarDay,
      @NonNull TextView tvCalendarMonth, @NonNull CustomTextViewRegular tvEndDate,
      @NonNull TextView tvLeaderboard, @NonNull TextView tvResult,
      @NonNull TextView tvResultAwaited, @NonNull CustomTextViewRegular tvResultDate,
      @NonNull TextView tvReview, @NonNull CustomTextViewRegular tvStartDate,
      @NonNull TextView tvTakeTest, @NonNull TextView tvTestInfo,
      @NonNull CustomTextViewSemiBold tvTestpaperTitle) {
    this.rootView = rootView;
    this.calenderContainer = calenderContainer;
    this.clTestSeriesTestpaperList = clTestSeriesTestpaperList;
    this.headingLayout = headingLayout;
    this.tvCalendarDay = tvCalendarDay;
    this.tvCalendarMonth = tvCalendarMonth;
    this.tvEndDate = tvEndDate;
    this.tvLeaderboard = tvLeaderboard;
    this.tvResult = tvResult;
    this.tvResultAwaited = tvResultAwaited;
    this.tvResultDate = tvResultDate;
    this.tvReview = tvReview;
    this.tvStartDate = tvStartDate;
    this.tvTakeTest = tvTakeTest;
    this.tvTestInfo = tvTestInfo;
    this.tvTestpaperTitle = tvTestpaperTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSeriesTestpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attaching; the caller adds getRoot() to a container later
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestSeriesTestpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if any, contributes only layout params. addView below
    // attaches the view when requested and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_test_series_testpaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestSeriesTestpaperListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it still holds the ID being searched. For
    // example, if tv_review is missing, the first nine lookups succeed, id equals R.id.tv_review,
    // and the four later lookups never run.
    missingId: {
      id = R.id.calender_container;
      CardView calenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (calenderContainer == null) {
        break missingId;
      }

      // The cast sits between lookups but sets no id, so a ClassCastException here escapes
      // directly rather than going through the missing-ID path; it is only reached once
      // calender_container has been found.
      ConstraintLayout clTestSeriesTestpaperList = (ConstraintLayout) rootView;

      id = R.id.heading_layout;
      LinearLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day;
      TextView tvCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarDay == null) {
        break missingId;
      }

      id = R.id.tv_calendar_month;
      TextView tvCalendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarMonth == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      CustomTextViewRegular tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_leaderboard;
      TextView tvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_awaited;
      TextView tvResultAwaited = ViewBindings.findChildViewById(rootView, id);
      if (tvResultAwaited == null) {
        break missingId;
      }

      id = R.id.tv_result_date;
      CustomTextViewRegular tvResultDate = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDate == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      CustomTextViewRegular tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_take_test;
      TextView tvTakeTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeTest == null) {
        break missingId;
      }

      id = R.id.tv_test_info;
      TextView tvTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestInfo == null) {
        break missingId;
      }

      id = R.id.tv_testpaper_title;
      CustomTextViewSemiBold tvTestpaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestpaperTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null, so every @NonNull field holds a
      // real view; rootView and clTestSeriesTestpaperList receive the same object.
      return new ItemTestSeriesTestpaperListBinding((ConstraintLayout) rootView, calenderContainer,
          clTestSeriesTestpaperList, headingLayout, tvCalendarDay, tvCalendarMonth, tvEndDate,
          tvLeaderboard, tvResult, tvResultAwaited, tvResultDate, tvReview, tvStartDate,
          tvTakeTest, tvTestInfo, tvTestpaperTitle);
    }
    // getResourceName yields the package-qualified name of the missing ID, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
