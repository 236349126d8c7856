/*
 * Implementations identify themselves by returning one FeatureEnum constant from getFeatureType.
 */
package com.dralavo.elektroservice.features;

public interface Feature {
  FeatureEnum getFeatureType();
}
