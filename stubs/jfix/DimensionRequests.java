// Stand-in for the senders of model (dimension) requests to the account server behind the gateway.
package jfix;

import jclient.AppContext;

import jfix.FixDimensionRequest.RequestType;

public class DimensionRequests {
    public static void get(String account) {
        send(RequestType.GET, account, null, null);
    }

    public static void add(String model, String account, String value) {
        send(RequestType.CREATE, account, model, value);
    }

    public static void update(String model, String account, String value) {
        send(RequestType.UPDATE, account, model, value);
    }

    public static void remove(String model, String account) {
        send(RequestType.DELETE, account, model, null);
    }

    private static void send(RequestType type, String account, String model, String value) {
        AppContext.getInstance().getGateway().request(type, account, model, value);
    }
}
