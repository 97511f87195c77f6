package jfix;

/** Stand-in for the gateway's model (dimension) request message: only its kinds are read. */
public class FixDimensionRequest {
    public enum RequestType { GET, CREATE, UPDATE, DELETE }
}
