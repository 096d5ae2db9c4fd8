package math.linear;

import java.util.ArrayList;

// A solver variable: its id in the pool, how many row entries use it, and the rows it is in.
public class SolverVariable {
    public int id = -1;
    public int usages;
    ArrayList<Cache> rows = new ArrayList<>();

    public final void addToRow(Cache cache) {
        if (!rows.contains(cache)) {
            rows.add(cache);
        }
    }

    public final void removeFromRow(Cache cache) {
        rows.remove(cache);
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
