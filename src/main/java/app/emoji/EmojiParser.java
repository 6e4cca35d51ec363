/*
 * Maps each bracketed emoji name to a drawable resource and turns matching names inside Spannable
 * text into EmojiSpan images. The static block fills emojiCodes in a fixed insertion order, which
 * EmojiLookup copies into its index-addressed lists, and then compiles one literal pattern per
 * name into patterns. replaceEmojis finds candidate bracket tokens with its own regex, keeps only
 * those listed in EmojiLookup.names, and lays a span over each token's characters, so the
 * characters themselves stay unchanged. EmojiLookup.init must run first, because the name check
 * reads its list rather than emojiCodes.
 */
package app.emoji;

import android.content.Context;
import android.text.Spannable;

import com.syrenor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parser for emoji in strings. emoji are indicated by their name in brackets, e.g. [name]
 */

public class EmojiParser
{
    /**
     * Insertion-ordered, so an entry's position here becomes its index in EmojiLookup and its slot
     * on the emoji pages; inserting a name in the middle shifts every later icon.
     */
    public static final Map<String, Integer> emojiCodes;
    /**
     * Keyed by a compiled literal pattern for each name, with the same resource ids as in
     * emojiCodes stored as values; filled by the static block and by registerPattern.
     */
    public static final Map<Pattern, Object> patterns;

    static
    {
        emojiCodes = new LinkedHashMap<>(128);
        patterns = new HashMap<>(128);
        // Every key keeps its brackets and has one to three characters between them; replaceEmojis
        // only recognizes tokens of that width, so a longer name would appear on the pages but
        // never render in text.
        emojiCodes.put("[微笑]", R.drawable.fuck1);
        emojiCodes.put("[撇嘴]", R.drawable.fuck2);
        emojiCodes.put("[色]", R.drawable.fuck3);
        emojiCodes.put("[发呆]", R.drawable.fuck4);
        emojiCodes.put("[得意]", R.drawable.fuck5);
        emojiCodes.put("[流泪]", R.drawable.fuck6);
        emojiCodes.put("[害羞]", R.drawable.fuck7);
        emojiCodes.put("[闭嘴]", R.drawable.fuck8);
        emojiCodes.put("[睡]", R.drawable.fuck9);
        emojiCodes.put("[大哭]", R.drawable.fuck10);
        emojiCodes.put("[尴尬]", R.drawable.fuck11);
        emojiCodes.put("[发怒]", R.drawable.fuck12);
        emojiCodes.put("[调皮]", R.drawable.fuck13);
        emojiCodes.put("[呲牙]", R.drawable.fuck14);
        emojiCodes.put("[惊讶]", R.drawable.fuck15);
        emojiCodes.put("[难过]", R.drawable.fuck16);
        emojiCodes.put("[酷]", R.drawable.fuck17);
        emojiCodes.put("[冷汗]", R.drawable.fuck18);
        emojiCodes.put("[抓狂]", R.drawable.fuck19);
        emojiCodes.put("[吐]", R.drawable.fuck20);
        emojiCodes.put("[偷笑]", R.drawable.fuck21);
        emojiCodes.put("[愉快]", R.drawable.fuck22);
        emojiCodes.put("[白眼]", R.drawable.fuck23);
        emojiCodes.put("[傲慢]", R.drawable.fuck24);
        emojiCodes.put("[饥饿]", R.drawable.fuck25);
        emojiCodes.put("[困]", R.drawable.fuck26);
        emojiCodes.put("[惊恐]", R.drawable.fuck27);
        emojiCodes.put("[流汗]", R.drawable.fuck28);
        emojiCodes.put("[憨笑]", R.drawable.fuck29);
        emojiCodes.put("[悠闲]", R.drawable.fuck30);
        emojiCodes.put("[奋斗]", R.drawable.fuck31);
        emojiCodes.put("[咒骂]", R.drawable.fuck32);
        emojiCodes.put("[疑问]", R.drawable.fuck33);
        emojiCodes.put("[嘘]", R.drawable.fuck34);
        emojiCodes.put("[晕]", R.drawable.fuck35);
        emojiCodes.put("[疯了]", R.drawable.fuck36);
        emojiCodes.put("[衰]", R.drawable.fuck37);
        emojiCodes.put("[骷髅]", R.drawable.fuck38);
        emojiCodes.put("[敲打]", R.drawable.fuck39);
        emojiCodes.put("[再见]", R.drawable.fuck40);
        emojiCodes.put("[擦汗]", R.drawable.fuck41);
        emojiCodes.put("[抠鼻]", R.drawable.fuck42);
        emojiCodes.put("[鼓掌]", R.drawable.fuck43);
        emojiCodes.put("[糗大了]", R.drawable.fuck44);
        emojiCodes.put("[坏笑]", R.drawable.fuck45);
        emojiCodes.put("[左哼哼]", R.drawable.fuck46);
        emojiCodes.put("[右哼哼]", R.drawable.fuck47);
        emojiCodes.put("[哈欠]", R.drawable.fuck48);
        emojiCodes.put("[鄙视]", R.drawable.fuck49);
        emojiCodes.put("[委屈]", R.drawable.fuck50);
        emojiCodes.put("[快哭了]", R.drawable.fuck51);
        emojiCodes.put("[阴险]", R.drawable.fuck52);
        emojiCodes.put("[亲亲]", R.drawable.fuck53);
        emojiCodes.put("[吓]", R.drawable.fuck54);
        emojiCodes.put("[可怜]", R.drawable.fuck55);
        emojiCodes.put("[菜刀]", R.drawable.fuck56);
        emojiCodes.put("[西瓜]", R.drawable.fuck57);
        emojiCodes.put("[啤酒]", R.drawable.fuck58);
        emojiCodes.put("[篮球]", R.drawable.fuck59);
        emojiCodes.put("[乒乓]", R.drawable.fuck60);
        emojiCodes.put("[咖啡]", R.drawable.fuck61);
        emojiCodes.put("[饭]", R.drawable.fuck62);
        emojiCodes.put("[猪头]", R.drawable.fuck63);
        emojiCodes.put("[玫瑰]", R.drawable.fuck64);
        emojiCodes.put("[凋谢]", R.drawable.fuck65);
        emojiCodes.put("[嘴唇]", R.drawable.fuck66);
        emojiCodes.put("[爱心]", R.drawable.fuck67);
        emojiCodes.put("[心碎]", R.drawable.fuck68);
        emojiCodes.put("[蛋糕]", R.drawable.fuck69);
        emojiCodes.put("[闪电]", R.drawable.fuck70);
        emojiCodes.put("[炸弹]", R.drawable.fuck71);
        emojiCodes.put("[刀]", R.drawable.fuck72);
        emojiCodes.put("[足球]", R.drawable.fuck73);
        emojiCodes.put("[瓢虫]", R.drawable.fuck74);
        emojiCodes.put("[便便]", R.drawable.fuck75);
        emojiCodes.put("[月亮]", R.drawable.fuck76);
        emojiCodes.put("[太阳]", R.drawable.fuck77);
        emojiCodes.put("[礼物]", R.drawable.fuck78);
        emojiCodes.put("[拥抱]", R.drawable.fuck79);
        emojiCodes.put("[强]", R.drawable.fuck80);
        emojiCodes.put("[弱]", R.drawable.fuck81);
        emojiCodes.put("[握手]", R.drawable.fuck82);
        emojiCodes.put("[胜利]", R.drawable.fuck83);
        emojiCodes.put("[抱拳]", R.drawable.fuck84);
        emojiCodes.put("[勾引]", R.drawable.fuck85);
        emojiCodes.put("[拳头]", R.drawable.fuck86);

        emojiCodes.put("[差劲]", R.drawable.fuck87);
        emojiCodes.put("[爱你]", R.drawable.fuck88);
        emojiCodes.put("[NO]", R.drawable.fuck89);
        emojiCodes.put("[OK]", R.drawable.fuck90);
        emojiCodes.put("[爱情]", R.drawable.fuck91);
        emojiCodes.put("[飞吻]", R.drawable.fuck92);
        emojiCodes.put("[跳跳]", R.drawable.fuck93);
        emojiCodes.put("[发抖]", R.drawable.fuck94);
        emojiCodes.put("[怄火]", R.drawable.fuck95);
        emojiCodes.put("[转圈]", R.drawable.fuck96);
        emojiCodes.put("[磕头]", R.drawable.fuck97);
        emojiCodes.put("[回头]", R.drawable.fuck98);
        emojiCodes.put("[跳绳]", R.drawable.fuck99);
        emojiCodes.put("[投降]", R.drawable.fuck100);
        emojiCodes.put("[激动]", R.drawable.fuck101);
        emojiCodes.put("[乱舞]", R.drawable.fuck102);
        emojiCodes.put("[献吻]", R.drawable.fuck103);
        emojiCodes.put("[左太极]", R.drawable.fuck104);
        emojiCodes.put("[右太极]", R.drawable.fuck105);

        emojiCodes.put("[奸笑]", R.drawable.fuck106);
        emojiCodes.put("[嘿哈]", R.drawable.fuck107);
        emojiCodes.put("[捂脸]", R.drawable.fuck108);
        emojiCodes.put("[机智]", R.drawable.fuck109);
        emojiCodes.put("[茶]", R.drawable.fuck110);
        emojiCodes.put("[红包]", R.drawable.fuck111);
        emojiCodes.put("[蜡烛]", R.drawable.fuck112);
        emojiCodes.put("[耶]", R.drawable.fuck113);
        emojiCodes.put("[皱眉]", R.drawable.fuck114);

        emojiCodes.put("[鸡]", R.drawable.fuck2_14);
        emojiCodes.put("[福]", R.drawable.fuck2_15);
        emojiCodes.put("[發]", R.drawable.fuck2_16);
        emojiCodes.put("[小狗]", R.drawable.fuck2_17);

        // This last entry is the one getExtraCount keeps off the pages; it shares its resource
        // with "[冷汗]", so it still renders in text but has no picker slot of its own.
        emojiCodes.put("[囧]", R.drawable.fuck18);

        // make pre-compiled regular expression patterns
        for (Map.Entry<String, Integer> entry : emojiCodes.entrySet())
            registerPattern(entry.getKey(), entry.getValue());
    }

    /**
     * Pattern.quote makes the brackets literal, so "[OK]" matches only that exact text instead of
     * acting as a character class.
     */
    public static void registerPattern(String emoji, int res)
    {
        patterns.put(Pattern.compile(Pattern.quote(emoji)), res);
    }

    /**
     * Pages cover the first names.size() minus this value entries, so an entry appended after
     * "[囧]" would push "[囧]" back onto the pages and hide the new entry instead, unless this value
     * grows with it.
     */
    public static int getExtraCount()
    {
        // number of entries at the end of emojiCodes left out of the page count
        return 1;
    }

    /**
     * The int sizes widen to float for replaceEmojis, and its boolean result is dropped.
     */
    public static void addEmojis(Context context, Spannable text, int emojiSize,
                                 int emojiAlignment, int textSize)
    {
        replaceEmojis(context, text, emojiSize, emojiAlignment, textSize);
    }

    /**
     * Positions are collected first and spans applied afterwards. The regex takes one to three
     * characters between brackets, reluctantly, so it stops at the first closing bracket within
     * that width. In "a[OK][x]" it finds "[OK]" at 1 to 5 and "[x]" at 5 to 8, and only "[OK]" is
     * spanned. In "[[OK]" the whole five-character run matches, the scan resumes after it, and the
     * inner "[OK]" is never tried, so it stays plain text.
     */
    public static boolean replaceEmojis(Context context, Spannable text, float emojiSize,
                                        int emojiAlignment, float textSize)
    {
        List<String> matches = new ArrayList<>();
        List<Integer> starts = new ArrayList<>();
        List<Integer> stops = new ArrayList<>();
        Pattern pattern = Pattern.compile("\\[.{1,3}?\\]");
        Matcher matcher = pattern.matcher(text.toString());

        while (matcher.find())
        {
            String s1 = matcher.group();
            matches.add(s1);
            starts.add(matcher.start());
            stops.add(matcher.end());
        }

        // The lists are empty when no bracket token was found, and then nothing is spanned.
        if (matches.size() > 0 && starts.size() > 0 && matches.size() == starts.size())
        {
            for (int i = 0; i < matches.size(); ++i)
            {
                String name = matches.get(i);
                // contains is a linear scan of EmojiLookup.names, which stays empty until
                // EmojiLookup.init runs; before that, no token is replaced.
                if (EmojiLookup.names.contains(name))
                {
                    int resId = EmojiLookup.getIconResId(name);
                    // replace with emoji drawable
                    EmojiSpan emoji = new EmojiSpan(context, resId, emojiSize, emojiAlignment, textSize);
                    // Exclusive-exclusive flags keep text typed right before or after the token
                    // out of the span. Existing spans are not removed, so a second call over the
                    // same text stacks another span on each token.
                    text.setSpan(emoji, starts.get(i), stops.get(i),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The check runs after token i is handled, so at most 302 tokens, indices 0
                // through 301, are examined before returning.
                if (i > 300)
                    return false;
            }
        }
        else return false;
        return false;
    }

    /**
     * Produces the same spans as replaceEmojis called with the given size, alignment and text
     * size.
     */
    public static void addEmojisScaled(Context context, Spannable text, float emojiSize,
                                       int emojiAlignment, float textSize, int textColor,
                                       float emojiScale)
    {
        replaceEmojis(context, text, emojiSize, emojiAlignment, textSize);
    }
}
