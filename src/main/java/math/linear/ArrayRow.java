/*
 * Stores one sparse linear row: coefficients keyed by solver variable id, kept in slots of three
 * parallel arrays and chained through nextIndices in ascending id order. putCoefficient and
 * addCoefficient insert or update entries, removeVariable unlinks them, and substitute folds
 * another definition's row into this one using those methods. Each insertion increments the
 * variable's usages and registers definition with it through addToRow. Slots are reused through
 * tail, full and a scan for ids set to -1, and the arrays double when no slot is free.
 */
package math.linear;

import java.util.Arrays;

// Sparse row of coefficients, kept as a linked list over parallel arrays.
public final class ArrayRow implements VariableDefinition.Row {
    public final VariableDefinition definition;
    /**
     * Slot of the first linked entry, or -1 when the row is empty; every walk starts here.
     */
    public int head = -1;
    public float[] coefficients;
    /**
     * Number of linked entries. Walks stop after this many steps as well as at a -1 link.
     */
    public int size = 0;
    /**
     * For each slot, the slot of the next entry in id order, or -1 at the end.
     */
    public int[] nextIndices;
    /**
     * Variable id for each slot. removeVariable writes -1 here to mark a slot free for reuse.
     */
    public int[] variableIds;
    /**
     * Current array length, starting at 8 and doubling on each growth.
     */
    public int capacity = 8;
    /**
     * Next slot to hand out while slots are used in order. Once full, it points at the last freed
     * slot or the final index.
     */
    public int tail = -1;
    /**
     * Set when tail reaches the end of the arrays or entries fill them; growth clears it.
     */
    public boolean full = false;
    public final VariablePool variablePool;

    @Override
    public final String toString() {
        // Builds a chain such as " -> 2.0 : x -> -1.0 : y" in list order, printing each variable
        // through the pool.
        int current = head;
        String result = "";
        for(int count = 0; current != -1 && count < size; current = nextIndices[current], count++ )
        {
            result += " -> ";
            result += coefficients[current] + " : ";
            result += variablePool.variables[variableIds[current]];
        }
        return result;
    }

    public ArrayRow(VariableDefinition definition, VariablePool variablePool) {
        this.definition = definition;
        this.variablePool = variablePool;
        this.coefficients = new float[capacity];
        this.variableIds = new int[capacity];
        this.nextIndices = new int[capacity];
    }

    @Override
    public final float coefficientAt(int i) {
        // i is a position in list order, not a slot index; a position past the end gives 0.
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            if(count == i)
            {
                return coefficients[current];
            }
        }
        return 0f;
    }

    @Override
    public final boolean contains(SolverVariable variable) {
        if(head == -1) return false;
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            if(variableIds[current] == variable.id)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final float coefficientOf(SolverVariable variable) {
        // Linear search by id. An absent variable reads as 0, which substitute depends on.
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            if(variableIds[current] == variable.id)
            {
                return coefficients[current];
            }
        }
        return 0f;
    }

    @Override
    public final void clear() {
        // Each linked variable is detached from definition before the list is dropped. Old slot
        // contents stay in the arrays and are overwritten by later inserts.
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            SolverVariable variable = variablePool.variables[variableIds[current]];
            if(variable != null) {
                variable.removeFromRow(definition);
            }
        }
        // With head and tail at -1 and full false, the next insert starts again at slot 0.
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public final void putCoefficient(SolverVariable variable, float value) {
        // Zero means removal, and the variable is always detached from the definition.
        if(value == 0)
        {
            removeVariable(variable, true);
            return;
        }
        // An empty row puts the entry in slot 0 as head.
        if(head == -1)
        {
            head = 0;
            coefficients[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usages++;
            variable.addToRow(definition);
            size++;
            if(!full)
            {
                tail++;
                if(tail >= variableIds.length)
                {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        // One pass over the list. An existing entry is overwritten in place and usages is
        // unchanged. Otherwise previous ends on the last entry with a smaller id, where the new
        // entry is linked to keep ids ascending. Example: ids 2, 5, 9 and new id 7 leave previous
        // on the slot holding 5.
        int current = head;
        int previous = -1;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            if(variableIds[current] == variable.id)
            {
                coefficients[current] = value;
                return;
            }
            if(variableIds[current] < variable.id)
            {
                previous = current;
            }
        }

        // Normally the slot after tail. When full, tail is reused if removeVariable freed it (id
        // -1); otherwise the array length serves as an out-of-range value that forces the scan or
        // growth below.
        int valueIdx = tail + 1;
        if(full)
        {
            if(variableIds[tail] != -1)
            {
                valueIdx = variableIds.length;
            } else {
                valueIdx = tail;
            }
        }
        // Out of range but with fewer entries than slots: the first slot whose id is -1 is taken.
        if(valueIdx >= variableIds.length)
        {
            if(size < variableIds.length)
            {
                for (int i = 0; i < variableIds.length; i++)
                {
                    if (variableIds[i] == -1) {
                        valueIdx = i;
                        break;
                    }
                }
            }
        }
        // No free slot, so the arrays double and the entry takes the first new slot. Example: 8
        // used slots give capacity 16, valueIdx 8 and tail 7, which the increment below moves to
        // 8.
        if(valueIdx  >= variableIds.length)
        {
            valueIdx = variableIds.length;
            capacity *= 2;
            full = false;
            tail = valueIdx - 1;

            coefficients = Arrays.copyOf(coefficients, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[valueIdx] = variable.id;
        coefficients[valueIdx] = value;
        // Links the new slot after previous, or before head when every existing id is larger.
        if(previous != -1)
        {
            nextIndices[valueIdx] = nextIndices[previous];
            nextIndices[previous] = valueIdx;
        } else {
            nextIndices[valueIdx] = head;
            head = valueIdx;
        }
        variable.usages++;
        variable.addToRow(definition);
        size++;
        if(!full)
        {
            tail++;
        }
        // Marks the arrays full once entries fill them, or once tail passes the end, pinning tail
        // to the last index.
        if(size >= variableIds.length)
        {
            full = true;
        }
        if(tail >= variableIds.length)
        {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final float substitute(VariableDefinition definition, boolean simplifyTableau) {
        // Replaces definition.variable with definition.row scaled by its old coefficient. Example:
        // coefficient 2 and row x:3, y:-1 adds 6 to x and -2 to y. An absent variable gives 0, and
        // each 0 term falls under addCoefficient's cutoff.
        float amount = coefficientOf(definition.variable);
        // The coefficient is read first because removal unlinks the entry.
        removeVariable(definition.variable, simplifyTableau);
        VariableDefinition.Row definingRow = definition.row;
        int rowSize = definingRow.size();
        // The defining row is read by position through size and variableAt, so any Row
        // implementation can be substituted in.
        for(int i = 0; i < rowSize; i++)
        {
            SolverVariable rowVariable = definingRow.variableAt(i);
            float rowCoefficient = definingRow.coefficientOf(rowVariable);
            float newCoefficient = amount * rowCoefficient;

            addCoefficient(rowVariable, newCoefficient, simplifyTableau);
        }
        // Returns the replaced variable's old coefficient, or 0 when it was absent.
        return amount;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final float removeVariable(SolverVariable variable, boolean simplifyTableau) {
        // Returns the removed coefficient, or 0 for an empty row or an absent variable.
        if(head == -1) return 0f;
        int current = head;
        int previous = -1;
        // previous trails current by one step, so a middle entry is bypassed by relinking its
        // predecessor.
        for (int count = 0; current != -1 && count < size; previous = current, current = nextIndices[current], count++) {
            if(variableIds[current] == variable.id)
            {
                if(current == head)
                {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                // usages always drops, but definition is removed from the variable only when
                // simplifyTableau is set.
                if(simplifyTableau)
                {
                    variable.removeFromRow(definition);
                }
                variable.usages--;
                size--;
                // The id -1 frees the slot. Its coefficient still holds the old value, which is
                // returned below.
                variableIds[current] = -1;
                if(full)
                {
                    // With full arrays, the freed slot becomes tail so the next insert reuses it
                    // directly.
                    tail = current;
                }
                return coefficients[current];
            }
        }
        return 0f;
    }

    @Override
    public final SolverVariable variableAt(int i) {
        // Positional lookup in list order through the pool; a position past the end gives null.
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            if(count == i)
            {
                return variablePool.variables[variableIds[current]];
            }
        }
        return null;
    }

    @Override
    public final void addCoefficient(SolverVariable variable, float value, boolean simplify) {
        // Additions within 0.001 of zero are dropped, which also keeps substitute's zero-scaled
        // terms out of the row.
        if(value > -0.001 && value < 0.001)
        {
            return;
        }
        if(head == -1)
        {
            head = 0;
            coefficients[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usages++;
            variable.addToRow(definition);
            size++;
            if(!full)
            {
                tail++;
                if(tail >= variableIds.length)
                {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int current = head;
        int previous = -1;
        // For an existing entry the value is added, and a sum within 0.001 of zero is set to 0 and
        // unlinked. Example: 0.5 plus -0.4995 gives 0.0005, which becomes 0 and is removed.
        // Because ids ascend, previous is the direct predecessor at that point.
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            if(variableIds[current] == variable.id)
            {
                coefficients[current] += value;
                if(coefficients[current] > -0.001 && coefficients[current] < 0.001)
                {
                    coefficients[current] = 0f;
                }
                if(coefficients[current] == 0)
                {
                    if(current == head)
                    {
                        head = nextIndices[current];
                    } else {
                        nextIndices[previous] = nextIndices[current];
                    }

                    // As in removeVariable, usages drops in every case, but removeFromRow runs
                    // only when simplify is set.
                    if(simplify)
                    {
                        variable.removeFromRow(definition);
                    }
                    if(full)
                    {
                        tail = current;
                    }
                    variable.usages--;
                    size--;
                }
                return;
            }
            if(variableIds[current] < variable.id)
            {
                previous = current;
            }
        }
        // Slot choice, free-slot scan and growth follow the same steps as in putCoefficient.
        int valueIdx = tail + 1;
        if(full)
        {
            if(variableIds[tail] != -1)
            {
                valueIdx = variableIds.length;
            } else {
                valueIdx = tail;
            }
        }
        if(valueIdx >= variableIds.length)
        {
            if(size < variableIds.length)
            {
                for (int i = 0; i < variableIds.length; i++)
                {
                    if (variableIds[i] == -1) {
                        valueIdx = i;
                        break;
                    }
                }
            }
        }
        if(valueIdx  >= variableIds.length)
        {
            valueIdx = variableIds.length;
            capacity *= 2;
            full = false;
            tail = valueIdx - 1;

            coefficients = Arrays.copyOf(coefficients, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[valueIdx] = variable.id;
        coefficients[valueIdx] = value;
        if(previous != -1)
        {
            nextIndices[valueIdx] = nextIndices[previous];
            nextIndices[previous] = valueIdx;
        } else {
            nextIndices[valueIdx] = head;
            head = valueIdx;
        }
        variable.usages++;
        variable.addToRow(definition);
        size++;
        if(!full)
        {
            tail++;
        }
        if(tail >= variableIds.length)
        {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public final void divideAll(float value) {
        // Divides each linked coefficient in place; a value of 0 gives infinities or NaN under
        // float rules.
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            coefficients[current] /= value;
        }
    }

    @Override
    public final void negate() {
        // Flips the sign of every linked coefficient; freed slots are left as they are.
        int current = head;
        for (int count = 0; current != -1 && count < size; current = nextIndices[current], count++) {
            coefficients[current] *= -1;
        }
    }
}
