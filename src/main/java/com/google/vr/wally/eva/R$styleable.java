/*
 * Holds the CropRegionView attribute id array and the indices that name each slot in it.
 */
package com.google.vr.wally.eva;

public final class R$styleable {
  // Attribute ids of CropRegionView, indexed by the constants below.
  public static final int[] CropRegionView = {
      0x7f040058, 0x7f040059, 0x7f040226, 0x7f040228,
      0x7f040229, 0x7f04023f
  };
  /**
   * Indices run 0 to 5, one per array entry; reordering the array requires renumbering these.
   */
  public static final int CropRegionView_borderColor = 0;
  public static final int CropRegionView_borderThickness = 1;
  public static final int CropRegionView_minHorizontalPadding = 2;
  public static final int CropRegionView_minPaddingBottom = 3;
  public static final int CropRegionView_minPaddingTop = 4;
  public static final int CropRegionView_overlayColor = 5;
}
