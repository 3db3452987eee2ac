package app.di;

import app.auth.AuthorizationBuilder;
import app.auth.SignatureRequestBuilder;
import app.net2.SignatureInterceptor;
import app.repository.ServiceDirectoryRepository;

/**
 * Plain instance methods with no caching: each call builds a new object.
 */
public class NetworkModule {
    AuthorizationBuilder provideCacheHelper(
            SignatureRequestBuilder signatureRequestBuilder
    ) {
        return new AuthorizationBuilder(signatureRequestBuilder);
    }

    /**
     * serviceDirectory arrives as an dagger.Lazy rather than a ServiceDirectoryRepository, and it is
     * passed on unopened.
     */
    SignatureInterceptor provideInterceptor(
            AuthorizationBuilder authorizationBuilder, dagger.Lazy<ServiceDirectoryRepository> serviceDirectory
    ) {
        return new SignatureInterceptor(authorizationBuilder, serviceDirectory);
    }
}
