/*
 * Shows a bottom popup that lists strings in a ListView, mirrors the checked rows into
 * selectedPositions, and hands that list to the callback on Submit. Showing dims the hosting
 * activity's window to 0.7 alpha, and dismiss restores it to 1. The constructor must inflate the
 * views before it wires the listeners. Call setChoiceMode before rows are clicked, because the
 * click handler branches on the list's current mode. In single-choice mode, tapping the selected
 * row again unchecks it, so the selection can end up empty.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.LogUtils;

import com.wechatgj.app.R;

import java.util.ArrayList;
import java.util.List;

public class CheckPopupWindow extends PopupWindow {
    public Activity activity;
    /**
     * The constructor replaces this with the caller's list, which the adapter and the click
     * handler then both read.
     */
    public List<String> items = new ArrayList<>();
    /**
     * In single-choice mode this holds at most one position; in other modes it is rebuilt from the
     * checked rows on each click.
     */
    public ArrayList<Integer> selectedPositions;
    public TextView titleView;
    public Button cancelButton;
    public TextView submitButton;
    public ListView listView;
    public View contentView;
    public ItemAdapter adapter;
    /**
     * While this is null, both buttons do nothing, and they do not dismiss the popup either.
     */
    public SelectCallback callback;


    public interface SelectCallback {
        void onSubmit(ArrayList<Integer> selected);
        void onCancel();
    }

    /**
     * Order matters: initListeners dereferences listView and the buttons that initViews assigns.
     */
    public CheckPopupWindow(Activity activity, List<String> items){
        this.activity = activity;
        this.items = items;
        initViews();
        initListeners();
    }

    /**
     * Static accessor that ItemAdapter uses to get a context for inflating rows.
     */
    public static Activity getActivity(CheckPopupWindow window) {
        return window.activity;
    }

    /**
     * Returns this for chaining; positions already in selectedPositions are left as they are.
     */
    public CheckPopupWindow setChoiceMode(int choiceMode){
        if (this.listView != null){
            this.listView.setChoiceMode(choiceMode);
        }
        return this;
    }

    /**
     * When hidden, lowers the activity window's alpha to 0.7 and shows the popup at the bottom
     * centre of parent's window; when showing, dismisses it instead.
     */
    public void toggle(View parent){
        if (!isShowing()){
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 0.7f;
            activity.getWindow().setAttributes(params);
            showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()){
            super.dismiss();
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        }
    }

    public void initListeners(){
        listView.setOnItemClickListener((adapterView, view1, i, l) -> {
            // The ListView has already applied this click, so in single mode this holds only the
            // tapped row.
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            if (listView.getChoiceMode() != ListView.CHOICE_MODE_SINGLE){
                selectedPositions.clear();
            }
            for (int j = 0; j < items.size(); j++) {
                if (checked.get(j)){
                    if (listView.getChoiceMode() == ListView.CHOICE_MODE_SINGLE){
                        boolean contains = false;
                        // Example: selection is [2]. Tapping row 2 finds it at index 0, removes it
                        // and unchecks the row, leaving []. Tapping row 5 instead finds nothing,
                        // so the selection becomes [5].
                        for (int index = 0;index < selectedPositions.size();index++){
                            int index_i = selectedPositions.get(index);
                            if (index_i == j){
                                contains = true;
                                LogUtils.log(CheckPopupWindow.class.getName(),"index:"+index);
                                LogUtils.log(CheckPopupWindow.class.getName(),"index i:"+selectedPositions.get(index));
                                LogUtils.log(CheckPopupWindow.class.getName(),"i:"+j);
                                selectedPositions.remove(index);
                                // The row is unchecked in the ListView as well, so its checked
                                // state and selectedPositions stay in step.
                                listView.setItemChecked(j,false);
                                break;
                            }
                        }
                        if (!contains){
                            selectedPositions.clear();
                            selectedPositions.add(j);
                            LogUtils.log(CheckPopupWindow.class.getName(),"index add:"+j);
                        }
                        LogUtils.log(CheckPopupWindow.class.getName(),"------------------------");
                    } else {
                        // In other modes the list was cleared above, so each checked position is
                        // added once and unchecked rows drop out.
                        selectedPositions.add(j);
                    }
                }
            }
        });

        cancelButton.setOnClickListener(view1 -> {
            if (callback != null){
                callback.onCancel();
                dismiss();
            }
        });
        submitButton.setOnClickListener(view1 -> {
            if (callback != null){
                // Passes the live list, not a copy, so the receiver sees any later changes if the
                // popup is reused.
                callback.onSubmit(selectedPositions);
                dismiss();
            }
        });

    }

    public void initViews(){
        LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        contentView = inflater.inflate(R.layout.lay_popup_check_choose_buttom, null);
        // 把该窗口定义为大小窗口
        setContentView(contentView);
        // Full-width popup with the height of its content, focusable so it receives key events
        // such as back, on a transparent background.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.menu_animation);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        titleView = (TextView) contentView.findViewById(R.id.tvTitle);
        cancelButton = (Button) contentView.findViewById(R.id.btnCancel);
        submitButton = (TextView) contentView.findViewById(R.id.btnSubmit);
        listView = (ListView) contentView.findViewById(R.id.lv_list);

        adapter = new ItemAdapter(items);
        listView.setAdapter(adapter);

        // Created before initListeners runs, because the click handler reads this list.
        selectedPositions = new ArrayList<>();

    }

    /**
     * Preselects a row in both selectedPositions and the ListView; -1 is ignored, and duplicates
     * are not filtered.
     */
    public void addSelected(int position) {
        if (position != -1){
            this.selectedPositions.add(position);
            listView.setItemChecked(position,true);
        }
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }


    /**
     * Renders each string into a CheckedTextView whose check mark is read from the ListView's
     * checked state at bind time, so recycled rows show the right mark.
     */
    class ItemAdapter extends BaseAdapter {
        public List<String> items;

        public ItemAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public String getItem(int position) {
            return items.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String item = items.get(position);
            ViewHolder vh = null;
            if (convertView == null){
                convertView = LayoutInflater.from(getActivity(CheckPopupWindow.this)).inflate(R.layout.item_lv_pop_choose,parent,false);
                vh = new ViewHolder();
                vh.checkedText = convertView.findViewById(R.id.ctv_content);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // parent is taken to be the ListView this adapter is attached to.
            ListView lv = (ListView) parent;
            boolean isItemChecked = lv.isItemChecked(position);
            vh.checkedText.setChecked(isItemChecked);

            vh.checkedText.setText(item);

            return convertView;
        }

    }
    
    class ViewHolder{
        public CheckedTextView checkedText;
    }
}
