// Pckr engine stand-in: a managed mod's compatibility.
package net.alrorix.engine;

public enum PckrCompatibility {
    COMPATIBLE
}
