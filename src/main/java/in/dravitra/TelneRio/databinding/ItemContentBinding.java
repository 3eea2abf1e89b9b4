/*
 * Binds a layout rooted in a LinearLayout that holds a progress-bar include, a ConstraintLayout
 * and a WebView. The llProgressBar child is not kept as a plain view: it is wrapped in its own
 * LayoutProgressBarWithTextBinding, so its contents are reached through a nested binding. Both
 * inflate overloads lead into bind, which checks ids in field order and throws, naming the first
 * one absent.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

public final class ItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the llProgressBar view, not the view itself.
   */
  @NonNull
  public final LayoutProgressBarWithTextBinding llProgressBar;

  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final WebView webView;

  private ItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutProgressBarWithTextBinding llProgressBar,
      @NonNull ConstraintLayout scrollView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llProgressBar = llProgressBar;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens just below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.llProgressBar;
      // Found as a plain View because it only serves as input to the nested bind call below.
      View llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }
      // The nested bind runs before scrollView and webView are looked up, so anything it raises
      // comes ahead of the checks on those two.
      LayoutProgressBarWithTextBinding binding_llProgressBar = LayoutProgressBarWithTextBinding.bind(llProgressBar);

      id = R.id.scrollView;
      ConstraintLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // If llProgressBar and scrollView exist but webView does not, id is R.id.webView at the
      // break, so the message reports webView.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ItemContentBinding((LinearLayout) rootView, binding_llProgressBar, scrollView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
