// Stand-in for Fabric (not served by any registry here): holds the kits it was initialised with; sends nothing.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Builder collects the non-null kits, with stores the built Fabric statically, and getKit
 * searches it by type.
 */
public class Fabric {
    private static volatile Fabric instance;

    private final Context context;
    private final List<Kit> kits;
    private final boolean debuggable;

    Fabric(Context context, List<Kit> kits, boolean debuggable) {
        this.context = context;
        this.kits = Collections.unmodifiableList(new ArrayList<>(kits));
        this.debuggable = debuggable;
    }

    public static Fabric with(Fabric fabric) {
        // Each call replaces the stored instance and starts no kits, whereas the Fabric SDK keeps
        // the first instance and initialises its kits.
        instance = fabric;
        if (fabric != null) {
            Log.d("Fabric", "initialised with " + fabric.kits.size() + " kit(s), debuggable=" + fabric.debuggable);
        }
        return fabric;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /** Returns the kit of the given type from the initialised Fabric, or null. */
    public static <T extends Kit> T getKit(Class<T> type) {
        Fabric fabric = instance;
        if (fabric == null) {
            return null;
        }
        for (Kit kit : fabric.kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    public List<Kit> getKits() {
        return kits;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public static class Builder {
        private final Context context;
        private final List<Kit> kits = new ArrayList<>();
        private boolean debuggable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder kits(Kit... kits) {
            this.kits.clear();
            if (kits != null) {
                for (Kit kit : kits) {
                    if (kit != null) {
                        this.kits.add(kit);
                    }
                }
            }
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(context, kits, debuggable);
        }
    }
}
