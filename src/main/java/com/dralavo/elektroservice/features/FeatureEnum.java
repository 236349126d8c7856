/*
 * Kinds of feature a Feature reports; each shown implementation returns exactly one.
 */
package com.dralavo.elektroservice.features;

public enum FeatureEnum {
  TOOLBAR,
  NAVIGATION_DRAWER,
  FlOATIONG_ACTION_BUTTON
}
