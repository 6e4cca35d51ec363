/*
 * Integer view-type codes 0 to 9 for multi-item list adapters; ExpandLevelBean reports 0
 * (TYPE_LEVEL). The codes must stay distinct, since item types are told apart only by value.
 */
package com.brinetra.apollo.bean;

public class ExpandableType {

    public final static int TYPE_LEVEL = 0;
    public final static int TYPE_LEVEL_FRIEND = 1;
    public final static int TYPE_LEVEL_GROUP = 2;
    public final static int TYPE_CONVERSATION = 3;
    public final static int TYPE_FRIEND = 4;
    public final static int TYPE_GROUP = 5;
    public final static int TYPE_TITLE = 6;
    public final static int TYPE_LEVEL_CONVERSATION = 7;
    public final static int TYPE_TRANSFER_CUSTOMER = 8;
    public final static int TYPLE_LABEL = 9;
}
