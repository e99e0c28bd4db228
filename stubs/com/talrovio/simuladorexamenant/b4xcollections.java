// Stand-in for the B4X B4XCollections library (not the real one): the app uses it only as a field type.
package com.talrovio.simuladorexamenant;

public class b4xcollections {
}
