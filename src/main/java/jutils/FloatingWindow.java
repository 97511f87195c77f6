package jutils;

/** Marks floating (tool) windows, which get no system menu. */
public interface FloatingWindow {
}
