/*
 * Feature for the toolbar, reporting TOOLBAR; it holds a title as text or nullable resource id,
 * plus visibility and style flags.
 */
package com.dralavo.elektroservice.features;

public class ToolbarFeature implements Feature {

  private Integer mTitleRes;
  private String mTitle;
  private boolean mIsBackButton;
  private boolean mSetVisible;
  private boolean mTransparentBack;
  private boolean mSetDisclosed;

  @Override
  public FeatureEnum getFeatureType() {
    return FeatureEnum.TOOLBAR;
  }
}
