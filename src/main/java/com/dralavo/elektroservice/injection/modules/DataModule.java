/*
 * Adds no bindings of its own. It only brings NetworkModule into any graph that includes it.
 */
package com.dralavo.elektroservice.injection.modules;

import dagger.Module;

@Module(includes = NetworkModule.class)
public class DataModule {
}
