/*
 * A single class whose pool and size fields change meaning with the constructor used. An Object[]
 * makes it a fixed-capacity LIFO stack for acquire and release, with size counting the filled
 * slots. A CountDownLatch is released by the three task callbacks, and a Map is written by writeTo
 * with size as a code. Other methods cast pool to a load state, event handler, view processor or
 * settable result, so each instance suits only the roles its pool type fits.
 */
package app.pool;

import android.util.JsonWriter;
import android.view.View;
import android.view.ViewParent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

import shared.ChildViewWalker;
import shared.EventCallback;
import shared.EventHandler;
import shared.EventTarget;
import shared.JsonLogWriter;
import shared.JsonWritable;
import shared.LoadOutcome;
import shared.LoadResultListener;
import shared.LoadState;
import shared.SettableResult;
import shared.TrackerRegistry;
import shared.ValueConsumer;
import shared.ViewStateProcessor;
import shared.ViewTracker;
import shared.ViewWalker;

import tasks.TaskListener;

public class ObjectPool implements Pool, JsonWritable, LoadResultListener, ValueConsumer, EventCallback, ViewStateProcessor, TaskListener {
    public int size;

    public final Object pool;

    public ObjectPool(Object pool, int size) {
        this.size = size;
        this.pool = pool;
    }

    /**
     * Builds the task-listener form with a latch of count 1, so the first of onSuccess, onFailure
     * or onCanceled releases any waiter.
     */
    public ObjectPool() {
        this.size = 4;
        this.pool = new CountDownLatch(1);
    }

    /**
     * Builds an empty array pool of the given capacity, with size left at 0; a capacity of zero or
     * less is rejected.
     */
    public ObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }

    public ObjectPool(int size, Map pool) {
        this.size = size;
        this.pool = pool;
    }

    @Override public Object acquire() {
        // Takes from the top of the stack. With size 2 and slots [a, b, null], it returns b,
        // leaves [a, null, null] and sets size to 1.
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            // The slot is cleared after reading, so the pool keeps no reference to an instance it
            // has handed out.
            Object instance = ((Object[]) pool)[lastPooledIndex];
            ((Object[]) pool)[lastPooledIndex] = null;
            size--;

            return instance;
        }

        return null;
    }

    @Override public boolean release(Object instance) {
        // Duplicates are found by identity, not equals, and throw instead of being stored twice.
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        // A full pool leaves the instance unstored and returns false.
        if (size < ((Object[]) pool).length) {
            ((Object[]) pool)[size] = instance;
            size++;

            return true;
        }

        return false;
    }

    private boolean isInPool(Object instance) {
        for (int i = 0; i < size; i++) {
            if (((Object[]) pool)[i] == instance) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gathers the distinct root views of tracked views that are attached, shown and free of
     * alpha-0 ancestors, orders the roots by elevation, then has the walker visit each root with
     * the wrapped processor.
     */
    @Override
    public void collect(View view, JSONObject jsonObject, ViewWalker walker, boolean z, boolean z2) {
        ArrayList rootViews = new ArrayList();
        TrackerRegistry registry = TrackerRegistry.instance;
        if (registry != null) {
            Collection<ViewTracker> trackers = registry.trackers();
            // Records roots already added, so tracked views sharing one root add it once; capacity
            // is twice the tracker count plus 3.
            IdentityHashMap visitedRoots = new IdentityHashMap(trackers.size() + trackers.size() + 3);
            for (ViewTracker tracker : trackers) {
                View trackedView = tracker.getView();
                if (trackedView != null && trackedView.isAttachedToWindow() && trackedView.isShown()) {
                    // Skip views hidden by a fully transparent view in their parent chain
                    View ancestor = trackedView;
                    boolean visible = false;
                    // visible ends true only if the walk leaves the view hierarchy without meeting an
                    // alpha of 0.
                    while (true) {
                        if (ancestor == null) {
                            visible = true;
                            break;
                        } else if (ancestor.getAlpha() == 0.0f) {
                            break;
                        } else {
                            ViewParent parent = ancestor.getParent();
                            // The top of a window's hierarchy has a non-View parent, so the walk
                            // stops there.
                            ancestor = !(parent instanceof View) ? null : (View) parent;
                        }
                    }
                    if (visible) {
                        View rootView = trackedView.getRootView();
                        if (rootView != null && !visitedRoots.containsKey(rootView)) {
                            visitedRoots.put(rootView, rootView);
                            // Keep root views ordered by ascending elevation
                            float rootZ = rootView.getZ();
                            int i = 0;
                            while (true) {
                                if (i >= rootViews.size()) {
                                    break;
                                }
                                // A new root goes before the first root with greater Z, so equal Z
                                // keeps arrival order. With roots at Z 0 and 4, a root at Z 4 is
                                // appended and one at Z 2 lands at index 1.
                                if (((View) rootViews.get(i)).getZ() <= rootZ) {
                                    i++;
                                } else {
                                    rootViews.add(i, rootView);
                                    break;
                                }
                            }
                            if (i == rootViews.size()) {
                                rootViews.add(rootView);
                            }
                        }
                    }
                }
            }
        }
        int rootCount = rootViews.size();
        for (int i = 0; i < rootCount; i++) {
            ViewStateProcessor processor = (ViewStateProcessor) pool;
            ((ChildViewWalker) walker).visit((View) rootViews.get(i), processor, jsonObject, z2);
        }
    }

    @Override
    public void accept(Object value) {
        // The size field selects how the wrapped object handles the value
        switch (this.size) {
            // Mode 0 treats pool as a load state and value as its outcome; only a successful
            // outcome sets status to 1, and a failed one leaves status unchanged.
            case 0:
                LoadState state = (LoadState) pool;
                LoadOutcome outcome = (LoadOutcome) value;
                Objects.requireNonNull(state);
                if (outcome.isSuccessful()) {
                    state.status = 1;
                }
                break;
            default:
                ((EventTarget) value).register((EventHandler) pool);
                break;
        }
    }

    @Override
    public JSONObject describe(View view) {
        throw null;
    }

    /**
     * All three outcomes count down the same latch, so a waiter wakes however the task ends.
     */
    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch)pool).countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CountDownLatch)pool).countDown();
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch)pool).countDown();
    }

    @Override
    public void writeTo(JsonWriter writer) throws IOException {
        // Emits "params": {"firstline": {"code": size}, then whatever writeHeaders writes for the
        // map}, so the writer must be inside an object where a name may come next.
        int code = this.size;
        Map headers = (Map) pool;
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        writer.name("code").value(code);
        writer.endObject();
        JsonLogWriter.writeHeaders(writer, headers);
        writer.endObject();
    }

    @Override
    public void onLoadFinished(boolean loaded) {
        // Completes the wrapped result: a successful load sets it to null, and a failed one sets
        // an exception.
        SettableResult result = (SettableResult) pool;
        if (loaded) {
            result.set(null);
        } else {
            result.setException(new Exception("Ad Web View failed to load."));
        }
    }
}
