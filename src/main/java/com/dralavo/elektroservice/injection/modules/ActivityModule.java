/*
 * Supplies the graph with objects tied to one activity: the activity itself, its support
 * FragmentManager, the device policy service and a ComponentName for the activity's own class.
 * None of these bindings has a scope, so each injection calls its method again, and every
 * PrefManager is a new instance.
 */
package com.dralavo.elektroservice.injection.modules;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dralavo.elektroservice.manager.PrefManager;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    PrefManager providePrefManager() {
        return new PrefManager();
    }

    @Provides
    FragmentManager provideFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    @Provides
    AppCompatActivity provideAppCompatActivity() {
        return mActivity;
    }

    @Provides
    DevicePolicyManager provideDevicePolicyManager() {
        // Fetched from the activity on each request. If no service comes back, the factory's null
        // check fails.
        return (DevicePolicyManager) mActivity.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    @Provides
    ComponentName provideComponentName() {
        return new ComponentName(mActivity, mActivity.getClass());
    }
}
