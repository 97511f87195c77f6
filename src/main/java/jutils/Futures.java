/*
 * Runs a callback with the future's result once it completes normally.
 */
package jutils;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public class Futures {
	public static <T> void onComplete(CompletableFuture<T> f, Consumer<T> callback) {
		f.thenAccept(callback);
	}
}
