/*
 * Screen contract that shows a group's name and id, with dialog handling inherited from
 * DialogProvider.
 */
package app.contact.view;

import app.base.DialogProvider;

public interface GroupView extends DialogProvider {

    void showGroupName(String name);

    void showGroupId(String groupId);
}
