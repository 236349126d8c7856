/*
 * Wraps a set of Feature objects, filled through the nested FeaturesBuilder with chained
 * addFeature calls.
 */
package com.dralavo.elektroservice.features;

import java.util.HashSet;

public class Features {
  private HashSet<Feature> mFeatures;

  public Features(HashSet<Feature> _features) {
    this.mFeatures = _features;
  }

  public static class FeaturesBuilder {
    private HashSet<Feature> features;

    public FeaturesBuilder() {
      this.features = new HashSet<>();
    }

    public FeaturesBuilder addFeature(Feature feature) {
      this.features.add(feature);
      return this;
    }

    public Features build() {
      // Hands over the builder's own set, so later addFeature calls on this builder still change
      // this Features.
      return new Features(this.features);
    }
  }
}
