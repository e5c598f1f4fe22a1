// Stand-in for the unserved XXPermissions library (com.hjq.permissions).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the user chose not to be asked again for one of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
