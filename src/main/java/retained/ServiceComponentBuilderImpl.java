/*
 * Implements Hilt's service component builder: service() records the service and returns the
 * builder so calls chain, and build creates the component.
 */
package retained;

import android.app.Service;
import app.di.ServiceAndViewComponentImpl;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the (empty) service component.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    private Service service;

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        // The component is constructed without arguments, so nothing from the recorded service
        // reaches it.
        return new ServiceAndViewComponentImpl();
    }
}
