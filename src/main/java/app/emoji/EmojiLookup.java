/*
 * Flattens EmojiParser.emojiCodes into two parallel lists, names and iconIds, so picker code can
 * address each emoji by its position. init fills them once, and the other methods read those
 * lists, except getIconResId, which queries the map directly.
 */
package app.emoji;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmojiLookup
{
    public static Context appContext;
    public static ArrayList<String> names = new ArrayList<>();
    public static ArrayList<Integer> iconIds = new ArrayList<>();

    public static void init(Context context)
    {
        // Only the first call fills the lists and stores the application context; later calls,
        // with any context, change nothing, so entries are never duplicated.
        if (names.isEmpty())
        {
            appContext = context.getApplicationContext();

            for (Map.Entry<String, Integer> entry : EmojiParser.emojiCodes.entrySet())
            {
                names.add(entry.getKey());
                iconIds.add(entry.getValue());
            }
        }
    }

    public static int getCount()
    {
        // With the 119 entries in emojiCodes and one extra entry, this gives 118.
        return names.size() - EmojiParser.getExtraCount();
    }

    public static String getName(int index)
    {
        return names.get(index);
    }

    public static List<Integer> getIconRange(int start, int end)
    {
        // The end index is exclusive, and the result is copied, so later changes to iconIds don't
        // show through it.
        return new ArrayList<>(iconIds.subList(start, end));
    }

    public static int getIconResId(String name) throws Resources.NotFoundException
    {
        try
        {
            // An unknown name makes get return null, and unboxing it throws NullPointerException;
            // that is caught below and the method returns 0.
            return EmojiParser.emojiCodes.get(name);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
}
