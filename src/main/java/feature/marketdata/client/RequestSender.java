/*
 * Sends one request over an open socket and routes the reply to a callback. Each public method
 * wraps its callback in a ResponseDispatcher, passes the request properties and a command name to
 * sendCommand, then has the dispatcher deliver the outcome. Any exception on the way is logged and
 * reported through onError as its string form. sendCommand writes the request, half-closes the
 * socket, and either loads the reply as zipped properties or copies its raw bytes into the
 * callback's own stream.
 */
package feature.marketdata.client;

import feature.mt.CadjustCallback;
import feature.mt.StatisticsCallback;
import feature.mt.client.rss.DetailsCallback;
import feature.mt.client.rss.HistoryCallback;
import feature.mt.client.rss.TopCallback;
import feature.mt.shared.history.HistoryParams;
import feature.mt.shared.reuters.DetailsParams;
import feature.mt.shared.reuters.StatisticsParams;
import feature.mt.shared.reuters.TopParams;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Properties;
import java.util.zip.ZipInputStream;

import jutils.AppUtil;

public class RequestSender {
	
	/**
	 * Order matters: sendCommand must finish reading the reply before forwardTop delivers, because
	 * delivery reads the properties sendCommand stored. If sendCommand throws, forwardTop is
	 * skipped and only onError runs.
	 */
	public static void sendTop( Socket socket, TopParams params, TopCallback callback) {
	    try {
	        ResponseDispatcher receiver = new ResponseDispatcher( callback, null);
	        sendCommand( socket, "top", params.toProperties(), receiver);
	        ResponseDispatcher.forwardTop( receiver, callback);
	    } catch( Exception e) {
	        AppUtil.logError( e);
	        callback.onError( e.toString() );
	    }
	}
	
	/**
	 * Same flow as sendTop with the history command.
	 */
	public static void sendHistory( Socket socket, TopParams params, HistoryCallback callback) {
	    try {
	        ResponseDispatcher receiver = new ResponseDispatcher( callback, null);
	        sendCommand( socket, "history", params.toProperties(), receiver);
	        ResponseDispatcher.forwardHistory( receiver, callback);
	    } catch( Exception e) {
	        AppUtil.logError( e);
	        callback.onError( e.toString() );
	    }
	}
	
	/**
	 * Same flow as sendTop with the details command.
	 */
	public static void sendDetails( Socket socket, DetailsParams params, DetailsCallback callback) {
	    try {
	        ResponseDispatcher receiver = new ResponseDispatcher( callback, null);
	        sendCommand( socket, "details", params.toProperties(), receiver);
	        ResponseDispatcher.forwardDetails( receiver, callback);
	    } catch( Exception e) {
	        AppUtil.logError( e);
	        callback.onError( e.toString() );
	    }
	}
	
	/**
	 * Same flow as sendTop with the cadjust command.
	 */
	public static void sendCadjust( Socket socket, HistoryParams params, CadjustCallback callback) {
	    try {
	        ResponseDispatcher receiver = new ResponseDispatcher( callback, null);
	        sendCommand( socket, "cadjust", params.toProperties(), receiver);
	        ResponseDispatcher.forwardCadjust( receiver, callback);
	    } catch( Exception e) {
	        AppUtil.logError( e);
	        callback.onError( e.toString() );
	    }
	}
	
	/**
	 * Same flow as sendTop with the statistics command.
	 */
	public static void sendStatistics( Socket socket, StatisticsParams params, StatisticsCallback callback) {
	    try {
	        ResponseDispatcher receiver = new ResponseDispatcher( callback, null);
	        sendCommand( socket, "statistics", params.toProperties(), receiver);
	        ResponseDispatcher.forwardStatistics( receiver, callback);
	    } catch( Exception e) {
	        AppUtil.logError( e);
	        callback.onError( e.toString() );
	    }
	}
	
	/**
	 * Changes the caller's settings by adding cmd, and ip when it is absent. The socket serves one
	 * request only, because its output is shut down here.
	 */
	private static void sendCommand( Socket socket, String command, Properties settings, ResponseDispatcher consumer)
	throws IOException {
	    settings.setProperty( "cmd", command);
	    // ip defaults to TestIP only when the caller left it unset; a supplied value is kept.
	    if ( !settings.containsKey( "ip") ) { 
	        settings.setProperty( "ip", "TestIP");
	    }
	    // Properties.store writes key=value lines in ISO 8859-1 with escapes, plus a timestamp
	    // comment line even when the comment is null.
	    settings.store( new DataOutputStream( socket.getOutputStream() ), null);
	    
	    // Half-closing marks the end of the request for the peer while the input stays open for
	    // the reply; a server that reads to end of stream would otherwise keep waiting.
	    socket.shutdownOutput();
	    
	    InputStream input = socket.getInputStream();
	    
	    Properties p2;
	    if ( !ResponseDispatcher.checkAvailable( consumer) ) {
	        // without an output stream the reply is a zipped properties file
	        p2 = new Properties();
	        ZipInputStream z = new ZipInputStream( socket.getInputStream() );
	        // Only the first zip entry is read, and load consumes it until that entry ends.
	        z.getNextEntry();
	        p2.load( z);
	        consumer.setProperties( p2);
	    } else {
	        // Compressed replies are unwrapped to their first zip entry before copying; otherwise
	        // the bytes pass through as they are.
	        if ( ResponseDispatcher.checkStreaming( consumer) ) {
	            ZipInputStream zipped = new ZipInputStream( input);
	            zipped.getNextEntry();
	            input = zipped;
	        }
	        
	        OutputStream oStream = ResponseDispatcher.openOutput( consumer);
	        byte[] buf = new byte[1024];
	        
	        // Copies in 1024-byte chunks until read returns -1. The count returned by read limits
	        // each write, so a short final chunk of, say, 300 bytes writes just 300.
	        for ( int chunk = 0; (chunk = input.read( buf, 0, buf.length) ) != -1; ) {
                oStream.write( buf, 0, chunk);
            }
            oStream.flush();
            // Properties are cleared so the later deliver call passes a null result to onResult
            // instead of parsing anything.
            consumer.setProperties( null);
	    }
	}

}
