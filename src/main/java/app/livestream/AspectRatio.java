/*
 * Empty class with no fields or methods; it adds only a type.
 */
package app.livestream;

public class AspectRatio {
}
