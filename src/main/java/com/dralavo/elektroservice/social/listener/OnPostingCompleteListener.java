package com.dralavo.elektroservice.social.listener;

/**
 * The listener interface for receiving onPostingComplete events.
 * The class that is interested in processing a onPostingComplete
 * event implements this interface, and the object created
 * with that class is registered with a component using the
 * component's class	 method. When
 * the onPostingComplete event occurs, that object's appropriate
 * method is invoked.
 */
public interface OnPostingCompleteListener extends SocialNetworkListener {

    /**
     * On post successfully.
     *
     * @param requestId id.
     */
    void onPostSuccessfully(int requestId);
}
