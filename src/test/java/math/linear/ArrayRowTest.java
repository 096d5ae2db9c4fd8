/*
 * Exercises ArrayRow, a sparse row of coefficients keyed by SolverVariable, using a row owned by
 * owner and built on pool. The tests check three things. Entries read back in ascending id order,
 * whatever order they were inserted in. Zero or near-zero coefficients drop their entry. Adding or
 * removing an entry also updates the variable's usages count and whether owner is in its rows set.
 */
package math.linear;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArrayRowTest {
    /**
     * JUnit 4 makes a new instance for each test method, so every test starts with an empty row,
     * pool and owner.
     */
    private final VariablePool pool = new VariablePool();
    private final VariableDefinition owner = new VariableDefinition();
    private final ArrayRow row = new ArrayRow(owner, pool);

    /**
     * Stores each made variable in the same pool the row was built with, at the index of its id;
     * ids used here go up to 20.
     */
    private SolverVariable var(int id) {
        SolverVariable variable = new SolverVariable();
        variable.id = id;
        pool.variables[id] = variable;
        return variable;
    }

    @Test
    public void putCoefficientKeepsOrderOverwritesAndRemovesOnZero() {
        SolverVariable a = var(1), b = var(2), c = var(3);
        row.putCoefficient(c, 1f);
        row.putCoefficient(a, 2f);
        row.putCoefficient(b, 3f);
        // Inserted as ids 3, 1, 2, yet read back by position as 1, 2, 3.
        assertSame(a, row.variableAt(0));
        assertSame(b, row.variableAt(1));
        assertSame(c, row.variableAt(2));
        assertTrue(b.rows.contains(owner));

        // Overwriting an existing entry keeps usages at 1 and size at 3 rather than adding a
        // second entry.
        row.putCoefficient(b, 5f);
        assertEquals(5f, row.coefficientOf(b), 0f);
        assertEquals(1, b.usages);
        assertEquals(3, row.size());

        // Setting a coefficient to exactly zero removes the entry and undoes both links: usages
        // returns to 0 and owner leaves b.rows.
        row.putCoefficient(b, 0f);
        assertEquals(2, row.size());
        assertFalse(row.contains(b));
        assertEquals(0, b.usages);
        assertFalse(b.rows.contains(owner));
    }

    @Test
    public void addCoefficientIgnoresTinyChangesAndRemovesNearZeroSums() {
        SolverVariable a = var(1);
        // A change of 0.0005 alone is dropped, so no entry is made; added to an existing 2 it
        // likewise leaves exactly 2.
        row.addCoefficient(a, 0.0005f, true);
        assertEquals(0, row.size());

        row.addCoefficient(a, 2f, true);
        row.addCoefficient(a, 0.0005f, true);
        assertEquals(2f, row.coefficientOf(a), 0f);

        // 2 minus 1.9995 leaves about 0.0005, small enough that the entry is removed as if it were
        // zero.
        row.addCoefficient(a, -1.9995f, true);
        assertEquals(0, row.size());
        assertFalse(row.contains(a));
        assertEquals(0, a.usages);
        assertFalse(a.rows.contains(owner));
    }

    @Test
    public void removeVariableReturnsOldCoefficientAndFreesSlotForReuse() {
        // Removing a variable the row does not hold returns 0, both on an empty row and after 8
        // entries.
        assertEquals(0f, row.removeVariable(var(20), true), 0f);
        SolverVariable[] vars = new SolverVariable[8];
        for (int i = 0; i < 8; i++) {
            vars[i] = var(i + 1);
            row.putCoefficient(vars[i], i + 1);
        }
        assertEquals(0f, row.removeVariable(var(9), true), 0f);
        // Removing id 4 returns its coefficient 4 and leaves 7 entries.
        assertEquals(4f, row.removeVariable(vars[3], true), 0f);
        assertEquals(7, row.size());

        SolverVariable late = var(10);
        row.putCoefficient(late, 10f);
        // Length stays 8 after the ninth insert, so the slot freed by id 4 is reused instead of
        // growing; positions follow id order, so id 5 moves to position 3 and id 10 lands last at
        // 7.
        assertEquals(8, row.variableIds.length);
        assertEquals(8, row.size());
        assertSame(vars[4], row.variableAt(3));
        assertSame(late, row.variableAt(7));
        assertEquals(10f, row.coefficientAt(7), 0f);
    }

    @Test
    public void growsPastCapacityKeepingOrder() {
        // Ten descending inserts overflow the starting length of 8 seen in the previous test;
        // capacity becomes 16 and ascending order is kept.
        for (int id = 10; id >= 1; id--) {
            row.putCoefficient(var(id), id);
        }
        assertEquals(16, row.capacity);
        assertEquals(10, row.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(i + 1, row.variableAt(i).id);
            assertEquals(i + 1, row.coefficientAt(i), 0f);
        }
    }

    @Test
    public void lookups() {
        SolverVariable a = var(2), b = var(5), absent = var(3);
        assertFalse(row.contains(a));
        row.putCoefficient(a, 1.5f);
        row.putCoefficient(b, -2f);
        assertEquals(-2f, row.coefficientOf(b), 0f);
        // An absent variable reads as coefficient 0, and positions past the last entry give 0 and
        // null rather than throwing.
        assertEquals(0f, row.coefficientOf(absent), 0f);
        assertTrue(row.contains(a));
        assertFalse(row.contains(absent));
        assertEquals(-2f, row.coefficientAt(1), 0f);
        assertSame(b, row.variableAt(1));
        assertEquals(0f, row.coefficientAt(2), 0f);
        assertNull(row.variableAt(2));
    }

    @Test
    public void substituteReplacesKeyVariableWithItsRow() {
        SolverVariable x = var(1), s = var(2), y = var(3);
        row.putCoefficient(x, 1f);
        row.putCoefficient(s, 2f);
        VariableDefinition definition = new VariableDefinition();
        ArrayRow defining = new ArrayRow(definition, pool);
        defining.putCoefficient(x, 3f);
        defining.putCoefficient(y, -1f);
        definition.variable = s;
        definition.row = defining;

        // Row x + 2s with s defined as 3x - y: substituting returns s's coefficient 2, x becomes 1
        // + 2*3 = 7, y becomes 2*(-1) = -2, and s is gone.
        assertEquals(2f, row.substitute(definition, true), 0f);
        assertEquals(7f, row.coefficientOf(x), 0f);
        assertEquals(-2f, row.coefficientOf(y), 0f);
        assertFalse(row.contains(s));
        assertEquals(2, row.size());
    }

    @Test
    public void divideAllAndNegate() {
        SolverVariable x = var(1), y = var(2);
        row.putCoefficient(x, 4f);
        row.putCoefficient(y, -2f);
        row.divideAll(2f);
        assertEquals(2f, row.coefficientOf(x), 0f);
        assertEquals(-1f, row.coefficientOf(y), 0f);
        row.negate();
        assertEquals(-2f, row.coefficientOf(x), 0f);
        assertEquals(1f, row.coefficientOf(y), 0f);
    }

    @Test
    public void clearEmptiesRowAndLinksButKeepsUsages() {
        SolverVariable x = var(1), y = var(2);
        row.putCoefficient(x, 1f);
        row.putCoefficient(y, 2f);
        // clear unlinks owner from each variable's rows but leaves usages at 1.
        row.clear();
        assertEquals(0, row.size());
        assertNull(row.variableAt(0));
        assertFalse(row.contains(x));
        assertFalse(x.rows.contains(owner));
        assertFalse(y.rows.contains(owner));
        assertEquals(1, x.usages);
    }

    @Test
    public void toStringListsEntriesInIdOrder() {
        row.putCoefficient(var(3), 2f);
        row.putCoefficient(var(1), 1.5f);
        // Each entry prints as " -> coefficient : id", in ascending id order.
        assertEquals(" -> 1.5 : 1 -> 2.0 : 3", row.toString());
    }
}
