/*
 * Holds one menu entry's label and the click listener that MenuAdapter attaches to it; the
 * no-argument constructor leaves both null.
 */
package app.ui.dialog;

public class MenuItem2 {

    public String label;

    public MenuItemClickListener listener;

    public MenuItem2() {
    }

    public MenuItem2(String label, MenuItemClickListener listener) {
        this.label = label;
        this.listener = listener;
    }

    public MenuItemClickListener getListener() {
        return listener;
    }
    public String getLabel() {
        return label;
    }
    public void setMenuItemOnClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }
    

}
