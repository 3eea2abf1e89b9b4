/*
 * Binds the ivGridItem ImageView and the textMovieTitle TextView of list_grid_item to final
 * fields, with a LinearLayout as the root returned by getRoot. Instances come only from bind,
 * reached directly or through inflate. bind checks the image first and the title second, and
 * throws a NullPointerException naming whichever is missing first.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.dravitra.TelneRio.R;

/**
 * Typed references to the views of list_grid_item.
 */
public final class ListGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGridItem;

  @NonNull
  public final TextView textMovieTitle;

  private ListGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGridItem,
      @NonNull TextView textMovieTitle) {
    this.rootView = rootView;
    this.ivGridItem = ivGridItem;
    this.textMovieTitle = textMovieTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps inflation and attachment separate;
    // with a null parent the root gets no layout params from a container.
    View root = inflater.inflate(R.layout.list_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGridItem;
      ImageView ivGridItem = ViewBindings.findChildViewById(rootView, id);
      if (ivGridItem == null) {
        break missingId;
      }

      id = R.id.textMovieTitle;
      TextView textMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMovieTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type ends in a
      // ClassCastException rather than the missing-id error.
      return new ListGridItemBinding((LinearLayout) rootView, ivGridItem, textMovieTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
