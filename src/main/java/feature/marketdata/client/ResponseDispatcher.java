/*
 * Holds the callback of one request and the reply properties, and turns them into one callback
 * call. RequestSender builds it around the callback and queries it through the static check and
 * open methods to choose how the reply is read. It then stores the parsed properties with
 * setProperties and calls a forward method, which hands off to the matching private deliver
 * method. Delivery must come last, since it reads whatever properties were stored. A reply
 * carrying error_code goes to onError, and anything else goes to onResult.
 */
package feature.marketdata.client;

import feature.mt.CadjustCallback;
import feature.mt.ResponseSource;
import feature.mt.StatisticsCallback;
import feature.mt.StreamSource;
import feature.mt.client.rss.DetailsCallback;
import feature.mt.client.rss.HistoryCallback;
import feature.mt.client.rss.TopCallback;
import feature.mt.shared.StatisticsResult;
import feature.mt.shared.history.CadjustResult;
import feature.mt.shared.reuters.DetailsResult;
import feature.mt.shared.reuters.TopResult;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

class ResponseDispatcher {
    /**
     * The callback given at construction; whether it is a StreamSource decides how RequestSender
     * reads the reply.
     */
    private final ResponseSource source;
    /**
     * Parsed reply, or null when the reply went into the callback's stream; set once per request
     * before delivery.
     */
    private Properties properties;

    /**
     * Three cases. Properties with error_code call only onError with that value and return.
     * Properties without it are parsed into a TopResult. Null properties give onResult(null).
     * Example: {error_code=E1} yields onError("E1") and no onResult.
     */
    private void deliverTop( TopCallback callback) {
        TopResult resObj = null;
        if ( properties != null) {
            if ( !properties.containsKey( "error_code") ) {
                resObj = properties == null 
                    ? null
                    : TopResult.fromProperties( properties);
            } else {
                callback.onError( properties.getProperty( "error_code") );
                return;
            }
        } else {
            resObj = properties == null 
                ? null
                : TopResult.fromProperties( properties);
        }
        callback.onResult( resObj);
    }
    
    /**
     * Same three cases as deliverTop, reporting to a HistoryCallback.
     */
    private void deliverHistory( HistoryCallback callback) {
        TopResult resObj = null;
        if ( properties != null) {
            if ( !properties.containsKey( "error_code") ) {
                resObj = properties == null 
                    ? null
                    : TopResult.fromProperties( properties);
            } else {
                callback.onError( properties.getProperty( "error_code") );
                return;
            }
        } else {
            resObj = properties == null 
                ? null
                : TopResult.fromProperties( properties);
        }
        callback.onResult( resObj);
    }
    
    /**
     * Same three cases, parsing a DetailsResult.
     */
    private void deliverDetails( DetailsCallback callback) {
        DetailsResult resObj = null;
        if ( properties != null) {
            if ( !properties.containsKey( "error_code") ) {
                resObj = properties == null 
                    ? null
                    : DetailsResult.fromProperties( properties);
            } else {
                callback.onError( properties.getProperty( "error_code") );
                return;
            }
        } else {
            resObj = properties == null 
                ? null
                : DetailsResult.fromProperties( properties);
        }
        callback.onResult( resObj);
    }
    
    /**
     * Same three cases, parsing a CadjustResult.
     */
    private void deliverCadjust( CadjustCallback callback) {
        CadjustResult resObj = null;
        if ( properties != null) {
            if ( !properties.containsKey( "error_code") ) {
                resObj = properties == null 
                    ? null
                    : CadjustResult.fromProperties( properties);
            } else {
                callback.onError( properties.getProperty( "error_code") );
                return;
            }
        } else {
            resObj = properties == null 
                ? null
                : CadjustResult.fromProperties( properties);
        }
        callback.onResult( resObj);
    }
    
    /**
     * Same three cases, parsing a StatisticsResult.
     */
    private void deliverStatistics( StatisticsCallback callback) {
        StatisticsResult resObj = null;
        if ( properties != null) {
            if ( !properties.containsKey( "error_code") ) {
                resObj = properties == null 
                    ? null
                    : StatisticsResult.fromProperties( properties);
            } else {
                callback.onError( properties.getProperty( "error_code") );
                return;
            }
        } else {
            resObj = properties == null 
                ? null
                : StatisticsResult.fromProperties( properties);
        }
        callback.onResult( resObj);
    }
    
    /**
     * RequestSender calls this after reading the reply; passing null selects the onResult(null)
     * path.
     */
    public void setProperties( Properties properties) {
        this.properties = properties;
    }
    
    private ResponseDispatcher( ResponseSource source) {
        this.source = source;
    }
    
    ResponseDispatcher( ResponseSource source, DispatcherAccess access) {
        this( source);
    }
    
    /**
     * True only when the source is a StreamSource whose hasOutput is true; any other source,
     * including null, gives false.
     */
    private boolean isAvailable() {
        boolean res = false;
        StreamSource src = asSource();
        if ( src == null ) {
            return res;
        }
        src = asSource();
        res = src.hasOutput()
            ? true
            : false;
        return res;
    }
    
    /**
     * Returns null when isAvailable is false, so callers check availability first, as sendCommand
     * does.
     */
    private OutputStream openStream() throws IOException {
        return !isAvailable() 
               ? null
               : asSource().getOutputStream();
    }

    /**
     * Compression is consulted only for available sources; otherwise the result is false, so a
     * non-stream callback never takes the unzip-and-copy path.
     */
    private boolean isStreaming() {
        boolean res = false;
        if ( isAvailable() ) {
            res = asSource().isCompressed();
        }
        return res;
    }
    
    /**
     * Null for sources that are not a StreamSource, which isAvailable uses as its first test.
     */
    private StreamSource asSource() {
        return source instanceof StreamSource
            ? (StreamSource) source
            : null;
    }

    /**
     * These static wrappers let RequestSender, in the same package, reach the private instance
     * methods; instance must be non-null.
     */
    static boolean checkAvailable(ResponseDispatcher instance) {
        return instance.isAvailable();
    }

    static boolean checkStreaming(ResponseDispatcher instance) {
        return instance.isStreaming();
    }

    static void forwardTop(ResponseDispatcher instance, TopCallback callback) {
        instance.deliverTop( callback);
    }

    static void forwardHistory(ResponseDispatcher instance, HistoryCallback callback) {
        instance.deliverHistory( callback);
    }

    static void forwardDetails(ResponseDispatcher instance, DetailsCallback callback) {
        instance.deliverDetails( callback);
    }
    
    static void forwardCadjust(ResponseDispatcher instance, CadjustCallback callback) {
        instance.deliverCadjust( callback);
    }
    
    static void forwardStatistics(ResponseDispatcher instance, StatisticsCallback callback) {
        instance.deliverStatistics( callback);
    }
    
    /**
     * Called only after checkAvailable returned true in sendCommand, so a null stream is not
     * expected there.
     */
    static OutputStream openOutput(ResponseDispatcher instance) throws IOException {
        return instance.openStream();
    }
    
}
