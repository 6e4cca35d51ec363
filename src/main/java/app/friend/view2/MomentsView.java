/*
 * Contract for the moments screen that adds nothing beyond DialogProvider.
 */
package app.friend.view2;

import app.base.DialogProvider;

/**
 * Has no members of its own, so an implementer only has to satisfy DialogProvider.
 */
public interface MomentsView extends DialogProvider {

}
