/*
 * Stand-in for com.rd.PageIndicatorView (PageIndicatorView by romandanylyk, which Maven Central
 * does not serve). Only the constructors layout inflation calls: the onboarding layout holds one
 * and its binding looks it up; nothing calls its API yet.
 */
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The row of page dots under a pager. */
public class PageIndicatorView extends View {

  public PageIndicatorView(Context context) {
    super(context);
  }

  public PageIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
