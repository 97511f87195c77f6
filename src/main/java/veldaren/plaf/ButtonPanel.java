package veldaren.plaf;

/** Receives the clicks ButtonActionListener forwards. */
interface ButtonPanel {
    void performAction();
}
