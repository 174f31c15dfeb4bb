// Stand-in for Fabric (not served by any registry here): base class of the kits handed to Fabric.
package io.fabric.sdk.android;

public abstract class Kit {
}
