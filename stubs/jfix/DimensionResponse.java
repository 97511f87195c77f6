// Stand-in for the account server's answer to a model request.
package jfix;

import java.util.List;

import jfix.FixDimensionRequest.RequestType;

public class DimensionResponse {
    private final String account, error;
    private final RequestType type;
    private final List names, values;

    public DimensionResponse(String account, RequestType type, List names, List values, String error) {
        this.account = account;
        this.type = type;
        this.names = names;
        this.values = values;
        this.error = error;
    }

    public String getAccount() { return account; }
    public RequestType getType() { return type; }
    public List getNames() { return names; }
    public List getValues() { return values; }
    public String getError() { return error; }

    public String toString() { return account + " " + type + " " + names + " " + values + (error == null ? "" : " " + error); }
}
