/*
 * View contract that adds no methods to the dialog-providing base interface.
 */
package app.friend.view3;

import app.base.DialogProvider;

public interface FriendSearchView extends DialogProvider {
}
