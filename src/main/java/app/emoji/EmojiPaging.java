/*
 * Splits the pageable emoji count into pages of 27, rounding up, so 118 emoji give 5 pages.
 */
package app.emoji;

public class EmojiPaging
{
    private static final int PAGE_SIZE = 27;

    public static int getPageCount()
    {
        return (int) Math.ceil((double) EmojiLookup.getCount() / PAGE_SIZE);
    }

    public static int getPageSize()
    {
        return PAGE_SIZE;
    }
}
