package com.alvovik.taskdaily.present;

/**
 * Base of the injected presenters.
 */
public abstract class BasePresent {

    /**
     * Set while a guarded request is running; presenters drop new calls until it is cleared.
     */
    protected boolean isLoading = false;

    /**
     * Cancels the presenter's running requests; called when its screen goes away.
     */
    public abstract void dispose();
}
