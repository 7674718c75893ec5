/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.norvefen.cppe130;

public final class Manifest {
public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "com.norvefen.cppe130.permission.C2D_MESSAGE";
}
}
