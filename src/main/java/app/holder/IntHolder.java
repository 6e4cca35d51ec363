/*
 * Mutable int box with a public field and a getter.
 */
package app.holder;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
