/*
 * Exercises ObjectPool through each of its constructors, which give one class unrelated jobs: a
 * capacity-bounded LIFO pool that rejects duplicates, a latch counted down by success, failure or
 * cancel callbacks, an adapter that turns load outcomes into a status or a settable result, an
 * event forwarder, a writer of a status code and headers as JSON, and a collector that visits
 * window roots in Z order. It also fills a SynchronizedObjectPool from two threads and checks that
 * no object is lost or handed out twice.
 */
package app.pool;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.JsonWriter;
import android.view.View;
import android.widget.FrameLayout;
import java.io.StringWriter;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import shared.*;

@RunWith(RobolectricTestRunner.class)
public class ObjectPoolTest {
    @Test public void poolIsLifoBoundedAndRejectsDuplicates() throws Exception {
        ObjectPool pool = new ObjectPool(2);
        Object a = new Object(), b = new Object();
        // A fresh pool has nothing to hand out, so acquire yields null rather than creating an
        // object.
        assertNull(pool.acquire());
        assertTrue(pool.release(a));
        // Releasing an instance the pool already holds throws, even though the pool still has room
        // for it.
        assertThrows(IllegalStateException.class, () -> pool.release(a));
        assertTrue(pool.release(b));
        // With a and b held, the capacity of 2 is reached, so a third release is refused with
        // false instead of an exception.
        assertFalse(pool.release(new Object()));
        // Last in, first out: b was released after a, so it comes back first.
        assertSame(b, pool.acquire());
        assertThrows(IllegalArgumentException.class, () -> new ObjectPool(0));

        // Capacity 2000 matches the two loops of 1000 releases exactly, so any refused release
        // would show up as a short count below.
        SynchronizedObjectPool<Object> sync = new SynchronizedObjectPool<>(2000);
        Runnable fill = () -> { for (int i = 0; i < 1000; i++) sync.release(new Object()); };
        Thread t = new Thread(fill);
        // The spawned thread and the test thread release at the same time, and join waits for both
        // before the pool is drained.
        t.start(); fill.run(); t.join();
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        // The set compares by identity, so an object returned twice fails the add.
        for (Object o; (o = sync.acquire()) != null; ) assertTrue(seen.add(o));
        assertEquals(2000, seen.size());
    }

    @Test public void otherRoles() throws Exception {
        for (int i = 0; i < 3; i++) {
            ObjectPool latch = new ObjectPool();
            if (i == 0) latch.onSuccess(null); else if (i == 1) latch.onFailure(null); else latch.onCanceled();
            // The pool field holds a CountDownLatch here, and one call of any of the three
            // callbacks leaves its count at zero.
            assertEquals(0, ((CountDownLatch) latch.pool).getCount());
        }
        LoadState state = new LoadState();
        new ObjectPool(state, 0).accept((LoadOutcome) () -> false);
        // A false outcome leaves status at 0, while a true one sets it to 1.
        assertEquals(0, state.status);
        new ObjectPool(state, 0).accept((LoadOutcome) () -> true);
        assertEquals(1, state.status);
        EventHandler handler = new EventHandler() { };
        List<EventHandler> got = new ArrayList<>();
        // With tag 2, accept hands the stored handler to the target exactly once.
        new ObjectPool(handler, 2).accept((EventTarget) got::add);
        assertEquals(Arrays.asList(handler), got);

        // The list value expands into one header entry per element, repeating the name, and the
        // LinkedHashMap keeps A before B.
        Map<String, Object> headers = new LinkedHashMap<>();
        headers.put("A", "1");
        headers.put("B", Arrays.asList("2", "3"));
        StringWriter out = new StringWriter();
        JsonWriter w = new JsonWriter(out);
        // writeTo adds a params member to an object that is already open, so the test opens and
        // closes the outer object itself.
        w.beginObject();
        new ObjectPool(404, headers).writeTo(w);
        w.endObject().close();
        assertEquals("{\"params\":{\"firstline\":{\"code\":404},\"headers\":[{\"name\":\"A\",\"value\":\"1\"},"
                + "{\"name\":\"B\",\"value\":\"2\"},{\"name\":\"B\",\"value\":\"3\"}]}}", out.toString());

        SettableResult<Object> ok = new SettableResult<>(), bad = new SettableResult<>();
        new ObjectPool(ok, 0).onLoadFinished(true);
        new ObjectPool(bad, 0).onLoadFinished(false);
        // A successful load completes the result with null, and a failed one makes get throw with
        // the cause checked below.
        assertNull(ok.get());
        ExecutionException e = assertThrows(ExecutionException.class, bad::get);
        assertEquals("Ad Web View failed to load.", e.getCause().getMessage());
    }

    @Test public void collectVisitsEachRootOnceByZ() {
        View[] roots = new View[3];
        List<View> tracked = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout parent = new FrameLayout(activity);
            activity.setContentView(parent);
            View a = new View(activity), b = new View(activity);
            parent.addView(a);
            parent.addView(b);
            roots[i] = a.getRootView();
            // Z values come out as 5, 3 and 1 for the three roots.
            roots[i].setZ(5 - i * 2);
            // The third root's content is fully transparent, and that root is absent from the
            // expected visits.
            if (i == 2) parent.setAlpha(0f);
            tracked.addAll(Arrays.asList(a, b));
        }
        // Two tracked views share each root, yet each root is expected to be described only once.
        for (View v : tracked) TrackerRegistry.instance.trackers().add(() -> v);
        List<View> visited = new ArrayList<>();
        ViewStateProcessor recorder = new ViewStateProcessor() {
            public JSONObject describe(View view) { visited.add(view); return new JSONObject(); }
            public void collect(View v, JSONObject j, ViewWalker w, boolean z, boolean z2) { }
        };
        new ObjectPool(recorder, 0).collect(null, new JSONObject(), new ChildViewWalker(), false, false);
        // The registry is a shared singleton, so its trackers are cleared to keep them out of
        // later tests.
        TrackerRegistry.instance.trackers().clear();
        // roots[1] with Z 3 comes before roots[0] with Z 5, so roots are visited in ascending Z.
        assertEquals(Arrays.asList(roots[1], roots[0]), visited);
    }
}
