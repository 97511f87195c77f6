package talrenex;

/** Contract figures the cost maths needs. */
public record EcData(double sizeFactor, double multiplier) {
    public double getSizeFactor() { return sizeFactor; }
    public double getMultiplier() { return multiplier; }
}
