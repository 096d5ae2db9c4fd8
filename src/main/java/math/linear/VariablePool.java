package math.linear;

// Solver variables by id.
public class VariablePool {
    public SolverVariable[] variables = new SolverVariable[32];
}
