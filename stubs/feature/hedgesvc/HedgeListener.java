// Stands in for the portfolio hedge service: the listener of a hedge session.
package feature.hedgesvc;

public interface HedgeListener {
    void onReady(HedgeSession hs);

    void onError(HedgeSession hs, HedgeError error);
}
