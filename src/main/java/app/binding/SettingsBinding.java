/*
 * Gathers the views of the settings screen that the code reaches by id into final public fields:
 * the app bar and toolbar, switches, chips, the toggle group, dividers, and rows of icons and
 * text. inflate builds the layout and passes its root to bind. bind looks the views up one at a
 * time in a fixed order and stops at the first absent id with an exception naming it. Only a fully
 * populated instance is ever returned, so no field is null once construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.welrofen.manager.scanner.R;
import androidx.viewbinding.ViewBinding;

/**
 * The private constructor leaves inflate and bind as the only ways to get an instance, and every
 * field is final, so the references never change after bind returns.
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout: bind casts the view it was given and stores it in both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from the constructor parameter named chip and looked up under the id chip_one.
   */
  @NonNull
  public final Chip chipOne;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * actionButton through actionButtonFive are looked up by the ids action_button through
   * action_button_five.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final TextView titlePrimary;

  @NonNull
  public final TextView titleSecondary;

  @NonNull
  public final TextView subtitleOne;

  @NonNull
  public final TextView subtitleTwo;

  /**
   * Bound as the group view only; this class ties none of the button fields to it.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final TextView titleThree;

  /**
   * The five divider fields are numbered with digits, while their ids spell the number out,
   * divider_one through divider_five.
   */
  @NonNull
  public final MaterialDivider divider1;

  @NonNull
  public final MaterialDivider divider2;

  @NonNull
  public final MaterialDivider divider3;

  @NonNull
  public final MaterialDivider divider4;

  @NonNull
  public final MaterialDivider divider5;

  @NonNull
  public final MaterialSwitch switchOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final MaterialSwitch switchTwo;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final MaterialSwitch switchThree;

  @NonNull
  public final ConstraintLayout layoutFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  /**
   * Found by id like every other view here; the binding keeps flat references and records nothing
   * about which views sit inside this scroll view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialSwitch switchFour;

  @NonNull
  public final ConstraintLayout layoutFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final ImageView iconTen;

  @NonNull
  public final ImageView iconEleven;

  @NonNull
  public final ImageView iconTwelve;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final ConstraintLayout layoutSix;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final MaterialButton actionButtonTwo;

  @NonNull
  public final Chip chipTwo;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final MaterialButton actionButtonThree;

  @NonNull
  public final MaterialButton actionButtonFour;

  @NonNull
  public final MaterialSwitch switchFive;

  @NonNull
  public final ConstraintLayout layoutSeven;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final ImageView iconThirteen;

  @NonNull
  public final ImageView iconFourteen;

  /**
   * Never looked up by id, because the child search does not match the root itself; it is the root
   * view, cast in bind just before the linearLayout lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Its id is camel case, linearLayout, unlike most ids here, so a layout edit must keep that
   * spelling.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialButton actionButtonFive;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments are positional and many neighbours share a type, such as the runs of ImageView and
   * TextView parameters. Swapping two in the call inside bind still compiles but binds the wrong
   * views, so this list, that call and the field assignments must stay in the same order.
   */
  private SettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull Chip chip,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconPrimary,
      @NonNull ImageView iconSecondary, @NonNull TextView titlePrimary,
      @NonNull TextView titleSecondary, @NonNull TextView subtitleOne,
      @NonNull TextView subtitleTwo, @NonNull MaterialButtonToggleGroup toggleGroup,
      @NonNull TextView titleThree, @NonNull MaterialDivider divider1,
      @NonNull MaterialDivider divider2, @NonNull MaterialDivider divider3,
      @NonNull MaterialDivider divider4, @NonNull MaterialDivider divider5,
      @NonNull MaterialSwitch switchOne, @NonNull ConstraintLayout layoutTwo,
      @NonNull TextView textTwo, @NonNull ImageView iconThree, @NonNull MaterialSwitch switchTwo,
      @NonNull ConstraintLayout layoutThree, @NonNull TextView textThree,
      @NonNull ImageView iconFour, @NonNull ImageView iconFive, @NonNull TextView textFour,
      @NonNull ImageView iconSix, @NonNull MaterialSwitch switchThree,
      @NonNull ConstraintLayout layoutFour, @NonNull TextView textFive,
      @NonNull ImageView iconSeven, @NonNull ImageView iconEight, @NonNull NestedScrollView scrollView,
      @NonNull MaterialSwitch switchFour, @NonNull ConstraintLayout layoutFive,
      @NonNull TextView textSix, @NonNull ImageView iconNine, @NonNull ImageView iconTen,
      @NonNull ImageView iconEleven, @NonNull ImageView iconTwelve,
      @NonNull TextView textSeven, @NonNull ConstraintLayout layoutSix,
      @NonNull TextView textEight, @NonNull MaterialButton actionButtonTwo, @NonNull Chip chipTwo,
      @NonNull ChipGroup chipGroup, @NonNull MaterialButton actionButtonThree,
      @NonNull MaterialButton actionButtonFour, @NonNull MaterialSwitch switchFive,
      @NonNull ConstraintLayout layoutSeven, @NonNull TextView textNine,
      @NonNull ImageView iconThirteen, @NonNull ImageView iconFourteen,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout linearLayout,
      @NonNull MaterialButton actionButtonFive, @NonNull MaterialToolbar toolbar) {
    // Each parameter is stored once into a final field and no field is reassigned, so an instance
    // keeps all these views reachable for as long as it is held.
    this.rootView = rootView;
    this.chipOne = chip;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.titlePrimary = titlePrimary;
    this.titleSecondary = titleSecondary;
    this.subtitleOne = subtitleOne;
    this.subtitleTwo = subtitleTwo;
    this.toggleGroup = toggleGroup;
    this.titleThree = titleThree;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.switchOne = switchOne;
    this.layoutTwo = layoutTwo;
    this.textTwo = textTwo;
    this.iconThree = iconThree;
    this.switchTwo = switchTwo;
    this.layoutThree = layoutThree;
    this.textThree = textThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.textFour = textFour;
    this.iconSix = iconSix;
    this.switchThree = switchThree;
    this.layoutFour = layoutFour;
    this.textFive = textFive;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.scrollView = scrollView;
    this.switchFour = switchFour;
    this.layoutFive = layoutFive;
    this.textSix = textSix;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.iconEleven = iconEleven;
    this.iconTwelve = iconTwelve;
    this.textSeven = textSeven;
    this.layoutSix = layoutSix;
    this.textEight = textEight;
    this.actionButtonTwo = actionButtonTwo;
    this.chipTwo = chipTwo;
    this.chipGroup = chipGroup;
    this.actionButtonThree = actionButtonThree;
    this.actionButtonFour = actionButtonFour;
    this.switchFive = switchFive;
    this.layoutSeven = layoutSeven;
    this.textNine = textNine;
    this.iconThirteen = iconThirteen;
    this.iconFourteen = iconFourteen;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayout = linearLayout;
    this.actionButtonFive = actionButtonFive;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same CoordinatorLayout instance held in coordinatorLayout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes are not converted to layout params and
   * nothing is attached, so the caller adds the view to a container or sets it as content itself.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the inflated root; passing true would return parent instead, which bind
    // could not use as this layout's root.
    View root = inflater.inflate(R.layout.settings, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached by this point, so if bind throws, the inflated tree stays in
    // parent.
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each search so that after a
    // break it names the view that was absent.
    int id;
    // The block cannot end normally, since it finishes with a return; the only way to reach the
    // throw below is a break from a failed lookup.
    missingId: {
      id = R.id.chip_one;
      // findChildViewById returns null when no view under rootView has the id, which triggers the
      // break. A view that exists with the wrong class instead fails with ClassCastException on
      // this assignment and bypasses the missing-view message.
      Chip chipOne = ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      // Uses the same appBar id constant as ListBinding, so both layouts declare that id.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups run in this order, so when several ids are absent only the first is reported: if
      // both action_button and toolbar are missing, the message names action_button and the later
      // lookups never run.
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_primary;
      ImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = R.id.icon_secondary;
      ImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = R.id.title_primary;
      TextView titlePrimary = ViewBindings.findChildViewById(rootView, id);
      if (titlePrimary == null) {
        break missingId;
      }

      id = R.id.title_secondary;
      TextView titleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (titleSecondary == null) {
        break missingId;
      }

      id = R.id.subtitle_one;
      TextView subtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOne == null) {
        break missingId;
      }

      id = R.id.subtitle_two;
      TextView subtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwo == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      // Each divider is required like any other view, so deleting one from the layout makes bind
      // throw instead of leaving a null field.
      id = R.id.divider_one;
      MaterialDivider divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_two;
      MaterialDivider divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_three;
      MaterialDivider divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_four;
      MaterialDivider divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider_five;
      MaterialDivider divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      // From here on, switches, layouts, texts and icons repeat in runs; each lookup is
      // independent, so reordering them changes only which absent id is reported first.
      id = R.id.switch_one;
      MaterialSwitch switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.switch_two;
      MaterialSwitch switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.layout_three;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.icon_five;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.icon_six;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.switch_three;
      MaterialSwitch switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.layout_four;
      ConstraintLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.icon_seven;
      ImageView iconSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconSeven == null) {
        break missingId;
      }

      id = R.id.icon_eight;
      ImageView iconEight = ViewBindings.findChildViewById(rootView, id);
      if (iconEight == null) {
        break missingId;
      }

      // The scroll view is searched like the rest, and views inside it are found through the same
      // child search from rootView.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_four;
      MaterialSwitch switchFour = ViewBindings.findChildViewById(rootView, id);
      if (switchFour == null) {
        break missingId;
      }

      id = R.id.layout_five;
      ConstraintLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.text_six;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.icon_nine;
      ImageView iconNine = ViewBindings.findChildViewById(rootView, id);
      if (iconNine == null) {
        break missingId;
      }

      id = R.id.icon_ten;
      ImageView iconTen = ViewBindings.findChildViewById(rootView, id);
      if (iconTen == null) {
        break missingId;
      }

      id = R.id.icon_eleven;
      ImageView iconEleven = ViewBindings.findChildViewById(rootView, id);
      if (iconEleven == null) {
        break missingId;
      }

      id = R.id.icon_twelve;
      ImageView iconTwelve = ViewBindings.findChildViewById(rootView, id);
      if (iconTwelve == null) {
        break missingId;
      }

      id = R.id.text_seven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.layout_six;
      ConstraintLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.text_eight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.action_button_two;
      MaterialButton actionButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTwo == null) {
        break missingId;
      }

      // chip_two is looked up apart from chip_group, and chip_one earlier, so each chip needs its
      // own id whether or not it sits in the group.
      id = R.id.chip_two;
      Chip chipTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.action_button_three;
      MaterialButton actionButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonThree == null) {
        break missingId;
      }

      id = R.id.action_button_four;
      MaterialButton actionButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonFour == null) {
        break missingId;
      }

      id = R.id.switch_five;
      MaterialSwitch switchFive = ViewBindings.findChildViewById(rootView, id);
      if (switchFive == null) {
        break missingId;
      }

      id = R.id.layout_seven;
      ConstraintLayout layoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = R.id.text_nine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.icon_thirteen;
      ImageView iconThirteen = ViewBindings.findChildViewById(rootView, id);
      if (iconThirteen == null) {
        break missingId;
      }

      id = R.id.icon_fourteen;
      ImageView iconFourteen = ViewBindings.findChildViewById(rootView, id);
      if (iconFourteen == null) {
        break missingId;
      }

      // The root is cast here, after all earlier lookups have passed; a root that is not a
      // CoordinatorLayout throws ClassCastException at this line instead of the missing-view
      // error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.action_button_five;
      MaterialButton actionButtonFive = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonFive == null) {
        break missingId;
      }

      // Last lookup; the toolbar id is the same constant ListBinding searches for.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object as
      // coordinatorLayout, so both fields end up equal.
      return new SettingsBinding((CoordinatorLayout) rootView, chipOne, appBar, actionButton, contentLayout,
          iconPrimary, iconSecondary, titlePrimary, titleSecondary, subtitleOne, subtitleTwo,
          toggleGroup, titleThree, divider1, divider2, divider3, divider4, divider5, switchOne,
          layoutTwo, textTwo, iconThree, switchTwo, layoutThree, textThree, iconFour, iconFive, textFour,
          iconSix, switchThree, layoutFour, textFive, iconSeven, iconEight, scrollView, switchFour,
          layoutFive, textSix, iconNine, iconTen, iconEleven, iconTwelve, textSeven, layoutSix,
          textEight, actionButtonTwo, chipTwo, chipGroup, actionButtonThree, actionButtonFour,
          switchFive, layoutSeven, textNine, iconThirteen, iconFourteen, coordinatorLayout, linearLayout,
          actionButtonFive, toolbar);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing toolbar gives
    // a message ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out of bind and through both inflate overloads to
    // the caller without any declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
