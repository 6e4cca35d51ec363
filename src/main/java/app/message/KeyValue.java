/*
 * Holds a mutable pair: a string key and a value of any type.
 */
package app.message;

public class KeyValue {

    public String key;
    public Object value;

    public void setKey(String key) {
        this.key = key;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
