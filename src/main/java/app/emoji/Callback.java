/*
 * Single-method consumer that receives one item of type T per call.
 */
package app.emoji;

public interface Callback<T>
{
    void accept(T item);
}
