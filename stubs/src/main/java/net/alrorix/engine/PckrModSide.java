// Pckr engine stand-in: the side a managed mod runs on.
package net.alrorix.engine;

public enum PckrModSide {
    SERVER
}
