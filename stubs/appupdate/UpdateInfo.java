package appupdate;

import android.content.Intent;

/**
 * Stand-in for the in-app update service's update info (see UpdateManagerFactory): availability 2
 * means an update is available, 1 that there is none.
 */
public final class UpdateInfo {
    public final int availability;

    UpdateInfo(int availability) {
        this.availability = availability;
    }

    /**
     * The intent of the update flow for these options, or null when no update is available.
     */
    public Intent resolve(UpdateOptions options) {
        return this.availability == 2 ? new Intent(Intent.ACTION_VIEW) : null;
    }
}
