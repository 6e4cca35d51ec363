/*
 * Handles a click on one tab of a PagerSlidingTabStrip: it clears the selected state of the tabs
 * in the strip's container, selects its own tab view and moves the strip's pager to its stored
 * position.
 */
package app.emoji;

import android.view.View;

import com.syrenor.emoji.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener
{
    public final View tabView;
    public final int position;
    public final PagerSlidingTabStrip strip;

    public TabClickListener(PagerSlidingTabStrip strip, View tabView, int position)
    {
        this.strip = strip;
        this.tabView = tabView;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Clearing before setting leaves the clicked tab as the only selected one among the first
        // getTabCount children.
        for (int i = 0; i < PagerSlidingTabStrip.getTabCount(strip); i++)
        {
            PagerSlidingTabStrip.getTabsContainer(strip).getChildAt(i).setSelected(false);
        }
        tabView.setSelected(true);
        PagerSlidingTabStrip.getPager(strip).setCurrentItem(position);
    }
}
