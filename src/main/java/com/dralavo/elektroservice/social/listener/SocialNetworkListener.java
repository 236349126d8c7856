package com.dralavo.elektroservice.social.listener;

/**
 * The listener interface for receiving socialNetwork events.
 * The class that is interested in processing a socialNetwork
 * event implements this interface, and the object created
 * with that class is registered with a component using the
 * component's class	 method. When
 * the socialNetwork event occurs, that object's appropriate
 * method is invoked.
 */
public interface SocialNetworkListener {

    /**
     * On error.
     *
     * @param networkId id.
     * @param requestId id.
     * @param errorMessage {@link String} message.
     * @param data {@link Object}.
     */
    void onError(int networkId, String requestId, String errorMessage, Object data);
}
