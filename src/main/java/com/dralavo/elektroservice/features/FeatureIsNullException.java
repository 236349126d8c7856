/*
 * Unchecked exception whose no-argument constructor always supplies the same fixed message.
 */
package com.dralavo.elektroservice.features;

public class FeatureIsNullException extends RuntimeException {
  public FeatureIsNullException() {
    super("Features is null. Please provide requested features!");
  }
}
