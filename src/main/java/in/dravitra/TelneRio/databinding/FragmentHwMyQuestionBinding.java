/*
 * Gives typed access to the single RecyclerView in the fragment_hw_my_question layout, whose root
 * is a ConstraintLayout. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds the RecyclerView by id and throws if it is absent. Otherwise it builds the instance
 * through the private constructor.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class FragmentHwMyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView myquestionTab;

  /**
   * Private, so instances come only from bind after the lookup has succeeded.
   */
  private FragmentHwMyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView myquestionTab) {
    this.rootView = rootView;
    this.myquestionTab = myquestionTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHwMyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHwMyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; addView below attaches when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hw_my_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, this method checks it directly and throws at once, without a
   * labeled block.
   */
  @NonNull
  public static FragmentHwMyQuestionBinding bind(@NonNull View rootView) {
    int id = R.id.myquestionTab;
    RecyclerView myquestionTab = ViewBindings.findChildViewById(rootView, id);
    if (myquestionTab == null) {
      // The exception message uses the resource name of myquestionTab rather than its numeric id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that isn't a ConstraintLayout fails here with ClassCastException.
    return new FragmentHwMyQuestionBinding((ConstraintLayout) rootView, myquestionTab);
  }
}
