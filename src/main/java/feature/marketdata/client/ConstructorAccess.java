package feature.marketdata.client;

/** Marker type of a constructor's access argument; always passed as null. */
final class ConstructorAccess {
}
