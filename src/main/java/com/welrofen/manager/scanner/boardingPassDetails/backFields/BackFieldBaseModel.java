/*
 * Binds one AdditionalInfos row into a row layout for Epoxy. The title view is shown only when the
 * title is non-empty. The content is rendered as HTML with clickable links, and the copy icon is
 * shown only for non-empty content. Tapping the icon hands the raw content string to the click
 * listener. Both item and clickListener must be set before bind, because their getters throw an
 * UninitializedPropertyAccessException while the fields are null.
 */
package com.welrofen.manager.scanner.boardingPassDetails.backFields;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyModel;

import app.flight2.AdditionalInfos;

import app.binding.ImageTextsBinding;

import app.ui.components.ViewUtils;

public abstract class BackFieldBaseModel extends EpoxyModel<ConstraintLayout> {

  public AdditionalInfos item;
  public BackFieldClickListener clickListener;
  private ImageTextsBinding binding;

  /**
   * Sends item.getContent(), which is the HTML source string and not the rendered text shown in
   * the subtitle.
   */
  private static final void handleCopyClick(BackFieldBaseModel model, View it) {
    model.getClickListener().onFieldCopy(model.getItem().getContent());
  }

  @Override
  public void bind(ConstraintLayout view) {
    Intrinsics.checkNotNullParameter(view, "view");
    binding = ImageTextsBinding.bind(view);
    TextView textView = binding.title;
    Intrinsics.checkNotNullExpressionValue(textView, "itemTitle");
    int length = getItem().getTitle().length();
    ViewUtils.setVisibleOrGone$default(textView, length > 0, false, 2, null);
    binding.title.setText(getItem().getTitle());
    binding.subtitle.setText(HtmlCompat.fromHtml(getItem().getContent(), 63));
    // Without LinkMovementMethod, links inside the HTML would render but would not respond to
    // taps.
    binding.subtitle.setMovementMethod(LinkMovementMethod.getInstance());
    ImageView imageView = binding.image;
    Intrinsics.checkNotNullExpressionValue(imageView, "copyToClipboard");
    ViewUtils.setVisibleOrGone$default(imageView, getItem().getContent().length() <= 0 ? false : true, false, 2, null);
    binding.image.setOnClickListener(view1 -> handleCopyClick(this, view1));
  }

  public final BackFieldClickListener getClickListener() {
    BackFieldClickListener listener = clickListener;
    if (listener != null) {
      return listener;
    }
    Intrinsics.throwUninitializedPropertyAccessException("clickListener");
    return null;
  }

  public final AdditionalInfos getItem() {
    AdditionalInfos info = item;
    if (info != null) {
      return info;
    }
    Intrinsics.throwUninitializedPropertyAccessException("item");
    return null;
  }
}
