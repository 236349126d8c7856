/*
 * Feature for the floating action button, reporting FlOATIONG_ACTION_BUTTON as its type.
 */
package com.dralavo.elektroservice.features;

public class FloatingActionButtonFeature implements Feature {
  private boolean mSetBelowToolbar;
  private boolean mSetVisible;

  @Override
  public FeatureEnum getFeatureType() {
    return FeatureEnum.FlOATIONG_ACTION_BUTTON;
  }
}
