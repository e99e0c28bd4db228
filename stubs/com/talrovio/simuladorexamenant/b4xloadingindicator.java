// Stand-in for the B4X B4XLoadingIndicator library (not the real one): the type only, the app just creates one.
package com.talrovio.simuladorexamenant;

public class b4xloadingindicator {
}
