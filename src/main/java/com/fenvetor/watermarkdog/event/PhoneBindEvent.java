package com.fenvetor.watermarkdog.event;

/**
 * Posted after a phone number is bound; when bind is true the user info is reloaded.
 */
public class PhoneBindEvent {

    private final boolean bind;

    /**
     * True asks listeners to reload the user info.
     */
    public PhoneBindEvent(boolean bind) {
        this.bind = bind;
    }

    public boolean isBind() {
        return bind;
    }
}
