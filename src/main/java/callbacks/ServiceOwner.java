package callbacks;

import android.app.Service;

import recovery.observer.RecursiveFileObserver;

/**
 * Holder the media observer is given by the service that creates it. The observer reads
 * {@link #service} (a MediaObserverService) as the context for its database and file copies.
 */
public final class ServiceOwner implements RecursiveFileObserver.ServiceHolder {
    public final Service service;

    public ServiceOwner(Service service) {
        this.service = service;
    }
}
