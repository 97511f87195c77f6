package feature.marketdata.client;

/** Marker type of ResponseDispatcher's access argument; always passed as null. */
final class DispatcherAccess {
}
