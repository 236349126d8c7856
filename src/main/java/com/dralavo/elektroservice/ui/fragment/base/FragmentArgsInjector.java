/*
 * Declares one hook that injects state into a fragment passed as a plain Object.
 */
package com.dralavo.elektroservice.ui.fragment.base;

public interface FragmentArgsInjector {

  void inject(Object fragment);

}
