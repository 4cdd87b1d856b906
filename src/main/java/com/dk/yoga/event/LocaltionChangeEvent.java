/*
 * Event reporting whether a location step succeeded, read back through isLocalSucess with no
 * further processing.
 */
package com.dk.yoga.event;

public class LocaltionChangeEvent {
    private boolean localSucess;

    public LocaltionChangeEvent(boolean localSucess) {
        this.localSucess = localSucess;
    }

    public boolean isLocalSucess() {
        return localSucess;
    }
}
