package math.linear;

import java.util.ArrayList;

// A solver variable: its id in the pool, how many row entries use it, and the rows it is in.
public class SolverVariable {
    public int id = -1;
    public int usages;
    ArrayList<VariableDefinition> rows = new ArrayList<>();

    public final void addToRow(VariableDefinition definition) {
        if (!rows.contains(definition)) {
            rows.add(definition);
        }
    }

    public final void removeFromRow(VariableDefinition definition) {
        rows.remove(definition);
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
