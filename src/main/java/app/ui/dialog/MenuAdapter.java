/*
 * Adapts a list of MenuItem2 entries for a ListView, showing each label in a menu_item row and
 * attaching the entry's click listener to the label's TextView.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wechatgj.app.R;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    public List<MenuItem2> items;
    public LayoutInflater inflater;
    public Context context;


    public MenuAdapter(Context context, List<MenuItem2> menuItems) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = menuItems;
    }
    

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0 to size-1 return null instead of throwing.
        if (position < items.size() && position >= 0) {
            return  items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View currentView = convertView;
        if (currentView == null) {
            // Inflated without a parent, so the layout params on the row layout's root are not
            // applied.
            currentView = this.inflater.inflate(R.layout.menu_item, null);
        }

        MenuItem2 item = this.items.get(position);
        TextView menuItem = currentView.findViewById(R.id.menu_item);
        menuItem.setText(item.getLabel());

        MenuItemClickListener listener = item.getListener();
        // The listener is only set when present, so a null listener leaves whatever the recycled
        // view already had.
        if (listener != null) {
            menuItem.setOnClickListener(listener);
        }
        return currentView;
    }

    
}
