package jfix;

import jutils.Request;

/** A contract lookup answered with the exchange tree of the symbol. */
public class FixRequest extends Request {
    private final ExchangeNode[] result;

    public FixRequest(ExchangeNode[] result) {
        this.result = result;
    }

    public ExchangeNode[] getResult() { return result; }
}
