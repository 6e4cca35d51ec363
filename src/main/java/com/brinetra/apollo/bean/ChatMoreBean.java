/*
 * Holds one entry of a grid or list of extra chat actions: two int values for its icon and
 * background, a caption and a type code. The TYPE_ constants give the codes 1 to 9 that the type
 * field takes.
 */
package com.brinetra.apollo.bean;

public class ChatMoreBean {
    public static final int TYPE_CAMERA = 2;
    public static final int TYPE_COLLECT = 3;
    public static final int TYPE_GOODS_RECOMMEND = 5;
    public static final int TYPE_MATERIAL = 7;
    public static final int TYPE_PIC = 1;
    public static final int TYPE_PROGRAM = 6;
    public static final int TYPE_RECORD_BILLS = 8;
    public static final int TYPE_RED_PACK = 4;
    public int background;
    public int drawable;
    public String desc;
    public int type;
    public static final int TYPE_QUICK_REPLY = 9;

    /**
     * The order of the arguments is drawable, background, desc, type, which differs from the order
     * the fields are declared in.
     */
    public ChatMoreBean(int drawable, int background, String desc, int type) {
        this.drawable = drawable;
        this.background = background;
        this.desc = desc;
        this.type = type;
    }

    public int getBackground() {
        return background;
    }

    public String getDesc() {
        return desc;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setType(int type) {
        this.type = type;
    }
}
