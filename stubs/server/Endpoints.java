// Stand-in for the app's REST backend (service): the registration hook of one area's endpoints.
package server;

/**
 * One area's endpoints. Each area writes one public class named {@code server.<area>.<Name>Endpoints}
 * with a public no-argument constructor; {@link StandInServer} finds it on the class path and calls
 * {@link #register} once at start.
 */
public interface Endpoints {
    void register(Router router, State state);
}
