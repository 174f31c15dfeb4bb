/*
 * Declares an empty interface with no members or methods.
 */
package d.e.d.e;

public interface a_2 {
}
