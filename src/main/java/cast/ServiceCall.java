/*
 * Keeps an ApiClient and arguments; a(...) wraps the client and second argument in a
 * ResultCallbackStub and has the session's DeviceService execute the arguments with it.
 */
package cast;

public final class ServiceCall implements r3.q_2 {
    public final ApiClient client;
    public final String[] arguments;

    public ServiceCall(ApiClient apiClient, String[] strArr) {
        this.client = apiClient;
        this.arguments = strArr;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        ApiClient apiClient = this.client;
        String[] strArr = this.arguments;
        t3.c_2 session = (ChannelSession) obj;
        Q3.h_2 taskSource = (Q3.h_2) obj2;
        ResultCallbackStub resultCallbackStub = new ResultCallbackStub(apiClient, taskSource);
        ((DeviceService) session.E()).execute(resultCallbackStub, strArr);
    }
}
