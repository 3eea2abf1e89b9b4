/*
 * Exposes the item_blog_post layout, a CardView root with a regular and a semi-bold text view, as
 * typed fields. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * tv_blog_desc and then tv_blog_title by id, and builds the binding only when both are present;
 * otherwise it throws a NullPointerException that names the first missing id.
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

import com.telnerio.core.ui.customViews.CustomTextViewRegular;
import com.telnerio.core.ui.customViews.CustomTextViewSemiBold;

import in.dravitra.TelneRio.R;

public final class ItemBlogPostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomTextViewRegular tvBlogDesc;

  @NonNull
  public final CustomTextViewSemiBold tvBlogTitle;

  private ItemBlogPostBinding(@NonNull CardView rootView,
      @NonNull CustomTextViewRegular tvBlogDesc,
      @NonNull CustomTextViewSemiBold tvBlogTitle) {
    this.rootView = rootView;
    this.tvBlogDesc = tvBlogDesc;
    this.tvBlogTitle = tvBlogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so the inflater returns this card. The parent only
    // shapes its layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_blog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.tv_blog_desc;
      CustomTextViewRegular tvBlogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogDesc == null) {
        break missingId;
      }

      id = R.id.tv_blog_title;
      CustomTextViewSemiBold tvBlogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogTitle == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a CardView makes the cast throw
      // ClassCastException.
      return new ItemBlogPostBinding((CardView) rootView, tvBlogDesc, tvBlogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
