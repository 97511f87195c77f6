package feature.mt;

/** Receiver of one request's reply; the error text is the server's error_code or an exception text. */
public interface ResponseSource {
    void onError(String error);
}
