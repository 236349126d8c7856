/*
 * Carries no data; an instance signals only through its type.
 */
package com.dralavo.elektroservice.events;

public class OpenBottomDialogEvents {
    public OpenBottomDialogEvents() {
    }
}
