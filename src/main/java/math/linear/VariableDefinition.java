package math.linear;

// Pairs a solver variable with the row that defines it.
public class VariableDefinition {
    public SolverVariable variable;
    public Row row;

    // A row of coefficients keyed by solver variable.
    public interface Row {
        int size();

        SolverVariable variableAt(int i);

        float coefficientAt(int i);

        float coefficientOf(SolverVariable variable);

        boolean contains(SolverVariable variable);

        void clear();

        void putCoefficient(SolverVariable variable, float value);

        void addCoefficient(SolverVariable variable, float value, boolean simplify);

        float removeVariable(SolverVariable variable, boolean simplify);

        float substitute(VariableDefinition definition, boolean simplify);

        void divideAll(float value);

        void negate();
    }
}
