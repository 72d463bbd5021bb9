/*
 * Stand-in for com.google.android.material.materialswitch.MaterialSwitch (Material Components
 * 1.7.0+). The build uses material 1.6.0, the newest whose resources Debian's aapt can read; there
 * the Material switch is SwitchMaterial, which this extends. Only the constructors layout
 * inflation calls; checking and listeners come from the switch it extends.
 */
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** A Material switch. */
public class MaterialSwitch extends SwitchMaterial {

  public MaterialSwitch(@NonNull Context context) {
    super(context);
  }

  public MaterialSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public MaterialSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
