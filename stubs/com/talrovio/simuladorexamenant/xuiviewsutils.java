// Stand-in for the B4X XUI Views utils module (not the real one): the app uses it only as a field type.
package com.talrovio.simuladorexamenant;

/**
 * Empty, whereas the library module holds utility subs.
 */
public class xuiviewsutils {
}
