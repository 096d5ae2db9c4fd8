package v7;

/**
 * Stand-in for kotlinx.coroutines' Symbol: a marker compared by identity, shown as "<symbol>".
 */
public final class a_2 {
    private final String symbol;

    public a_2(String symbol, int kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
