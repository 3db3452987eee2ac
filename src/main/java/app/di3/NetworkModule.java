/*
 * Binding methods for the pixel-sending pieces: a PixelApi made by a RetrofitClient, a
 * PixelSender.Builder that takes that PixelApi, and a DeviceSessionInfo exposed as PixelStorage.
 */
package app.di3;

import app.device3.DeviceSessionInfo;
import app.device3.PixelSender;
import app.device3.PixelStorage;
import app.network.PixelApi;
import app.repository.AuthRepository;
import app.repository.ServiceDirectoryRepository;
import client.RetrofitClient;
import java.util.concurrent.Executor;

public class NetworkModule {
    /**
     * Returns the PixelApi implementation that the supplied RetrofitClient creates.
     */
    PixelApi provideRetrofitService(RetrofitClient builder) {
        return builder.create(PixelApi.class);
    }

    /**
     * Returns a new Builder on each call, wired with the four given dependencies in constructor
     * order.
     */
    PixelSender.Builder provideSocketClient(PixelApi pinService, ServiceDirectoryRepository configManager,
                                                    AuthRepository sslManager, Executor executor) {
        return new PixelSender.Builder(pinService, configManager, sslManager, executor);
    }

    /**
     * Each call creates a new DeviceSessionInfo, typed as PixelStorage.
     */
    PixelStorage provideJsonConverter() {
        return new DeviceSessionInfo();
    }
}
