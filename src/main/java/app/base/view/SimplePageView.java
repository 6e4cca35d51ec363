/*
 * Adds nothing to PageView; it gives the same contract another name.
 */
package app.base.view;

public interface SimplePageView<T> extends PageView<T> {
}
