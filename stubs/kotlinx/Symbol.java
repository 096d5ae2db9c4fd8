package kotlinx;

/**
 * Stand-in for kotlinx.coroutines' Symbol: a marker compared by identity, shown as "<symbol>".
 */
public final class Symbol {
    private final String symbol;

    public Symbol(String symbol, int kind) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
