/*
 * Dagger factory for PrefManager: create returns one shared factory instance, while get,
 * provideInstance and newPrefManager each construct a fresh PrefManager.
 */
package com.dralavo.elektroservice.manager;

import dagger.internal.Factory;

public final class PrefManager_Factory implements Factory<PrefManager> {

    private final static PrefManager_Factory INSTANCE = new PrefManager_Factory();

    @Override
    public PrefManager get() {
        return provideInstance();
    }

    public static PrefManager provideInstance() {
        return new PrefManager();
    }

    public static PrefManager_Factory create() {
        return INSTANCE;
    }

    public static PrefManager newPrefManager() {
        return new PrefManager();
    }

}
