/*
 * Implements InstallListener and keeps the InAppUpdateManager passed to its constructor.
 */
package com.vallerix.videos.android.ads;

import install.InstallListener;

public final class InAppUpdateCallback implements InstallListener {
    public final InAppUpdateManager manager;

    public InAppUpdateCallback(InAppUpdateManager manager) {
        this.manager = manager;
    }
}
