/*
 * Holds mutable settings for drawing a divider line: visibility, colour and alpha, size, spacing
 * and divider type. Values are read through getters. Only some fields have setters; the rest
 * change only through their public fields.
 */
package com.solmezo.pickerslibrary.common;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;

public class LineConfig {

  public boolean visible = true;
  public boolean enabled = false;
  public int color = -8139290;
  public int alpha = 220;
  public float ratio = 0.16666667F;
  public float thickness = 1.0F;
  public int width = 0;
  public int marginStart = 0;
  public int marginEnd = 0;
  public int padding = 0;
  public LineConfig.DividerType dividerType = LineConfig.DividerType.WRAP;

  /**
   * The 1..255 range is a lint annotation only; nothing in this class checks the alpha field.
   */
  @IntRange(
      from = 1L,
      to = 255L
  )
  public int getAlpha() {
    return this.alpha;
  }

  @ColorInt
  public int getColor() {
    return this.color;
  }

  public int getMarginStart() {
    return this.marginStart;
  }

  public int getMarginEnd() {
    return this.marginEnd;
  }

  public float getThickness() {
    return this.thickness;
  }

  public int getPadding() {
    return this.padding;
  }

  public int getWidth() {
    return this.width;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public boolean isVisible() {
    return this.visible;
  }

  public void setMarginStart(int marginStart) {
    this.marginStart = marginStart;
  }

  public void setMarginEnd(int marginEnd) {
    this.marginEnd = marginEnd;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setPadding(int padding) {
    this.padding = padding;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  @Override
  public String toString() {
    // Only visibility, colour, alpha, thickness and width are printed.
    return "visible=" + this.visible + "color=" + this.color + ", alpha=" + this.alpha + ", thick=" + this.thickness + ", width=" + this.width;
  }

  /**
   * Two divider modes; new configs start with WRAP.
   */
  public static enum DividerType {
    FILL,
    WRAP;
  }
}
