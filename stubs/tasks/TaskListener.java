// Stand-in for the task library's success, failure and cancel listeners (not on the class path).
package tasks;

public interface TaskListener {
    void onSuccess(Object result);

    void onFailure(Exception exception);

    void onCanceled();
}
