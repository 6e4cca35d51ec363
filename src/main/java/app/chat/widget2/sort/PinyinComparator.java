package app.chat.widget2.sort;

import app.chat.widget2.ContactItem;

import java.util.Comparator;

/**
 * Orders contacts by index letter, A to Z, with "#" (no letter) last.
 */
public class PinyinComparator implements Comparator<ContactItem> {

    @Override
    public int compare(ContactItem o1, ContactItem o2) {
        String l1 = o1.getSortLetter() == null ? "#" : o1.getSortLetter();
        String l2 = o2.getSortLetter() == null ? "#" : o2.getSortLetter();
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return l1.compareTo(l2);
    }
}
