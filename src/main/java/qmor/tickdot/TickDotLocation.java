package qmor.tickdot;

public enum TickDotLocation {
	LEFT
}
