/*
 * Feature for the navigation drawer, reporting NAVIGATION_DRAWER as its type.
 */
package com.dralavo.elektroservice.features;

public class NavigationDrawerFeature implements Feature {

  private boolean mEnabled;

  @Override
  public FeatureEnum getFeatureType() {
    return FeatureEnum.NAVIGATION_DRAWER;
  }
}
