/*
 * Binds the buy-subscription card layout, rooted at a CardView, to typed fields for its purchase
 * button and its title text view. Inflation through either inflate overload, or an existing view
 * passed to bind, ends in bind, which resolves the button and then the title by ID. The first
 * child not found aborts binding with a NullPointerException that carries that child's resource
 * name.
 */
package in.dravitra.TelneRio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnerio.core.ui.customViews.CustomTextViewRegular;

import in.dravitra.TelneRio.R;

public final class ItemBuySubscriptionBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btBuySubscription;

    @NonNull
    public final CustomTextViewRegular title;

    private ItemBuySubscriptionBinding(@NonNull CardView rootView,
            @NonNull Button btBuySubscription, @NonNull CustomTextViewRegular title) {
        this.rootView = rootView;
        this.btBuySubscription = btBuySubscription;
        this.title = title;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent, so no parent layout params and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBuySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Attaching is done by addView below, which
        // needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_buy_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBuySubscriptionBinding bind(@NonNull View rootView) {
        int id;
        // The button is looked up before the title. If both are missing, the error names
        // btBuySubscription, since the block exits at the first failure.
        missingId: {
            id = R.id.btBuySubscription;
            Button btBuySubscription = ViewBindings.findChildViewById(rootView, id);
            if (btBuySubscription == null) {
                break missingId;
            }

            id = R.id.title;
            CustomTextViewRegular title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a CardView; otherwise the cast throws ClassCastException.
            return new ItemBuySubscriptionBinding((CardView) rootView, btBuySubscription, title);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
