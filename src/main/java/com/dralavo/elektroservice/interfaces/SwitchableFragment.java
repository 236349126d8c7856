/*
 * Fragment contract that builds and returns the Features it needs from a supplied builder.
 */
package com.dralavo.elektroservice.interfaces;

import com.dralavo.elektroservice.features.Features;

public interface SwitchableFragment {

	Features requestFeatures(Features.FeaturesBuilder features);

}
