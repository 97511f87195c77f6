// Stand-in for the gateway's model (dimension) request message: only its kinds are read.
package jfix;

public class FixDimensionRequest {
    public enum RequestType { GET, CREATE, UPDATE, DELETE }
}
