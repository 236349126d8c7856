/*
 * Callback that receives a Features object to supply or adjust features.
 */
package com.dralavo.elektroservice.interfaces;

import com.dralavo.elektroservice.features.Features;

public interface FeatureProvider {

	void provideFeatures(Features features);

}
