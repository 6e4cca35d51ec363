/*
 * Replaces the friend detail's tags with the tag names from a tag event, then re-renders the
 * detail screen with the updated detail.
 */
package app.friend.listener;

import app.net.observer.SafeObserver;

import com.brinetra.apollo.bean.TagBean;
import com.brinetra.apollo.bean.event.TagEvent;
import com.brinetra.apollo.ui.friend.ui.DetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DetailTagEventHandler extends SafeObserver<TagEvent> {
    public final DetailActivity activity;

    public DetailTagEventHandler(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(TagEvent event) {
        // Only tag names are kept and the other bean fields are dropped; an event with an empty
        // list leaves the detail with no tags.
        List<String> tagList = new ArrayList<>();
        for (TagBean bean : event.getUpdateTagBeans()) {
            tagList.add(bean.getTagName());
        }
        DetailActivity.getFriendDetail(activity).setTags(tagList);
        DetailActivity.applyDetail(activity, DetailActivity.getFriendDetail(activity));

    }
}
