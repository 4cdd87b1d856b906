package com.dk.yoga.event;

/**
 * position 0 is the follow tab, 1 the fans tab; number is that list's count.
 */
public class ChangeFansNumberEvent {
    private int position;
    private int number;

    /**
     * Both values are fixed at construction because there are no setters.
     */
    public ChangeFansNumberEvent(int position, int number) {
        this.position = position;
        this.number = number;
    }

    public int getPosition() {
        return position;
    }

    public int getNumber() {
        return number;
    }
}
