package tasks;

/**
 * Stand-in for the store service's task success listener (see appupdate.UpdateManagerFactory).
 */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
