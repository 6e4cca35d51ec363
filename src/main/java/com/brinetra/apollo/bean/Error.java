/*
 * Holds shared error codes; FILE_INVALID is the only one, set to -1.
 */
package com.brinetra.apollo.bean;

public class Error {

    public static final int FILE_INVALID = -1;

}
