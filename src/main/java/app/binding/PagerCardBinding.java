/*
 * Binds a ConstraintLayout screen built around a ViewPager2, a RecyclerView, a progress indicator
 * and an overlay, where some views may be absent. inflate() inflates the layout resource and
 * delegates to bind(). bind() requires eight views and accepts four as null: guideline, card,
 * counter and button. Required lookups update id and break on null, while optional ones never
 * touch id, so they can never be named in the error. Callers must null-check the four optional
 * fields before use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBinding;

public final class PagerCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleView;

  public final ViewPager2 pager;

  public final RecyclerView list;

  public final ConstraintLayout container;

  public final Guideline guideline;

  public final MaterialCardView card;

  public final TextView counter;

  public final CircularProgressIndicator spinner;

  public final View overlay;

  public final MaterialButton button;

  public final ImageView image;

  private PagerCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull ViewPager2 pager, @NonNull RecyclerView list, @NonNull ConstraintLayout container,
      @Nullable Guideline guideline, @Nullable MaterialCardView card, @Nullable TextView counter,
      @NonNull CircularProgressIndicator spinner, @NonNull View overlay,
      @Nullable MaterialButton button, @NonNull ImageView image) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.pager = pager;
    this.list = list;
    this.container = container;
    this.guideline = guideline;
    this.card = card;
    this.counter = counter;
    this.spinner = spinner;
    this.overlay = overlay;
    this.button = button;
    this.image = image;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params; addView runs only
    // when asked, and then requires a non-null parent.
    View root = inflater.inflate(2131492929, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerCardBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = 2131296390;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131296395;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131296593;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131296642;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // These views are optional and may be null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, 2131296730);

      // The literal id is passed directly instead of through id, so after these three lookups id
      // still holds the container's value until the spinner's assignment below.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, 2131296809);

      TextView counter = ViewBindings.findChildViewById(rootView, 2131296810);

      // This lookup is required again: a null spinner breaks out, and the optional views found
      // above are dropped along with the failed binding.
      id = 2131296886;
      CircularProgressIndicator spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = 2131296938;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Optional as well.
      MaterialButton button = ViewBindings.findChildViewById(rootView, 2131296965);

      // The image lookup is required even though the button lookup before it is not; a missing
      // image reports this id, never the button's.
      id = 2131297092;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Null optional fields are stored as null; no placeholder view is substituted.
      return new PagerCardBinding((ConstraintLayout) rootView, titleView, pager, list, container,
          guideline, card, counter, spinner, overlay, button, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
