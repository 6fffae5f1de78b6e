/*
 * A final subclass of k_2 that declares no members of its own.
 */
package ml;

public final class ElapsedTimeSource extends k_2 {
};
