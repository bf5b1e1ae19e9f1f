/*
 * Holds one custom permission name as a constant string.
 */
package com.MinoNor.CBphotoeditor;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.MinoNor.CBphotoeditor.gcm.permission.C2D_MESSAGE";
    }
}
