/*
 * Stand-in for com.google.android.material.bottomsheet.BottomSheetDragHandleView (Material
 * Components 1.7.0+). The build uses material 1.6.0, the newest whose resources Debian's aapt can
 * read, and 1.6.0 has no such class. Only the constructors layout inflation calls; it draws the
 * handle bar a bottom sheet shows at its top.
 */
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/** The drag handle at the top of a bottom sheet: a short rounded bar, centred. */
public class BottomSheetDragHandleView extends AppCompatImageView {

  public BottomSheetDragHandleView(@NonNull Context context) {
    this(context, null);
  }

  public BottomSheetDragHandleView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BottomSheetDragHandleView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = getResources().getDisplayMetrics().density;
    GradientDrawable bar = new GradientDrawable();
    bar.setColor(0x66888888);
    bar.setCornerRadius(2 * density);
    bar.setSize((int) (32 * density), (int) (4 * density));
    setImageDrawable(bar);
    setScaleType(ImageView.ScaleType.CENTER);
    setMinimumHeight((int) (48 * density));
    setContentDescription("Drag handle");
  }
}
