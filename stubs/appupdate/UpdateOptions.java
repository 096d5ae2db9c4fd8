package appupdate;

/**
 * Stand-in for the in-app update service's flow options (see UpdateManagerFactory).
 */
public final class UpdateOptions {
    public static UpdateOptions defaults() {
        return new UpdateOptions();
    }
}
