/*
 * Keeps the handlers given to addHandler in a public list, in the order they were added and with
 * duplicates included. The constructor's arguments are not stored.
 */
package app.breadcrumbsource;

import app.breadcrumbs.BreadcrumbHandler;

import java.util.ArrayList;
import java.util.List;

/** Crashlytics' breadcrumb source as the merged lambda classes name it: the handlers it hands breadcrumbs to. */
public final class BreadcrumbCollector {
    public final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public BreadcrumbCollector(int flags, Object marker) {
    }

    public void addHandler(BreadcrumbHandler handler) {
        handlers.add(handler);
    }
}
